/*
 * Inflates the login layout and collects its required child views into a FragmentLoginBinding.
 * Each view is looked up by id under the inflated root. If any view is absent, missing builds a
 * NullPointerException that names the resource, and that exception is thrown.
 */
package app.login

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentLoginBinding

object LoginBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentLoginBinding {
        // The layout is inflated with attachToRoot false and added by hand only when attach is
        // true. In that case group must be non-null, or the !! throws.
        val rootView = inflater.inflate(R.layout.layout_fragment_login, group, false)
        if (attach) {
            group!!.addView(rootView)
        }
        val checkBox = R.id.check_box
        val checkboxText = R.id.checkbox_text
        val ivClose = R.id.iv_close
        // The ivImage and layContent fields are filled from the ids card and scroll_view.
        val ivImage = R.id.card
        val layContent = R.id.scroll_view
        val bottomFrame = R.id.bottom_frame
        val rightFrame = R.id.right_frame
        // The arguments must follow the order of the FragmentLoginBinding constructor. If the
        // layout root is not a ConstraintLayout, the cast throws a ClassCastException.
        return FragmentLoginBinding(
            rootView as ConstraintLayout,
            ViewBindings.findChildViewById<CheckBox>(rootView, checkBox).let { it ?: throw missing(rootView, checkBox) },
            ViewBindings.findChildViewById<TextView>(rootView, checkboxText).let { it ?: throw missing(rootView, checkboxText) },
            ViewBindings.findChildViewById<FrameLayout>(rootView, ivClose).let { it ?: throw missing(rootView, ivClose) },
            ViewBindings.findChildViewById<ImageView>(rootView, ivImage).let { it ?: throw missing(rootView, ivImage) },
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, layContent).let { it ?: throw missing(rootView, layContent) },
            ViewBindings.findChildViewById<FrameLayout>(rootView, bottomFrame).let { it ?: throw missing(rootView, bottomFrame) },
            ViewBindings.findChildViewById<FrameLayout>(rootView, rightFrame).let { it ?: throw missing(rootView, rightFrame) },
        )
    }

    private fun missing(rootView: View, id: Int): NullPointerException {
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact view that is missing.
        val missingId = rootView.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
