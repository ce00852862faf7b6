/*
 * Builds and shows one of two replacement dialogs when invoked, chosen by id. Id 0 builds a
 * purchase-offer view, and every other id builds an ad-loading view with a timed progress bar and
 * a coroutine. Each branch inflates a binding into its custom view, styles it, wires its click
 * handlers and records a popup-view analytics event. It then wraps the view in a new
 * ActionSheetDialog built from blank popup options. The view's callbacks reach the caller's
 * complete and cancel listeners through runners that hold the new dialog, and the dialog that
 * launched this action is dismissed only after the new one is shown.
 */
package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.text.buildSpannedString
import androidx.core.text.color

import io.belvinor.android.box.ui.dialog.WidgetAddPurchaseDialogViewForHuawei
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdLoadingDialogView

import java.util.ArrayList

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import app.ads.AddSubmitAdLoadingCoroutine
import app.ads.AdLoadingCountDownTimer
import app.ads.CClickHuawei
import app.ads.DialogProviderFactory
import analytics.actions.AnalyticsEvents
import app.tracking.DimenUtils
import app.ui.list.SettingsLambda as DefaultDialogListener
import app.dialogviews.DialogViewSetup
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.ads.PurchaseHuaweiClickAction
import app.standby.ui.WidgetSectionLambda
import app.ui.helpers2.DialogHelper
import com.ralrero.widgetbox.proto.WidgetSizeType
import app.viewbinding.PurchaseDialogHuaweiBinding as BannerBinding
import app.viewbinding.ViewLoadingBinding
import app.web.ActionSheetDialog
import app.web.PopupState as DialogOptions

