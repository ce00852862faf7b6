/*
 * A clickable text span that passes the tapped view to the given listener function.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(@JvmField val clickListener: Function1<View?, Unit>) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickListener(widget)
    }

    // 不调用父类实现，保留文字原有样式（无下划线、无链接色）
    override fun updateDrawState(ds: TextPaint) = Unit
}
