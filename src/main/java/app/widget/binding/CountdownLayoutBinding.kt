/*
 * Inflates the countdown layout without a parent and checks that its two required child views
 * exist. It returns the root as a ConstraintLayout, or throws a NullPointerException naming the
 * first missing view.
 */
package app.widget.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R

object CountdownLayoutBinding {
    fun inflate(context: Context): ConstraintLayout {
        val view = LayoutInflater.from(context).inflate(2131558838, null as ViewGroup?, false)
        val i = 2131362627
        // The image view is checked before the date text view, so when both are missing only the
        // image's id is reported.
        if (ViewBindings.findChildViewById<ImageView>(view, i) != null) {
            val i2 = R.id.user_date_text_view
            if (ViewBindings.findChildViewById<TextView>(view, i2) != null) {
                return view as ConstraintLayout
            }
            // 抛出异常
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i2))
        }
        // 抛出异常
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i))
    }
}
