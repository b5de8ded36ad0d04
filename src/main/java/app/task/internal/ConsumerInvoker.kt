/*
 * Adapts a Kotlin lambda taking a nullable value into an RxJava Consumer.
 */
package app.task.internal

import io.reactivex.functions.Consumer

internal class ConsumerInvoker<T>(private val function: (T?) -> Unit):Consumer<T> {
    override fun accept(t: T?) {
        function.invoke(t)
    }
}
