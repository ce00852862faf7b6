/*
 * Builds, shows and dismisses the app's AlertDialogs. createDialog is the shared base: it shows a
 * dialog around a view at once, registers a dismiss listener, blocks outside-touch cancel and pads
 * the window sides. The confirm, input, widget kit, star comment and tutorial dialogs each build a
 * view and pass it through createDialog. createLoadingDialog is a separate path for the fixed-size
 * loading box. The dismiss aliases all reach dismissDialog.
 */
package app.explore3

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.actions.CallbackWrapper
import app.ads.DialogProviderFactory
import app.ads.TutorialDialogClickAction
import app.bluetooth.ui.DialogDismissAction
import app.common2.DimenUtils
import app.device.brand.MemoryInfoKind
import squarelayout.DispatchLambda
import app.home.popup.HomeDialogLifecycleCallbacks
import handlers.VerificationResource
import app.page.ActionClickListener
import app.sentry.AppContextHolder
import app.sentry.ClickGate
import tracking.findTrackContext
import screen.getScreenWidth
import app.util4.wrapFailure
import app.viewbinding.CameraBinding
import app.web.DismissListener
import io.belvinor.android.box.R
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.data.SimpleWidget
import io.belvinor.android.box.ui.dialog.HomeWidgetKitDialogView
import io.belvinor.android.box.ui.dialog.UserStarCommentsDialogView
import io.belvinor.android.box.ui.dialog.WidgetAddTutorialDialogView
import standby.BillingUtils

object DialogFactory {
    /**
     * Dismisses only while the dialog is showing and still has a window, so a second call does
     * nothing. Any Throwable from dismiss is handed to wrapFailure instead of reaching the caller.
     */
    @JvmStatic
    fun dismissDialog(dialog: AlertDialog) {
        try {
            if (dialog.isShowing && dialog.window != null) {
                dialog.dismiss()
            }
        } catch (e: Throwable) {
            wrapFailure(e)
        }
    }

    /**
     * safeDismiss, dismiss and dismissSafely are plain aliases of dismissDialog.
     */
    fun safeDismiss(dialog: AlertDialog) = dismissDialog(dialog)

    @JvmStatic
    fun dismiss(dialog: AlertDialog) = dismissDialog(dialog)

    fun dismissSafely(dialog: AlertDialog) = dismissDialog(dialog)

    /** Shows the loading dialog with its default settings; flags is passed by the callers as given. */
    fun createProgressDialog(context: Context, flags: Int, tips: String?): AlertDialog =
        createLoadingDialog(context, tips = tips ?: "")

