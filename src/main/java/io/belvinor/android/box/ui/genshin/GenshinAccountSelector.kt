/*
 * Builds an account picker view. The init block inflates a layout into this FrameLayout, finds the
 * cancel button, the confirm button and the list container, and wraps them in a CameraBinding. It
 * gives both buttons rounded backgrounds and sends their clicks to SelectorClickListener, with
 * code 0 for confirm and 1 for cancel. populateAccounts then rebuilds the container with one row
 * per account. Each row's click goes to WidgetActions with that row's index.
 */
package io.belvinor.android.box.ui.genshin

import io.belvinor.android.box.R
import app.genshin.detail.GenshinAccount
import app.genshin.detail.SelectorClickListener
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.explore3.ImageHelper.createRoundedDrawable
import app.explore3.setClickListenerSafe
import app.explore.ui.WidgetActions
import app.viewbinding.CameraBinding
import app.viewbinding.IconTitleBinding

class GenshinAccountSelector(context: Context) : FrameLayout(context, null, 0) {


    private val binding: CameraBinding

    init {
        // attachToRoot is false, so the inflated root is added by hand on the next line. Passing
        // this as parent still lets the root's layout params resolve against the FrameLayout.
        val root = LayoutInflater.from(context).inflate(2131558863, this, false)
        addView(root)
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // the resource, so a layout without it fails when the view is built.
        val btnCancel = ViewBindings.findChildViewById<TextView>(root, 2131362048)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362048))
        val btnConfirm = ViewBindings.findChildViewById<TextView>(root, R.id.btn_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_confirm))
        val container = ViewBindings.findChildViewById<LinearLayout>(root, 2131362752)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362752))
        // The inflated root is cast to LinearLayout, so any other root type throws
        // ClassCastException here.
        binding = CameraBinding(root as LinearLayout, btnCancel, btnConfirm, container, 9)
        btnConfirm.background = createRoundedDrawable(
            2131099748,
            0,
            2.0f,
            0.0f,
            28
        )
        btnCancel.background = createRoundedDrawable(
            2131099919,
            0,
            2.0f,
            0.0f,
            28
        )
        btnConfirm.setClickListenerSafe(SelectorClickListener(this, 0))
        btnCancel.setClickListenerSafe(SelectorClickListener(this, 1))
    }

    var selectedIndex: Int = 0
    var onConfirm: Function1<Int, Unit>? = null

    fun populateAccounts(data: List<GenshinAccount>) {
        val container = binding.contentView as LinearLayout
        // Clearing first makes each call replace the rows instead of adding to them. An empty list
        // leaves the container empty.
        container.removeAllViews()
        data.forEachIndexed { index, item ->
            val view = LayoutInflater.from(container.context).inflate(2131558859, container, false)
            container.addView(view)
            val b = IconTitleBinding.bind(view)
            b.root.background = createRoundedDrawable(
                2131099975,
                0,
                10.0f,
                0.0f,
                28
            )
            // Labels start at one, so the item at index 0 shows 账号 1.
            b.titleText.text = "账号 ${index + 1}"
            b.iconImage.apply {
                // The icon follows each item's own isSelected flag, not selectedIndex.
                setImageResource(
                    if (item.isSelected) 2131231597
                    else 2131231598
                )
            }
            b.root.setClickListenerSafe(WidgetActions(this, index, 3))
        }
    }
}
