/*
 * Shows a list of strings as centered, padded TextViews with a ripple background; each row view is
 * built in code rather than inflated, and convert only sets its text.
 */
package app.web

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.dimen.DimenUtils
import app.explore3.ImageHelper
import app.explore3.WidgetFamilyMapper
import app.res.ResourceHelper
import app.ui.selector.AppItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList

class TextItemAdapter(list: ArrayList<String>) : AppItemAdapter(list) {
    /**
     * Every row gets the same view whatever viewType is: 16sp text, 16dp padding on all four
     * sides, and the shared default layout params.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = TextView(context).apply {
            setTextSize(16f)
            val padding = DimenUtils.dpToPx(context, 16)
            setPadding(padding, padding, padding, padding)
            setTextColor(ResourceHelper.getColor(context, 2131099993))
            background = ImageHelper.createRippleDrawable()
            gravity = Gravity.CENTER
            layoutParams = WidgetFamilyMapper.defaultLayoutParams
        }
        return BaseViewHolder(textView)
    }

    /**
     * Every item must be a String, or the cast throws; a holder whose view is not a TextView is
     * skipped by the safe cast.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        (holder.itemView as? TextView)?.text = item as String
    }
}
