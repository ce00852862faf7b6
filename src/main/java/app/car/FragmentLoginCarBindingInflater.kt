/*
 * Inflates the login form layout, optionally adds it to the parent, and checks that each listed
 * child view exists before wrapping the root and the kept views in a LoginFormBinding. A missing
 * child fails at once with a NullPointerException that names its resource, so a layout edit that
 * drops a view shows up here.
 */
package app.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.LoginFormBinding
import io.belvinor.android.box.R
import com.google.android.material.textfield.TextInputEditText

object FragmentLoginCarBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LoginFormBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, booleanValue: Boolean): LoginFormBinding {
        // The view is inflated unattached and added by hand below; a true flag with a null parent
        // throws on the !! assertion.
        val v = inflater.inflate(R.layout.layout_login_form, viewGroup, false)
        if (booleanValue) viewGroup!!.addView(v)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val btnAgree = required<TextView>(R.id.btn_agree)
        val checkboxAgree = required<CheckBox>(R.id.checkbox_agree)
        val checkboxRemember = required<CheckBox>(R.id.checkbox_remember)
        val codeInput = required<TextInputEditText>(R.id.code_input)
        val emailInput = required<TextInputEditText>(R.id.email_input)
        val linkInput = required<TextInputEditText>(R.id.link_input)
        val logoIcon = required<ImageView>(R.id.logo_icon)
        // This view is checked for presence and then dropped, like the other lookups whose result
        // is not kept, so removing it from the layout still breaks inflation.
        required<ImageView>(2131362712)
        val logoLayout = required<LinearLayout>(R.id.logo_layout)
        required<LinearLayout>(2131362928)
        required<LinearLayout>(2131362933)
        required<ConstraintLayout>(2131363019)
        val toolbar = required<Toolbar>(R.id.toolbar)
        val tvLoginVehicleUserSafe = required<TextView>(R.id.tv_login_vehicle_user_safe)
        val tvSubtitle = required<TextView>(R.id.tv_subtitle)
        val tvTitle = required<TextView>(2131364043)
        required<TextView>(2131364234)
        required<TextView>(R.id.label_four)
        required<TextView>(2131364241)
        // The root must be a ConstraintLayout or the cast throws, and the arguments follow the
        // order of the binding constructor.
        return LoginFormBinding(
            v as ConstraintLayout,
            btnAgree, checkboxAgree, checkboxRemember,
            codeInput, emailInput, linkInput,
            logoIcon, logoLayout, toolbar,
            tvLoginVehicleUserSafe, tvSubtitle, tvTitle
        )
    }
}
