/*
 * Inflates layout_detail_header into a DetailHeaderBinding. It looks up seven required child views
 * by ID and throws a NullPointerException naming the first one that is missing. It is an object
 * implementing the three-argument inflater function type, so it can be handed over directly as a
 * fragment's binding inflater.
 */
package app.audio.templeblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.DetailHeaderBinding
import io.belvinor.android.box.R

object TempleBlockBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DetailHeaderBinding {
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): DetailHeaderBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the container; attaching is then done by hand below.
        val root = inflater.inflate(R.layout.layout_detail_header, container, false)
        if (attachToRoot) {
            // Passing attachToRoot true with a null container fails here on the non-null
            // assertion.
            container!!.addView(root)
        }
        val iconImage = ViewBindings.findChildViewById<ImageView>(root, R.id.icon_image)
            ?: throw missingView(root, R.id.icon_image)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw missingView(root, R.id.toolbar)
        val kikkkkk = ViewBindings.findChildViewById<TextView>(root, R.id.kikkkkk)
            ?: throw missingView(root, R.id.kikkkkk)
        val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.title_text)
            ?: throw missingView(root, R.id.title_text)
        val descText = ViewBindings.findChildViewById<TextView>(root, R.id.desc_text)
            ?: throw missingView(root, R.id.desc_text)
        val countText = ViewBindings.findChildViewById<TextView>(root, R.id.count_text)
            ?: throw missingView(root, R.id.count_text)
        val isDone = ViewBindings.findChildViewById<TextView>(root, R.id.is_done)
            ?: throw missingView(root, R.id.is_done)
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        return DetailHeaderBinding(root as ConstraintLayout, iconImage, toolbar, kikkkkk, titleText, descText, countText, isDone)
    }

    // Error for a required child view that is absent from the inflated layout
    private fun missingView(root: View, id: Int): NullPointerException {
        // getResourceName gives the full package:type/entry form, so the message identifies which
        // ID was absent.
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
