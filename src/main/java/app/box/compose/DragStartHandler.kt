/*
 * Maps an integer kind to one UI action that runs against a stored Context, so a single callable
 * type can serve as the handler for many entries. Calling invoke picks the branch. Most branches
 * open a page or activity, some check background or accessibility permission and then show a
 * dialog or toast, and kinds 5 to 8 finish the current activity. Every branch returns Unit except
 * kind 16, which returns a new DailyMood2x2Widget, and kind 28, which returns the
 * AppWidgetManager. No state is kept beyond the two constructor values, so calls can repeat in any
 * order.
 */
package app.box.compose

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import bundles.BundleFactory
import app.ui.helpers2.DialogHelper
import zentenix.ZenteNixFragment
import app.explore.actions.ExploreDataHolder
import app.settings.WorkCountdownFragment
import helpers.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity
import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity
import io.belvinor.android.box.widget.dailymood.DailyMood2x2Widget
import app.logging.CompositeLogger
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.startTargetActivity
import app.actions.NotificationAccessAction
import app.actions.PermissionDialogBlock
import app.actions.PermissionMessageBuilder
import app.actions.TrackerCloseAction
import app.actions.lambda.ProviderLambda
import app.web.ActionSheetDialog
import app.web.PopupState
import app.ui.list.SettingsLambda
import toast.ToastUtils
import app.language.ui.UiHelpers
import app.links.WebUrls
import app.widget.WidgetUtils

/**
 * Context and kind are fixed at construction, so one instance always runs the same branch. Any
 * kind outside 0 to 28, including negative values, falls to the final branch and opens the work
 * countdown page.
 */
