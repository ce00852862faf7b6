/*
 * Builds the photo-setting view binding: invoke inflates the layout, optionally attaches it to the
 * container, looks up each required child by ID and passes the children to the binding
 * constructor. The class is a Kotlin function reference with three parameters, so INSTANCE can be
 * handed to code that expects an (inflater, parent, attach) to binding function. Any missing child
 * stops inflation with a NullPointerException that names that view's resource.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import app.viewbinding.SelectorPageBinding as FragmentPhotoSettingBinding
import io.belvinor.android.box.view.easyselector.EasySelector
import kotlin.jvm.internal.FunctionReferenceImpl

class PhotoSettingBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped: p1 must be a LayoutInflater, p2 a ViewGroup or null, and p3 a
     * Boolean, or the casts throw. Inflating with attachToRoot false and adding the root
     * afterwards still lets the inflater build layout params from container. When attach is true,
     * container must be non-null or the !! throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): FragmentPhotoSettingBinding {
        val inflater = p1 as LayoutInflater
        val container = p2 as ViewGroup?
        val attach = p3 as Boolean
        val root = inflater.inflate(R.layout.layout_fragment_photo_setting, container, false)
        if (attach) {
            container!!.addView(root)
        }
        // Each lookup searches only the inflated root's descendants. The error message resolves
        // the ID to its resource name so the absent view can be located in the layout.
        val photoList = ViewBindings.findChildViewById<RecyclerView>(root, 2131362451)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362451)}")
        val previewImage = ViewBindings.findChildViewById<ImageView>(root, R.id.card)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card)}")
        val previewContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.preview_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.preview_container)}")
        val previewCompose = ViewBindings.findChildViewById<ComposeView>(root, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.compose_view)}")
        val contentContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.frame_layout)}")
        val footerContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.footer_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.footer_container)}")
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scrollView)}")
        val easySelector = ViewBindings.findChildViewById<EasySelector>(root, R.id.easy_selector)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.easy_selector)}")
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, io.belvinor.android.box.R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(io.belvinor.android.box.R.id.toolbar)}")
        val tvRight1 = ViewBindings.findChildViewById<TextView>(root, 2131364038)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364038)}")
        // This view is looked up only so inflation fails fast when it is absent; its reference is
        // discarded and not passed to the binding.
        ViewBindings.findChildViewById<TextView>(root, 2131364039)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364039)}")
        val tvFps = ViewBindings.findChildViewById<TextView>(root, R.id.tv_fps)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_fps)}")
        val tvCpu = ViewBindings.findChildViewById<TextView>(root, R.id.tv_cpu)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_cpu)}")
        val tvMemory = ViewBindings.findChildViewById<TextView>(root, R.id.tv_upload)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_upload)}")
        val tvColor = ViewBindings.findChildViewById<TextView>(root, R.id.footer_text)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.footer_text)}")

        // Argument order must match the binding constructor's parameters, with root first. The
        // cast requires the layout's root element to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        return FragmentPhotoSettingBinding(
            root as ConstraintLayout,
            photoList,
            previewImage,
            previewContainer,
            previewCompose,
            contentContainer,
            footerContainer,
            scrollView,
            easySelector,
            toolbar,
            tvRight1,
            tvFps,
            tvCpu,
            tvMemory,
            tvColor,
        )
    }

    companion object {
        /**
         * The arity, owner, name, signature and flags only describe the reference, which Kotlin
         * uses for its equality and reflection; the work itself happens in invoke. One shared
         * instance is enough because the class holds no state of its own.
         */
        val INSTANCE = PhotoSettingBindingInflater(
            3,
            FragmentPhotoSettingBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentPhotoSettingBinding;",
            0,
        )
    }
}
