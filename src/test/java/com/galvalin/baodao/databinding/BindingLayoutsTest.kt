/*
 * Inflates every layout under src/main/res/layout that carries a data binding tag through
 * DataBindingUtil. It collects one line per failure, so a single run lists every broken layout
 * instead of stopping at the first. The test passes only when no line was collected and more than
 * 150 layouts were found.
 */
package com.galvalin.baodao.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingLayoutInflatesIntoItsBindingClass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Captures the name between layout/ and _0 in an android:tag attribute. Files without such
        // a tag are left out.
        val tag = Regex("android:tag=\"layout/(\\w+)_0\"")
        val layouts = File("src/main/res/layout").listFiles()!!.mapNotNull { tag.find(it.readText())?.groupValues?.get(1) }.sorted()
        val faults = layouts.mapNotNull { name ->
            try {
                // Looks up the resource id by reflection on R.layout, under the same name.
                val id = R.layout::class.java.getField(name).getInt(null)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    ?: return@mapNotNull "$name: no binding class"
                // item rows bind before their item is set (BaseMQAdapter)
                if (name.startsWith("adapter_") || name.startsWith("item_")) binding.executePendingBindings()
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals("", faults.joinToString("\n"))
        assertTrue(layouts.size > 150)
    }
}
