/*
 * A CheckBox whose text can carry tappable links. On finger up, it maps the touch point to a
 * character offset in the text layout. If a ClickableSpan sits there, the first such span is
 * clicked and the event is consumed, so the box does not toggle.
 */
package io.belvinor.android.box.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CheckBox

@SuppressLint("AppCompatCustomView")
class CustomCheckBox : CheckBox {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // check if it is a tap
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Converts view coordinates into layout coordinates by removing the total padding,
            // compound drawables included, and adding the scroll offset.
            val tapX = x - totalPaddingLeft + scrollX
            val tapY = y - totalPaddingTop + scrollY
            val layout = layout
            val line = layout.getLineForVertical(tapY)
            val offset = layout.getOffsetForHorizontal(line, tapX.toFloat())
            val buffer = text
            if (buffer is Spanned) {
                // A zero-length range asks for spans at that offset; when several match, only the
                // first is clicked.
                val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    spans[0].onClick(this)
                    return true
                }
            }
        }

        // Non-up events and taps without a span fall through to normal CheckBox handling, which
        // toggles it.
        return super.onTouchEvent(event)
    }
}
