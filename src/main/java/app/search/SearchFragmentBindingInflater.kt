/*
 * Builds the search page's view binding by inflating one layout and looking up each required child
 * by id: the header, footer and app bar groups, the text input, the result list and the
 * empty-state text. Each group's children are looked up inside that group's own root. Any missing
 * view stops inflation with a NullPointerException that names the id. The fragment hands out the
 * companion's single instance as its binding inflater.
 */
package app.search

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentEditWithSearchBinding
import app.viewbinding.IconTitleBinding
import app.viewbinding.ProfileFooterBinding
import io.belvinor.android.box.ui.widget.ProfileTextInputLayout

class SearchFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditWithSearchBinding> {
    override operator fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentEditWithSearchBinding {
        // The layout is inflated without attaching, and the view is added to the parent below only
        // when p2 is true. If p2 is true and the parent is null, the !! throws.
        var root = p0.inflate(R.layout.layout_icon_title, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // a missing child reports the id through the resources of the view it was looked up in
        val headerRoot = ViewBindings.findChildViewById<View>(root, R.id.header_root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.header_root))
        // Title, icon and the next view are searched under headerRoot, not under the page root, so
        // they must be children of that group.
        val headerTitle = ViewBindings.findChildViewById<TextView>(headerRoot, 2131362091)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(2131362091))
        val headerIcon = ViewBindings.findChildViewById<ImageView>(headerRoot, R.id.header_icon)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.header_icon))
        // The view found here is checked for presence only and is not kept in the header binding,
        // but if it is absent, inflation still fails.
        ViewBindings.findChildViewById<TextView>(headerRoot, 2131363867)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(2131363867))
        // The header root is cast to ConstraintLayout, so a header group of any other view type
        // throws ClassCastException here.
        val header = IconTitleBinding(headerRoot as ConstraintLayout, headerTitle, headerIcon)

        val footerRoot = ViewBindings.findChildViewById<View>(root, R.id.footer_root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.footer_root))
        val footerSave = ViewBindings.findChildViewById<TextView>(footerRoot, R.id.footer_save)
            ?: throw NullPointerException("Missing required view with ID: " + footerRoot.resources.getResourceName(R.id.footer_save))
        val footerDelete = ViewBindings.findChildViewById<TextView>(footerRoot, R.id.footer_delete)
            ?: throw NullPointerException("Missing required view with ID: " + footerRoot.resources.getResourceName(R.id.footer_delete))
        // The footer root must also be a ConstraintLayout for this cast to succeed.
        val footer = ProfileFooterBinding(footerRoot as ConstraintLayout, footerSave, footerDelete, 0)

        val appbarRoot = ViewBindings.findChildViewById<View>(root, R.id.appbar_root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.appbar_root))
        val appbarIcon = ViewBindings.findChildViewById<ImageView>(appbarRoot, R.id.appbar_icon)
            ?: throw NullPointerException("Missing required view with ID: " + appbarRoot.resources.getResourceName(R.id.appbar_icon))
        val appbarTitle = ViewBindings.findChildViewById<TextView>(appbarRoot, 2131364235)
            ?: throw NullPointerException("Missing required view with ID: " + appbarRoot.resources.getResourceName(2131364235))
        // Like the header, the app bar group must be a ConstraintLayout and must hold its icon and
        // title as children.
        val appbar = IconTitleBinding(appbarRoot as ConstraintLayout, appbarIcon, appbarTitle, 1)

        // The input, list and empty text are looked up directly under the page root, outside the
        // three groups.
        val input = ViewBindings.findChildViewById<ProfileTextInputLayout>(root, R.id.input)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.input))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131363522)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363522))
        val emptyText = ViewBindings.findChildViewById<TextView>(root, 2131363990)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363990))
        // The page root itself must be a ConstraintLayout, or this final cast throws after every
        // lookup has already passed.
        return FragmentEditWithSearchBinding(root as ConstraintLayout, header, footer, appbar, input, recyclerView, emptyText)
    }

    companion object {
        /**
         * Holds no state between calls, so this one instance serves every inflation.
         */
        val inflater: SearchFragmentBindingInflater = SearchFragmentBindingInflater()
    }
}
