package app.explore.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.viewbinding.ContentPanelWithStatusBinding
import app.viewbinding.ProfileBinding
import io.belvinor.android.box.R

/**
 * Inflaters of the medium and small items of the subscribed widgets list, beside the large one
 * (SubscribeLargeWidgetInflater): their layouts hold the large item's views under the same ids, the
 * preview (card), the mark of a widget still to be paid (string5), the button (string4) with its
 * text (string2) and the name (string).
 */
object SubscribeMediumWidgetInflater : (LayoutInflater, ViewGroup?, Boolean) -> ProfileBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProfileBinding {
        val root = inflate(inflater, R.layout.list_item_my_subscribe_medium_widget, parent, attach)
        return ProfileBinding(
            root as ConstraintLayout,
            ViewCompat.requireViewById(root, 2131362614),
            ViewCompat.requireViewById(root, 2131362626),
            ViewCompat.requireViewById(root, 2131362880),
            ViewCompat.requireViewById(root, 2131364036),
            ViewCompat.requireViewById(root, 2131364322)
        )
    }
}

/** The small item: its binding takes the mark before the preview. */
object SubscribeSmallWidgetInflater : (LayoutInflater, ViewGroup?, Boolean) -> ContentPanelWithStatusBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ContentPanelWithStatusBinding {
        val root = inflate(inflater, R.layout.list_item_my_subscribe_small_widget, parent, attach)
        return ContentPanelWithStatusBinding(
            root as ConstraintLayout,
            ViewCompat.requireViewById(root, 2131362626),
            ViewCompat.requireViewById(root, 2131362614),
            ViewCompat.requireViewById(root, 2131362880),
            ViewCompat.requireViewById(root, 2131364036),
            ViewCompat.requireViewById(root, 2131364322)
        )
    }
}

/** Inflated unattached and added by hand when asked, as the binding inflaters do. */
private fun inflate(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View {
    val root = inflater.inflate(layout, parent, false)
    if (attach) parent!!.addView(root)
    return root
}
