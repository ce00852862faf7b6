/*
 * Inflates one fragment layout, finds each child view the screen depends on by resource id and
 * packs them into a FragmentAlbumFriendsBinding. The layout is always inflated detached and only
 * then added to the parent on request, so the returned root is the layout's own root view. Every
 * lookup is required: the first id that cannot be found aborts the whole binding with a
 * NullPointerException naming that resource. INFLATER wraps inflate as a function value for
 * callers that take a three-argument inflater.
 */
package app.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R

import app.parcel4.FragmentAlbumFriendsBinding

/** Inflates the album friends layout and binds its child views. */
public object AlbumFriendsBindingInflater {
    /**
     * Same parameters and result as inflate, passed through unchanged, for APIs that expect a
     * (LayoutInflater, ViewGroup?, Boolean) function rather than a method reference.
     */
    public val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlbumFriendsBinding = {
            p0, p1, p2 ->
        inflate(p0, p1, p2)
    }

    /**
     * Returns a binding whose fields all point into the single inflated tree. If attachToParent is
     * true, parent must be non-null, or the !! below throws before any view is looked up.
     */
    public fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentAlbumFriendsBinding {
        // Passing false keeps the return value as the layout root; with true, LayoutInflater would
        // return the parent instead. The parent is still given so the root gets layout params
        // generated from it.
        val root = inflater.inflate(2131558688, parent, false)
        if (attachToParent) {
            // Attaching here by hand keeps the attach optional while the returned root stays the
            // inflated view.
            parent!!.addView(root)
        }
        // Lookups run in order, so only the first missing id is reported and later ids are never
        // checked.
        val editSearch = ViewBindings.findChildViewById<AppCompatEditText>(root, 2131362288)
            ?: throw missingView(root, 2131362288)
        val guideline = ViewBindings.findChildViewById<View>(root, R.id.guideline)
            ?: throw missingView(root, R.id.guideline)
        // Required views that the binding does not keep.
        ViewBindings.findChildViewById<ImageView>(root, 2131362589)
            ?: throw missingView(root, 2131362589)
        ViewBindings.findChildViewById<ImageView>(root, 2131362681)
            ?: throw missingView(root, 2131362681)
        val layEmpty = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362845)
            ?: throw missingView(root, 2131362845)
        val listContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362959)
            ?: throw missingView(root, 2131362959)
        val laySearchEmpty = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362960)
            ?: throw missingView(root, 2131362960)
        val layVoucher = ViewBindings.findChildViewById<LinearLayout>(root, 2131363017)
            ?: throw missingView(root, 2131363017)
        val recyclerOne = ViewBindings.findChildViewById<RecyclerView>(root, 2131363431)
            ?: throw missingView(root, 2131363431)
        val recyclerTwo = ViewBindings.findChildViewById<RecyclerView>(root, 2131363522)
            ?: throw missingView(root, 2131363522)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(
            root,
            io.belvinor.android.box.R.id.toolbar
        ) ?: throw missingView(root, io.belvinor.android.box.R.id.toolbar)
        val titleText = ViewBindings.findChildViewById<TextView>(root, 2131363990)
            ?: throw missingView(root, 2131363990)
        val subtitleText = ViewBindings.findChildViewById<TextView>(root, 2131364007)
            ?: throw missingView(root, 2131364007)
        val labelOne = ViewBindings.findChildViewById<TextView>(root, 2131364100)
            ?: throw missingView(root, 2131364100)
        val labelTwo = ViewBindings.findChildViewById<TextView>(root, 2131364130)
            ?: throw missingView(root, 2131364130)
        val labelThree = ViewBindings.findChildViewById<TextView>(root, 2131364182)
            ?: throw missingView(root, 2131364182)
        // Checked for presence only, like the two image views above; its reference is dropped.
        ViewBindings.findChildViewById<TextView>(root, 2131364233)
            ?: throw missingView(root, 2131364233)
        val labelFour = ViewBindings.findChildViewById<TextView>(root, 2131364240)
            ?: throw missingView(root, 2131364240)
        val labelFive = ViewBindings.findChildViewById<TextView>(root, 2131364294)
            ?: throw missingView(root, 2131364294)
        // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return FragmentAlbumFriendsBinding(
            root as ConstraintLayout,
            editSearch,
            guideline,
            layEmpty,
            listContainer,
            laySearchEmpty,
            layVoucher,
            recyclerOne,
            recyclerTwo,
            toolbar,
            titleText,
            subtitleText,
            labelOne,
            labelTwo,
            labelThree,
            labelFour,
            labelFive,
        )
    }

    private fun missingView(root: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException for an id unknown to these resources,
        // so the lookup error would then replace the missing-view error.
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
