/*
 * Packs one of twenty-two numbered actions, plus a fallback, into a single no-argument function
 * object whose four untyped slots hold the values each action needs. A secondary constructor puts
 * its arguments into the slots, and invoke later casts them back to the types the chosen kind
 * expects. A caller must therefore fill each slot with the right type, or the cast throws
 * ClassCastException when the object is called. The actions cover payment with an optional
 * protocol dialog, VIP-gated use of charging and bluetooth items, permission-guide steps, two
 * dialogs built from inflated layouts, log strings and list selection. Several kinds share one
 * login-and-VIP test read from preferences, UserSession and HttpFacade.
 */
package standby

import app.user.UserSession
import analytics.actions.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.SelectedAppStore
import app.sharemusic.showAppSelectorSheet
import app.ui.helpers2.DialogHelper
import kotlinx.coroutines.launch
import app.viewbinding.DialogViewBinding as DialogBinding
import bluetooth.BluetoothSetting
import bluetoothuse.BluetoothUseLambda
import androidx.core.os.bundleOf
import callback.CompletionCallback
import charging.ChargingLambda
import charging.ChargingWidgetState
import chargingdialog.ChargingDialogLambda
import chargingguide.ChargingGuideViewModel
import chargingguide.GuideLambda
import chargingguide.GuideSetting
import common.IndexLambda
import common.StringLambda
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.zentenix.SettingsFragment as ZenteNixFragment
import app.zentenix.ZenteNixGuideAction as FragmentLambda
import analytics.events.WidgetTrackable as EventSource
import tracking.findTrackContext
import explore.ContextLambda
import app.explore.actions.ExploreDataHolder
import floating.FloatingPermission
import floating.FloatingUiState
import hybridres.HybridResources
import app.hybrid.WidgetBridgeHandler
import input.InputResult
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.data.base.Picture
import io.belvinor.android.box.ui.dialog.HomeWidgetKitGiveUpDialogView
import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.ui.vip.ui.SubscriptionContinuousProtocolDialogView
import io.belvinor.android.box.util.widget.hybrid.HybridUseBluetoothPopupParams
import io.belvinor.android.box.util.widget.hybrid.HybridUseChargingAnimationParams
import io.belvinor.android.box.view.CustomCheckBox
import kit.KitHandlerLambda
import app.charging.ActionLambda as KitCancelLambda
import app.widget.preview.HomeDialogHandler as KitConfirmLambda
import kotlin.jvm.internal.Ref
import listeners.ConfirmLambda
import auth.HttpFacade
import material.HandlerLambda
import material.PlayMaterialTask
import app.widget9.WidgetManager
import app.explore3.ActivityLauncher as MiuiSettings
import app.widget.content.PageType as PageRef
import pay.PayAction
import app.links.Channel2 as PayChannel
import predicates.ItemPredicate
import protocol.ProtocolLambda
import app.clear.ProtocolClickHandler as ProtocolViewLambda
import report.ReportOption
import router.Router
import scope.ScopeExtensions
import app.distance.ImageListViewModel as SelectionCallback
import device.state.MutableStateHolder
import state.StateHolder
import system.SystemChecks
import app.theme2.WidgetTaskRunner as ApplyLambda
import app.theme2.FocusAndCursorToEnd
import androidx.compose.ui.text.input.TextFieldValue
import tips.TipStep
import toast.ToastUtils as Toasts
import app.explore3.DialogFactory as Dialogs
import util.Drawables
import util.PermissionRequests
import app.explore3.AppPrefs as Prefs
import util.ViewUtils
import app.explore3.addPressFeedback
import app.explore3.getCurrentProcessName
import app.purchase.BillingPeriod
import widget.WidgetModelHolder
import widgetprovider.WidgetProviderState
import widgetstate.WidgetState

/**
 * Shared callback; [kind] selects the action that [invoke] runs on the captured values.
 */
class BillingUtils private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : () -> Any?
{
    /**
     * Fixes kind to 10 and reorders the arguments into the slots that branch 10 reads:
     * reportOption goes to first, context to second, callback to third and reportAgain to fourth.
     */
    constructor(context: Context?, callback: CompletionCallback?, reportAgain: ReportOption?, reportOption: ReportOption?) :
        this(10, reportOption, context, callback, reportAgain)

    /**
     * Fixes kind to 6. ref lands in first, context in second, scope in third and data in fourth,
     * which is where branch 6 casts them back to ObjectRef, Context, CoroutineScope and
     * MaterialData.
     */
    constructor(data: MaterialData?, scope: CoroutineScope?, ref: Ref.ObjectRef<Any?>?, context: Context?) :
        this(6, ref, context, scope, data)

    /**
     * Takes the slots out of order, with kind last, and stores the Context argument in second.
     * Kotlin chooses between this and the two constructors below by the static type of the second
     * argument, so an argument typed as Context picks this one.
     */
    constructor(third: Any?, context: Context?, fourth: Any?, first: Any?, kind: Int) :
        this(kind, first, context, third, fourth)