    /**
     * This entry point and the next six forward unchanged to createProgressDialog. Each returns a
     * shown, cancelable loading dialog whose tips text is empty when tips is null.
     */
    fun showLoadingDialog(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    fun showLoading(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    fun show(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    fun loading(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    fun create(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    fun showTipDialog(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    @JvmStatic
    fun showDialog(context: Context, flags: Int, tips: String?): AlertDialog = createProgressDialog(context, flags, tips)

    /** The loading dialog with its default settings and no tips. */
    fun showProgress(context: Context): AlertDialog = createLoadingDialog(context)

    /** A failed widget add shows the add tutorial for [widgetFamily]; [finish] runs when it closes. */
    fun showAddFailedDialog(context: Context, widgetFamily: String, finish: Function0<Any?>) =
        showWidgetAddTutorialDialog(context, widgetFamily, finish)

    /**
     * The confirm dialog of [createConfirmDialog]; a null button text keeps that button's default
     * label. [defaults] is the callers' defaults mask and changes nothing beyond that.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String? = null,
        negativeText: String? = null,
        onConfirm: Function0<Any?>? = null,
        onCancel: Function0<Any?>? = null,
        defaults: Int = 0
    ): AlertDialog {
        // The fallback labels come from the application context in AppContextHolder, not from
        // context.
        val appContext = AppContextHolder.instance.context
        return createConfirmDialog(
            context, title, message,
            positiveText ?: appContext.getString(R.string.action_confirm),
            negativeText ?: appContext.getString(R.string.action_cancel),
            onConfirm, onCancel
        )
    }

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String?,
        negativeText: String?,
        onConfirm: Function0<Any?>?,
        onCancel: Function0<Any?>?
    ): AlertDialog = showConfirmDialog(context, title, message, positiveText, negativeText, onConfirm, onCancel)

    /**
     * Shows the view in a dialog. defaults marks the arguments left at their defaults, bit 3 the
     * side padding (20 dp when set) and bit 4 the width (none when set).
     */
    fun createAlertDialog(context: Context, group: ViewGroup, onDismiss: Function0<Any?>?, paddingDp: Int, defaults: Int): AlertDialog =
        createDialog(context, group, onDismiss, if (defaults and 8 != 0) 20 else paddingDp, null)

    /**
     * create and showCustom forward unchanged to createAlertDialog, so the same defaults bit 8
     * rule applies.
     */
    fun create(context: Context, group: ViewGroup, onDismiss: Function0<Any?>?, paddingDp: Int, defaults: Int): AlertDialog =
        createAlertDialog(context, group, onDismiss, paddingDp, defaults)

    fun showCustom(context: Context, group: ViewGroup, onDismiss: Function0<Any?>?, paddingDp: Int, defaults: Int): AlertDialog =
        createAlertDialog(context, group, onDismiss, paddingDp, defaults)

    /**
     * Builds a CustomDialogView with title and message and shows it through createDialog. The ok
     * button gets DismissDialogCallback code 0 around positiveCallback, and cancel gets code 1
     * around negativeCallback. Both are wrapped in ActionClickListener.
     */
    fun createConfirmDialog(
        context: Context,
        title: String = "提示",
        message: String,
        positiveText: String = AppContextHolder.instance.context.getString(R.string.action_confirm),
        negativeText: String = AppContextHolder.instance.context.getString(R.string.action_cancel),
        positiveCallback: Function0<Any?>?,
        negativeCallback: Function0<Any?>? = null,
        centerMessage: Boolean = false
    ): AlertDialog {
        val customDialogView = CustomDialogView(context).apply {
            setDialogText(title, message, centerMessage)
        }

        // createDialog already shows the dialog, so the labels and listeners below are applied to
        // a dialog that is on screen.
        val dialog = createDialog(context, customDialogView)
        // Because triggerCount is fixed at 0, ok is enabled at full alpha with plain positiveText.
        // A value of 3 would give a disabled button at alpha 0.5 labelled "Confirm(3s)".
        val triggerCount = 0L
        val dialogCallback = DismissDialogCallback(dialog, positiveCallback, 0)

        // The shared DialogLayoutBinding keeps btn_ok as subtitleText and btn_cancel as titleText.
        customDialogView.binding.subtitleText.apply {
            isEnabled = triggerCount == 0L
            alpha = if (triggerCount > 0L) 0.5f else 1.0f
            setTextSafely(
                this,
                if (triggerCount > 0L && positiveText.isNotEmpty()) {
                    "$positiveText(${triggerCount}s)"
                } else {
                    positiveText
                }
            )
            setClickListenerSafe(ActionClickListener(2, dialogCallback, customDialogView.binding))
        }

        val cancelCallback = DismissDialogCallback(dialog, negativeCallback, 1)
        customDialogView.binding.titleText.apply {
            setTextSafely(this, negativeText)
            setClickListenerSafe(ActionClickListener(0, cancelCallback, customDialogView.binding))
        }

        // This is set after show, so the back key cannot close the dialog. createDialog already
        // turned off closing by outside touches.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Shows an input dialog without returning it. Cancel uses DialogCancelListener action 4, and
     * ok dismisses first and then passes the entered text and the dialog to callback.
     */
    fun showEditTextDialog(
        context: Context,
        title: String,
        inputHint: String,
        editText: String,
        callback: Function2<Any?, Any?, Any?>
    ) {
        val view = CustomDialogView(context)
        view.setupInput(inputHint, editText)
        view.setDialogText(title, "", false)
        val dialog = createDialog(context, view)
        view.onBtnCancelClick = DialogCancelListener(context, dialog, 4)
        view.onBtnOkClick = { text -> safeDismiss(dialog); callback(text, dialog) }
    }

    fun showInputDialog(context: Context, title: String, inputHint: String, editText: String, callback: Function2<Any?, Any?, Any?>) =
        showEditTextDialog(context, title, inputHint, editText, callback)

    /**
     * Chooses a widget list for the device and stores false for
     * key_need_show_home_widget_kit_dialog before anything is shown. It then shows a
     * non-cancelable dialog with 50 dp side padding.
     */
    fun showHomeWidgetKitDialog(
        context: Context,
        finish: Function0<Any?>
    ) {
        // If any of the three device checks holds, the list is three widgets: one medium and two
        // small. Otherwise it is five widgets, of which only flip-time is small.
        val widgets = if (
            MemoryInfoKind.isBoolSettingA() || isHonorDevice() || DeviceUtils.getDeviceName() == "huawei") {
            listOf(
                SimpleWidget(widgetType = "systemInfo-light", widgetFamily = "medium"),
                SimpleWidget(widgetType = "flip-time", widgetFamily = "small"),
                SimpleWidget(widgetType = "battery", widgetFamily = "small")
            )
        } else {
            listOf(
                SimpleWidget(widgetType = "systemInfo-light", widgetFamily = "medium"),
                SimpleWidget(widgetType = "film-music", widgetFamily = "medium"),
                SimpleWidget(widgetType = "drink", widgetFamily = "medium"),
                SimpleWidget(widgetType = "flip-time", widgetFamily = "small"),
                SimpleWidget(widgetType = "daily-mood", widgetFamily = "medium")
            )
        }
        AppPrefs.setPref("key_need_show_home_widget_kit_dialog", false)
        val customDialogView = HomeWidgetKitDialogView(context, widgets)
        val dialog = createDialog(context, customDialogView, paddingDp = 50)
        dialog.setCancelable(false)
        // Finishing dismisses the dialog and then calls finish. The close button builds
        // BillingUtils with the dialog, context, widgets, finish and 15, and invokes it at once.
        customDialogView.finishListener = { safeDismiss(dialog); finish() }
        customDialogView.closeClickListener = { BillingUtils(dialog, context, widgets, finish, 15)() }
    }

    /**
     * Returns without effect unless ClickGate.isPushClickStale() is true. Otherwise it records the
     * current millisecond time, updates DeviceUtils and clears shouldShowPopup, all before the
     * view is built.
     */
    fun showUserStarCommentsDialog(context: Context, finish: Function0<Any?>) {

        if (ClickGate.isPushClickStale().not()) return
        DeviceUtils.setMiuiChecked(true)
        AppPrefs.setPref("key_user_star_comment_last_shown_time_mils", System.currentTimeMillis())
        HomeDialogLifecycleCallbacks.shouldShowPopup = false
        // This local finish shadows the parameter. The wrapper (code 4) goes into
        // VerificationResource 12, which goes into VerificationResource 13 with the dialog for the
        // confirm button.
        val finish = CallbackWrapper(finish, 4)
        val dialogCallback = VerificationResource(12, context, finish)
        val dialogView = UserStarCommentsDialogView(context)
        val dialog = createDialog(context, dialogView, width = 320)
        dialog.setCancelable(false)
        dialogView.onBtnConfirmClick = VerificationResource(13, dialog, dialogCallback)
    }

    /**
     * Shows a loading box right away. The view is dialog_loading with a rounded background3
     * drawable and the tips text, and the window is sized to 130 by 130 dp after show.
     */
    fun createLoadingDialog(
        context: Context,
        cancelable: Boolean = true,
        tips:String = ""
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.NoBackGroundDialog)
        val dialogView = View.inflate(context, R.layout.dialog_loading, null).apply {
            val drawable =  ImageHelper.createRoundedDrawable(
                R.color.background3,
                0,
                16f ,
                0f,
                28
            )
            background = drawable
            // tvTips must exist in dialog_loading, or the !! throws. An empty tips value leaves
            // the label blank.
            findViewById<TextView>(R.id.tvTips)!!.text = tips

        }
        builder.setView(dialogView)
        val dialog = builder.show()
        dialog.setCancelable(cancelable)
        val size = 130
        dialog.window?.setLayout(DimenUtils.dipIntToPxInt(context, size), DimenUtils.dipIntToPxInt(context, size))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(NoOpDismissListener())
        return dialog
    }

    /**
     * Returns a dialog that is already showing. With width given, each side gets half of the
     * screen width minus width in px. For example, on a 1080 px screen where 320 dp converts to
     * 960 px, each side gets (1080 - 960) / 2 = 60 px. Without width, each side gets paddingDp in
     * px.
     */
    fun createDialog(
        context: Context,
        group: ViewGroup,
        onDismiss: Function0<Any?>? = null,
        paddingDp: Int = 20,
        width: Int? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setView(group)

        // The listener is set on the builder, so it is notified whichever path dismisses the
        // dialog. onDismiss may be null and is passed with code 1.
        builder.setOnDismissListener(DismissListener(onDismiss,1))

        val dialog = builder.show()
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.bg_popup_window)
            width?.let {
                val padding = ((getScreenWidth(context) - DimenUtils.dipIntToPxFloat(context, it)) / 2).toInt()
                window.decorView.setPadding(padding, window.decorView.paddingTop,
                    padding, window.decorView.paddingBottom)
            } ?: run {
                window.decorView.setPadding(DimenUtils.dipIntToPxInt(context, paddingDp), window.decorView.paddingTop,
                    DimenUtils.dipIntToPxInt(context, paddingDp), window.decorView.paddingBottom)
            }
        }
        // Outside touches never cancel a dialog built here. The back key still does unless the
        // caller turns cancelable off.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Inflates and checks the tutorial layout, styles and wires it, and logs a view event before
     * the dialog is shown. The DialogProviderFactory(5) listeners set inside apply are replaced
     * once createDialog returns a dialog to bind to.
     */
    fun showWidgetAddTutorialDialog(
        context: Context,
        widgetFamily: String,
        finish: Function0<Any?>
    ) {
        val customDialogView = WidgetAddTutorialDialogView(context).apply {
            // 添加布局
            LayoutInflater.from(context).inflate(R.layout.area_widget_add_tutorial_view, this)

            // 查找子视图，缺少任一视图时抛出异常
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            // Each lookup throws a NullPointerException naming the missing resource before any
            // dialog exists. title_text is only checked for presence and is not kept.
            val cancelButton = ViewBindings.findChildViewById<TextView>(this, R.id.cancel_btn)
                ?: throw missingView(R.id.cancel_btn)
            val okButton = ViewBindings.findChildViewById<TextView>(this, R.id.confirm_btn)
                ?: throw missingView(R.id.confirm_btn)
            val widgetIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.widget_icon)
                ?: throw missingView(R.id.widget_icon)
            ViewBindings.findChildViewById<TextView>(this, R.id.title_text)
                ?: throw missingView(R.id.title_text)
            val widgetName = ViewBindings.findChildViewById<TextView>(this, R.id.widget_name)
                ?: throw missingView(R.id.widget_name)
            // The binding groups the root and four found views with 19. Both
            // TutorialDialogClickAction listeners share it, with 0 on cancel and 1 on ok.
            val viewBinding = CameraBinding(
                this,
                cancelButton,
                okButton,
                widgetIcon,
                widgetName,
                19
            )

            // 添加点击回调
            confirmClickListener = DialogProviderFactory(5)
            cancelClickListener = DialogProviderFactory(5)

            // 设置样式
            background = ImageHelper.createRoundedDrawable(
                R.color.background3,
                0,
                16f,
                0f,
                28
            )
            cancelButton.apply {
                background = ImageHelper.createRoundedDrawable(
                    R.color.line_color_2,
                    0,
                    12f ,
                    0f,
                    28
                )
            }
            okButton.apply {
                background = ImageHelper.createRoundedDrawable(
                    R.color.text_color_3,
                    0,
                    12f,
                    0f,
                    28
                )
            }
            widgetIcon.apply {
                // "small" and "medium" get their own image. Any other family, including an unknown
                // string, falls back to the large one.
                val resId = when (widgetFamily) {
                    "small" -> R.drawable.p_google_guide_widget_small
                    "medium" -> R.drawable.p_google_guide_widget_medium
                    else -> R.drawable.p_google_guide_widget_large
                }
                setImageResource(resId)
            }
            cancelButton.setClickListenerSafe(
                TutorialDialogClickAction(
                    this,
                    context,
                    viewBinding,
                    0
                )
            )
            okButton.setClickListenerSafe(
                TutorialDialogClickAction(
                    this,
                    context,
                    viewBinding,
                    1
                )
            )

            // The view event (1020, with the widget name text) is sent only when findTrackContext
            // returns a context. The name comes from the layout as inflated.
            context.findTrackContext()?.let {
                AnalyticsEvents.trackPopupWindowView(
                    1020,
                    widgetName.text.toString(),
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    it
                )
            }
        }
        val dialog = createDialog(context, customDialogView, CallbackWrapper(finish, 5))
        // Cancel now closes through DialogDismissAction code 6. Confirm uses DialogCancelListener
        // action 2, which dismisses and opens the tutorial link or its browser fallback.
        customDialogView.cancelClickListener = DialogDismissAction(dialog,6)
        customDialogView.confirmClickListener = DialogCancelListener(dialog,context)
    }
}
