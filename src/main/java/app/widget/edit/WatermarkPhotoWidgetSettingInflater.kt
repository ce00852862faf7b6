/*
 * Inflates the watermark photo widget setting layout and binds its three required children into a
 * FragmentWatermarkPhotoWidgetSettingBinding. The shared INSTANCE is an arity-three function
 * reference taking an inflater, a parent and an attach flag. invoke checks each child in turn and
 * throws as soon as one is absent.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.view.InterceptFrameLayout
import app.viewbinding.FragmentWatermarkPhotoWidgetSettingBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import io.belvinor.android.box.R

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

    /**
     * A single shared reference object. Its signature string describes the inflate(LayoutInflater,
     * ViewGroup, Boolean) call it stands for.
     */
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

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {

        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // The layout is always inflated with attach false, so the root view itself comes back;
        // attaching is done separately below, only when asked.
        val rootView = inflater.inflate(R.layout.layout_fragment_watermark_photo_widget_setting, parent, false)
        if (attachToParent)
            // parent must be non-null whenever attachToParent is true, or the !! throws.
            parent!!.addView(rootView)
        // Id reported when a required child view is missing
        var missingId = R.id.layout4
        // missingId advances before each lookup, so a failure names the first absent child. For
        // example, if layout4 and layout5 are found but inflated_container is not, the error
        // reports inflated_container.
        val layoutSetCut: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layout4)
        if (layoutSetCut != null) {
            missingId = R.id.layout5
            val layoutSetSign: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layout5)
            if (layoutSetSign != null) {
                missingId = R.id.inflated_container
                val widgetPreview: InterceptFrameLayout? =
                    ViewBindings.findChildViewById<InterceptFrameLayout>(rootView, R.id.inflated_container)
                if (widgetPreview != null) {
                    // The root is cast to ConstraintLayout, so a layout with any other root type
                    // throws ClassCastException.
                    return FragmentWatermarkPhotoWidgetSettingBinding(rootView as ConstraintLayout, layoutSetCut, layoutSetSign, widgetPreview)
                }
            }
        }
        // This is reached only when a child is absent; the resource name makes the message
        // readable.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
}
