/*
 * Hosts the VIP purchase screen as Compose content and picks the page type from intent extras.
 * When a non-lifetime flow exits, it first tries to show a retention dialog offering the lifetime
 * item with a 30-minute countdown. The countdown start time is kept in preferences, so reopening
 * the dialog resumes it. onCreate updates several preference counters and timestamps, copies the
 * "ref" extra into vipViewModel and observes the shared UserLiveData. Both view models are built
 * by PurchaseVipViewModelFactory over this activity's viewModelStore.
 */
package io.belvinor.android.box.ui.vip

import androidx.compose.runtime.currentComposer
import android.content.res.AssetManager
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.material3.OooO00o_2
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import app.actions.WidgetCallbackRunner
import app.ads.DialogProviderFactory
import app.ads.VipExitBlockingAction
import app.bluetooth.ui.DialogDismissAction
import app.viewbinding.DialogViewBinding
import app.dispatch.ActionCountDownTimer
import app.explore.viewmodel.MainViewModel
import app.explore.viewmodel.TrimStateViewModel
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.explore3.FontManager
import app.explore3.ImageHelper
import app.explore3.formatTwoDecimalsFloor
import app.explore3.setClickListenerSafe
import app.page.AdLogMessageSupplier
import app.purchase.BillingPeriod
import vip.PurchaseVipAction
import vip.PurchaseVipComposable
import vip.PurchaseVipViewModelFactory
import vip.VipPurchaseAction
import app.widget.content.PageType
import app.widget.preview.FunctionObserver
import app.ui.callbacks.UiLambda
import app.user.UserLiveData
import app.util.DimenUtils
import app.widget.action2.ActionDispatcher
import analytics.actions.AnalyticsEvents as Analytics
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.ui.dialog.VipExitBlockingDialogView

