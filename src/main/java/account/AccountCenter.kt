/*
 * Runs many unrelated callback bodies through one class. The constructor fixes a caseId and two
 * captured values, and invoke casts those values and its single argument to the types that case
 * needs. invoke runs whether the object is called as a Kotlin function or as an Rx consumer
 * through accept. The cases cover reading dialog input, Play in-app update checks, widget and
 * settings screens, floating-window drags and shopping jumps, shared-album lists and rows, app
 * icons, summary cards and birth-animation stages. Case 3 builds a second instance for case 4 to
 * handle the update-info result. The instance keeps no mutable state of its own, and a caseId
 * paired with the wrong argument types fails with a ClassCastException at the cast.
 */
package account

import io.belvinor.android.box.R
import accessibility.AccessibilityEventHandler
import app.ui.selector.AppItemAdapter
import app.album.common.PhotoRemovedEvent as SharedAlbumEvent
import analytics.actions.AnalyticsEvents
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner

import app.sentry.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.blur.StringListConverter
import app.ui.binding.BaseBindingFragment
import app.birth.BirthViewModelLaunch
import app.birth.loadBirthAnimation
import explore.BoxContentHelper
import app.language.ui.createSpanItem
import kotlinx.coroutines.channels.ProducerScope
import json.JsonUtils
import toast.ToastUtils as Toasts
import standby.LifecycleReceiverDisposable as ObserverDisposer
import core.ActionCallback
import app.home.HomeActionLambda
import app.home.AppsFlyerCallbacks
import app.home.InstallStateListener
import app.home.AnalyticsEvent as IntMessage
import app.home.ImmediateInstallMessage
import corners.RoundedTransform
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.viewbinding.ImagePairBinding as AppIconBinding
import databinding.BottomActionBar
import databinding.CardHeaderBindingAlt
import app.viewbinding.DialogLayoutBinding
import databinding.ExploreWidgetBinding
import app.viewbinding.SettingsBinding
// Case 12's page binding: the Mine page (MineClickListener 6 passes its binding and fragment).
import app.viewbinding.MineSettingsBinding
import io.belvinor.android.box.databinding.FragmentMyWidgetBinding
import org.greenrobot.eventbus.EventBus
import explore.ClickAction
import app.widget.mywidget.WidgetTypeFragment
import app.explore3.AppUsage as AppEntry
import app.explore3.DialogFactory as Dialogs
import app.explore3.ActivityLauncher as ExploreRouter
import app.explore3.ImageHelper
import ext.ViewExt
import floatwindow.ProbeWindowManager as AppAdapter
import app.image.ImageLoader
import app.dispatch3.ComposeCallback
import lambdas.StringAction
import ads.reward.LogMessageSupplier as ConstMessage
import messages.ObjectCallback
import app.dispatch.ActionTask
import model.DeeplinkSource
import model.TrackTarget
import com.ralrero.widgetbox.proto.WidgetInfo
import picker.ApplySelectionJob
import picker.ComposeHelperUnused
import prefs.CurrentValues
import prefs.PrefsStore
import app.widget.item.SelectorInfo as SelectableWidget
import app.page.LogMessageSupplier as TextCheck
import app.settings.SettingsFragment
import app.settings.AdvancedSettingsFragment
import databinding.CardHeaderRowBinding
import app.album.SharedAlbumFragment
import app.album.AlbumPhotoItemFragment
import app.album.LiveDataViewModel as SharedAlbumViewModel
import sharedalbum.UserItemView
import app.text.span.SpanTextBuilder
import stats.TrackParams
import obrenia.AppAdapter as AppIconAdapter
import obrenia.SummaryResult as SummaryCardState
import app.deeplink.CallbackDispatcher
import app.time.formatTimeAgo
import trackclick.ClickTrackConfig
import app.widget.content.PageType
import app.util2.ResourceHelper
import app.rallanex.AppState

