/*
 * Runs one of several widget-edit actions, chosen by actionId, each time an instance is invoked as
 * a function. The actions are: upload, the share dialog, a gender check before continuing, title
 * and subtitle input dialogs, applying imported data, and a check that required fields are filled.
 * The class is also the callback type for the share dialog, which gets a new instance with
 * actionId 5 to apply the imported result. Branches 0 to 2 first call isLoggedIn, which reads
 * prefs, the cached or stored user and the HTTP token. The class keeps no state between calls
 * beyond its three constructor fields.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.actions.WidgetCallbackRunner
import app.ads.GenderSelectAction
import app.ui.list.SettingsLambda
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.setOnClick
import app.explore3.setClickListenerSafe
import app.explore3.DialogFactory
import app.explore3.ImageHelper
import app.sentry.SentryLogger
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showVelroZaShareDialog
import app.user.UserSession
import app.viewbinding.DetailSettingsBinding
// The input dialog's text goes to the subtitle (0) or the title (1).
import app.widget.edit.DialogTextHandler as TextInputCallback
import bindings.GenderSelectorBinding
import app.web.ActionSheetDialog
import app.web.PopupState
import auth.HttpFacade
import callback.DialogSuccessCallback
// Case 11 of the shared click callback sends the checked gender.
import app.car.AgreeClickListener as ConfirmClickListener
import helper.ResourceHelper
import helper.uploadVelroZa
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.GenderSelectorDialogView
import io.belvinor.android.box.ui.photo.domain.VelroZaImportFinalData
import json.JsonUtils as JsonHelper
import toast.ToastUtils as Toaster
import io.belvinor.android.box.R

/**
 * Because it implements (Any?) -> Any?, an instance can be handed straight to helpers that expect
 * a callback; only action 5 reads p1.
 */
