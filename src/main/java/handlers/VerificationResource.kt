/*
 * Dispatches one of many small UI and data callbacks from a single function object whose behaviour
 * is chosen by an integer kind, with two values captured at construction and one passed at call
 * time. Each branch casts first, second and arg to the types it expects, then updates views,
 * Compose state, persisted settings or app-wide login state, or launches coroutine tasks. Branches
 * share state through AppState, AppSettings and AppPrefs, and several hand control on to callbacks
 * captured in first or second. A companion helper logs and then starts an activity.
 */
package handlers

import io.belvinor.android.box.R
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.safedk.android.utils.Logger

import io.belvinor.android.box.data.ConfigBasicInfo
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwVehiclesData
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.SaicvwLoginResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackDialogView
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity
import io.belvinor.android.box.util.widget.hybrid.HybridQueryProductPriceResponse
import io.belvinor.android.box.view.MusicLyricView
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.belvinor.android.webview.hybrid.method.HybridAction

import kotlin.jvm.internal.Ref

import json.JsonUtils
import toast.ToastUtils as Toasts

import coroutines.CoroutineLauncher

import kotlinx.coroutines.Dispatchers


import viewbinding.UserGuideActivityBinding
import app.viewbinding.CameraBinding
import databinding.LyricViewBinding
import app.viewbinding.FragmentSmokingBinding as TimerListener

import app.action.RatingCompleteListener

import keyboard.KeyboardVisibilityHelper

import app.rallanex.AppState
import app.rallanex.AppSettings

import compose.DisposableResult
import compose.ListItemLambda

import analytics.actions.AnalyticsEvents

import textwatch.StateTextWatcher

import failure.DismissOnFailure

import material.MaterialTracker

import listitems.ItemContent


import app.actions.CallbackWrapper

import vip2.LinkOpener

import focus.ClearFocusAction

import app.chart.dispatch.AppSelectorState
import appselect.SelectAppTask

import app.explore3.DialogFactory as Dialogs
import common.KeyboardLayoutListener
import common.LoadingSuccess
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import common.TextCleaner

import app.hybrid.HybridMethodHandler

import app.sharemusic.SlotRenderer
import app.sharemusic.ShareMusicUserHeaderItem

import ext.ContextExt

import viewutil.ViewUtils

import app.ads.UserCommentsFeedbackClickAction
import app.ads.AdLoadingCountDownTimer as ResetTimer



import settings.EditorModel
import settings.SwitchViewModel


import app.guide.questionnaire.UserGuideItem

import material.MaterialScreen as MaterialDetailPage
import app.wallpaper.WallpaperDetailFragment2
import app.wallpaper.SetWallpaperJob
import app.widget.action.WorkWidgetController

import materialvm.CategoryViewModel
import materialvm.ReportTask
import materialvm.ReportViewModel
import materialvm.SubscribeCategoryTask

import app.smoking.SmokingFragment as CountdownState

/**
 * Each instance is bound to one branch by kind, so the caller must pair that kind with matching
 * types for first, second and arg, or invoke throws ClassCastException.
 */
