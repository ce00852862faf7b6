package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.view.InterceptFrameLayout
import app.viewbinding.FragmentWatermarkPhotoWidgetSettingBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the inflate function of [FragmentWatermarkPhotoWidgetSettingBinding].
 */
class WatermarkPhotoWidgetSettingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = WatermarkPhotoWidgetSettingInflater(
            3,
            FragmentWatermarkPhotoWidgetSettingBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentWatermarkPhotoWidgetSettingBinding;",
            0
        )
    }

    /**
     * The arguments follow the referenced inflate signature: inflater, nullable parent, attach
     * flag.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {

        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // The view is inflated without attaching so the flag below decides; attaching needs a
        // non-null parent or the !! throws.
        val rootView = inflater.inflate(2131558754, parent, false)
        if (attachToParent)
            parent!!.addView(rootView)
        // Id reported when a required child view is missing
        var missingId = 2131362843
        val layoutSetCut: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362843)
        if (layoutSetCut != null) {
            missingId = 2131362934
            val layoutSetSign: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362934)
            if (layoutSetSign != null) {
                missingId = 2131363034
                val widgetPreview: InterceptFrameLayout? =
                    ViewBindings.findChildViewById<InterceptFrameLayout>(rootView, 2131363034)
                if (widgetPreview != null) {
                    // The cast fails if the layout root is not a ConstraintLayout.
                    return FragmentWatermarkPhotoWidgetSettingBinding(rootView as ConstraintLayout, layoutSetCut, layoutSetSign, widgetPreview)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
}
