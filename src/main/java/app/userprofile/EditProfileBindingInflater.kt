/*
 * Inflates the top section of the edit profile screen and builds its binding, attaching the view
 * to the parent only when asked. The required children are looked up in a fixed order. The first
 * missing one ends the lookup with an exception naming its resource.
 */
package app.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.user.EditProfileTopMenuView
import kotlin.jvm.functions.Function3
import app.viewbinding.EditProfileTopBinding

class EditProfileBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, EditProfileTopBinding> {

    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditProfileTopBinding {
        // Inflation never attaches to the parent directly. When attachToParent is true, the view
        // is added afterwards, and a null parent then throws.
        val view: View = inflater.inflate(R.layout.layout_edit_profile_top, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }

        // Id of the view being looked up; reported when it is missing
        var id = R.id.child_view
        run {
            val background = ViewBindings.findChildViewById<View>(view, id) ?: return@run

            id = 2131362509
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run

            id = 2131362641
            val ivMore = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run

            id = 2131362905
            val topMenu = ViewBindings.findChildViewById<EditProfileTopMenuView>(view, id) ?: return@run

            id = 2131362922
            val layNickname = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run

            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run

            id = 2131364056
            val tvLogout = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = 2131364107
            val tvNickname = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.label_four
            // This view must exist, but it is not passed into the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // The inflated root must be a ConstraintLayout, otherwise the cast fails.
            return EditProfileTopBinding(
                view as ConstraintLayout,
                background,
                ivAvatar,
                ivMore,
                topMenu,
                layNickname,
                toolbar,
                tvLogout,
                tvNickname
            )
        }
        // Reached only when a lookup failed, so id holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The inflater keeps no state, so one shared instance serves every caller.
         */
        @JvmField
        val INSTANCE = EditProfileBindingInflater()
    }
}
