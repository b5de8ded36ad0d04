/*
 * Adapts a Kotlin no-argument lambda into an RxJava Action.
 */
package app.task.internal

import io.reactivex.functions.Action

internal class ActionRunner(private val supplier:() -> Unit):Action {
    override fun run() {
        supplier.invoke()
    }
}
