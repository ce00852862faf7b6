/*
 * Bundles many unrelated callbacks into one Function0, chosen by index: 0 to 28 have their own
 * branches, and every other index falls to the else branch. first and second are untyped, and each
 * branch casts them to the types it expects, so a caller must pass values that match the index or
 * invoke throws ClassCastException. Action branches dismiss a dialog and run a follow-up, start a
 * purchase page, request device-admin activation or finish the hosting activity, and return Unit.
 * Log branches build and return a String describing widget or layout state.
 */
package app.actions

import analytics.actions.AnalyticsEvents
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.os.Bundle
import android.util.Size
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.bluetooth.ui2.ComposeCallback
import com.safedk.android.utils.Logger
import app.box.compose.StateSetterAction
import app.widget.action.TeldeMexCountdownController
import app.widget.action.WidgetTimerSupplier
import countdown.ui.EditEventModeDialogLauncher
import app.folder.compose.WidgetAction
import app.hybrid.WidgetBridgeHandler
import io.belvinor.android.box.admin.BoxAdminReceiver
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.ui.dialog.WidgetAddPurchaseDialogViewForHuawei
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogView
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdDialogViewForHuawei
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadCanUserSaveDiyPhoto
import io.belvinor.android.box.widget.music.IpodMusic2x2Widget
import io.belvinor.android.box.widget.systeminfo.BaseSystemInfoWidget
import io.belvinor.android.webview.hybrid.method.HybridAction
import app.login.TransparentLoginAction
import app.widget.music.MusicWidgetManager
import app.measurement.PlaybackTracker
import app.settings.ActionDispatcher
import app.web.ActionSheetDialog
import app.subsidy.widget.ActionDispatcher as SubsidyDispatcher
import app.action.IndexedUnitTask
import ui.DimenUtils
import app.drasadex.UiActionFunction
import app.explore3.ActivityLauncher
import app.explore3.DialogFactory
import app.explore3.DismissListener
import vip.VipPurchaseAction
import app.widget.action2.ActionDispatcher as Action2Dispatcher

/**
 * 弹窗与微件回调
 * 按 index 执行对应操作（关闭弹窗、执行后续动作），或返回日志文本
 */
