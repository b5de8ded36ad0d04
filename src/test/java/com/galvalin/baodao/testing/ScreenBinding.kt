package com.galvalin.baodao.testing

/** The data binding a base screen (activity or fragment) keeps in its protected `binding`. */
@Suppress("UNCHECKED_CAST")
fun <B> screenBinding(screen: Any): B {
    var type: Class<*>? = screen.javaClass
    while (type != null) {
        type.declaredMethods.firstOrNull { it.name == "getBinding" && it.parameterCount == 0 }?.let {
            it.isAccessible = true
            return it.invoke(screen) as B
        }
        type = type.superclass
    }
    error("no binding in ${screen.javaClass}")
}

/** The list showing [adapter] under [root], laid out, so its item views can be clicked. */
fun listShowing(root: android.view.View, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>): androidx.recyclerview.widget.RecyclerView {
    fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = when {
        v is androidx.recyclerview.widget.RecyclerView && v.adapter === adapter -> v
        v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    val list = checkNotNull(find(root)) { "no list shows this adapter" }
    tickUntil { list.childCount >= adapter.itemCount && list.childCount > 0 }
    return list
}

/** As idleUntil, but lets the main looper's clock run on too, for delayed posts (Handler.postDelayed) and layout frames. */
fun tickUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) =
    idleUntil(timeoutMillis) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); done() }