import com.safedk.android.utils.Logger

import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.data.PyramidGoods
import io.belvinor.android.box.data.PyramidGoodsPromotion
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.SharedAlbumResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import io.belvinor.android.box.pyramid.PyramidJumpActivity
import io.belvinor.android.box.ui.obrenia.ObreNiaCardView
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import io.belvinor.android.box.view.DragVerticalView

import org.json.JSONObject

// Each case is a separate callback body, chosen by caseId.
class AccountCenter(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {

    /** As an Rx consumer (SharedAlbumFragment's doOnNext) it runs the same case. */
    override fun accept(t: Any?) {
        // Delegates to invoke and drops its return value, so the cases that return something (15,
        // 16 and 27) give nothing back on the Rx path.
        invoke(t)
    }

    /**
     * Builds an instance for case 4 with the update manager as first and the activity as second,
     * the two values case 4 casts back. Case 3 creates it this way and wraps it in
     * CallbackDispatcher kind 18 as the success listener for the update info.
     */
    internal constructor(manager: AppUpdateManager, activity: Activity, callbacks: AppsFlyerCallbacks) :
        this(4, manager, activity)

    /**
     * Picks the body by caseId. Each branch casts first, second and p1 to its own types and
     * returns Unit unless it says otherwise, so the result only carries data for cases 15, 16 and
     * 27.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.caseId) {
            0 -> {
                // Hands the edit text's current contents, as a String, to the captured callback. A
                // contentView that is not an AppCompatEditText throws at the cast.
                val param1 = this.first as (String) -> Any?
                val binding = this.second as DialogLayoutBinding
                param1.invoke((binding.contentView as AppCompatEditText).text.toString())
                Unit
            }

            1 -> {
                // Reads the input the same way as case 0, but sends the text to the dialog's own
                // onBtnOkClick handler instead of a captured lambda.
                val dialog = this.first as CustomDialogView
                val binding = this.second as DialogLayoutBinding
                dialog.onBtnOkClick.invoke((binding.contentView as AppCompatEditText).text.toString())
                Unit
            }

            2 -> {
                // Same body as case 0: the captured callback receives the edit text's contents as
                // a String.
                val param1 = this.first as (String) -> Any?
                val binding = this.second as DialogLayoutBinding
                param1.invoke((binding.contentView as AppCompatEditText).text.toString())
                Unit
            }

            3 -> {
                val callbacks = this.first as AppsFlyerCallbacks
                val ctx = this.second as BaseActivity
                // p1 is the fetched Configs. A missing google_play_update entry gives versionCode
                // 0 and type 0, so nothing below starts an update.
                val update = (p1 as Configs).data.google_play_update
                // Worked example: with versionCode 0 the check 384 < 0 fails and only the
                // up-to-date message is logged; with 400 the update path runs.
                val versionCode = update?.versionCode ?: 0
                val type: Any = update?.appUpdateType ?: 0
                // Kind 0 of the merged int log supplier: "当前版本:384 更新版本:<versionCode>".
                common.ResourceHelper.logDebug(null, IntMessage(versionCode, 0))
                // Only a remote version code above 384 starts an in-app update
                if (384 < versionCode) {
                    // Kind 9 of the merged log supplier: "可以更新，判断状态 <update>".
                    common.ResourceHelper.logDebug(null, ActionTask(update, 9))
                    val holder = AppContextHolder
                    // type is compared with the strings IMMEDIATE and FLEXIBLE. The Int 0 default
                    // or any other value matches neither, so after the log no update is requested.
                    if (type == "IMMEDIATE") {
                        // The manager is built from the context held by AppContextHolder. The
                        // activity passed along is only used later to start the flow.
                        val appUpdateManager = AppUpdateManagerFactory.create(holder.context)
                        val task = appUpdateManager.appUpdateInfo
                        // The update info arrives asynchronously. On success the listener runs
                        // case 4 with the AppUpdateInfo as p1.
                        task.addOnSuccessListener(
                            CallbackDispatcher(AccountCenter(appUpdateManager, ctx, callbacks), 18)
                        )
                    } else if (type == "FLEXIBLE") {
                        val appUpdateManager = AppUpdateManagerFactory.create(holder.context)
                        val task = appUpdateManager.appUpdateInfo
                        // For a flexible update, the install-state listener is built on the same
                        // manager and handed to ActionCallback, which CallbackDispatcher kind 19
                        // runs on success.
                        val listener = InstallStateListener(appUpdateManager)
                        task.addOnSuccessListener(
                            CallbackDispatcher(
                                ActionCallback(appUpdateManager, listener, ctx, callbacks),
                                19
                            )
                        )
                    }
                } else {
                    // Kind 22 of the merged message supplier: "当前版本已是最新".
                    common.ResourceHelper.logDebug(null, ConstMessage(22))
                }
                Unit
            }

            4 -> {
                val manager = this.first as AppUpdateManager
                val ctx = this.second as Activity
                val updateAvailability = p1 as AppUpdateInfo
                // In Play Core, availability 2 is UPDATE_AVAILABLE and update type 1 is IMMEDIATE.
                // So an immediate flow starts only when the store offers an update that may run in
                // that mode.
                if (updateAvailability.updateAvailability() == 2 && updateAvailability.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(1)
                    )
                ) {
                    common.ResourceHelper.logDebug(null, ImmediateInstallMessage(updateAvailability, 0))
                    // Starts the full-screen update flow. Its result returns to the activity's
                    // onActivityResult under request code 52202.
                    manager.startUpdateFlowForResult(updateAvailability, 1, ctx, 52202)
                } else if (updateAvailability.updateAvailability() == 3) {
                    common.ResourceHelper.logDebug(null, ImmediateInstallMessage(updateAvailability, 1))
                    manager.startUpdateFlowForResult(updateAvailability, 1, ctx, 52202)
                } else {
                    // Kind 18 of the merged message supplier: "当前状态不可更新".
                    common.ResourceHelper.logDebug(null, ConstMessage(18))
                }
                Unit
            }

            5 -> {
                val state = this.first as WidgetTypeFragment
                val binding = this.second as FragmentMyWidgetBinding
                // p1 is the loaded widget list for this fragment's family. A null list still
                // passes the log but throws at the !! below.
                val widgets = p1 as List<WidgetInfo>?
                // The list log ("MyWidgetListFragment <family> <count>") is the merged dispatcher's kind 3.
                common.ResourceHelper.logDebug(null, app.language.ui.ActionDispatcher(3, state, widgets))
                // Each widget is wrapped with its selected flag set to false, so a reload clears
                // any earlier selection.
                val selectable = widgets!!.map { SelectableWidget(it, false) }
                // Only the adapter for the current family receives the list. An unknown family
                // falls back to the small adapter.
                when (state.widgetFamily) {
                    "small" -> {
                        state.smallAdapter.setList(selectable)
                    }

                    "medium" -> {
                        state.mediumAdapter.setList(selectable)
                    }

                    "large" -> {
                        state.largeAdapter.setList(selectable)
                    }

                    else -> {
                        state.smallAdapter.setList(selectable)
                    }
                }
                // An empty list shows the go-explore prompt and hides the list; a non-empty list
                // does the reverse.
                binding.tvGoExplore.visibility = if (widgets.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (widgets.isNotEmpty()) View.VISIBLE else View.GONE
                Unit
            }

            6 -> {
                val widget = this.first as ExploreItemData<*>
                val holder = this.second as WidgetTypeFragment
                val binding = p1 as ExploreWidgetBinding
                val name = binding.tvName
                val constraint = binding.layContent
                val medium = binding.ivMediumImage
                // The name text auto-sizes from 2 to 11 in steps of 1. The unit value 2 is
                // TypedValue.COMPLEX_UNIT_SP.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    name,
                    2,
                    11,
                    1,
                    2
                )
                binding.tvName.text = widget.name
                val smallOrLarge = binding.ivSmallOrLargeImage
                // Small and large widgets share one image view and medium widgets have their own,
                // and the two views are toggled to match the widget's size.
                smallOrLarge.visibility =
                    if (!widget.isSmallWidget() && !widget.isLargeWidget()) View.GONE else View.VISIBLE
                medium.visibility = if (widget.isMediumWidget()) View.VISIBLE else View.GONE
                // The ratio is changed on a ConstraintSet cloned from the current layout and then
                // applied back, so the other constraints stay as they are.
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraint)
                if (!widget.isSmallWidget() && !widget.isLargeWidget()) {
                    // A widget that is neither small nor large gets a 2:1 box, with the height
                    // derived from the width, and its image goes into the medium view.
                    constraintSet.setDimensionRatio(R.id.widget_usage_info, "h,2:1")
                    WidgetTypeFragment.loadWidgetImage(widget, medium)
                } else {
                    // Small widgets get a square 1:1 box and large ones 329:345, so a box 329 wide
                    // becomes 345 high.
                    constraintSet.setDimensionRatio(
                        R.id.widget_usage_info,
                        if (widget.isSmallWidget()) "h,1:1" else "h,329:345"
                    )
                    WidgetTypeFragment.loadWidgetImage(widget, smallOrLarge)
                }
                constraintSet.applyTo(constraint)
                // Both image views share one BoxContentHelper kind 4 holding the fragment and the
                // widget. ClickAction kinds 0 and 1 tell the two taps apart.
                val f2 = BoxContentHelper(4, holder, widget)
                ViewExt.onClick(smallOrLarge, ClickAction(f2, 0))
                ViewExt.onClick(medium, ClickAction(f2, 1))
                Unit
            }

            7 -> {
                val factory = this.first as ComposeHelperUnused
                val config = this.second as BottomActionBar
                val components = p1 as DeeplinkSource
                // Runs ApplySelectionJob with the chosen deeplink source and the bottom-bar
                // binding inside the helper's own coroutine scope.
                CoroutineLauncher.launch(factory.scope, null, null, ApplySelectionJob(components, config, null), 3)
                Unit
            }

            8 -> {
                val ctx = this.first as Activity?
                val call = this.second as PyramidGoodsRequest
                // Both the activity and the promotion are forced non-null with !!, so a null in
                // either throws before any jump.
                val data = p1 as PyramidGoodsPromotion?
                val activity = ctx!!
                val platformType = call.platformType
                val promotion = data!!
                if (platformType == "TAOBAO") {
                    // Taobao links are not opened here
                    promotion.promotionUrl
                } else if (platformType == "JD") {
                    // Only the JD branch launches anything. Other platform types end at Unit.
                    val url = promotion.promotionUrl
                    // The promotion URL goes into a JSON object with des m and category jump. That
                    // JSON text becomes the params query of the JD app scheme URI.
                    val params = JSONObject().put("url", url).put("des", "m")
                        .put("category", "jump").toString()
                    val uri = Uri.parse("openapp.jdmobile://virtual?params=$params")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // startActivity can throw, for example ActivityNotFoundException when no app
                    // handles the scheme. The error is caught and logged instead of crashing the
                    // caller.
                    try {
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(
                            activity,
                            intent,
                        )
                    } catch (t: Throwable) {
                        // Kind 14 of the merged message supplier: "launch jd url failed".
                        common.ResourceHelper.logError(1, t, ComposeCallback(14))
                    }
                }
                Unit
            }

            9 -> {
                val pyramidGoodsItem = this.first as PyramidGoods
                val adapter = this.second as AppAdapter
                val source = pyramidGoodsItem.source
                val itemId = pyramidGoodsItem.itemId
                // promotionCount is divided by 100 and shown with two decimals, so 1234 becomes
                // ¥12.34 in the rebate line.
                val describe = String.format(
                    "付款后预估返利 ¥%.2f",
                    pyramidGoodsItem.promotionCount / 100.0
                )
                val request = PyramidGoodsRequest(source, itemId, describe)
                val context = adapter.service as Service
                // The floating-window service is not an Activity, so starting from it needs
                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also clears any task the jump activity would
                // join.
                val intent = Intent(
                    adapter.service as Service,
                    PyramidJumpActivity::class.java
                ).putExtra("data", request)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    context,
                    intent,
                )
                AnalyticsEvents.track(
                    PageType.PAGE_NAME_UNSPECIFIED,
                    "float_window_click",
                    TrackParams(2),
                )
                // The floating window closes only after the jump and the tracking event.
                adapter.dismiss()
                Unit
            }

            10 -> {
                val layoutParam = this.first as WindowManager.LayoutParams
                val adapter = this.second as AppAdapter
                // p1 is the drag distance added to the window's y offset in pixels: y 100 with p1
                // -20 becomes 80.
                layoutParam.y += p1 as Int
                val view = adapter.dragView as DragVerticalView?
                if (view != null) {
                    val windowManager = AppAdapter.windowManager
                    windowManager?.updateViewLayout(view, layoutParam)
                }
                Unit
            }

            11 -> {
                val config: BaseBindingFragment<*> = this.first as AdvancedSettingsFragment
                val binding = this.second as SettingsBinding
                // Title and message are string resources read from the host context. Confirming
                // runs ActionClickListener kind 11 with this same fragment and binding.
                val context = config.requireHostContext()
                val title = config.requireHostContext().getString(2131886130)
                val message = config.requireHostContext().getString(2131886129)
                Dialogs.showConfirmDialog(
                    context,
                    title,
                    message,
                    null,
                    null,
                    // Confirming clears the caches and shows the new size (the cache row's action).
                    { app.page.ActionClickListener(11, config, binding)(null) },
                    null,
                    8172,
                )
                Unit
            }

            12 -> {
                val binding = this.first as MineSettingsBinding
                val item = this.second as SettingsFragment
                // A null list throws at !!. An empty list hides both the more-apps title and its
                // row.
                val wallpapers = (p1 as List<*>?)!!
                binding.tvMoreAppsTitle.visibility =
                    if (wallpapers.isNotEmpty()) View.VISIBLE else View.GONE
                binding.layMoreApp.visibility =
                    if (wallpapers.isNotEmpty()) View.VISIBLE else View.GONE
                // The items reach the helper only when settingsHelper is set. The visibility
                // changes above happen either way.
                item.settingsHelper?.setItems(wallpapers)
                Unit
            }

            13 -> {
                val holder = this.first as CardHeaderRowBinding
                val ctx = this.second as Context
                // p1 holds the row's styled attributes, read by index: 4 title, 3 subtitle, 2
                // value text, 5 title color, 0 red-icon flag, 1 icon drawable.
                val attrs = p1 as TypedArray
                val title = holder.tvTitle as TextView
                val icon = holder.ivIcon as ImageView
                // Missing string attributes become the empty string rather than null.
                title.text = attrs.getString(4) ?: ""
                // The subtitle and value views get their text only when takeIfVisible returns the
                // view, and each check is built from that same text.
                val actionText = attrs.getString(3) ?: ""
                (ResourceHelper.takeIfVisible(
                    holder.tvSubtitle as TextView,
                    TextCheck(actionText, 25)
                ) as TextView?)?.text = actionText
                val summary = attrs.getString(2) ?: ""
                (ResourceHelper.takeIfVisible(
                    holder.tvValue as TextView,
                    TextCheck(summary, 26)
                ) as TextView?)?.text = summary
                // Without attribute 5, the title falls back to a color resource looked up through
                // the context.
                title.setTextColor(attrs.getColor(5, ctx.getColor(2131099989)))
                val forceRedIcon = attrs.getBoolean(0, false)
                if (forceRedIcon) {
                    // The tint applies only when the flag is set; otherwise the icon keeps its
                    // current tint.
                    icon.imageTintList = attrs.resources.getColorStateList(2131100100)
                }
                val drawable = attrs.getDrawable(1)
                (ResourceHelper.takeIfVisible(
                    icon,
                    // Shown only when the icon attribute is set (the merged check's kind 2).
                    { drawable != null }
                ) as ImageView?)?.setImageDrawable(drawable)
                Unit
            }

            14 -> {
                val event = this.first as AccessibilityEvent
                val node = this.second as AccessibilityNodeInfo
                val handler = p1 as AccessibilityEventHandler
                try {
                    // Exceptions from the handler are caught here, so one failing node event does
                    // not propagate back into the accessibility callback.
                    handler.onNodeEvent(event, node)
                } catch (t: Throwable) {
                    // Reported to the crash reporter, as other caught errors are.
                    results.ResultKt.reportError(t)
                }
                Unit
            }

            15 -> {
                val lifecycleOwner = this.first as LifecycleOwner
                val effect = this.second as MutableState<*>
                // An observer built from the state is added to the owner's lifecycle. The returned
                // ObserverDisposer holds the owner and the observer, and it is this case's result.
                val states = androidx.navigation.OooO00o_2(effect, 2)
                lifecycleOwner.lifecycle.addObserver(states)
                ObserverDisposer(0, lifecycleOwner, states)
            }

            16 -> {
                val action = this.first as Function1<Any?, Any?>
                val flow = this.second as ProducerScope<Any?>
                val flowSafe = p1 as Intent?
                var result: Any? = null
                // Returns the trySend result, or null when the intent or its mapped value is null.
                // trySend never suspends, so a full or closed channel gives a failed result
                // instead of waiting.
                if (flowSafe != null) {
                    val transform = action.invoke(flowSafe)
                    if (transform != null) {
                        result = flow.trySend(transform)
                    }
                }
                result
            }

            17 -> {
                val id = this.first as String
                val flow = this.second as Function1<Any?, Any?>
                // p1 maps ids to values. A null map or a missing id gives null, which clears the
                // cached value and deletes the stored file; a present value is written to the file
                // as JSON.
                val map = p1 as Map<*, *>?
                val change = map?.get(id) as String?
                CurrentValues.cachedValue = change
                if (change != null) {
                    PrefsStore.valueFile.write(JsonUtils.toJson(change))
                } else {
                    PrefsStore.valueFile.delete()
                }
                // The callback always runs, and gets the empty string when there is no value.
                flow.invoke(change ?: "")
                Unit
            }

            18 -> {
                val actions = this.first as List<*>
                val callback = this.second as Function3<Any?, Any?, Any?, Any?>
                // p1 is a position in the captured list. The callback receives that position, the
                // entry's otherAppName and the entry itself; an out-of-range position throws.
                val index = p1 as Int
                callback.invoke(
                    index,
                    (actions[index] as HealthCodeResult).otherAppName,
                    actions[index]
                )
                Unit
            }

            20 -> {
                val context = this.first as TextView
                val card = this.second as SharedAlbumItemData
                // After the toast, the card is posted on the default EventBus for any subscriber
                // registered for that event type.
                Toasts.show(context.context.getString(2131887989))
                EventBus.getDefault().post(SharedAlbumEvent(card))
                Unit
            }

            21 -> {
                val card = this.first as SharedAlbumItemData
                // The photo page's creator line (PhotoItemBinder 0 passes its AlbumPhotoItemFragment).
                val fragment = this.second as AlbumPhotoItemFragment
                val summary = p1 as SpanTextBuilder
                // Builds the line in order: nickname, a colored connecting word padded with
                // spaces, then the relative time.
                summary.append(card.creator.nickname, null)
                val text = " " + fragment.getString(2131886352) + " "
                val span = createSpanItem(text, "\$this\$append")
                span.textColor = fragment.requireHostContext().getColor(2131100895)
                summary.spans.add(span)
                // The creation time as the tree's other feed lists show it ("just now", "n minutes ago" ...).
                summary.append(formatTimeAgo(card.createdAt.time), null)
                Unit
            }

            22 -> {
                val card = this.first as UserItemView
                val item = this.second as User
                val holder = p1 as CardHeaderBindingAlt
                val avatar = holder.ivAvatar
                val content = holder.tvNickname
                // Dark mode picks different resources for the row background and the nickname
                // color.
                if (card.darkMode) {
                    holder.layRoot.background = ImageHelper.createRoundedDrawable(2131099925, 0, 12F, 0F, 28)
                    content.setTextColor(common.ResourceHelper.getColor(card.context, 2131099989))
                } else {
                    holder.layRoot.background = ImageHelper.createRoundedDrawable(2131099804, 0, 12F, 0F, 28)
                    content.setTextColor(common.ResourceHelper.getColor(card.context, 2131100884))
                }
                ImageLoader.load(avatar, item.avatar?.picUrl ?: "", StringListConverter(23))
                content.text = item.nickname
                val follow = holder.tvFollow
                // Follow label: friends get one text; others get a follow text until
                // card.isRequested is set, then a requested text.
                follow.text = if (item.isFriend) {
                    follow.context.getString(2131886367)
                } else if (!card.isRequested) {
                    follow.context.getString(2131886365)
                } else {
                    follow.context.getString(2131886366)
                }
                // Friends get a bordered style and everyone else a filled one. Only the friend
                // text color and the border color change with dark mode.
                if (card.darkMode) {
                    follow.setTextColor(
                        ViewExt.colorOf(
                            follow,
                            if (item.isFriend) {
                                2131099989
                            } else {
                                2131100884
                            }
                        )
                    )
                    follow.background = if (item.isFriend) {
                        ImageHelper.createRoundedDrawable(2131100793, 2131099989, 18F, 1F, 16)
                    } else {
                        ImageHelper.createRoundedDrawable(2131099742, 0, 18F, 0F, 28)
                    }
                } else {
                    follow.setTextColor(
                        ViewExt.colorOf(
                            follow,
                            if (item.isFriend) {
                                2131100895
                            } else {
                                2131100884
                            }
                        )
                    )
                    follow.background = if (item.isFriend) {
                        ImageHelper.createRoundedDrawable(2131100793, 2131100895, 18F, 1F, 16)
                    } else {
                        ImageHelper.createRoundedDrawable(2131099742, 0, 18F, 0F, 28)
                    }
                }

                ViewExt.applyClickEffect(follow)

                // Taps go to HomeActionLambda kind 22, which receives the user, the label and the
                // row view.
                ViewExt.onClick(follow, HomeActionLambda(item, follow, 22, card))
                Unit
            }

            23 -> {
                // Shows a toast, then restyles the label with the same bordered drawable and text
                // colors that case 22 gives friends, chosen by dark mode.
                val holder = this.first as TextView
                val card = this.second as UserItemView
                Toasts.show(holder.context.getString(2131888140))
                holder.text = holder.context.getString(2131886332)
                holder.setTextColor(
                    ViewExt.colorOf(
                        holder,
                        if (card.darkMode) {
                            2131099989
                        } else {
                            2131100895
                        }
                    )
                )
                holder.background = ImageHelper.createRoundedDrawable(
                    2131100793,
                    if (card.darkMode) {
                        2131099989
                    } else {
                        2131100895
                    },
                    18F, 1F, 16
                )
                Unit
            }

            24 -> {
                val page = this.first
                val state = this.second as SharedAlbumViewModel
                val data = p1 as SharedAlbumResponse
                // A null page replaces the list. Any other page appends to the current list in
                // place, and nothing is added when the live data holds no list yet.
                if (page == null) {
                    state.getLiveData().value = data.items
                } else {
                    (state.getLiveData().value as MutableList<Any?>?)?.addAll(data.items)
                }
                Unit
            }

            25 -> {
                val ctx: AppItemAdapter = this.first as AppIconAdapter
                val appInfo = this.second as AppEntry
                val binding = p1 as AppIconBinding
                val target = binding.firstImage
                val context = ctx.context
                val packageName = appInfo.packageName
                val packageManager = context.packageManager
                // An uninstalled package throws NameNotFoundException. The stack trace is printed
                // and a bundled drawable is used instead, so every row still gets an icon.
                val icon: Drawable = try {
                    packageManager.getApplicationIcon(packageName)
                } catch (exc: PackageManager.NameNotFoundException) {
                    exc.printStackTrace()
                    context.resources.getDrawable(2131231633)
                }
                // The icon is loaded into the first image with its corners rounded by 2.
                ImageLoader.load(target, icon, RoundedTransform(2f))
                Unit
            }

            26 -> {
                val view = this.first as ObreNiaCardView
                val data = this.second as List<*>
                val span = p1 as SpanTextBuilder
                span.append(view.context.getString(2131887876), null)
                // The count is padded with spaces and styled bold at size 10, so three entries
                // give " 3 " between the two strings.
                val countText = " ${data.size} "
                val count = createSpanItem(countText, "\$this\$append")
                count.textSize = 10
                count.bold = true
                span.spans.add(count)
                span.append(view.context.getString(2131887877), null)
                Unit
            }

            27 -> {
                val data = this.first as SummaryCardState
                val target = this.second as MutableState<Any?>
                // p1 is the context used to build the card view. The view is stored in the state
                // and also returned, so this case works as a view factory.
                val view = ObreNiaCardView(p1 as Context)
                view.setData(data.data)
                target.value = view
                view
            }

            28 -> {
                val ctx = this.first as TextView
                val item = this.second as ExploreDefaultEntryItemData
                // The default entry is converted to an explore item and opened through
                // ExploreRouter, using the text view's context.
                ExploreRouter.openExploreItem(ctx.context, item.toExploreItemData())
                Unit
            }

            else -> {
                // Reached by every caseId without its own branch, such as 19 or any value above
                // 28.
                val scope = this.first as CoroutineScope
                val activity = this.second as BirthAnimationActivity
                val stage = p1 as Int
                // Kind 4 of the merged int log supplier: "onTransition=<stage>".
                common.ResourceHelper.logDebug(null, IntMessage(stage, 4))
                // Only stages 1 to 3 start a job; any other stage is only logged. My reading: the
                // three stages are the view model's three sequences in order (intro with the age
                // ticker, main, final), as ScopedActivityCallback starts them for the video clips.
                when (stage) {
                    1 -> {
                        // Each stage launches a new job in the given scope. Delivering the same
                        // stage twice starts a second job rather than reusing the first.
                        CoroutineLauncher.launch(scope, null, null, { BirthViewModelLaunch(activity)() }, 3)
                    }

                    2 -> {
                        CoroutineLauncher.launch(scope, null, null, { loadBirthAnimation(activity) }, 3)
                    }

                    3 -> {
                        CoroutineLauncher.launch(scope, null, null, { activity.viewModel.runFinalAnimation() }, 3)
                    }
                }
                Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(
            thisRef: Activity,
            intent: Intent?
        ) {
            // Logs the call through the SafeDK Logger, returns early on a null intent, then calls
            // Activity.startActivity.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            thisRef.startActivity(intent)
        }

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            thisRef: Context,
            intent: Intent?
        ) {
            // Same as the Activity wrapper but for any Context; case 9 uses it to start an
            // activity from the floating-window service.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            thisRef.startActivity(intent)
        }
    }
}
