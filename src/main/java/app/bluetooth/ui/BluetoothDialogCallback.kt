/*
 * Routes one callback value to one of three headset actions, chosen by the type fixed at
 * construction: 0 redeems a code, 1 switches the window theme, and any other type toggles
 * Bluetooth. Each branch casts the value to the type it expects, so callers must pass a String for
 * types 0 and 1 and a Boolean otherwise; any other value throws ClassCastException. Every branch
 * that completes ends in a call on the shared BluetoothHeadsetViewModel.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.common.ResourceHelper
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DialogFactory
import app.language.ui.ActionDispatcher
import app.toast.ToastUtils
import app.track.DimenUtils
import app.user.UserSession
import app.widget.WidgetUtils
import ads.reward.BoolLogSupplier
import auth.HttpFacade
import io.belvinor.android.box.R

class BluetoothDialogCallback(
    private val context: Context,
    private val viewModel: BluetoothHeadsetViewModel,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * This two-argument form takes its arguments in reverse order and fixes type to 1, the
     * theme-switch branch.
     */
    constructor(viewModel: BluetoothHeadsetViewModel, context: Context) : this(context, viewModel, 1)

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val code = value as String
                // The loading dialog is created before redeem is called so that both outcome
                // callbacks can be handed the same dialog.
                val progressDialog: AlertDialog = DialogFactory.showLoading(context, 7, null)

                val onSuccess = ActionDispatcher(24, progressDialog, viewModel)

                val onFailure = DialogDismissAction(progressDialog, 0)

                viewModel.redeem(code, "DIRECT", onSuccess, onFailure)
                return
            }
            1 -> {
                val key = value as String
                val config = ExploreDataHolder.WidgetDataFactory
                .getInstance().findItem(
                    "bluetooth",
                    "small",
                    ""
                )?.config

                val paymentInfo = config?.paymentInfo
                // The gate applies when the small bluetooth widget item is missing, has no config
                // or payment info, or is not marked paid; a paid item skips straight to
                // updateTheme.
                if (paymentInfo == null || !paymentInfo.isPaid) {
                    val session = UserSession.Companion.getInstance()
                    val isLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") as Boolean
                    // VIP needs the login preference to be true (false when unset), an account, a
                    // non-empty token and a current user flagged isVip; any one missing counts as
                    // not VIP.
                    val isVip = isLoggedIn && ResourceHelper.getAccount() != null
                            && HttpFacade.getCredentials().token.length > 0
                            && session.currentUser != null && session.currentUser!!.isVip
                            && HttpFacade.getCredentials().token.length > 0 && ResourceHelper.getAccount() != null
                    // Non-VIP users may still choose gif_window_theme_default; any other key shows
                    // the toast, launches the activity and returns without updating the theme or
                    // tracking.
                    if (!isVip && key != "gif_window_theme_default") {
                        ToastUtils.show(context.getString(R.string.vip_expired_to_login))
                        ActivityLauncher.launch(context, null)
                        return
                    }
                }

                viewModel.updateTheme(key)
                DimenUtils.track(6, "bluetooth_headset_image_window_bg_switch", null)
                return
            }
            else -> {
                val enabled = value as Boolean
                ResourceHelper.logEvent(null, BoolLogSupplier(enabled, 6))
                // Enabling starts the widget service before the view model is updated; disabling
                // only logs and updates the view model.
                if (enabled) WidgetUtils.startWidgetService(context)
                viewModel.setBluetoothEnabled(enabled)
            }
        }
    }
}
