/*
 * Inflates the album main layout and binds its four required children into a MainTabsBinding,
 * exposed as a three-argument function object whose shared INSTANCE the fragment calls. Arguments
 * arrive untyped and are cast to LayoutInflater, a nullable parent and the attach flag; a missing
 * child ends in a NullPointerException naming its resource.
 */
package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import io.belvinor.android.box.R
import com.google.android.material.tabs.TabLayout
import app.viewbinding.MainTabsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class AlbumMainBindingInflater(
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
    ): MainTabsBinding {
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToRoot = p3 as Boolean
        // The parent is passed only for layout params; attaching is done by hand below, and a true
        // flag with a null parent fails at the !!.
        val root = inflater.inflate(2131558689, parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }
        // id of the view that is looked up; reported when it is missing
        var missingId = 2131362641
        // Each failed lookup leaves run with missingId still set to that id; only a full match
        // returns from invoke, so the code after run executes only on failure.
        run {
            val mainActivityTabBarImageButton =
                ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = 2131363421
            val nbCompoundButton =
                ViewBindings.findChildViewById<ViewPager2>(root, missingId) ?: return@run
            missingId = 2131363738
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, missingId) ?: return@run

            // The layout's root must be a ConstraintLayout or this cast throws.
            val mainTabsBinding = MainTabsBinding(
                root as ConstraintLayout,
                mainActivityTabBarImageButton,
                nbCompoundButton,
                tabLayout,
                toolbar,
            )

            return mainTabsBinding
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = AlbumMainBindingInflater(
            3,
            MainTabsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentAlbumMainBinding;",
            0
        )
    }
}