class VelroZaActionHandler(
    private val actionId: Int,
    private val binding: DetailSettingsBinding,
    private val fragment: VelroZaWidgetFragment
) : (Any?) -> Any? {

    /**
     * Defaults actionId to 0, which selects the upload branch.
     */
    constructor(binding: DetailSettingsBinding, fragment: VelroZaWidgetFragment) : this(0, binding, fragment)

    /**
     * Returns Unit for actionIds 0 to 5 and a Boolean for any other id, which is the
     * required-field check.
     */
    override operator fun invoke(p1: Any?): Any? {
            when (actionId) {
        0 -> {
            // With no selected photo, the upload gets an empty string as the photo path; textOne
            // and textFour supply the texts, and WidgetActionHandler 10 and 11 are passed to it as
            // callbacks.
            try {
                // 检查是否登录
                if (!isLoggedIn()) {
                    // 未登录,跳转到登录页
                    Toaster.show(fragment.rootContext.getString(2131888043))
                    ActivityLauncher.launchLogin(fragment.rootContext, null)
                    // Returning here keeps the upload from running for a logged-out user.
                    return Unit
                }
                // 已登录,正常操作
                ResourceHelper.uploadVelroZa(
                    fragment.rootContext,
                    fragment.selectedPhotos.firstOrNull() ?: "",
                    fragment.photoName,
                    binding.textOne.text.toString(),
                    binding.textFour.text.toString(),
                    WidgetActionHandler(fragment, 10),
                    WidgetActionHandler(fragment, 11)
                )
            } catch (e: Throwable) {
                // Any Throwable from the login check or the upload is reported here and swallowed,
                // so invoke still returns Unit.
                SentryLogger.logException(e)
            }
        }
        1 -> {
             // 检查是否登录
            if (isLoggedIn()) {
                // 已登录,显示对话框
                DialogHelper.showVelroZaShareDialog(
                    fragment.rootContext,
                    false,
                    null,
                    VelroZaActionHandler(5, binding, fragment)
                )
                // Returning skips the login prompt below; the dialog's result comes back into this
                // class through action 5.
                return Unit
            }
            // 未登录,提示登录
            Toaster.show(fragment.rootContext.getString(2131888043))
            ActivityLauncher.launchLogin(fragment.rootContext, null)
        }
        2 -> {
            val lifecycle = fragment.lifecycle
            val context = fragment.rootContext
            // Built once and either run at once or wrapped for the gender dialog.
            val onSuccess = WidgetCallbackRunner(16, binding, fragment)
            // When logged in with a gender already set, onSuccess runs at once and the branch
            // returns; a logged-in user without a gender gets the gender dialog below.
            if (isLoggedIn() && !UserSession.sessionMutex.current().currentUser?.gender.isNullOrEmpty()) {
                // 已登录且已选性别时直接回调
                onSuccess.invoke()
                return Unit
            }
            if (isLoggedIn()) {
                // The layout is inflated without attaching and then added to the dialog view by
                // hand.
                val dialogView = GenderSelectorDialogView(context, null, 0)
                val inflate =
                    LayoutInflater.from(context).inflate(2131559173, dialogView, false)
                dialogView.addView(inflate)
                // Each lookup throws NullPointerException naming the missing resource, so this
                // lookup and the other discarded ones act as checks that the inflated layout holds
                // every view it needs.
                ViewBindings.findChildViewById<RadioButton>(inflate, 2131363514)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(2131363514)
                    )
                ViewBindings.findChildViewById<RadioGroup>(inflate, 2131363515)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(2131363515)
                    )
                val rbCount =
                    ViewBindings.findChildViewById<RadioButton>(inflate, 2131363516)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + inflate.resources.getResourceName(2131363516)
                        )
                val tvConfirm = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_confirm)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_confirm)
                    )
                ViewBindings.findChildViewById<TextView>(inflate, 2131364002)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(2131364002)
                    )
                ViewBindings.findChildViewById<TextView>(inflate, 2131364071)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(2131364071)
                    )
                ViewBindings.findChildViewById<TextView>(inflate, R.id.user_date_text_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(R.id.user_date_text_view)
                    )
                ViewBindings.findChildViewById<TextView>(inflate, 2131364235)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(2131364235)
                    )
                val clPopup = inflate as ConstraintLayout
                // Only the root view and rbCount go into the binding that the confirm listener
                // receives.
                val dialogBinding = GenderSelectorBinding(clPopup, rbCount)
                clPopup.background = ImageHelper.createColorRoundedDrawable(20.0f, 0.0f, 2131100884)
                tvConfirm.background = ImageHelper.createRoundedDrawable(2131099742, 0, 12.0f, 0.0f, 28)
                // Checking rbCount first means one option is already selected before the user
                // picks.
                rbCount.isChecked = true
                tvConfirm.setClickListenerSafe(
                    ConfirmClickListener(11, dialogView, dialogBinding)
                )
                val initAction = GenderSelectAction(dialogView, 1)
                // The sheet state has an empty title, message and item list, is cancelable, and
                // uses scale 16.
                val fixedPopState: PopupState = run {
                    val popupState = PopupState()
                    popupState.title = ""
                    popupState.items = ArrayList<Any?>()
                    popupState.message = ""
                    popupState.itemClickAction = SettingsLambda(4)
                    popupState.scale = 16.0f
                    popupState.cancelable = true
                    popupState
                }
                // initAction is applied to the state before ActionSheetDialog is built from it.
                initAction.invoke(fixedPopState)
                val dialog = ActionSheetDialog(context, fixedPopState)

                dialogView.lifecycle = lifecycle
                // The lifecycle and success callback are set on the view before the dialog is
                // shown.
                dialogView.onSuccess = DialogSuccessCallback(onSuccess, dialog, 4)
                dialog.show()
                return Unit
            }
            // A logged-out user goes straight to login here, without the toast that branches 0 and
            // 1 show.
            ActivityLauncher.launchLogin(context, null)
        }
        3 -> {
            val context = fragment.rootContext
            val titleId = fragment.rootContext.getString(2131887590)
            val inputHint = fragment.rootContext.getString(2131887591)
            // The field's current text fills the input dialog, and callback mode 1 writes the
            // result back.
            DialogFactory.showInputDialog(
                context, titleId, inputHint,
                binding.textOne.text.toString(),
                TextInputCallback(1, binding, fragment)
            )
        }
        4 -> {
            val context = fragment.rootContext
            val titleId = fragment.rootContext.getString(2131887593)
            val inputHint = fragment.rootContext.getString(2131887594)
            // Same as branch 3, but for textFour, with callback mode 0.
            DialogFactory.showInputDialog(
                context, titleId, inputHint,
                binding.textFour.text.toString(),
                TextInputCallback(0, binding, fragment)
            )
        }
        5 -> {
            // Throws ClassCastException if p1 is not VelroZaImportFinalData, including when it
            // is null.
            val importData = p1 as VelroZaImportFinalData
            val title = importData.title
            val subtitle = importData.subtitle
            val audioPath = importData.audioPath
            val photoPath = importData.photoPath
            fragment.applyRedeemResult(
                binding,
                title,
                subtitle,
                audioPath,
                photoPath
            )
        }
        else -> {
            // Fields are checked in this order: photos, photoName, textOne, textFour. Only the
            // first failure shows a toast and returns false.
            if (fragment.selectedPhotos.isEmpty()) {
                Toaster.show(fragment.rootContext.getString(2131886437))
                return false
            }
            if (fragment.photoName.length == 0) {
                Toaster.show(fragment.rootContext.getString(2131886436))
                return false
            }
            if (binding.textOne.text.toString().length == 0) {
                Toaster.show(fragment.rootContext.getString(2131886439))
                return false
            }
            if (binding.textFour.text.toString().length == 0) {
                Toaster.show(fragment.rootContext.getString(2131886438))
                return false
            }
            // Reached only when all four values are non-empty.
            return true
        }
    }
        // Reached by branches 0 to 5 when they do not return early.
        return Unit
    }

    // 检查是否登录:微信登录标记为真、能取到用户且凭证不为空
    private fun isLoggedIn(): Boolean {
        UserSession.sessionMutex.current()
        if (!AppPrefs.get(false, "key_user_wechat_is_login")) {
            return false
        }
        // The cached user comes first; otherwise the stored JSON is parsed, and a parse failure
        // gives null through runCatching.
        val user: User? = ResourceHelper.cachedUser ?: runCatching {
            JsonHelper.instance().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
        }.getOrNull()
        // All three must hold: the pref flag is true, a user resolves, and the token is non-empty.
        return user != null && HttpFacade.getCredentials().token.isNotEmpty()
    }
}
