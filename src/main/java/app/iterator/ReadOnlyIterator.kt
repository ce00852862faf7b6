/*
 * Exposes an entry iterator as an iterator over entry values, forwarding hasNext and next to the
 * wrapped iterator.
 */
package app.iterator

import app.billing.DispatchConsumer
import java.util.function.Consumer

/**
 * 只读迭代器包装, 逐个返回底层条目的值, 不支持移除操作
 */

internal class ReadOnlyIterator(
    private val delegate: Iterator<Entry>
) : Iterator<Any?> {

    override fun forEachRemaining(action: Consumer<in Any?>) {
        // 包装外部Consumer
        delegate.forEachRemaining(DispatchConsumer(action, 1))
    }

    override fun hasNext(): Boolean =
        delegate.hasNext()

    /**
     * Each call advances the wrapped iterator once.
     */
    override fun next(): Any? =
        delegate.next().value
}
