package events

import androidx.lifecycle.lifecycleScope
import app.charging.showChargingDialog
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What runs once a content unlock went through (dialogs.AppActions.showUnlock), chosen by [kind].
 * Kind 19 is the locked-screen charging animation's "use" button (app.charging.ActionLambda 0):
 * [first] the previewed window type, [second] its file path, [third] the page. The animation is
 * taken into use off the main thread (showChargingDialog copies the file, stores it as the charging
 * animation and closes the page with its result toast).
 */
class UnlockLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : () -> Unit {
    override fun invoke() {
        val activity = third as ChargingAnimationWhenLockedActivity
        // The page reads a missing window type as the image type.
        val windowType = Ref.ObjectRef<String>().apply { element = (first as String?) ?: "window_type_image" }
        val path = second as String
        activity.lifecycleScope.launch(Dispatchers.IO) {
            showChargingDialog(windowType, path, activity)
        }
    }
}