class WidgetCallbackRunner(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Puts the dialog into first and the Function0 into second, matching the layout of the
     * dismiss-and-run branches such as 0, 1, 8 and 11; the cast in the chosen branch still decides
     * whether the callable's type fits.
     */
    constructor(second: Function0<*>, first: ActionSheetDialog, index: Int) : this(index, first, second)

    /**
     * Returns Unit from action branches and a String from 15, 17 to 20, 27, 28 and else; 21
     * returns whatever logMessage returns. In the else branch, first and second are cast to
     * nullable types, so for index 99 with two nulls the result is "BaseWidgetProvider null
     * controller not null".
     */
    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0, 1, 5, 8 and 11 dismiss the sheet first and then run the follow-up.
            0 -> {
                val dialog = first as ActionSheetDialog
                val xx = second as StateSetterAction
                dialog.dismiss()
                xx.invoke()
                Unit
            }

            1 -> {
                val dialog = first as ActionSheetDialog
                val result = this.second as WidgetAction
                dialog.dismiss()
                result.invoke()
                Unit
            }

            // Indexes 2, 3 and 4 do the reverse: they invoke the follow-up while the sheet is
            // still shown and dismiss it afterwards.
            2 -> {
                val instance = second as EditEventModeDialogLauncher
                val dialog = first as ActionSheetDialog
                instance.invoke()
                dialog.dismiss()
                Unit
            }

            3 -> {
                val instance = second as EditEventModeDialogLauncher
                val dialog = first as ActionSheetDialog
                instance.invoke()
                dialog.dismiss()
                Unit
            }

            4 -> {
                val instance = second as ComposeCallback
                val dialog = first as ActionSheetDialog
                instance.invoke()
                dialog.dismiss()
                Unit
            }

            5 -> {
                val dialog = first as ActionSheetDialog
                val instance = second as ComposeCallback
                dialog.dismiss()
                instance.invoke()
                Unit
            }

            // Indexes 6, 9 and 10 share one pattern over three dialog view types. A click is
            // reported only when findTrackPage finds a page, but the activity starts with
            // arguments either way, and the dialog is not dismissed here.
            6 -> {
                val dialog = first as WidgetAddPurchaseDialogViewForHuawei
                val arguments = second as Bundle
                val page = DimenUtils.findTrackPage(dialog.context)
                if (page != null) {
                    AnalyticsEvents.trackGotoPurchaseClick(page)
                }
                ActivityLauncher.startWithArguments(dialog.context, arguments)
                Unit
            }

            7 -> {
                val dialog = first as ActionSheetDialog
                val view = second as BackgroundPermissionDialogView
                dialog.dismiss()
                val context = view.context
                // 请求激活设备管理器
                runCatching {
                    // The receiver's class name falls back to a fixed literal when canonicalName
                    // is null. runCatching absorbs any failure while building or starting the
                    // intent, so a failed request leaves no trace beyond the dismissed sheet.
                    val name = ComponentName(
                        "io.belvinor.android.box",
                        BoxAdminReceiver::class.java.canonicalName ?: "io.belvinor.android.box.admin.BoxAdminReceiver",
                    )
                    val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
                    intent.putExtra("android.app.extra.DEVICE_ADMIN", name)
                    intent.putExtra("android.app.extra.ADD_EXPLANATION", context.getString(2131886384))
                    startActivityLogged(context, intent)
                }
                Unit
            }

            8 -> {
                val dialog = first as ActionSheetDialog
                val task = second as Action2Dispatcher
                dialog.dismiss()
                task.invoke()
                Unit
            }

            9 -> {
                val dialog = first as WidgetAddSubmitAdDialogViewForHuawei
                val arguments = second as Bundle
                val page = DimenUtils.findTrackPage(dialog.context)
                if (page != null) {
                    AnalyticsEvents.trackGotoPurchaseClick(page)
                }
                ActivityLauncher.startWithArguments(dialog.context, arguments)
                Unit
            }

            10 -> {
                val dialog = first as WidgetAddSubmitAdDialogView
                val arguments = second as Bundle
                val page = DimenUtils.findTrackPage(dialog.context)
                if (page != null) {
                    AnalyticsEvents.trackGotoPurchaseClick(page)
                }
                ActivityLauncher.startWithArguments(dialog.context, arguments)
                Unit
            }

            11 -> {
                val dialog = first as ActionSheetDialog
                val task = second as SubsidyDispatcher
                dialog.dismiss()
                task.invoke()
                Unit
            }

            // Indexes 12 and 14 are identical: the host's context must be a FragHubActivity, or
            // the cast throws after the dialog is already dismissed.
            12 -> {
                val dialog = first as AlertDialog
                val holder = second as WidgetBridgeHandler
                dialog.dismiss()
                (holder.host.context as FragHubActivity).finish()
                Unit
            }

            13 -> {
                val holder = first as WidgetBridgeHandler
                val action = second as HybridAction
                // No dialog is involved here; a success payload carrying true is resolved from the
                // action and sent back through the host.
                holder.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadCanUserSaveDiyPhoto(true)))
                Unit
            }

            14 -> {
                val dialog = first as AlertDialog
                val holder = second as WidgetBridgeHandler
                dialog.dismiss()
                (holder.host.context as FragHubActivity).finish()
                Unit
            }

            15 -> {
                val actionsManager = first as PlaybackTracker
                val newTitle = second as String?
                "updateMusicPosition ${actionsManager.currentName as String?} $newTitle"
            }

            16 -> {
                val widget = first as TeldeMexCountdownController
                val view = second as WidgetTimerSupplier
                // The widget is updated before the timer supplier runs.
                widget.updateWidget(UiActionFunction(11))
                view.invoke()
                Unit
            }

            17 -> {
                // Only first may be null; with first null and a second type of 1, the result is
                // "oldType = null newType = 1".
                val oldType = (first as WindowManager.LayoutParams?)?.type
                val newType = (second as WindowManager.LayoutParams).type
                "oldType = $oldType newType = $newType"
            }

            // IpodMusic2x2Widget's render log (its size check against 140 dp).
            18 -> { val size = first as Size; val widget = second as IpodMusic2x2Widget; "IpodMusic2x2Widget ${kotlin.math.min(size.width, size.height)} ${dimen.DimenUtils.dpToPx(widget.context, 140)}" }

            19 -> {
                val widget = first as MusicWidgetManager
                val img2 = second as Size
                "Common4x2WidgetProvider $widget loadRoundedBitmap ${img2.width}  ${img2.height} needSkipMemory\uff1afalse"
            }

            // WatermarkPhoto4x2Widget.onRender's log (current and new size).
            20 -> "WatermarkPhoto4x2Widget onRender ${first as Size} ${second as Size}"

            21 -> BaseSystemInfoWidget.logMessage(first as Context, second as BaseSystemInfoWidget)

            22 -> {
                val dialog = first as AlertDialog
                val task = second as TransparentLoginAction
                // Indexes 22 to 24 close the dialog through DialogFactory.safeDismiss before
                // running the task. Index 25 runs its task first and then calls dismiss directly,
                // and index 26 runs first and then uses safeDismiss.
                DialogFactory.safeDismiss(dialog)
                task.invoke()
                Unit
            }

            23 -> {
                val dialog = first as AlertDialog
                val task = second as IndexedUnitTask
                DialogFactory.safeDismiss(dialog)
                task.invoke()
                Unit
            }

            24 -> {
                val dialog = first as AlertDialog
                val task = second as DismissListener
                DialogFactory.safeDismiss(dialog)
                task.invoke()
                Unit
            }

            25 -> {
                val dialog = first as ActionDispatcher
                val alert = second as AlertDialog
                dialog.invoke()
                alert.dismiss()
                Unit
            }

            26 -> {
                val dialog = first as VipPurchaseAction
                val alert = second as AlertDialog
                dialog.invoke()
                DialogFactory.safeDismiss(alert)
                Unit
            }

            27 -> {
                // The second value is only printed; its type (a battery view binding) stands nowhere in the tree.
                "renderRemoteViewWidgetInAppView ${first as String?} $second"
            }

            28 -> {
                // The reason's type stands nowhere in the tree (no caller builds kind 28): printed as it comes.
                "error scheme url is ${first as String?} \n the reason is $second"
            }

            else -> "BaseWidgetProvider ${first as String?} controller not ${second as MediaController?}"
        }
    }

    /**
     * Same helper as in NotificationAccessAction; only branch 7 calls it here, and a null intent
     * is logged but not started.
     */
    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