class WidgetAddDialogAction(
    val context: Context,
    val contentAddType: String,
    val pageId: String,
    val bundle: Bundle?,
    val completeListener: () -> Unit,
    val cancelListener: () -> Unit,
    val dialogView: ActionSheetDialog,
    val id: Int
) : () -> Unit {

    @SuppressLint("SetTextI18n")
    override fun invoke() {
        // Any id other than 0, including negative ones, goes to the ad-loading branch.
        when (id) {
            0 -> {
                // only for huawei
                val purchaseDialogView =
                    WidgetAddPurchaseDialogViewForHuawei(context, null, 0)
                // attachToRoot is true, so the inflated layout becomes a child of
                // purchaseDialogView rather than a detached view.
                val binding = BannerBinding.inflate(LayoutInflater.from(context), purchaseDialogView, true)
                // strike-through on the original price
                binding.tvOriginalPrice.paint.flags = 16
                // The description is two spans, each colored from a different color resource, so
                // the appended second text stands out from the first.
                binding.tvDesc.text = buildSpannedString {
                    color(context.getColor(2131099742)) {
                        append("\u7ec8\u751f\u4f1a\u5458\u4ec5\u9700 ")
                    }
                    color(context.getColor(2131099746)) {
                        append("\uffe536")
                    }
                }
                binding.root.background = ImageHelper.createColorRoundedDrawable(20f, 0f, 2131100884)
                binding.llConfirm.background = ImageHelper.createGradientDrawableWithColors(
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    intArrayOf(
                        context.getColor(2131099675),
                        context.getColor(2131099676)
                    ),
                    GradientDrawable.Orientation.RIGHT_LEFT
                )
                // WidgetSectionLambda is passed 1 here and 2 in the loading branch, so one class
                // handles the confirm button of both dialogs.
                binding.llConfirm
                    .setClickListenerSafe(WidgetSectionLambda(context, bundle, binding, pageId, contentAddType, 1))
                binding.tvSkip
                    .setClickListenerSafe(PurchaseHuaweiClickAction(purchaseDialogView, context, binding, bundle, pageId, contentAddType))
                binding.ivClose.setClickListenerSafe(
                    CClickHuawei(purchaseDialogView, 0)
                )

                // track the popup view
                DimenUtils.getDeviceInfo(context)?.let {
                    // Tracking happens only when device info is available; a null result skips it.
                    // The style falls back to an empty string, and the size type falls back to
                    // SIZE_TYPE_UNSPECIFIED, when the bundle is null, the key is absent or the
                    // stored value is not a WidgetSizeType.
                    AnalyticsEvents.trackPopupWindowView(
                        44,
                        binding.tvTitle.text.toString(),
                        binding.tvDesc.text.toString(),
                        null,
                        "lifetime_purchase_dialog",
                        contentAddType,
                        pageId,
                        bundle?.getString("widget_track_style") ?: "",
                        null,
                        bundle?.getSerializable("widget_size_type") as? WidgetSizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                        it
                    )
                }
                // With no title, message or items, the sheet carries only the custom view, and it
                // is marked cancelable.
                val options = DialogOptions().apply {
                    title = ""
                    items = ArrayList()
                    message = ""
                    itemClickAction = DefaultDialogListener(4)
                    scale = 16f
                    cancelable = true
                }
                // This runs before the ActionSheetDialog is constructed, so anything it sets on
                // options is already in place when the dialog is built from them.
                CClickHuawei(purchaseDialogView, 1).invoke(options)
                val dialog = ActionSheetDialog(context, options)
                // The callbacks are attached only after the dialog exists, because each runner
                // keeps a reference to it.
                purchaseDialogView.onGoVip = TrackedCallback(6, purchaseDialogView, bundle)
                purchaseDialogView.onCancel = WidgetCallbackRunner(cancelListener, dialog, 3)
                purchaseDialogView.onProcess = WidgetCallbackRunner(completeListener, dialog, 4)
                dialog.show()
                // The launching sheet is closed only after the new dialog is shown, so one dialog
                // stays up during the switch.
                DialogHelper.dismissDialogSafely(dialogView.dialog)
            }

            else -> {
                val loadingView =
                    WidgetAddSubmitAdLoadingDialogView(context, null, 0)

                val binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), loadingView, true)
                loadingView.iconProvider = DialogProviderFactory(4)
                loadingView.textProvider = DialogProviderFactory(4)
                binding.root.background = ImageHelper.createColorRoundedDrawable(20f, 0f, 2131100884)
                // The font is loaded from assets on every invoke, and a missing fonts/jxzk.ttf
                // makes createFromAsset throw.
                binding.tvTitle.typeface = Typeface.createFromAsset(context.assets, "fonts/jxzk.ttf")
                // Picks the text by comparing the first stored count plus one against the second,
                // read with 0 and 10. For example, 8 and 10 give 9 < 10, so the first string is
                // used; 9 and 10 give 10 < 10, which fails, so the second string is used.
                binding.tvDesc.text = if (AppPrefs.get(0, "key_widget_add_reward_ad_load_time_in_today") + 1 <
                    AppPrefs.get(10, "key_daily_widget_add_reward_ads_shown_count")
                ) context.getString(2131886940)
                else context.getString(2131886939)
                binding.ivClose.setClickListenerSafe(
                    PurchaseHuaweiClickAction(context, binding, bundle, pageId, contentAddType, loadingView, 2)
                )
                binding.llConfirm.background = ImageHelper.createGradientDrawableWithColors(
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    intArrayOf(
                        context.getColor(2131099675),
                        context.getColor(2131099676)
                    ),
                    GradientDrawable.Orientation.RIGHT_LEFT
                )
                binding.llConfirm.setClickListenerSafe(WidgetSectionLambda(context, bundle, binding, pageId, contentAddType, 2))
                // current progress in percent
                binding.tvProgress.text = context.getString(2131886938) + " " + loadingView.progress + "%"
                // 5 s of loading split into 100 progress steps
                val progressTimer = AdLoadingCountDownTimer(loadingView, binding, context, 5000L / 100)
                // The timer is stored on the view and started at once, so it is counting before
                // dialog.show() runs.
                loadingView.progressCountTimer = progressTimer
                progressTimer.start()
                // A fresh MainScope is created on each invoke and kept on the view as progressJob,
                // so the view holds the scope that runs the loading coroutine.
                val scope = MainScope()
                loadingView.progressJob = scope
                // The coroutine is launched immediately on the main dispatcher, like the timer,
                // ahead of showing the dialog.
                scope.launch(block = AddSubmitAdLoadingCoroutine(context, bundle, loadingView, null))

                // track the popup view
                DimenUtils.getDeviceInfo(context)?.let {
                    // This matches the purchase branch except for the popup name string, which is
                    // what tells the two dialogs apart in analytics.
                    AnalyticsEvents.trackPopupWindowView(
                        44,
                        binding.tvTitle.text.toString(),
                        binding.tvDesc.text.toString(),
                        null,
                        "free_feature_watch_ad_loading_dialog",
                        contentAddType,
                        pageId,
                        bundle?.getString("widget_track_style") ?: "",
                        null,
                        bundle?.getSerializable("widget_size_type") as? WidgetSizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED,
                        it
                    )
                }
                val options = DialogOptions().apply {
                    title = ""
                    items = ArrayList()
                    message = ""
                    itemClickAction = DefaultDialogListener(4)
                    scale = 16f
                    cancelable = true
                }
                DialogViewSetup(loadingView, 21).invoke(options)
                val dialog = ActionSheetDialog(context, options)
                // This runner takes the listener first, like the cancel runner below.
                loadingView.onCompleteListener = WidgetCallbackRunner(completeListener, dialog, 1)
                // Both runners hold the newly built dialog rather than dialogView, which is
                // dismissed separately below.
                loadingView.onCancelListener = WidgetCallbackRunner(cancelListener, dialog, 2)
                dialog.show()
                // 关闭
                DialogHelper.dismissDialogSafely(dialogView.dialog)
            }
        }
    }
}