class PurchaseVipActivity : BaseActivity() {
    /**
     * Lazily created on first access. It supplies findLifeItem for the retention dialog and
     * receives the "ref" extra in onCreate.
     */
    val vipViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        PurchaseVipViewModelFactory(this),
        { defaultViewModelCreationExtras }
    )
    /**
     * Only referenced once in onCreate, to force its creation early. It lives in the same store as
     * vipViewModel.
     */
    private val lifePurchaseViewModel by ViewModelLazy(
        TrimStateViewModel::class,
        { viewModelStore },
        PurchaseVipViewModelFactory(this),
        { defaultViewModelCreationExtras }
    )

    /**
     * Reread from the intent on every access. It is false when the extra is absent.
     */
    val isLifetimePurchase: Boolean
        get() = intent.getBooleanExtra("to_life_purchase", false)

    /**
     * The lifetime flag is tested first, so an intent carrying both extras reports
     * LIFETIME_VIP_PURCHASE.
     */
    override fun getWidgetInfoProvider(): PageType = when {
        isLifetimePurchase -> PageType.LIFETIME_VIP_PURCHASE
        intent.getBooleanExtra("from_guide", false) -> PageType.GUIDE_VIP_PURCHASE
        else -> PageType.VIP_PURCHASE_NEW
    }

    override fun isLanguageSettingActivity(): Boolean = true

    override fun fillTrackingData(): Function1<Any?, Any?> = PurchaseVipAction(this, 1)

    /**
     * Lifetime flows leave at once. Every other flow goes through showExitDialog, which may still
     * exit directly if there is nothing to offer.
     */
    override fun dismissBluetoothHeadsetOrFinish() {
        if (isLifetimePurchase) {
            super.dismissBluetoothHeadsetOrFinish()
        } else {
            showExitDialog()
        }
    }

    // 退出挽留弹窗逻辑
    fun showExitDialog() {
        // With no lifetime item there is nothing to offer, so the base exit runs and no dialog is
        // built.
        if (vipViewModel.findLifeItem() == null) {
            super.dismissBluetoothHeadsetOrFinish()
            return
        }
        // 渠道为空时按 googleplay 处理并写回
        var channel = DeviceUtils.channel
        // A null or empty channel is treated as "googleplay", and that value is also written back
        // to DeviceUtils so later reads see it.
        if (channel.isNullOrEmpty()) {
            channel = "googleplay"
            DeviceUtils.channel = "googleplay"
        }
        // The "huawei" channel never gets the retention dialog and exits through the base
        // behaviour.
        if ("huawei" == channel) {
            super.dismissBluetoothHeadsetOrFinish()
            return
        }

        // 寻找生命订阅商品
        val lifeItem = vipViewModel.findLifeItem()
        var originalPrice = ""
        // Stays empty when there is no lifetime item, so the price text is formatted with an empty
        // string.
        val lifetimeFormatPrice = if (lifeItem == null) {
            ""
        } else {
            OooO00o_2.OooOOO0(lifeItem.currency, lifeItem.formatPrice())
        }
        val originalItem = vipViewModel.findLifeItem()
        if (originalItem != null) {
            val currency = originalItem.currency
            BillingPeriod.life
            // The amount is scaled by 3/100 before being floored to two decimals. For example, an
            // amount of 1999 gives 59.97 and an amount of 1000 gives 30.0.
            originalPrice = OooO00o_2.OooOOO0(
                currency,
                formatTwoDecimalsFloor(originalItem.amount * 3.0 / 100.0)
            )
        }

        // 定义订单弹窗按钮点击事件
        //确定购买
        val buyAction = VipPurchaseAction(this, 0)
        //点击取消
        val cancelAction = VipPurchaseAction(this, 1)
        //创建弹窗
        val dialogViewBinding = VipExitBlockingDialogView(this, null, 0)
        // These handlers are only the initial values. All three are replaced once the dialog
        // object exists at the end of this method.
        dialogViewBinding.onCloseClick = DialogProviderFactory(3)
        dialogViewBinding.onBtnCancelClick = DialogProviderFactory(3)
        dialogViewBinding.onBtnOkClick = DialogProviderFactory(3)
        // 30 dp of top and 20 dp of bottom padding, converted to pixels for this view's density.
        // clipToPadding is turned off so children may draw into that padding.
        val paddingTop = DimenUtils.dp2px(dialogViewBinding.context, 30)
        val paddingBottom = DimenUtils.dp2px(dialogViewBinding.context, 20)
        dialogViewBinding.setPadding(
            dialogViewBinding.paddingLeft,
            paddingTop,
            dialogViewBinding.paddingRight,
            paddingBottom
        )
        dialogViewBinding.clipToPadding = false
        // The layout is inflated with dialogViewBinding as its parent, so the findChildViewById
        // lookups below search inside it.
        View.inflate(this, 2131558670, dialogViewBinding)

        // 逐个查找子 View，缺失时抛出带资源名的异常
        var missingId = 2131362545
        // Each lookup first sets missingId to the id it is about to search for. If any lookup
        // returns null, the exception after the nest names that resource, and only the complete
        // path returns normally.
        val ivClose: ImageView? = ViewBindings.findChildViewById(dialogViewBinding, 2131362545)
        if (ivClose != null) {
            missingId = 2131362703
            if (ViewBindings.findChildViewById<ImageView>(dialogViewBinding, 2131362703) != null) {
                missingId = 2131362789
                val layCancel: FrameLayout? = ViewBindings.findChildViewById(dialogViewBinding, 2131362789)
                if (layCancel != null) {
                    missingId = 2131362804
                    val layConfirm: FrameLayout? = ViewBindings.findChildViewById(dialogViewBinding, 2131362804)
                    if (layConfirm != null) {
                        missingId = 2131363899
                        val tvOriginalPrice: TextView? =
                            ViewBindings.findChildViewById(dialogViewBinding, 2131363899)
                        if (tvOriginalPrice != null) {
                            missingId = 2131363915
                            val tvPrice: TextView? = ViewBindings.findChildViewById(dialogViewBinding, 2131363915)
                            if (tvPrice != null) {
                                missingId = 2131364206
                                if (ViewBindings.findChildViewById<TextView>(dialogViewBinding, 2131364206) != null) {
                                    missingId = 2131364232
                                    val tvTimeLabel: TextView? =
                                        ViewBindings.findChildViewById(dialogViewBinding, 2131364232)
                                    if (tvTimeLabel != null) {
                                        missingId = 2131364234
                                        if (ViewBindings.findChildViewById<TextView>(dialogViewBinding, 2131364234) != null) {
                                            missingId = 2131364235
                                            val tvTime: TextView? =
                                                ViewBindings.findChildViewById(dialogViewBinding, 2131364235)
                                            if (tvTime != null) {
                                                // Bundles the found views so the countdown timer can
                                                // update tvTime and tvTimeLabel.
                                                val viewBinding = DialogViewBinding(
                                                    dialogViewBinding, ivClose, layCancel, layConfirm,
                                                    tvOriginalPrice, tvPrice, tvTimeLabel, tvTime
                                                )
                                                dialogViewBinding.background =
                                                    ImageHelper.createRoundRectDrawable(2131100884, 0, 20.0f, 0.0f, 28)
                                                layConfirm.background = ImageHelper.createGradientDrawableWithColors(
                                                    Float.MAX_VALUE,
                                                    Float.MAX_VALUE,
                                                    intArrayOf(
                                                        getColor(2131100780), getColor(2131100782),
                                                        getColor(2131100784), getColor(2131100786)
                                                    ),
                                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                                    48
                                                )
                                                layCancel.background =
                                                    ImageHelper.createRoundRectDrawable(2131100793, 0, Float.MAX_VALUE, 1.0f, 24)
                                                tvPrice.text = String.format(getString(2131886910), lifetimeFormatPrice)
                                                tvOriginalPrice.text = String.format(getString(2131886909), originalPrice)

                                                // The font is loaded from assets into the
                                                // FontManager singleton the first time and reused
                                                // afterwards. If no FontManager instance exists, the
                                                // thrown NullPointerException is caught and tvTime
                                                // gets a null typeface.
                                                val typeface: Typeface? = try {
                                                    val fontManager = FontManager.instance
                                                        ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
                                                    if (fontManager.typeface as Typeface? == null) {
                                                        fontManager.typeface = Typeface.createFromAsset(
                                                            fontManager.assetManager as AssetManager,
                                                            "fonts/fontzipMin.ttf"
                                                        )
                                                    }
                                                    fontManager.typeface as Typeface?
                                                } catch (e: NullPointerException) {
                                                    e.printStackTrace()
                                                    null
                                                }
                                                tvTime.paint.typeface = typeface

                                                // 倒计时 30 分钟，超时后重新计时
                                                val startTime = AppPrefs.getPref(0L, "key_vip_exit_blocking_start_time")
                                                val currentTimeMillis = System.currentTimeMillis()
                                                var remaining = 1800000L
                                                if (startTime == 0L) {
                                                    AppPrefs.putPref("key_vip_exit_blocking_start_time", currentTimeMillis)
                                                } else {
                                                    val elapsed = currentTimeMillis - startTime
                                                    // For example, a start 10 minutes ago gives an
                                                    // elapsed time of 600000 and a remaining time of
                                                    // 1200000 ms. Once 1800000 ms or more have passed,
                                                    // the start is reset to now and the full 30 minutes
                                                    // is used again.
                                                    if (elapsed >= 1800000L) {
                                                        AppPrefs.putPref("key_vip_exit_blocking_start_time", currentTimeMillis)
                                                    } else {
                                                        remaining = 1800000L - elapsed
                                                    }
                                                }
                                                val countDownTimer = ActionCountDownTimer(remaining, viewBinding)
                                                // The timer is stored on the dialog view, so the
                                                // view holds a reference to the running countdown.
                                                dialogViewBinding.countDownTimer = countDownTimer
                                                countDownTimer.start()

                                                ivClose.setClickListenerSafe(UiLambda(dialogViewBinding, 12))
                                                // Confirm and cancel share one action type and
                                                // differ only by the last argument.
                                                layConfirm.setClickListenerSafe(VipExitBlockingAction(dialogViewBinding, this, 0))
                                                layCancel.setClickListenerSafe(VipExitBlockingAction(dialogViewBinding, this, 1))

                                                val deviceInfo = DimenUtils.getDeviceInfo(this)
                                                // The popup-view analytics event is sent only when
                                                // device info is available.
                                                if (deviceInfo != null) {
                                                    Analytics.trackPopupWindowView(
                                                        1020, getString(2131886913), "",
                                                        null, null, null, null, null, null, null,
                                                        deviceInfo
                                                    )
                                                }

                                                // The dialog wraps the prepared view. It is created
                                                // only after the view is fully populated and its
                                                // timer is running.
                                                val lifetimeViewDialog = DialogFactory.createDialog(
                                                    this,
                                                    dialogViewBinding,
                                                    AdLogMessageSupplier(4),
                                                    0,
                                                    20
                                                )
                                                //取消-确定 点击事件
                                                dialogViewBinding.onBtnCancelClick =
                                                    WidgetCallbackRunner(26, cancelAction, lifetimeViewDialog)
                                                // Cancel runs cancelAction together with the dialog,
                                                // OK dispatches buyAction, and close dismisses the
                                                // dialog.
                                                dialogViewBinding.onBtnOkClick = ActionDispatcher(buyAction, 4)
                                                dialogViewBinding.onCloseClick = DialogDismissAction(lifetimeViewDialog, 8)
                                                // Back presses and outside touches cannot dismiss
                                                // the dialog, so only its own close, cancel and
                                                // confirm controls close it.
                                                lifetimeViewDialog.setCancelable(false)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, with missingId naming the
        // view that was not found.
        throw NullPointerException(
            "Missing required view with ID: " + dialogViewBinding.resources.getResourceName(missingId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置沉浸式状态栏/导航栏样式
        ImageHelper.setTransparentBars(this, 6)
        if (isLifetimePurchase) {
            // Records that the lifetime purchase screen may be shown.
            AppPrefs.putPref("key_can_show_life_purchase", true)
        }

        // The read defaults to 0, so the first visit stores 1 and each later visit adds one.
        AppPrefs.putPref(
            "key_need_show_user_star_comment_dialog_for_new_user_view_vip_count",
            AppPrefs.getPref(0, "key_need_show_user_star_comment_dialog_for_new_user_view_vip_count") + 1
        )

        AppPrefs.putPref(
            "key_purchase_vip_shown_time",
            System.currentTimeMillis()
        )
        // A null is stored when the intent has no "ref" extra.
        vipViewModel.ref = intent.getStringExtra("ref")
        // 提前创建终身购买 ViewModel
        lifePurchaseViewModel
        intent.getStringExtra("ref")
        // The UserLiveData singleton is created on first need and stored back, so later readers
        // share the same instance.
        var userLiveData = UserLiveData.instance
        if (userLiveData == null) {
            userLiveData = UserLiveData()
            UserLiveData.instance = userLiveData
        }
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        userLiveData.observe(this, FunctionObserver(PurchaseVipAction(this, 0)))
        if (isLifetimePurchase) {
            AppPrefs.putPref("key_last_to_purchase_time", System.currentTimeMillis())
        }
        // All screen content comes from PurchaseVipComposable. setContent is called last, after
        // the view model and preferences are prepared.
        setContent { PurchaseVipComposable(this, 1).invoke(currentComposer, 0) }
    }

    // The base exit, past the retention dialog (VipPurchaseAction 1, the dialog's cancel).
    fun superExit() = super.dismissBluetoothHeadsetOrFinish()

    companion object {
        @JvmStatic
        fun invokeSuperExit(activity: PurchaseVipActivity) = activity.superExit()
    }
}
