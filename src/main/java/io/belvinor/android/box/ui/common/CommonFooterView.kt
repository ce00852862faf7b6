/*
 * Inflates the footer layout into this ConstraintLayout, checks during construction that its icon
 * and title views are present, and makes the whole view clickable through an ExploreActionHandler
 * built with the given context.
 */
package io.belvinor.android.box.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.explore.actions.ExploreActionHandler
import app.explore3.setClickListenerSafe
import io.belvinor.android.box.R

@SuppressLint("ViewConstructor")
class CommonFooterView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.item_common_widget_setting_footer, this)
        // The found views are not kept. These lookups only make construction throw, naming the
        // missing ID, when the layout lacks either view.
        ViewBindings.findChildViewById<ImageView>(this, R.id.iv_footer_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.iv_footer_icon))
            )
        ViewBindings.findChildViewById<TextView>(this, R.id.tv_footer_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.tv_footer_title))
            )

        setClickListenerSafe(ExploreActionHandler(context, 9))
    }
}
