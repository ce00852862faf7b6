/*
 * Shows the account login flow, chosen by the login way that LanCore reports for the
 * SETTING_LOGIN_WAY remote setting. A result of 0 goes straight to NewUserLoginWithWebUtils with
 * LoginDefaults.DEFAULT. Any other value builds a LoginGoogleWithWebDialogView, inflates the tips
 * layout into it, then styles and tracks it before wrapping it in a DialogFactory dialog. The
 * buttons reach the TransparentLoginAction instances only through the view's onConfirm and
 * onCancel properties, which are filled in last because cancel needs the dialog.
 */
package io.belvinor.android.box.ui.login

import analytics.actions.trackPopupWindowView
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import app.widget.content.PageType
import core.LanCore
import core.LanRemoteConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.databinding.ViewLoginGoogleWithWebTipsBinding
import io.belvinor.android.box.ui.dialog.LoginGoogleWithWebDialogView
import loginconfig.LoginDefaults
import utils.ContextUtils
import app.explore3.ImageHelper.setTransparentBars as applyTransparent
import app.explore3.ImageHelper.createRoundedDrawable as getMonitorCallback
import app.explore3.ImageHelper.createGradientDrawable as getRemoteServerUrl
import app.explore3.setClickListenerSafe as setThrottleClick
import app.explore3.DialogFactory
import com.ralrero.widgetbox.proto.WidgetSizeType
import tracking.DimenUtils
import app.login.TransparentLoginAction
import weblogin.NewUserLoginWithWebUtils

class TransparentLoginActivity : BaseActivity() {
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.ACCOUNT_LOGIN
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        applyTransparent(this, 6)
        val loginType =
            LanCore.instance.checkLoginWay(this, LanRemoteConfig.SETTING_LOGIN_WAY)

        if (loginType == 0) {
            NewUserLoginWithWebUtils(this, LoginDefaults.DEFAULT).gotoWebLogin()
        } else {
            val onConfirm = TransparentLoginAction(this, 0)
            val onCancel = TransparentLoginAction(this, 1)
            val dialogView = LoginGoogleWithWebDialogView(this)
            // These placeholders give both properties a value while the buttons are wired. The
            // click handlers read the property on each click, so the lambdas assigned after the
            // dialog exists are the ones that run.
            dialogView.onConfirm = {}
            dialogView.onCancel = {}
            // Left and right padding are kept, and top and bottom become 30 and 5 sp converted to
            // pixels.
            dialogView.setPadding(
                dialogView.paddingLeft,
                ContextUtils.spToPx(dialogView.context, 30),
                dialogView.paddingRight,
                ContextUtils.spToPx(dialogView.context, 5)
            )
            // The tips layout is attached with dialogView as its parent, which is why the binding
            // is made from dialogView itself.
            View.inflate(this, R.layout.view_login_google_with_web_tips, dialogView)

            with(ViewLoginGoogleWithWebTipsBinding.bind(dialogView)) {
                dialogView.background = getMonitorCallback(
                    R.color.bg_card, 0, 20F, 0F)
                tvConfirm.background = getRemoteServerUrl(
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    R.color.grad_online_2_start,
                    R.color.grad_online_2_end,
                    GradientDrawable.Orientation.RIGHT_LEFT
                )
                tvCancel.background = getMonitorCallback(
                    R.color.selector_button_primary_stroke, R.color.fg_primary, Float.MAX_VALUE, 1F)
                tvCancel.setThrottleClick {
                    dialogView.onCancel.invoke()
                }
                tvConfirm.setThrottleClick {
                    dialogView.onConfirm.invoke()
                }
                // The popup view is reported only when a tracker exists, using the title and
                // subtitle text the layout shows.
                DimenUtils.getTracker(this@TransparentLoginActivity)?.let {
                    trackPopupWindowView(
                        1004, tvTitle.text.toString(), tvSubTitle.text.toString(), "",
                        "login_google_with_web_tips", "", "", "", null, WidgetSizeType.SIZE_TYPE_UNSPECIFIED, it
                    )
                }
            }
            val dialog = DialogFactory.createDialog(this, dialogView)
            // Back presses and outside touches do not close the dialog, and only the cancel
            // button's handler dismisses it.
            dialog.setCancelable(false)
            // Confirm runs its action without dismissing the dialog, while cancel dismisses first
            // and then runs its action.
            dialogView.onConfirm = {
                onConfirm.invoke()
            }
            dialogView.onCancel = {
                dialog.dismiss()
                onCancel.invoke()
            }
        }
    }
}
