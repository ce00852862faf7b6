/*
 * Collects styled text pieces in order. Each append creates an item, lets the optional builder set
 * it up, and then stores it.
 */
package app.text.span

class SpanTextBuilder {
    @JvmField val spans = ArrayList<app.text.span.SpanItem>()

    fun addSpan(text: String, builder: Function1<app.text.span.SpanItem, Unit>?) {
        app.text.span.SpanItem(text).also {
            builder?.invoke(it)
            spans += it
        }
    }

    /** Appends [text] styled by [builder]. */
    fun append(text: String, builder: (app.text.span.SpanItem.() -> Unit)?) = addSpan(text, builder)
}