    /**
     * Fully untyped variant: the arguments arrive as third, fourth, second, first, kind and are
     * rearranged into the primary constructor's order.
     */
    constructor(third: Any?, fourth: Any?, second: Any?, first: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * The CoroutineScope argument, though listed second, is stored in the third slot, and the
     * parameter named second goes to the second slot. Kinds 0, 6, 9 and the fallback all read a
     * CoroutineScope from third.
     */
    constructor(fourth: Any?, scope: CoroutineScope?, second: Any?, first: Any?, kind: Int) :
        this(kind, first, second, scope, fourth)

    /**
     * Runs the action picked by kind and returns its value. That value is Unit for most kinds, a
     * String for 13 and 16, whatever the helper returns for 21, and a Boolean from the fallback.
     * Nothing is cached: each call repeats the casts and the side effects.
     */
    override fun invoke(): Any?
    {
        // Any kind outside 0 to 21, such as 22 or -1, falls to the else branch and is treated as
        // the share-music case.
        return when (kind)
        {
            1 ->
            {
                // Kind 1 reads the payment channel, billing period, context and a one-argument
                // billing callback. PayAction wraps the context and callback into the action that
                // starts the payment.
                val source = third as PayChannel
                val id = fourth as BillingPeriod
                val context = second as Context
                val billingClient = first as (Any?) -> Any?
                val billingUtils = PayAction(context, billingClient)
                // Only the ALIPAY_APP channel with a period other than life shows the
                // continuous-subscription protocol first. For example, ALIPAY_APP with
                // BillingPeriod.life skips the dialog, and so does any other channel; both pay at
                // once at the end of this branch.
                if (source == PayChannel.ALIPAY_APP && id != BillingPeriod.life)
                {
                    // Defers the payment: it runs only when the dialog's OK listener calls this
                    // wrapper, not when the dialog is built.
                    val confirm: (Any?) -> Any? = { billingUtils() }
                    val continuousProtocol = SubscriptionContinuousProtocolDialogView(context, null, 0)
                    // Inflates the protocol layout straight into the dialog view as its parent, so
                    // the child lookups below search that view's subtree.
                    LayoutInflater.from(context).inflate(2131559178, continuousProtocol)
                    // The id of the view being looked up is reported if it is missing
                    var missingId = 2131362155
                    // Each step sets missingId before its lookup and goes deeper only if the view
                    // exists. The first null leaves the nested chain and reaches the throw with
                    // that id.
                    val checkboxProtocol = ViewBindings.findChildViewById<CustomCheckBox>(continuousProtocol, 2131362155)
                    if (checkboxProtocol != null)
                    {
                        missingId = 2131362545
                        val ivClose = ViewBindings.findChildViewById<ImageView>(continuousProtocol, 2131362545)
                        if (ivClose != null)
                        {
                            missingId = 2131362785
                            // This LinearLayout and the two TextViews further down are checked for
                            // presence but not kept in variables. The binding receives only the
                            // dialog view and the five children stored above.
                            if (ViewBindings.findChildViewById<LinearLayout>(continuousProtocol, 2131362785) != null)
                            {
                                missingId = 2131362834
                                val protocolLayout = ViewBindings.findChildViewById<ConstraintLayout>(continuousProtocol, 2131362834)
                                if (protocolLayout != null)
                                {
                                    missingId = 2131363899
                                    val cancelButton = ViewBindings.findChildViewById<FrameLayout>(continuousProtocol, 2131363899)
                                    if (cancelButton != null)
                                    {
                                        missingId = 2131364115
                                        val confirmButton = ViewBindings.findChildViewById<FrameLayout>(continuousProtocol, 2131364115)
                                        if (confirmButton != null)
                                        {
                                            missingId = 2131364206
                                            if (ViewBindings.findChildViewById<TextView>(continuousProtocol, 2131364206) != null)
                                            {
                                                missingId = 2131364235
                                                if (ViewBindings.findChildViewById<TextView>(continuousProtocol, 2131364235) != null)
                                                {
                                                    // Built only after all eight child lookups succeed,
                                                    // so every view passed in is non-null.
                                                    val binding = DialogBinding(
                                                        continuousProtocol,
                                                        checkboxProtocol,
                                                        ivClose,
                                                        protocolLayout,
                                                        cancelButton,
                                                        confirmButton
                                                    )
                                                    continuousProtocol.showHandler = HandlerLambda(25)
                                                    continuousProtocol.hideHandler = HandlerLambda(25)
                                                    protocolLayout.background = Drawables.roundRect(2131100884, 0, 20.0f, 0.0f, 28)
                                                    confirmButton.background = Drawables.roundRect(2131100036, 0, 50.0f, 0.0f, 28)
                                                    confirmButton.addPressFeedback()
                                                    // Confirm clicks go through setOnSingleClick to
                                                    // ProtocolLambda with the binding and the view.
                                                    // Cancel and close clicks both go to
                                                    // ProtocolViewLambda and differ only by the 0 or 1
                                                    // passed with the view.
                                                    ViewUtils.setOnSingleClick(confirmButton, ProtocolLambda(20, binding, continuousProtocol))
                                                    cancelButton.background = Drawables.roundRect(2131100884, 2131099741, 50.0f, 1.0f, 16)
                                                    cancelButton.addPressFeedback()
                                                    ViewUtils.setOnSingleClick(cancelButton, ProtocolViewLambda(continuousProtocol, 0))
                                                    ViewUtils.setOnSingleClick(ivClose, ProtocolViewLambda(continuousProtocol, 1))
                                                    // Checkbox changes are forwarded to ContextLambda
                                                    // with the context. The payment itself is not wired
                                                    // here but to onOkClickListener below.
                                                    ScopeExtensions.setOnCheckedChange(checkboxProtocol, ContextLambda(context, 26))
                                                    // The dialog has to exist before the two listeners
                                                    // below are set, since both capture it.
                                                    val dialog = Dialogs.create(context, continuousProtocol, null, 0, 26)
                                                    // ConfirmLambda receives the deferred payment and
                                                    // the dialog, so the payment is reached only through
                                                    // the view's OK action.
                                                    continuousProtocol.onOkClickListener = ConfirmLambda(25, confirm, dialog)
                                                    // Closing only dismisses the dialog.
                                                    continuousProtocol.ivCloseClickListener = { Dialogs.safeDismiss(dialog) }
                                                    // Not cancelable, so back presses and outside taps
                                                    // leave it open; only the view's own listeners close
                                                    // it.
                                                    dialog.setCancelable(false)
                                                    // Returns from invoke itself, skipping the throw
                                                    // that follows the nested checks.
                                                    return Unit
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. getResourceName turns missingId
                    // into its resource name for the message.
                    throw NullPointerException(
                        "Missing required view with ID: " + continuousProtocol.resources.getResourceName(missingId)
                    )
                }
                // No protocol is needed here, so the payment starts immediately and the branch
                // yields Unit.
                billingUtils.invoke()
                Unit
            }

            12 ->
            {
                // Kind 12 takes the bridge handler, optional charging-animation params, the
                // animation id and a payload string. The context comes from the handler's host.
                val layout = third as WidgetBridgeHandler
                val animationHybrid = fourth as HybridUseChargingAnimationParams?
                val animationId = second as String
                val payload = first as String
                val context_getter = layout.host.context
                // Null params or requireVip false skip every check and apply the material directly
                // in the else branch.
                if (animationHybrid?.requireVip == true)
                {
                    val mallKey = "charging-animation"
                    val defaultTag = ""
                    val exploreItem =
                        ExploreDataHolder.getInstance().findItem(mallKey, "medium", defaultTag)
                    val config: ExploreItemConfig? = exploreItem?.config
                    // The item can be used without VIP
                    val freeToUse = config != null && !config.needShowVipPage(null)
                    // Returns true unless all of these hold: the login pref flag is true, an
                    // account exists, the credentials token is non-empty, and the current user is
                    // non-null with isVip set.
                    fun checkNotVip(): Boolean
                    {
                        val userHolder = UserSession.current()
                        val user: User? = userHolder.currentUser
                        return !(Prefs.get(false, "key_user_wechat_is_login") as Boolean
                                && UserSession.getAccount() != null
                                && (HttpFacade.getCredentials().token as CharSequence).length > 0
                                && user != null && user.isVip
                                && (HttpFacade.getCredentials().token as CharSequence).length > 0
                                && UserSession.getAccount() != null)
                    }
                    // Opens the store page only when the user fails the VIP test and the item is
                    // not free. A VIP user, or a non-VIP user whose config has needShowVipPage
                    // false, falls through to apply.
                    if (checkNotVip() && !freeToUse)
                    {
                        Router.openPage(context_getter, PageRef.CHARGING_ANIMATION_STORE_DETAIL)
                        return Unit
                    }
                    // Both paths apply the same "charging_animation" material with an ApplyLambda
                    // carrying the payload, handler and animation id.
                    Router.applyMaterial(
                        layout.host.context,
                        "charging_animation",
                        animationId,
                        ApplyLambda(payload, layout, 6, animationId)
                    )
                }
                else
                {
                    Router.applyMaterial(
                        layout.host.context,
                        "charging_animation",
                        animationId,
                        ApplyLambda(payload, layout, 6, animationId)
                    )
                }
                Unit
            }

            13 ->
            {
                // Kind 13 only builds and returns a log line; it changes nothing else.
                val name = third as WidgetProviderState
                val context = second as Context
                val action = fourth as Intent
                val ints: IntArray = first as IntArray
                val enabled = name.isEnabled()
                val processName = context.getCurrentProcessName()
                val intentAction = action.action
                val length = ints.size
                // The enabled flag and provider state are appended with spaces. The helper then
                // receives the process name, the intent action and the space separators. The last
                // append adds the array size, so three entries end the string in 3 and an empty
                // array ends it in 0.
                val builder = StringBuilder("BaseWidgetProvider onReceive ")
                builder.append(enabled)
                builder.append(" ")
                builder.append(name)
                builder.append(" ")
                androidx.core.text.OooO00o_2.OooOoO0(builder, processName, " ", intentAction, " ")
                builder.append(length).toString()
            }

            15 ->
            {
                // Kind 15 closes the given dialog first, then builds and shows the give-up dialog;
                // finish is the callback run when that dialog ends.
                val dialog = third as AlertDialog
                val context = second as Context
                val models = fourth as List<*>
                val finish = first as () -> Any?
                Dialogs.dismiss(dialog)
                val giveUpDialogView = HomeWidgetKitGiveUpDialogView(context, null, 0)
                giveUpDialogView.showHandler = KitHandlerLambda(27)
                giveUpDialogView.hideHandler = KitHandlerLambda(27)
                // Inflates into giveUpDialogView as parent so the lookups below find its children.
                View.inflate(context, 2131559190, giveUpDialogView)

                // The id of the view being looked up is reported if it is missing
                var missingId = 2131362730
                // Uses the same nested lookup as kind 1: eight views, the two ImageViews only
                // checked, the rest kept, and the first missing one named in the exception.
                if (ViewBindings.findChildViewById<ImageView>(giveUpDialogView, 2131362730) != null)
                {
                    missingId = 2131362703
                    if (ViewBindings.findChildViewById<ImageView>(giveUpDialogView, 2131362703) != null)
                    {
                        missingId = 2131362789
                        val layCancel = ViewBindings.findChildViewById<LinearLayout>(giveUpDialogView, 2131362789)
                        if (layCancel != null)
                        {
                            missingId = 2131362804
                            val layConfirm = ViewBindings.findChildViewById<LinearLayout>(giveUpDialogView, 2131362804)
                            if (layConfirm != null)
                            {
                                missingId = 2131363899
                                val widgetNumTv = ViewBindings.findChildViewById<TextView>(giveUpDialogView, 2131363899)
                                if (widgetNumTv != null)
                                {
                                    missingId = 2131363915
                                    val getAppWidgetTitleTv = ViewBindings.findChildViewById<TextView>(giveUpDialogView, 2131363915)
                                    if (getAppWidgetTitleTv != null)
                                    {
                                        missingId = 2131363917
                                        val limitedTimeOfferTv =
                                            ViewBindings.findChildViewById<TextView>(giveUpDialogView, 2131363917)
                                        if (limitedTimeOfferTv != null)
                                        {
                                            missingId = 2131364235
                                            val okButtonTv = ViewBindings.findChildViewById<TextView>(giveUpDialogView, 2131364235)
                                            if (okButtonTv != null)
                                            {
                                                // Seven views go into this binding; the two
                                                // ImageViews found first are not among them.
                                                val binding = DialogBinding(
                                                    giveUpDialogView,
                                                    layCancel,
                                                    layConfirm,
                                                    widgetNumTv,
                                                    getAppWidgetTitleTv,
                                                    limitedTimeOfferTv,
                                                    okButtonTv
                                                )
                                                // Four colours from resources fill the confirm
                                                // layout as a left-to-right gradient, with
                                                // Float.MAX_VALUE passed for the first two values.
                                                layConfirm.background = Drawables.gradient(
                                                    Float.MAX_VALUE,
                                                    Float.MAX_VALUE,
                                                    intArrayOf(
                                                        context.getColor(2131100781),
                                                        context.getColor(2131100783),
                                                        context.getColor(2131100785),
                                                        context.getColor(2131100787),
                                                    ),
                                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                                    48
                                                )
                                                layCancel.background = Drawables.roundRect(2131099789, 0, Float.MAX_VALUE, 0.0f, 28)
                                                // Confirm hands the context, binding, models list
                                                // and view to KitConfirmLambda. Cancel hands the
                                                // context, binding and view to KitCancelLambda.
                                                ViewUtils.setOnSingleClick(
                                                    layConfirm,
                                                    KitConfirmLambda(context, binding, models, giveUpDialogView, 10)
                                                )
                                                ViewUtils.setOnSingleClick(
                                                    layCancel,
                                                    KitCancelLambda(context, binding, 5, giveUpDialogView)
                                                )

                                                //埋点
                                                val hrefValue = context.findTrackContext()
                                                // The popup-view event is sent only when a track
                                                // context is found. It carries the OK and
                                                // limited-offer texts as they read after inflation,
                                                // under the name "hot_widget_kit_give_up".
                                                if (hrefValue != null) AnalyticsEvents.trackPopupWindowView(
                                                    1004,
                                                    okButtonTv.text.toString(),
                                                    limitedTimeOfferTv.text.toString(),
                                                    null,
                                                    "hot_widget_kit_give_up",
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    hrefValue
                                                )
                                                // Created before finishListener and
                                                // closeClickListener are set, because both capture
                                                // it to dismiss it.
                                                val giveUpDialog = Dialogs.create(context, giveUpDialogView, null, 40, 18)
                                                giveUpDialog.setCancelable(false)
                                                // Both close the dialog and run finish, as the kit dialog's own listeners do (DialogFactory).
                                                giveUpDialogView.finishListener = { Dialogs.safeDismiss(giveUpDialog); finish() }
                                                giveUpDialogView.closeClickListener = { Dialogs.safeDismiss(giveUpDialog); finish() }
                                                // Returns from invoke, so the missing-view throw is
                                                // not reached.
                                                return Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown with the resource name of the first child that was not found.
                throw NullPointerException(
                    "Missing required view with ID: " + giveUpDialogView.resources.getResourceName(missingId)
                )
            }

            16 ->
            {
                // Kind 16 returns a description string only; null slots appear as null in the
                // template. For example, a null activity gives REF_TYPE:null.
                val target = third as kotlin.reflect.KClass<*>?
                val bundle = fourth as Bundle?
                val name = second as PageRef?
                val activity = first as EventSource?
                val refType = activity?.getRefType()
                "goActivity: $target $bundle  ref:$name REF_TYPE:$refType"
            }

            17 ->
            {
                // Kind 17 moves the charging guide one step, acting on the first permission item
                // that is not yet granted, in list order.
                val requester = third as ChargingGuideViewModel
                val openAccessibilityServiceSetting = fourth as (Any?) -> Any?
                val context = second as Context
                val state = first as State<*>
                // First permission that is not granted yet
                val floatType = (state.value as FloatingUiState).permissionItems.find { !it.granted }?.permission
                // A null result, when every item is granted, hits else and finishes the guide. For
                // example, items Guide granted, Accessibility not granted, AF not granted select
                // Accessibility.
                when (floatType)
                {
                    FloatingPermission.Guide ->
                    {
                        // The Guide step filters the current state's apps with ItemPredicate(26)
                        // and copies that state with false and the filtered list. It then
                        // publishes the copy, stores that the guide has been shown and calls
                        // showNext.
                        val uiState: StateHolder = requester.uiState
                        // Both reads cast uiState.source to MutableStateHolder and its value to
                        // FloatingUiState; any other type throws.
                        val list = ((uiState.source as MutableStateHolder).value as FloatingUiState)
                            .filterApps(ItemPredicate(26))
                        val mutableUiState = requester.mutableUiState
                        val newState = FloatingUiState.copyWith(
                            (uiState.source as MutableStateHolder).value as FloatingUiState,
                            false,
                            list,
                            7
                        )
                        mutableUiState.update(null, newState)
                        Prefs.put("key_charging_animation_guide_has_shown", true)
                        requester.showNext()
                    }
                    // The Accessibility, AF and Notification steps each hand a GuideLambda, built
                    // with the view model and 1, 2 or 3, to the request they start.
                    FloatingPermission.Accessibility -> openAccessibilityServiceSetting(GuideLambda(requester, 1))
                    FloatingPermission.AF -> PermissionRequests.requestPermission(context, GuideLambda(requester, 2))
                    FloatingPermission.Notification -> PermissionRequests.requestOtherPermission(context, GuideLambda(requester, 3))
                    else -> requester.finishGuide()
                }
                Unit
            }

            18 ->
            {
                // Kind 18 uses the same VIP-or-free test as kind 12, but with no requireVip flag,
                // so every call runs the test.
                val finishHybridWidget = third as () -> Any?
                val hostActivity = second as Context
                val openCharging = fourth as (Any?) -> Any?
                val skipFinish = first as (Any?) -> Any?
                val exploreItem = ExploreDataHolder.getInstance().findItem("charging-animation", "medium", "")
                val config: ExploreItemConfig? = exploreItem?.config
                // The item can be used without VIP
                val freeToUse = config != null && !config.needShowVipPage(null)
                val userHolder = UserSession.current()
                val user: User? = userHolder.currentUser
                // A user who is not VIP, with an item that is not free, ends the hybrid widget
                // through finishHybridWidget and returns. Otherwise the charging dialog opens.
                if (!(Prefs.get(false, "key_user_wechat_is_login") as Boolean
                            && UserSession.getAccount() != null
                            && (HttpFacade.getCredentials().token as CharSequence).length > 0
                            && user != null && user.isVip
                            && (HttpFacade.getCredentials().token as CharSequence).length > 0
                            && UserSession.getAccount() != null) && !freeToUse
                )
                {
                    finishHybridWidget.invoke()
                    return Unit
                }
                // The dialog's callback holds the host context plus the openCharging and
                // skipFinish callbacks.
                Router.showChargingDialog(hostActivity, ChargingDialogLambda(hostActivity, openCharging, skipFinish, 1))
                Unit
            }

            19 ->
            {
                // In kind 19, isNeedCheck must return a Boolean. True shows the "type_charging"
                // use dialog, whose callback carries the guide setting and setUse; false does
                // nothing.
                val isNeedCheck = third as () -> Any?
                val context = second as Context
                val skipSetting = fourth as GuideSetting
                val setUse = first as () -> Any?
                if (isNeedCheck.invoke() as Boolean)
                {
                    Router.showUseDialog(
                        context,
                        "type_charging",
                        ChargingLambda(context, skipSetting, 6, setUse)
                    )
                }
                Unit
            }

            11 ->
            {
                // Kind 11 mirrors kind 12 for bluetooth, with store key "bluetooth", size "small"
                // and the bluetooth store detail page.
                val handler = third as WidgetBridgeHandler
                val bluetoothHybridParams = fourth as HybridUseBluetoothPopupParams?
                val url = second as String
                val bluetoothHybridSwitch = first as String
                val context = handler.host.context
                // The last argument to runOrRequestBluetooth is false after the VIP path passes,
                // and true when params are null or requireVip is false.
                if (bluetoothHybridParams?.requireVip == true)
                {
                    val mallKey = "bluetooth"
                    val defaultTag = ""
                    val exploreItem =
                        ExploreDataHolder.getInstance().findItem(mallKey, "small", defaultTag)
                    val config: ExploreItemConfig? = exploreItem?.config
                    // The item can be used without VIP
                    val freeToUse = config != null && !config.needShowVipPage(null)
                    fun checkNotVip(): Boolean
                    {
                        val userHolder = UserSession.current()
                        val user: User? = userHolder.currentUser
                        return !(Prefs.get(false, "key_user_wechat_is_login") as Boolean
                                && UserSession.getAccount() != null
                                && (HttpFacade.getCredentials().token as CharSequence).length > 0
                                && user != null && user.isVip
                                && (HttpFacade.getCredentials().token as CharSequence).length > 0
                                && UserSession.getAccount() != null)
                    }
                    // Example: requireVip true, a non-VIP user and a null config give freeToUse
                    // false, so the store page opens and bluetooth is not touched.
                    if (checkNotVip() && !freeToUse)
                    {
                        Router.openPage(context, PageRef.BLUETOOTH_STORE_DETAIL)
                        return Unit
                    }
                    WidgetBridgeHandler.runOrRequestBluetooth(handler, url, bluetoothHybridSwitch, false)
                }
                else WidgetBridgeHandler.runOrRequestBluetooth(handler, url, bluetoothHybridSwitch, true)
                Unit
            }

            2 ->
            {
                // Kind 2 is kind 19's bluetooth counterpart: a true isEnable shows the
                // "type_bluetooth" use dialog with the setting and the go callback.
                val isEnable = third as () -> Any?
                val context = second as Context
                val mine = fourth as BluetoothSetting
                val go = first as () -> Any?
                if (isEnable() as Boolean) Router.showUseDialog(
                    context,
                    "type_bluetooth",
                    BluetoothUseLambda(context, mine, 29, go)
                )
                Unit
            }

            4 ->
            {
                // Kind 4 drives the guide from a fragment. It reads FloatingUiState from the State
                // slot and acts on the first ungranted permission.
                val gotoStore = third as () -> Any?
                val context = second as Context
                val fm = fourth as ZenteNixFragment
                val a = (first as State<*>).value as FloatingUiState
                // First permission that is not granted yet
                val floatType = a.permissionItems.find { !it.granted }?.permission
                when (floatType)
                {
                    FloatingPermission.AF -> PermissionRequests.requestPermission(context, FragmentLambda(fm, 2))
                    // The Accessibility step depends on overlay permission. Without it, the step
                    // is handed to overlayPermissionLauncher; with it, the step runs at once.
                    FloatingPermission.Accessibility ->
                    {
                        val action = FragmentLambda(fm, 1)
                        if (!Settings.canDrawOverlays(fm.requireContext())) fm.overlayPermissionLauncher.launch { action.invoke() }
                        else action.invoke()
                    }
                    FloatingPermission.Notification ->
                    {
                        // When SystemChecks.isReady is true the store callback runs. Otherwise
                        // PermissionSettingActivity opens with type
                        // "type_necessity_with_dynamic_island".
                        if (SystemChecks.isReady()) gotoStore()
                        else
                        {
                            val bundle = bundleOf("type" to "type_necessity_with_dynamic_island")
                            ViewUtils.startActivity(context, PermissionSettingActivity::class, bundle)
                        }
                    }
                    // Nothing left to grant: the guide is done (ZenteNixGuideAction's last step).
                    else -> fm.viewModel.onGuideDismissed()
                }
                Unit
            }

            3 ->
            {
                // Kind 3 runs goCallback before the confirm dialog is shown, so the callback fires
                // whether or not the dialog is answered.
                val goCallback = third as () -> Any?
                val packageFlag = fourth as String
                val context = second as Context
                val applicationName = first as String
                goCallback()
                val title = context.getString(2131886522)
                // The helper builds the message from one string resource, the package flag and the
                // same resource again. StringLambda receives the application name and the package
                // flag.
                Dialogs.showConfirmDialog(
                    context,
                    title,
                    androidx.compose.material3.OooO00o_2.OooOOO(
                        context.getString(2131886520),
                        packageFlag,
                        context.getString(2131886520)
                    ),
                    null,
                    null,
                    StringLambda(applicationName, packageFlag, 5),
                    null,
                    6124
                )
                Unit
            }

            0 ->
            {
                // Kind 0 starts PlayExploreItemTask on the given scope and returns Unit at once,
                // without waiting for playback.
                val viewModelStoreOwner = third as CoroutineScope
                val mediaPlayer = fourth as StandbyPlayer
                val context = second as Context
                val explore = first as ExploreItemData<*>
                ScopeExtensions.launchTask(viewModelStoreOwner, PlayExploreItemTask(mediaPlayer, context, explore, null))
                Unit
            }

            5 ->
            {
                // Kind 5 lets a VIP user submit the State's text, wrapped in InputResult and
                // passed to the callback. Anyone else gets the VIP dialog for the holder's widget
                // type.
                val accessibilityServiceEnabled = third as (Any?) -> Any?
                val context = second as Context
                val skipSetting = fourth as WidgetModelHolder
                val state = first as State<*>
                val vipUtils = UserSession.current()
                // The outer check is login: pref flag, account and non-empty token. The inner
                // check adds a non-null VIP user. Failing either level falls through to the VIP
                // dialog; a user who is logged in but not VIP reaches it.
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean
                    && UserSession.getAccount() != null
                    && (HttpFacade.getCredentials().token as CharSequence).length > 0
                )
                {
                    val user: User? = vipUtils.currentUser
                    if (user != null && user.isVip && (HttpFacade.getCredentials().token as CharSequence).length > 0
                        && UserSession.getAccount() != null
                    )
                    {
                        // The cast to String throws if the State holds any other type.
                        accessibilityServiceEnabled.invoke(InputResult(state.value as String))
                        return Unit
                    }
                }
                Router.showVipDialog(context, skipSetting.model.widgetType, IndexLambda(4))
                Unit
            }

            6 ->
            {
                val playUrlChanged = fourth as MaterialData
                val anyRequester = third as CoroutineScope
                val ref = first as Ref.ObjectRef<Any?>
                val anyActivityContext = second as Context
                // A null audio URL, picture or picture URL becomes an empty string, so the task
                // receives non-null text.
                val audioUrl = playUrlChanged.audioUrl ?: ""
                val picture: Picture? = playUrlChanged.picture
                val picUrl = picture?.picUrl ?: ""
                // Runs PlayMaterialTask on Dispatchers.IO in the given scope; the ref and context
                // travel with it.
                CoroutineLauncher.launch(anyRequester, Dispatchers.IO, null, PlayMaterialTask(audioUrl, ref, anyActivityContext, picUrl, playUrlChanged, null), 2)
                Unit
            }

            14 ->
            {
                // Kind 14 repeats kind 5 for a charging widget state. Its VIP dialog uses the
                // state's type instead of a model's widget type.
                val accessibilityServiceEnabled = third as (Any?) -> Any?
                val context = second as Context
                val skipSetting: WidgetState = fourth as ChargingWidgetState
                val state = first as State<*>
                val vipUtils = UserSession.current()
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean
                    && UserSession.getAccount() != null
                    && (HttpFacade.getCredentials().token as CharSequence).length > 0
                )
                {
                    val user: User? = vipUtils.currentUser
                    if (user != null && user.isVip && (HttpFacade.getCredentials().token as CharSequence).length > 0
                        && UserSession.getAccount() != null
                    )
                    {
                        accessibilityServiceEnabled.invoke(InputResult(state.value as String))
                        return Unit
                    }
                }
                Router.showVipDialog(context, skipSetting.type, IndexLambda(4))
                Unit
            }

            9 ->
            {
                // Kind 9 flips the Boolean state before the focus task is launched, so the new
                // value is already set when focusing starts.
                val source = fourth as MutableState<Boolean>
                val anyRequester = third as CoroutineScope
                val anyUserInterface = second as FocusRequester
                val savableState = first as MutableState<*>
                source.value = !source.value
                // Focuses the field with the caret at the end, as IconFieldFocusCallback does.
                CoroutineLauncher.launch(anyRequester, null, null, { FocusAndCursorToEnd(anyUserInterface, savableState as MutableState<TextFieldValue>) }, 3)
                Unit
            }

            7 ->
            {
                // In kind 7, a tip state equal to TipStep.FIRST runs only the callback. Any other
                // state stores the tips flag as false, refreshes widgets, opens background
                // settings and then calls the last callback.
                val accessibilityServiceEnabled = third as MutableState<*>
                val anyCallback = fourth as () -> Any?
                val context = second as Context
                val getInvokerAddress = first as () -> Any?
                if (accessibilityServiceEnabled.value == TipStep.FIRST)
                {
                    anyCallback()
                }
                else
                {
                    // False is written to the stored tips flag before the widgets refresh and the
                    // settings page opens.
                    Prefs.storage().encode("key_miui_background_tips_dialog_need_show", false)
                    // The MIUI widgets re-render without the tip (as the bluetooth dialog's kind 2 does).
                    WidgetManager.refreshWidgetsOnBackgroundTips()
                    MiuiSettings.openBackgroundSettings(context)
                    getInvokerAddress()
                }
                Unit
            }

            8 ->
            {
                val accessibilityServiceEnabled = third as MutableState<*>
                val anyCallback = fourth as () -> Any?
                val mediaPlayer = second as Context
                val getInvokerAddress = first as HybridResources
                // In kind 8 the state value must be a Boolean. True runs the callback; false shows
                // a toast whose text depends on whether getFonts returns an empty collection.
                val hold = accessibilityServiceEnabled.value as Boolean
                if (hold)
                {
                    anyCallback()
                }
                else
                {
                    Toasts.show(
                        mediaPlayer.getString(if (getInvokerAddress.getFonts().isEmpty()) 2131888157 else 2131888155)
                    )
                }
                Unit
            }

            10 ->
            {
                val context = second as Context
                val callback = third as CompletionCallback
                val reportAgain = fourth as ReportOption
                val reportOption = first as ReportOption
                // The order is fixed: accessibility settings open first, then callback.onComplete
                // runs, then Router.openWith receives both report options.
                MiuiSettings.openAccessibilitySettings(context)
                callback.onComplete()
                Router.openWith(context, reportAgain, reportOption)
                Unit
            }

            20 ->
            {
                val setWallpaperAction = third as SelectionCallback
                val item = fourth as User
                val isAllSelected = second as State<Boolean>
                val selectedItems = first as State<List<String>>
                // Toggles one item. With all selected, the selection becomes only this item;
                // otherwise the id is removed if present and appended if not. Example: with [a, b]
                // selected, tapping b gives [a] and tapping c gives [a, b, c].
                if (isAllSelected.value)
                {
                    setWallpaperAction.updateUserIds(listOf(item.id))
                }
                else if (selectedItems.value.contains(item.id))
                {
                    // List minus removes only the first match; the contains check above keeps the
                    // append from adding duplicates.
                    setWallpaperAction.updateUserIds(selectedItems.value - item.id)
                }
                else
                {
                    setWallpaperAction.updateUserIds(selectedItems.value + item.id)
                }
                Unit
            }

            // Kind 21 returns a log text. One helper builds it from the label, third and fourth,
            // and the result goes with second and first to another helper; null slots are allowed
            // as String?.
            21 -> androidx.core.text.OooO00o_2.OooO0oo(
                androidx.compose.material3.OooO00o_2.OooOo(
                    "ShareMusicRequester 上传的歌曲是",
                    third as String?,
                    " ",
                    fourth as String?,
                    " "
                ),
                second as String?,
                " ",
                first as String?
            )
            else ->
            {
                // Fallback branch for any other kind: the activity, scope, selector state and
                // bottom sheet state come from fourth, third, second and first.
                val context = fourth as ShareMusicSettingActivity
                val requester = third as CoroutineScope
                val bottomSheetState = second as AppSelectorState
                val joiner = first as ModalBottomSheetState
                // Settings are refreshed before access is checked, so the check below sees current
                // state. The steps are ShareMusicLifecycleObserver's resume steps (the other
                // version): the view model's update, the permission check/request with the
                // background dialog, the stored selection and the selector sheet.
                context.shareSettingViewModel.update()
                val hasSettingValue = MiuiSettings.checkPermission(context)
                val selectedAppList = SelectedAppStore.readCached("key_share_music_selected_app")
                // When the permission is missing, the branch requests it and shows the background
                // dialog, leaving the sheet closed.
                if (!hasSettingValue)
                {
                    MiuiSettings.requestPermission(context)
                    DialogHelper.showBackgroundDialog(context)
                }
                else
                {
                    // With the permission granted but no stored apps, the selector sheet opens in
                    // a coroutine on the given scope.
                    if (selectedAppList.isEmpty())
                    {
                        requester.launch { showAppSelectorSheet(bottomSheetState, joiner) }
                    }
                }
                // True only when the permission is granted and at least one app is stored. For
                // example, a granted permission with an empty list returns false after opening the
                // sheet.
                hasSettingValue && selectedAppList.isNotEmpty()
            }
        }
    }
}
