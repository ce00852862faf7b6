/*
 * Compound view of an icon and a text label, inflated from item_icon_with_des and filled from the
 * IconWithDes XML attributes.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.luck.picture.lib.R as PictureR
import io.belvinor.android.box.R
import app.viewbinding.IndexedBinding

class IconWithDes(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root rather than this frame.
        val layout = LayoutInflater.from(context).inflate(R.layout.item_icon_with_des, this, false)
        addView(layout)

        // Both child views are required; a missing ID fails at once with the resource name in the
        // message.
        val imageView = ViewBindings.findChildViewById<ImageView>(layout, R.id.imageView3)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.imageView3))
            )
        val textView = ViewBindings.findChildViewById<TextView>(layout, R.id.textView22)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.textView22))
            )
        IndexedBinding(layout as LinearLayout, imageView, textView, 3)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.IconWithDes)
            // Without an icon attribute the picture library's placeholder drawable is shown.
            val icon = ta.getResourceId(R.styleable.IconWithDes_icon, PictureR.drawable.ps_ic_placeholder)
            // getString returns null when desc is not set, which leaves the text empty.
            val desc = ta.getString(R.styleable.IconWithDes_desc)
            imageView.setImageResource(icon)
            textView.text = desc
            ta.recycle() // 记得回收
        }
    }


}
