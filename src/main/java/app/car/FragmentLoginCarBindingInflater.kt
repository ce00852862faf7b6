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
        // Inflated without attaching; it is added manually only when asked, and then viewGroup
        // must be non-null.
        val v = inflater.inflate(2131558723, viewGroup, false)
        if (booleanValue) viewGroup!!.addView(v)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val btnAgree = required<TextView>(2131362079)
        val checkboxAgree = required<CheckBox>(2131362136)
        val checkboxRemember = required<CheckBox>(2131362137)
        val codeInput = required<TextInputEditText>(2131362305)
        val emailInput = required<TextInputEditText>(2131362308)
        val linkInput = required<TextInputEditText>(2131362313)
        val logoIcon = required<ImageView>(2131362534)
        required<ImageView>(2131362712)
        val logoLayout = required<LinearLayout>(2131362793)
        required<LinearLayout>(2131362928)
        required<LinearLayout>(2131362933)
        required<ConstraintLayout>(2131363019)
        val toolbar = required<Toolbar>(R.id.toolbar)
        val tvLoginVehicleUserSafe = required<TextView>(2131363905)
        val tvSubtitle = required<TextView>(2131364010)
        val tvTitle = required<TextView>(2131364043)
        required<TextView>(2131364234)
        required<TextView>(2131364240)
        required<TextView>(2131364241)
        // The root must be a ConstraintLayout, or the cast throws.
        return LoginFormBinding(
            v as ConstraintLayout,
            btnAgree, checkboxAgree, checkboxRemember,
            codeInput, emailInput, linkInput,
            logoIcon, logoLayout, toolbar,
            tvLoginVehicleUserSafe, tvSubtitle, tvTitle
        )
    }
}
