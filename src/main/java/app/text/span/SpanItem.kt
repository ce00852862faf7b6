/*
 * Holds one piece of text with optional style settings, where a null color or size means unset,
 * and can apply a style to the whole text.
 */
package app.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class SpanItem(text: String) {
    @JvmField var textColor: Int? = null
    @JvmField var backgroundColor: Int? = null
    /** Text size in dp; null keeps the view's size. */
    @JvmField var textSize: Int? = null
    @JvmField var bold: Boolean = false
    @JvmField var underline: Boolean = false

    var isBold: Boolean
        get() = bold
        set(value) { bold = value }

    @JvmField var clickListener: Function1<Any?, Any?>? = null

    @JvmField val spanText: String = text

    /**
     * The style covers index 0 to the text length. The exclusive-exclusive flag keeps text
     * inserted at either edge from taking the style.
     */
    fun applySpan(span: SpannableString, style: CharacterStyle) {
        span.setSpan(style, 0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
