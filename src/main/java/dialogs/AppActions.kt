package dialogs

import android.content.Context
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showWidgetAddSubmitAdIfEnabled

/** The content-unlock step app.charging.ActionLambda runs before a paid item is used. */
object AppActions {
    /**
     * Unlocks the content [id] of [scene] (e.g. "charging_animation") for a logged-in user: the
     * reward-ad gate the charging animation's own switch goes through (ChargingAnimationAction 0);
     * [onUnlocked] runs once the gate lets the user through (at once when no ad is due).
     */
    @JvmStatic
    fun showUnlock(context: Context, scene: String, id: String, onUnlocked: () -> Any?) =
        DialogHelper.showWidgetAddSubmitAdIfEnabled(context, scene, id, onUnlocked)
}
