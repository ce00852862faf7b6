package app.text.span

import ComposeFunctions.Callback1

class SpanTextBuilder {
    @JvmField val spans = ArrayList<app.text.span.SpanItem>()

    /**
     * builder configures the item before it is appended; null keeps the defaults.
     */
    fun addSpan(text: String, builder: Callback1<app.text.span.SpanItem>?) {
        app.text.span.SpanItem(text).also {
            builder?.invoke(it)
            spans += it
        }
    }
}
