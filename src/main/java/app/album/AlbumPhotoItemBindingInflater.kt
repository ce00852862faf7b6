/*
 * Inflates the photo item layout and checks five children, keeping four in a DualIconTextBinding;
 * AlbumPhotoItemFragment returns its shared INSTANCE as the binding inflater. Lookups run in a
 * fixed order, and the first missing child throws a NullPointerException carrying its resource
 * name.
 */
package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.DualIconTextBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class AlbumPhotoItemBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): DualIconTextBinding {
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToRoot = p3 as Boolean
        // Inflated unattached; the view joins parent only when the flag is true, and a null parent
        // with a true flag fails at the !!.
        val root = inflater.inflate(2131558690, parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }
        // id of the view that is looked up; reported when it is missing
        var missingId = 2131362509
        // missingId tracks the lookup in progress, so leaving run early reports exactly the child
        // that was not found.
        run {
            val imageView104 = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = 2131362614
            val imageView8 = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = 2131362876
            // The card view must exist or inflation fails, though the binding does not keep it.
            ViewBindings.findChildViewById<CardView>(root, missingId) ?: return@run
            missingId = 2131363930
            val textView17 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = 2131363960
            val textView18 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

            // The two image views go in lookup order ahead of the two text views; the root must be
            // a ConstraintLayout.
            val dualIconTextBinding = DualIconTextBinding(
                root as ConstraintLayout,
                imageView104,
                imageView8,
                textView17,
                textView18
            )
            return dualIconTextBinding
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = AlbumPhotoItemBindingInflater(
            3,
            DualIconTextBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentAlbumPhotoItemBinding;",
            0
        )
    }
}