class DragStartHandler(
    val context: Context,
    val kind: Int
) : () -> Any? {

    /**
     * Runs the branch for kind and returns its result. Callers that need a value must know which
     * kind they built, since only kinds 16 and 28 return something other than Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Opens the feedback document.
                ActivityLauncher.openLink(context, "https://docs.qq.com/doc/DTnl0cUtCcWJmUlV3", null, 510)
                return Unit
            }
            1 -> {
                ActivityLauncher.openRating(context)
                return Unit
            }
            2 -> {
                // Opens the privacy policy page.
                val arg = WebUrls.privacyPolicyUrl()
                ActivityLauncher.openWebPage(context, arg, false, false, false, 382)
                return Unit
            }
            3 -> {
                // Opens the user agreement page.
                val arg = WebUrls.agreementUrl()
                ActivityLauncher.openWebPage(context, arg, false, false, false, 382)
                return Unit
            }
            4 -> {
                // Opens the order list page, on the beta host when the beta environment is active.
                if (ActivityLauncher.hasAccessibilityPermission(context)) {
                    // Nothing opens unless three things hold in turn: accessibility permission is
                    // granted, the life-service preference is on (it reads false when never set),
                    // and expected income is above zero. In every case the branch still returns
                    // Unit.
                    if (AppPrefs.getPref(false, "key_life_service_is_open") && WidgetUtils.expectedIncome > 0.0) {
                        ActivityLauncher.openWebPage(
                            context,
                            if (AppPrefs.isBeta()) "https://h5-beta.app.example/618-2023/orderList"
                            else "https://h5.app.example/618-2023/orderList",
                            false, false, true, 502
                        )
                    }
                }
                return Unit
            }
            5 -> {
                // Kinds 5, 6, 7 and 8 are identical; each finishes the activity behind context.
                DeviceUtils.finishActivity(context)
                return Unit
            }
            6 -> {
                DeviceUtils.finishActivity(context)
                return Unit
            }
            7 -> {
                DeviceUtils.finishActivity(context)
                return Unit
            }
            8 -> {
                DeviceUtils.finishActivity(context)
                return Unit
            }
            9 -> {
                // Opens AgreementActivity with the bluetooth earphone popup tab type.
                val bundle = bundleOf("home_square_tab_type" to "home_square_tab_type_bluetooth_ear_pop")
                // The tab type string is the only extra that AgreementActivity gets from this
                // branch.
                startTargetActivity(context, AgreementActivity::class, bundle)
                return Unit
            }
            10 -> {
                // Builds the background permission dialog and shows it in a sheet.
                val backgroundPermissionDialogView = BackgroundPermissionDialogView(context)
                val builtSheet = PermissionDialogBlock(backgroundPermissionDialogView, 3)
                val sheetState = PopupState()
                sheetState.title = ""
                sheetState.items = ArrayList()
                sheetState.message = ""
                sheetState.itemClickAction = SettingsLambda(4)
                sheetState.scale = 16.0f
                sheetState.cancelable = true
                // Hands the filled state to the PermissionDialogBlock before ActionSheetDialog is
                // constructed from it, so the dialog is built from the state after the block has
                // run.
                builtSheet.invoke(sheetState)
                // The dialog must exist before the view's listeners are assigned, because
                // NotificationAccessAction and TrackerCloseAction both take it as an argument.
                val sheet = ActionSheetDialog(context, sheetState)
                backgroundPermissionDialogView.topImageRes = R.drawable.img_background_permission
                backgroundPermissionDialogView.confirmString = context.getString(R.string.setting_action)
                backgroundPermissionDialogView.cancelString = context.getString(R.string.cancel)
                backgroundPermissionDialogView.confirmClickListener = NotificationAccessAction(sheet, context, 5)
                backgroundPermissionDialogView.title = backgroundPermissionDialogView.getContext().getString(R.string.put_alive_dialog_title)
                backgroundPermissionDialogView.cancelClickListener = TrackerCloseAction(sheet, 3) as () -> Unit
                backgroundPermissionDialogView.contentSpanBuilder = PermissionMessageBuilder(context, backgroundPermissionDialogView, 4)
                // updateViews runs only after every view field is set. show comes last so the
                // sheet appears with the final image, texts and listeners.
                backgroundPermissionDialogView.updateViews()
                sheet.show()
                return Unit
            }
            11 -> {
                ActivityLauncher.openLifeService(context)
                return Unit
            }
            12 -> {
                // Opens the detail of the small bluetooth widget, if it exists.
                ExploreDataHolder.instance.itemStore().findItem("bluetooth", "small", "")?.let {
                    ActivityLauncher.openWidgetDetail(context, it)
                }
                return Unit
            }
            13 -> {
                DialogHelper.showBluetoothHeadsetBgTips(context)
                return Unit
            }
            14 -> {
                // Starts ProviderLambda kind 1 through runAsync, then flushes pending log output
                // and shows the finish toast.
                ResourceHelper.runAsync(3, null, ProviderLambda(1))
                CompositeLogger.instance.flush()
                ToastUtils.showToast(context.getString(R.string.bluetooth_custom_setting_finish))
                return Unit
            }
            15 -> {
                startTargetActivity(context, BluetoothWidgetActivity::class, null)
                return Unit
            }
            16 -> {
                // Builds the widget with the application context rather than the caller's context,
                // and hands it back instead of Unit.
                val appWidgetContext = context.applicationContext
                val dailyMood2x2Widget = DailyMood2x2Widget(appWidgetContext)
                return dailyMood2x2Widget
            }
            17 -> {
                // Shows the dynamic island page when enabled and permitted, else sends the user to the settings.
                if (AppPrefs.getPref(true, "key_dynamic_island_notification_is_open") && ActivityLauncher.hasBackgroundPermission(context)) {
                    val intent = Intent(context, FragHubActivity::class.java)
                    // The extras bundle maps fragment_hub to the ZenteNixFragment class. The same
                    // intent object fills three argument positions of startActivityWithExtras.
                    UiHelpers.startActivityWithExtras(intent, BundleFactory.fromPair("fragment_hub" to ZenteNixFragment::class.java), intent, context, intent)
                } else {
                    ToastUtils.showToast(context.getString(R.string.dynamic_island_background_start))
                    startTargetActivity(context, ZenteNixTypeSwitchSettingActivity::class, null)
                }
                return Unit
            }
            18 -> {
                startTargetActivity(context, ZenteNixTypeSwitchSettingActivity::class, null)
                return Unit
            }
            19 -> {
                // Re-checks background permission first, then branches on the result: the dialog
                // when it is still missing, a success toast when it is granted.
                ActivityLauncher.checkBackgroundPermission(context)
                if (!ActivityLauncher.hasBackgroundPermission(context)) {
                    DialogHelper.showBackgroundDialog(context)
                } else {
                    ToastUtils.showToast(context.getString(R.string.authorized_success))
                }
                return Unit
            }
            20 -> {
                // Same pattern for accessibility, but with no check call before reading the
                // permission.
                if (!ActivityLauncher.hasAccessibilityPermission(context)) {
                    DialogHelper.showAccessibilityTutorialIfNeeded(context)
                } else {
                    ToastUtils.showToast(context.getString(R.string.authorized_success))
                }
                return Unit
            }
            21 -> {
                startTargetActivity(context, ZenteNixLocationSettingActivity::class, null)
                return Unit
            }
            22 -> {
                // Kinds 22, 23, 24 and 27 are identical: check, then show the background dialog
                // only when permission is still missing, with no toast when it is granted.
                ActivityLauncher.checkBackgroundPermission(context)
                if (!ActivityLauncher.hasBackgroundPermission(context)) {
                    DialogHelper.showBackgroundDialog(context)
                }
                return Unit
            }
            23 -> {
                ActivityLauncher.checkBackgroundPermission(context)
                if (!ActivityLauncher.hasBackgroundPermission(context)) {
                    DialogHelper.showBackgroundDialog(context)
                }
                return Unit
            }
            24 -> {
                ActivityLauncher.checkBackgroundPermission(context)
                if (!ActivityLauncher.hasBackgroundPermission(context)) {
                    DialogHelper.showBackgroundDialog(context)
                }
                return Unit
            }
            25 -> {
                ActivityLauncher.checkBackgroundPermission(context)
                // Unlike kinds 19 and 22, the dialog shows even when permission is already
                // granted.
                DialogHelper.showBackgroundDialog(context)
                return Unit
            }
            26 -> {
                // Only the check runs; nothing is shown.
                ActivityLauncher.checkBackgroundPermission(context)
                return Unit
            }
            27 -> {
                ActivityLauncher.checkBackgroundPermission(context)
                if (!ActivityLauncher.hasBackgroundPermission(context)) {
                    DialogHelper.showBackgroundDialog(context)
                }
                return Unit
            }
            28 -> {
                // Returns the AppWidgetManager for context instead of Unit.
                return AppWidgetManager.getInstance(context)
            }
            else -> { // 29
                // Opens the work countdown page in FragHubActivity with a toolbar.
                val createArgs = bundleOf("need_toolbar" to true)
                val intent = Intent(context, FragHubActivity::class.java)
                val hubArgs = BundleFactory.fromPair("fragment_hub" to WorkCountdownFragment::class.java)
                // Merges the toolbar flag into the hub bundle, so the started activity gets both
                // fragment_hub and need_toolbar set to true.
                hubArgs.putAll(createArgs)
                UiHelpers.startActivityWithExtras(intent, hubArgs, intent, context, intent)
                return Unit
            }
        }
    }
}