class VerificationResource(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns UnitValue.INSTANCE for side-effect branches; kind 18 returns the built EditText,
     * kind 21 a DisposableResult, and kinds 3, 4, 7 and 8 whatever the widget helper returns. Any
     * kind above 28 falls into the smoking page's switch, which lights a new cigarette.
     */
    override fun invoke(arg: Any?): Any? {
        // Held once so that every side-effect branch returns the same Unit object.
        val unit = Unit
        return when (kind) {
            0 -> {
                // Kind 0 wraps the received list in a price-query response, turns it into the
                // action's success payload and dispatches it through the handler's host.
                val method = first as HybridMethodHandler
                val action = second as HybridAction
                // Only the fact that arg is a List is checked at runtime. The element type is not.
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                method.host.dispatchAction(action.resolveSuccessPayload(HybridQueryProductPriceResponse(list)))
                unit
            }
            1 -> {
                // Kind 1 ignores arg and hands the action straight to the request method's
                // onResponse.
                val method = first as HybridRequestMethod
                val action = second as HybridAction
                method.onResponse(action)
                unit
            }
            2 -> {
                // Kind 2 applies styled attributes from a TypedArray to all five lyric lines and
                // to their container.
                val view = first as MusicLyricView
                val binding = second as LyricViewBinding
                val array = arg as TypedArray
                // Index 1 of the styled attributes is the text size, defaulting to 18dp converted
                // to pixels; setTextSize unit COMPLEX_UNIT_PX means raw pixels, so the pixel value is used as
                // is.
                val dimension = array.getDimension(1, ContextExt.dp(view.context, 18).toFloat())
                binding.currentLine.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                binding.nextLine.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                (binding.previousLine as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                (binding.secondNextLine as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                (binding.secondPreviousLine as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                // Index 0 supplies a dimension, defaulting to 130dp, which is truncated to Int
                // before it goes to ViewUtils.setSize. At density 2.0 the default gives 260.0f, so
                // 260 is passed.
                val layout = binding.layContainer as RelativeLayout
                ViewUtils.setSize(layout, null, array.getDimension(0, ContextExt.dp(view.context, 130).toFloat()).toInt(), 1)
                unit
            }
            3 -> {
                // Kinds 3, 4, 7 and 8 return whatever the widget helper returns rather than Unit.
                CarInfoWidget.handleLoginError(first as () -> Any?, arg as Throwable)
            }
            4 -> {
                CarInfoWidget.handleNormelioLogin(first as () -> Any?, arg as NormelioLoginResponse)
            }
            5 -> {
                // Kind 5 recovers from a failed login. If the error message contains "400", the
                // tokens from the earlier response are stored with an empty vehicle and onSuccess
                // runs. A null message or any other text shows a login-failure toast, and
                // onSuccess is not called.
                val response = first as SaicvwLoginResponse
                val onSuccess = second as () -> Any?
                val message = (arg as Throwable).message
                if (message != null && message.contains("400", false)) {
                    val accessToken = response.data.accessToken
                    val refreshToken = response.data.refreshToken
                    // The same login data is written both to in-memory AppState and to persisted
                    // settings as JSON, so the two stay in agreement.
                    val tokenData = FawvwLoginTokenData(refreshToken = refreshToken, accessToken = accessToken)
                    val loginData = FawvwLoginData(tokenData, "")
                    AppState.fawvwLogin = loginData
                    AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(loginData))
                    onSuccess.invoke()
                } else {
                    Toasts.show("登录失败，请重试")
                }
                unit
            }
            6 -> {
                // Kind 6 runs after the vehicle list is fetched. It pairs the token with the first
                // vehicle, and the non-null assertion below throws if no token was captured.
                val tokenData = first as FawvwLoginTokenData?
                val onSuccess = second as () -> Any?
                val vehiclesData = arg as FawvwVehiclesData
                // An empty vehicle list gives null here, which becomes "" in the stored login
                // data.
                val vehicle = vehiclesData.userVehicles.vehicle.firstOrNull() as String?
                val loginData = FawvwLoginData(tokenData!!, vehicle ?: "")
                AppState.fawvwLogin = loginData
                AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(loginData))
                onSuccess.invoke()
                unit
            }
            7 -> {
                // Kinds 7 and 8 mirror kinds 4 and 3, but call the common car widget instead.
                CommonCarInfoWidget.handleNormelioLoginCommon(first as () -> Any?, arg as NormelioLoginResponse)
            }
            8 -> {
                CommonCarInfoWidget.handleLoginError(first as () -> Any?, arg as Throwable)
            }
            9 -> {
                // Kind 9 fills a widget's RemoteViews from a price held in a shared FloatRef, so
                // it reads whatever value the ref holds when the views are built.
                val price = first as Ref.FloatRef
                val state = second as WorkWidgetController
                val views = arg as RemoteViews
                views.setImageViewResource(2131362526, R.drawable.ill_widget_fish_money_rest)
                val context: Context
                val resId: Int
                // A price of zero or less picks one label string and a positive price picks
                // another. Both are resolved through the widget service's context.
                if (price.element <= 0.0f) {
                    context = state.service
                    resId = 2131888449
                } else {
                    context = state.service
                    resId = 2131888448
                }
                views.setTextViewText(2131364235, context.getString(resId))
                val value = price.element
                // With no positive price the text is cleared and shrunk to size 2 in unit 1. A
                // price of 1.23456f instead formats to "1.235" with "￥" in front, shown at size
                // 18.
                if (value <= 0.0f) {
                    views.setTextViewText(R.id.widget_text, "")
                    views.setTextViewTextSize(R.id.widget_text, 1, 2.0f)
                } else {
                    val text = String.format("%.3f", value)
                    views.setTextViewText(R.id.widget_text, "￥" + text)
                    views.setTextViewTextSize(R.id.widget_text, 1, 18.0f)
                }
                unit
            }
            10 -> {
                // Kind 10 opens the captured target through the link opener, using the clicked
                // view's context.
                val opener = first as LinkOpener
                val target = second as String
                val view = arg as View
                opener.open(view.context, target)
                unit
            }
            11 -> {
                // Kind 11 wraps the selector state and the chosen application into a SelectAppTask
                // and passes it to the captured launch function.
                val launch = first as Function1<Any?, Any?>
                val selector = second as AppSelectorState
                val data = arg as ApplicationData
                launch.invoke(SelectAppTask(selector, data, null))
                unit
            }
            12 -> {
                // Kind 12 handles a star rating, either showing a feedback dialog or moving on to
                // the store review flow.
                val context = first as Context
                val onFinish = second as CallbackWrapper
                val rating = arg as Int
                // Low ratings ask for written feedback; the rest may lead to the Play review flow.
                if (rating >= 0 && rating < 4) {
                    // Tag 0 marks this wrapper for the dismiss path. It runs only from
                    // onDismissClick, after the dialog closes.
                    val finishListener = CallbackWrapper(onFinish, 0)
                    val view = UserCommentsFeedbackDialogView(context, null, 0)
                    // The view's only close hook, onDismissClick, is set below once the dialog exists.
                    val top = ContextExt.dp(view.context, 30)
                    val bottom = ContextExt.dp(view.context, 5)
                    view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
                    View.inflate(context, R.layout.layout_feedback_dialog, view)
                    // Each required child is looked up in turn, and missingId always names the
                    // view currently being checked. If, for example, tv_confirm is absent, the
                    // chain stops with missingId set to it and the exception below names that
                    // view.
                    var missingId = 2131362703
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362703) != null) {
                        missingId = R.id.tv_cancel
                        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                        if (tvCancel != null) {
                            missingId = R.id.tv_confirm
                            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tv_confirm)
                            if (tvConfirm != null) {
                                missingId = R.id.tv_desc
                                val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                                if (tvDesc != null) {
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131364235)
                                    if (tvTitle != null) {
                                        // The binding is built only once all five required views
                                        // have been found.
                                        val binding = CameraBinding(view, tvTitle, 2)
                                        view.background = ImageHelper.createRoundedDrawable(2131100884, 0, 20.0f, 0.0f, 28)
                                        tvConfirm.background = ImageHelper.createGradientDrawable(Float.MAX_VALUE, Float.MAX_VALUE,
                                            2131100745, 2131100746, GradientDrawable.Orientation.RIGHT_LEFT)
                                        tvCancel.background = ImageHelper.createRoundedDrawable(2131100793, 2131100115,
                                            Float.MAX_VALUE, 1.0f, 16)
                                        // Cancel and confirm share one click action type, told
                                        // apart by the last argument, 0 or 1.
                                        tvCancel.setClickListenerSafe(UserCommentsFeedbackClickAction(context, binding, view, 0))
                                        tvConfirm.setClickListenerSafe(UserCommentsFeedbackClickAction(context, binding, view, 1))
                                        val page = ContextExt.pageContext(context)
                                        // The popup-view analytics event is sent only when a page
                                        // context can be derived from the given context.
                                        if (page != null) {
                                            AnalyticsEvents.trackPopupWindowView(1004, tvTitle.text.toString(),
                                                tvDesc.text.toString(), null, "guide_feedback", null, null,
                                                null, null, null, page)
                                        }
                                        val dialog: Dialog = Dialogs.showCustom(context, view, null, 0, 6)
                                        // Non-cancelable, so the back key cannot close the dialog.
                                        // It closes only through onDismissClick, which also runs
                                        // finishListener.
                                        dialog.setCancelable(false)
                                        view.onDismissClick = { Dialogs.dismiss(dialog as AlertDialog); finishListener.invoke() }
                                        // Returns early so that low ratings never reach the
                                        // review-flow logic below.
                                        return unit
                                    }
                                    missingId = 2131364235
                                }
                            }
                        }
                    }
                    // Reached only when one of the required child views is missing from the
                    // inflated layout.
                    val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    throw NullPointerException(message)
                }
                // The in-memory config is preferred. If it is absent, the config is parsed from
                // the persisted JSON.
                var info: ConfigBasicInfo? = AppState.basicConfig
                if (info == null) {
                    val json = AppSettings.configBasicInfo.get()
                    info = JsonUtils.parser().fromJson(ConfigBasicInfo::class.java, json) as ConfigBasicInfo?
                }
                // When immediate display is enabled, the review flow starts only if the context is
                // an Activity and review info is already cached. Otherwise this branch calls
                // neither onFinish nor the preference writes.
                if (info != null && info.gpAppReviewImmediateDisplay) {
                    val activity = context as? Activity
                    if (activity != null) {
                        val finish = CallbackWrapper(onFinish, 1)
                        val reviewInfo = app.widget.util.reviewInfo
                        if (reviewInfo != null) {
                            val startTime = System.currentTimeMillis()
                            var task: Task<Void>? = null
                            val manager: ReviewManager? = app.widget.util.reviewManager
                            if (manager != null) {
                                // With no review manager the task stays null, no listener is
                                // attached, and finish never runs.
                                task = manager.launchReviewFlow(activity, reviewInfo)
                            }
                            // The completion listener receives the launch start time, and runs
                            // finish once the review flow completes.
                            task?.addOnCompleteListener(RatingCompleteListener(startTime, true, activity) { finish.invoke() })
                        }
                    }
                } else {
                    // Without immediate display, onFinish runs at once and two preferences record
                    // that the review should be shown on a later day, along with the current time.
                    onFinish.invoke()
                    AppPrefs.setPref("key_need_show_gp_app_review_for_tomorrow", true)
                    AppPrefs.setPref("key_need_show_gp_app_review_for_tomorrow_now_time_mills", System.currentTimeMillis())
                }
                unit
            }
            13 -> {
                // Kind 13 dismisses the dialog first, so it is gone before the chained resource
                // handles the selected index.
                val dialog = first as AlertDialog
                val next = second as VerificationResource
                val index = arg as Int
                Dialogs.dismiss(dialog)
                next.invoke(index)
                unit
            }
            14 -> {
                // Kind 14 stores the CPU info only when none is stored yet, so repeated calls keep
                // the first value. onDone runs in both cases.
                val info = first as String
                val onDone = second as () -> Any?
                if (AppPrefs.phoneCpuInfo.length == 0) {
                    AppPrefs.mmkv().encode("key_phone_cpu_info", info)
                }
                onDone.invoke()
                unit
            }
            15 -> {
                // Kind 15 does the same for the phone model. onDone receives the passed info even
                // when an earlier stored model was kept.
                val info = first as String
                val onDone = second as (Any?) -> Any?
                if (AppPrefs.getPhoneModel().length == 0) {
                    AppPrefs.mmkv().encode("key_phone_model_info", info)
                }
                onDone.invoke(info)
                unit
            }
            17 -> {
                // Kind 17 cleans the input first. Text that becomes empty after cleaning triggers
                // neither callback; otherwise the text is delivered and then the toggle is set to
                // false.
                val onText = first as Function1<Any?, Any?>
                val onToggle = second as Function1<Any?, Any?>
                val input = arg as String
                val text = TextCleaner.clean(input)
                if (text.length > 0) {
                    onText.invoke(text)
                    onToggle.invoke(false)
                }
                unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val state = first as MutableState<String>
                val model = second as EditorModel
                val context = arg as Context
                val text = EditText(context)
                text.gravity = 48
                text.hint = text.context.getString(2131886599)
                text.setHintTextColor(ContextCompat.getColor(context, 2131100115))
                text.setTextColor(ContextCompat.getColor(context, 2131099989))
                text.textSize = 16.0f
                text.setPadding(0, 0, 0, 0)
                text.setBackgroundColor(ContextCompat.getColor(text.context, 2131099919))
                // The watcher pushes every edit into both the Compose state and the editor model.
                text.addTextChangedListener(StateTextWatcher(1, state, model))
                // LengthFilter caps the content at 24 characters and truncates longer pasted text
                // to fit.
                text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(24))
                text
            }
            19 -> {
                // Kind 19 advances the guide pager, or leaves the guide once the last page is
                // showing.
                val binding = first as UserGuideActivityBinding
                val activity: Activity = second as FeatureGalleryActivity
                val pager = binding.viewPager as ViewPager
                val currentItem = pager.currentItem
                val adapter: PagerAdapter? = pager.adapter
                // With no adapter, the page count comes from UserGuideItem.items. With 4 pages,
                // items 0 to 2 advance, and item 3 opens the questionnaire.
                if (currentItem < (adapter?.count ?: UserGuideItem.items.size) - 1) {
                    pager.setCurrentItem(pager.currentItem + 1, true)
                } else {
                    // The guide's launch extras are copied so that the questionnaire receives the
                    // same input.
                    val extras: Bundle? = activity.intent.extras
                    val intent = Intent(activity, GuideQuestionnaireActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivityLogged(activity, intent)
                    // Finishing after the start removes the guide from the back stack.
                    activity.finish()
                }
                unit
            }
            20 -> {
                // Kind 20 replaces only the text of the new value and keeps its other fields. The
                // transform must return a String, or the cast throws.
                val transform = first as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val state = second as MutableState<TextFieldValue>
                val value = arg as TextFieldValue
                state.value = value.copy(text = transform.invoke(value.text) as String)
                unit
            }
            21 -> {
                // Kind 21 registers a keyboard layout listener on the activity content view and
                // returns a DisposableResult built from the helper.
                val context = first as Context
                val focusManager = second as FocusManager
                val helper = KeyboardVisibilityHelper(context)
                val onKeyboardDismiss = ClearFocusAction(focusManager, 20)
                // The helper's host must be an Activity, and the non-null assertion throws if the
                // content view is not found.
                val content = (helper.host as Activity).findViewById<View>(android.R.id.content)!!
                val listener = KeyboardLayoutListener(content, onKeyboardDismiss)
                // The listener is kept on the helper as well as registered with the view tree
                // observer.
                helper.listener = listener
                content.viewTreeObserver.addOnGlobalLayoutListener(listener)
                DisposableResult(helper, 3)
            }
            22 -> {
                // Kind 22 stores the measured height in Dp. A height of 300px at density 2.0 gives
                // 150.dp.
                val density = first as Density
                @Suppress("UNCHECKED_CAST")
                val state = second as MutableState<Dp>
                val coordinates = arg as LayoutCoordinates
                state.value = with(density) { coordinates.size.height.toDp() }
                unit
            }
            23 -> {
                // Kind 23 emits one lazy item per list element with no key, using a ListItemLambda
                // for content type.
                val list = first as List<*>
                val content = second as Function1<Any?, Any?>
                val scope = arg as LazyListScope
                scope.items(list.size, null, ListItemLambda(list, 11, false)) { index -> ItemContent(list, content, index) }
                unit
            }
            24 -> {
                // Kind 24 emits a single user header item, followed by one slot for each paging
                // item.
                val items = first as LazyPagingItems<*>
                val user = second as User
                val scope = arg as LazyListScope
                scope.item { ShareMusicUserHeaderItem(user).invoke(this) }
                scope.items(items.itemCount) { index -> SlotRenderer(items, 1).invoke(this, index, currentComposer, 0) }
                unit
            }
            25 -> {
                // Kind 25 reports the material only when arg is true. A missing item id is
                // reported as "".
                val page = first as MaterialDetailPage
                val item = second as MaterialItem
                if (arg as Boolean) {
                    val type = MaterialTracker.categoryOf(item.itemType)
                    val id = item.item.id
                    MaterialTracker.report(page, type, id ?: "", "")
                }
                unit
            }
            26 -> {
                // Kind 26 shows a loading dialog, then subscribes to the category on the IO
                // dispatcher in the view model's scope. Both the success and failure handlers
                // receive the dialog.
                val context = first as Context
                val viewModel = second as CategoryViewModel
                val category = arg as String
                val dialog = Dialogs.loading(context, 7, null)
                val onSuccess = LoadingSuccess(context, dialog, 5)
                val onFailure = DismissOnFailure(dialog, 11)
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, SubscribeCategoryTask(viewModel, onFailure, category, onSuccess, null), 2)
                unit
            }
            27 -> {
                // Kind 27 closes any open share popup, shows a loading dialog, and starts the
                // wallpaper job for the chosen index in the fragment's lifecycle scope.
                val fragment = first as WallpaperDetailFragment2
                val bitmap = second as Bitmap
                val index = arg as Int
                val panel = fragment.sharePopupState
                panel?.dismiss()
                val dialog = Dialogs.loading(fragment.hostContext(), 7, null)
                CoroutineLauncher.launch(fragment.lifecycleScope, Dispatchers.IO, null, SetWallpaperJob(fragment, bitmap, index, dialog), 2)
                unit
            }
            28 -> {
                // Kind 28 reports the material using an empty id when none is set.
                val viewModel = first as ReportViewModel
                val data = second as MaterialData
                val reason = arg as String
                var targetId = ""
                val id = data.id
                if (id != null) {
                    targetId = id
                }
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, ReportTask(targetId, reason, null), 2)
                // The report dialog is hidden right after the task launches, without waiting for
                // its result.
                viewModel.showReportDialog.value = false
                unit
            }
            else -> {
                // Any kind without its own branch lands here.
                val state = first as CountdownState
                val listener = second as TimerListener
                // The burn speed resets and the running burn is cancelled before a new one starts
                // from the top, so two timers never drive the same cigarette.
                state.speedFactor = 1.0f
                val timer: CountDownTimer? = state.timer
                timer?.cancel()
                state.timer = null
                // A fresh ref is used for each start, so progress begins from 0f.
                val progressRef = Ref.FloatRef()
                state.timer = ResetTimer(state, progressRef, listener).start()
                unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }

            context.startActivity(intent)
        }
    }
}
