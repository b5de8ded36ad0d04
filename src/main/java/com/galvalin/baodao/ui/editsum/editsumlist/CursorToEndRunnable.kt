/*
 * Moves the caret of the bound content field to the end of its current text when run, and does
 * nothing if the text is null.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.galvalin.baodao.databinding.AdapterEditsumEditBinding

class CursorToEndRunnable(private val binding: AdapterEditsumEditBinding): Runnable {
    override fun run() {
        val content = binding.tvContent
        val end = content.getText()
        end?.let {
            val ss = end.length
            binding.tvContent.setSelection(ss)
        }
    }

}
