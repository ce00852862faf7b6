package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.charging.ActionLambda
import app.explore3.DialogFactory
import app.explore3.setClickListenerSafe
import app.viewbinding.CameraBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.vip.widget.TrialVipDialogView
import app.explore3.ActivityLauncher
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

    /**
     * A VIP-only choice made by a user who is not VIP (the music mode dialog's music-app box,
     * ActionLambda 1, anchored at the dialog's view): the membership page opens, as the tree's
     * other VIP prompt does (Router.showVipDialog); [onClose] is the prompt's close callback.
     */
    @JvmStatic
    fun showVipRequired(context: Context, anchor: View, onClose: (Any?) -> Any?) =
        ActivityLauncher.openVip(context, null)

    /**
     * The VIP trial dialog (the purchase page's "vipTrial" link, ActionLambda 19, for a signed-in
     * user): the trial key typed in is redeemed by ActionLambda 20 (the key is read from the
     * binding's contentView, variant 18 = TrialVipDialogView), whose success runs the dialog's
     * onSuccessListener: the dialog closes and [onRedeemed] runs (TrialLambda 6: the user is loaded
     * again). The close button closes it.
     */
    @JvmStatic
    fun showTrialVip(context: Context, onRedeemed: () -> Any?) {
        val view = TrialVipDialogView(context)
        LayoutInflater.from(context).inflate(R.layout.dialog_trial_vip, view, true)
        val binding = CameraBinding(view, view.findViewById<EditText>(R.id.edit_key), 18)
        val dialog = DialogFactory.createDialog(context, view)
        view.ivCloseClickListener = { dialog.dismiss() }
        view.onSuccessListener = {
            dialog.dismiss()
            onRedeemed()
        }
        view.findViewById<View>(R.id.iv_close)!!.setClickListenerSafe { view.ivCloseClickListener() }
        view.findViewById<View>(R.id.tv_confirm)!!.setClickListenerSafe { ActionLambda(binding, context, 20, view).invoke(null) }
    }
}
