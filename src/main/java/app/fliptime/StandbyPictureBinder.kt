/*
 * A callback object used by StandbyPictureTimeFragment in two roles chosen by type. Type 0 fills
 * in a freshly created binding: background photo, fonts, click handlers and the date text. Any
 * other type forwards a Bundle to WidgetLambdaDispatcher along with the owner.
 */
package app.fliptime

import android.graphics.Typeface
import android.os.Bundle
import app.dispatch.WidgetLambdaDispatcher
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.fliptime.EditPanelHandler as StandbyBindingAction
import app.settings.ClickHandler
import app.widget.edit.PhotoActionLambda
import app.image.ImageLoader
import io.belvinor.android.box.databinding.FragmentStandbyPictureTimeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StandbyPictureBinder(
    private val owner: StandbyPictureTimeFragment,
    private val type: Int
) :
    (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (type) {
            0 -> {
                // The argument must match the type chosen at construction, otherwise this cast
                // throws ClassCastException.
                arg as FragmentStandbyPictureTimeBinding
                val dateText = arg.tvStandbyDateDesc
                // Falls back to a default picture until the user has picked one
                val photoPath = AppPrefs.get("", "key_standby_picture_time_selected_photo_path")
                ImageLoader.load(
                    arg.ivBackground,
                    if (photoPath.isEmpty()) "https://images.example/Fo6Ls1uHQTrl1i7ionu0AYInjkTu.png" else photoPath,
                    PhotoActionLambda(24)
                )
                // The font is loaded from assets on every bind and applied to both the clock and
                // the date text.
                val typeface = Typeface.createFromAsset(owner.rootContext.assets, "fonts/SmileySans-Oblique.otf")
                arg.tvStandbyTime.typeface = typeface
                dateText.typeface = typeface
                arg.root.setClickListenerSafe(StandbyBindingAction(arg, 0))
                arg.managerView.setOnChangeClickListener(ClickHandler(6, owner, arg))
                // The date is formatted once at bind time as a four-digit year, two-digit month
                // and two-digit day separated by dots, and this code never refreshes it.
                dateText.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date())
            }

            else -> {
                arg as Bundle
                WidgetLambdaDispatcher(owner, 13).invoke(arg)
            }
        }
    }
}
