@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import android.widget.TextView

/** Sets the text; a null text clears the view instead of failing. */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}

/** The same, called with the view as first argument. */
@JvmName("setTextSafelyOf")
fun setTextSafely(view: TextView, text: CharSequence?) = view.setTextSafely(text)
