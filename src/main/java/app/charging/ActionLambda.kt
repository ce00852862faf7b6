/*
 * Turns one class into many unrelated callbacks. The integer `kind` picks a branch of `invoke`,
 * and `first`, `second` and `third` hold the values that branch needs. Each branch casts those
 * fields and `param` to the types it expects, so an ActionLambda built with the wrong `kind` for
 * its slots fails with ClassCastException only when it is invoked. The branches cover charging,
 * music-mode, dialog, search, grid, upload, redeem, car-login, widget and bluetooth callbacks.
 * Several of them repeat one login test: the `key_user_wechat_is_login` pref is true,
 * `UserSession.currentUser()` is non-null and the HttpFacade token is non-empty, with VIP status
 * added where a feature is gated. Most branches return Unit, while kinds 23, 24, 26 and 27 return
 * whatever the car widget error handlers return.
 */
package app.charging

import io.belvinor.android.box.R
import app.user.UserSession
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.viewbinding.DialogLayoutBinding
import app.viewbinding.DialogViewBinding
// The other version's edit-event binding: the shared DialogHostBinding (type 1) that EditEventDialogView inflates.
import app.viewbinding.DialogHostBinding as EditEventBinding
import databinding.ListItemWidgetAddTutorialBinding as GuideBinding
import databinding.ListItemPhotoSelectBinding as ImageItemBinding
import bindings.MusicModeBinding
import app.viewbinding.CameraBinding
import bluetoothui.BluetoothPanel
import bundles.BundleHelper
// Cases 23-27 get the widget's relogin function, (FawvwLoginData) -> Unit, as first.
// Case 25 hands the clicked holder's position to the option list, case 28 starts the redeemed audio-photo import.
import app.car.AgreeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.safedk.android.utils.Logger
import json.JsonUtils as JsonHelper
import toast.ToastUtils as Toaster
import app.actions.lambda.ComposeBlockLambda
import app.db.migration.WidgetRepository
import dialogs.AppActions
import app.widget.data.ClickActionType as AppMode
import app.widget.data.CountDownEventDbData
import analytics.actions.TrackingAction as EventLambda
import events.UnlockLambda
import explore.ErrorToastLambda
import app.explore.actions.ExploreDataHolder
import ext.ContextExt
import feed.FeedFooter
// Case 11 is MaterialSearchTypeFragment's result grid (its trace keys: the widget-group header, the
// indexed material items, the auto-loading footer ComposeBlockLambda 4); case 21 the icon grid.
import app.ui.material.SearchTypeItemContent as FeedHeader
import app.ui.material.MaterialItemsIndexedContent as FeedItemContent
import app.ui.material.MaterialSearchTypeFragment as FeedPage
import filters.SearchFilter
// The other version's guide row: TutorialItem (title, link = the URL provider).
import app.links.TutorialItem as GuideItem
import guideview.GuideCardView
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.VelroZaImportSuccessResponse
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwVehiclesData
import io.belvinor.android.box.data.MusicApp
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import io.belvinor.android.box.ui.dialog.AccessibilityTutorialDialogView
import io.belvinor.android.box.ui.dialog.EditEventDialogView
import io.belvinor.android.box.ui.dialog.HomeWidgetKitGiveUpDialogView
import io.belvinor.android.box.ui.dialog.PermissionDialogView
import io.belvinor.android.box.ui.dialog.ShortcutPermissionDialogView
import io.belvinor.android.box.ui.dialog.UserStarCommentsDialogView
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView
import io.belvinor.android.box.ui.photo.domain.ContributeTypeSelectDialogView
import io.belvinor.android.box.ui.vip.widget.TrialVipDialogView
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.sentry.okhttp.OooO00o_2 as GuideHintRunnable
import java.io.File
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.ExperimentalTextApi
import app.explore3.ActivityLauncher
import musicmode.MusicModeDialog
import app.widget.action.TeldeMexCountdownController
import auth.HttpFacade
import app.observable.MappedObservable as CallbackStream
import io.reactivex.ObservableEmitter
import app.widget.content.PageType as PageRef
// The install-shortcut permission's result consumer: SettingsLambda 11 takes the Permission and ignores it.
import app.ui.list.SettingsLambda as PermissionLambda
import permissionguide.PermissionGuide
import permissionguide.PermissionType
import app.permission2.Permissions
import app.permission2.PermissionRequester
import app.widget.edit.WidgetSizeItemBinder
import app.widget.edit.VelroZaWidgetFragment as RedeemFragment
import picker.PickImageLambda
import app.widget9.WorkState
import query.SearchQuery
import app.hybrid.bridge.HybridActionHolder
import io.reactivex.internal.functions.Functions
import search.SearchSource
import material.search.FragmentActionLambda as SearchResultLambda
import material.search.MaterialSearchFragment
import app.rallanex.AppSettings
import app.rallanex.AppState
import shortcut.ShortcutCreator
import shortcut.ShortcutPermission
import app.text.span.SpanTextBuilder as SpanBuilder
import app.text.span.SpanItem as SpanPart
import analytics.events.EventReporter
import analytics.actions.AnalyticsEvents
import trial.TrialLambda
// The emitter callback of the upload: ResultHandler mode 2 emits the uploaded url and completes.
import app.cache2.ResultHandler as EmitterLambda
import app.actions.ResultConsumer
import upload.ResultLambda
import app.explore3.ActivityLauncher as Navigator
import app.explore3.AppPrefs as Prefs
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import util.ViewUtils
// The VIP prompt's close callback: kind 4 of the merged lambda Router.showVipDialog gets too (common.IndexLambda).
import common.IndexLambda as VipPromptLambda

/**
 * One function type carries every callback, and the three constructors differ only in parameter
 * order so that call sites can pass their values in different positions.
 */
@OptIn(ExperimentalTextApi::class)
class ActionLambda : (Any?) -> Any? {

    /**
     * Selects the branch in `invoke`. Any value with no branch of its own, such as 18 or 29, falls
     * through to the final else branch, which handles the bluetooth panel tap.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a value whose type and meaning depend on `kind`. It is stored unchecked here and cast
     * only inside the branch that reads it, and the same holds for `second` and `third`.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, kind: Int, third: Any?) {
        // The plain order is (first, second, kind, third). A call such as ActionLambda(activity,
        // itemType, 0, videoPath) therefore fills first, second and third in that order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the String slot second in the argument list but stores it in `third`. This overload is
     * picked whenever the second argument is typed String?.
     */
    constructor(first: Any?, third: String?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Takes the String slot as the first argument and stores it in `third`. Kind 28 uses this
     * form, passing its label first.
     */
    constructor(third: String?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Dispatches on `kind`. `param` is whatever the caller of this function passes: a checked
     * state, an index, a permission result, a grid scope, a tap offset, a Throwable or
     * RemoteViews, each cast in its own branch.
     */
    override operator fun invoke(param: Any?): Any? {
        // RxJava's no-op action and its missing-error consumer. They fill the complete and error
        // slots of every CallbackStream built below, in kinds 15, 17 and 20, and kinds 15 and 20
        // add their own error handling afterwards through doOnError.
        val emptyAction = Functions.EMPTY_ACTION
        val errorHandler = Functions.ON_ERROR_MISSING
        // Its `get()` result supplies `currentUser?.isVip` for the VIP gates in kinds 0, 1 and
        // else. The bare `get()` calls in kinds 0 and 19 discard their result.
        val userStateHolder = UserSession

        when (kind) {
            0 -> {
                // Tap on the use button of the locked-screen charging preview. The branch reports
                // a click when the item has an id, then either asks for login, sends non-VIP users
                // to the VIP page for video windows, or opens the unlock flow.
                val activity = first as ChargingAnimationWhenLockedActivity
                // The page passes its item type (the window type) and id: ActionLambda(this, itemType, 0, videoPath).
                val windowType = second as String?
                val source = third as String
                val contentId = activity.itemId
                // With no item id no event is sent, but the login and unlock steps still run.
                if (contentId != null) {
                    // The reporter's content builder tags the event with this item (LockedActivityActions 0).
                    val callback = LockedActivityActions(activity, 1)
                    // Builds the event before it is configured. The callback on the next steps
                    // adds the item details, and only then is it sent, so `send` must stay after
                    // `invoke`.
                    val eventParams = EventLambda("use_content_click", 30)
                    val event = EventReporter(null, PageRef.CONTENT_PREVIEW_DETAIL, eventParams)
                    callback.invoke(event)
                    event.send()
                }
                userStateHolder.get()
                // Logged in means all three conditions hold. If any one fails, for example an
                // empty token with the flag still true, the else branch opens the login page
                // instead of unlocking.
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean
                    && UserSession.currentUser() != null
                    && (HttpFacade.config().token as CharSequence).length > 0
                ) {
                    // Only this window type is VIP-gated. Any other type, null included, goes
                    // straight to the unlock dialog.
                    if (windowType == "window_type_video") {
                        val userState = userStateHolder.get()
                        // Only VIP users may use video windows; everyone else goes to the VIP page
                        if (!(Prefs.get(false, "key_user_wechat_is_login") as Boolean)
                            || UserSession.currentUser() == null
                            || (HttpFacade.config().token as CharSequence).length <= 0
                            || userState.currentUser?.isVip != true
                            || (HttpFacade.config().token as CharSequence).length <= 0
                            || UserSession.currentUser() == null
                        ) {
                            // The bundle tells the VIP page where the user came from. Returning
                            // here skips the unlock dialog entirely.
                            Navigator.openVip(
                                activity,
                                bundleOf("ref" to "CONTENT_PREVIEW_DETAIL", "ref_type" to "charge_animation")
                            )
                            return Unit
                        }
                    }
                    // A null id is passed as "". UnlockLambda kind 19 receives the window type,
                    // the source and the activity for what happens after unlocking.
                    val ref = activity.itemId
                    AppActions.showUnlock(
                        activity,
                        "charging_animation",
                        if (ref != null) ref else "",
                        UnlockLambda(windowType, source, 19, activity)
                    )
                } else {
                    Navigator.openLogin(activity, null)
                }
                return Unit
            }

            // The music-app checkbox of the music-mode dialog changed, and `param` is its new
            // checked state.
            1 -> {
                val unlocked = first as Ref.BooleanRef
                val binding = second as MusicModeBinding
                val dialog = third as MusicModeDialog
                val isChecked = param as Boolean
                val userState = userStateHolder.get()
                // The box is blocked only when the user is not a logged-in VIP, nothing was
                // unlocked and the box is being checked. For example, a non-VIP user with
                // unlocked.element false who checks it is refused, while unchecking always passes.
                if ((!(Prefs.get(false, "key_user_wechat_is_login") as Boolean)
                        || UserSession.currentUser() == null
                        || (HttpFacade.config().token as CharSequence).length <= 0
                        || userState.currentUser?.isVip != true
                        || (HttpFacade.config().token as CharSequence).length <= 0
                        || UserSession.currentUser() == null)
                    && (!unlocked.element && isChecked)
                ) {
                    // Reverts the box before showing the VIP prompt, so the dialog mode stays
                    // unchanged.
                    binding.musicAppCheck.isChecked = false
                    AppActions.showVipRequired(dialog.anchorContext(), dialog.anchor, VipPromptLambda(4))
                    return Unit
                }
                // The two boxes act as a pair. Checking the music box selects MUSIC_APP and clears
                // the widget box, and unchecking it does the reverse.
                dialog.mode = if (isChecked) {
                    AppMode.MUSIC_APP
                } else {
                    AppMode.WIDGET_APP
                }
                binding.widgetAppCheck.isChecked = !isChecked
                binding.musicAppCheck.isChecked = isChecked
                return Unit
            }

            // Next button of the accessibility tutorial. It tracks the current page's texts, then
            // either advances to the next page or finishes.
            2 -> {
                val context = first as Context
                // The tutorial view's shared binding (layout type 6): its title is detailView, its
                // content subtitleText and its no-longer-show box headerView.
                val binding = second as DialogLayoutBinding
                val dialog = third as AccessibilityTutorialDialogView
                // Tracking happens only when the context yields a track page, while the paging
                // below runs either way.
                val page = ContextExt.findTrackPage(context)
                if (page != null) {
                    AnalyticsEvents.track(
                        988,
                        (binding.detailView as TextView).text.toString(),
                        binding.subtitleText.text.toString(),
                        null,
                        null,
                        "accessibility_tutorial",
                        null,
                        null,
                        null,
                        null,
                        page
                    )
                }
                // Pre-increments before comparing. With 3 pages and currentPage 2, the counter
                // becomes 3, which equals the size, so the tutorial finishes; from 0 or 1 it shows
                // the next page.
                if (++dialog.currentPage == dialog.pages.size) {
                    // Records that the tutorial has been shown. The need-shown flag is the inverse
                    // of the checkbox, so a checked box stops it from showing again.
                    Prefs.put("key_accessibility_tutorial_is_first_shown", false)
                    Prefs.put(
                        "key_accessibility_tutorial_need_shown",
                        !(binding.headerView as CheckBox).isChecked
                    )
                    // Done is the view's confirm listener, given its confirm button.
                    dialog.confirmClickListener.invoke(binding.titleText)
                } else {
                    dialog.updatePage()
                }
                return Unit
            }

            // Confirm button of the event editor. It validates the name, then the date, then the
            // repeat mode, and the first empty one shows a toast and stops.
            3 -> {
                val binding = first as EditEventBinding
                val context = second as Context
                val dialog = third as EditEventDialogView
                // EditEventDialogView's slots: etName = contentView, date = thirdTextView, repeat mode = titleView, mode label = secondTextView.
                val etName = binding.contentView as EditText
                val tvRepeatMode = binding.titleView
                val tvDate = binding.thirdTextView
                if (etName.text.length == 0) {
                    Toaster.show(context.getString(2131888137))
                } else if (tvDate.text.length == 0) {
                    Toaster.show("请选择日期")
                } else {
                    // The repeat mode is required only while the mode label is visible. When the
                    // label is hidden, an empty mode is accepted and saved as "".
                    if (binding.secondTextView.visibility == View.VISIBLE && tvRepeatMode.text.length == 0) {
                        Toaster.show("请选择模式")
                        return Unit
                    }
                    // A null onConfirm means the valid input is silently dropped.
                    dialog.onConfirm?.invoke(
                        CountDownEventDbData(
                            eventName = etName.text.toString(),
                            eventDate = tvDate.text.toString(),
                            repeatMode = tvRepeatMode.text.toString()
                        )
                    )
                }
                return Unit
            }

            // Picks a repeat mode from the list dialog. `param` is the chosen index into `modes`,
            // and an index outside the list throws.
            4 -> {
                val binding = first as EditEventBinding
                val modes = second as List<*>
                val dialog = third as EditEventDialogView
                val index = param as Int
                binding.titleView.text = modes[index] as CharSequence
                dialog.repeatModeDialog.dismiss()
                return Unit
            }

            // Give-up dialog of the home widget kit. It tracks the title and subtitle when a track
            // page exists, then runs the finish callback.
            5 -> {
                val context = first as Context
                val binding = second as DialogViewBinding
                val dialog = third as HomeWidgetKitGiveUpDialogView
                val page = ContextExt.findTrackPage(context)
                if (page != null) {
                    AnalyticsEvents.track(
                        988,
                        (binding.titleView as TextView).text.toString(),
                        (binding.subtitleView as TextView).text.toString(),
                        null,
                        null,
                        "hot_widget_kit_give_up",
                        null,
                        null,
                        null,
                        null,
                        page
                    )
                }
                // The give-up callback (finishListener: dismiss and leave) runs whether or not a tracking page was found.
                dialog.finishListener.invoke()
                return Unit
            }

            // Builds a span text. The highlighted part comes first and gets the dialog's color
            // resource, then `rest` is appended with no style, so the order of the two steps sets
            // the order of the text.
            6 -> {
                val highlighted = third as String
                val rest = first as String
                val dialog = second as PermissionDialogView
                val builder = param as SpanBuilder
                val part = SpanPart(highlighted)
                part.textColor = UserSession.color(dialog.context, 2131099746)
                builder.spans.add(part)
                builder.append(rest, null)
                return Unit
            }

            // Authorize button of the permission dialog. The confirm callback runs before
            // tracking, so it fires even when no track page is found.
            7 -> {
                val dialog = first as PermissionDialogView
                val context = second as Context
                val binding = third as DialogViewBinding
                dialog.confirmClickListener.invoke()
                val page = ContextExt.findTrackPage(context)
                if (page != null) {
                    AnalyticsEvents.track(
                        1020,
                        (binding.actionView as TextView).text.toString(),
                        "点击授权",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        page
                    )
                }
                return Unit
            }

            // Confirm button of the shortcut permission dialog.
            8 -> {
                val context = first as Context
                val dialog = second as ShortcutPermissionDialogView
                val binding = third as CameraBinding
                // A result of 1 requests the install-shortcut permission, and any other result
                // shows a tip instead. The request needs a FragmentActivity, so from any other
                // context nothing is requested.
                if (ShortcutPermission.check(context) == 1) {
                    val activity = context as? FragmentActivity
                    if (activity != null) {
                        val request = PermissionRequester(activity)
                            .request("com.android.launcher.permission.INSTALL_SHORTCUT")
                        val handler = PermissionLambda(11)
                        // Consumes the permission result through SettingsLambda kind 11 wrapped in
                        // ResultConsumer kind 12.
                        request.subscribe(ResultConsumer(handler, 12))
                    }
                } else {
                    ShortcutCreator(context).showTip(context.getString(2131887583))
                }
                // Runs whether or not a permission was requested, followed by the 1020 tracking
                // event.
                dialog.confirmClickListener.invoke()
                val page = ContextExt.findTrackPage(context)
                if (page != null) {
                    val title = (binding.contentView as TextView).text.toString()
                    val action = context.getString(2131886870)
                    AnalyticsEvents.track(1020, title, action, null, null, null, null, null, null, null, page)
                }
                return Unit
            }

            // Submit button of the rating dialog.
            9 -> {
                val dialog = first as UserStarCommentsDialogView
                val context = second as Context
                val binding = third as DialogViewBinding
                val rating = dialog.rating
                // A rating of 0 or less does nothing at all: nothing is saved, nothing is tracked
                // and onRated is not called.
                if (rating > 0) {
                    Prefs.put("key_user_star_comment_rating", rating)
                    val page = ContextExt.findTrackPage(context)
                    if (page != null) {
                        AnalyticsEvents.track(
                            988,
                            (binding.subtitleView as TextView).text.toString(),
                            dialog.rating.toString(),
                            null,
                            null,
                            "rating_app",
                            null,
                            null,
                            null,
                            null,
                            page
                        )
                    }
                    dialog.onRated.invoke(dialog.rating)
                }
                return Unit
            }

            // Turns raw search text into a SearchQuery for the callback.
            10 -> {
                val callback = first as (Any?) -> Any?
                val source = second as SearchSource
                val filter = third as SearchFilter
                val input = param as String
                val trimmed = input.trim()
                // Blank input becomes a null keyword. For example, "  cat " gives "cat", while "
                // " gives null with the source and filter still applied.
                val keyword = if (trimmed.length == 0) null else trimmed
                callback.invoke(SearchQuery(source, keyword, filter, null))
                return Unit
            }

            // Content builder for the search result staggered grid. It adds an optional header,
            // one cell per result, the full-width block from ComposeBlockLambda kind 4, and a
            // footer.
            11 -> {
                val page = first as FeedPage
                val items = second as State<*>
                val gridState = third as LazyStaggeredGridState
                val scope = param as LazyStaggeredGridScope
                val feedState = page.viewModel
                // The header needs both a non-empty result list and an empty page type; a page
                // with a type set never gets one.
                if (feedState.results.isNotEmpty()) {
                    // Header only on the unfiltered feed
                    if (page.type.length == 0) {
                        scope.item(
                            span = StaggeredGridItemSpan.FullLine,
                            content = { FeedHeader(page)(this) }
                        )
                    }
                }
                // Reads the State once per build. The items below use this snapshot and its size.
                val value = items.value as List<*>
                // The arguments are count, key, contentType, span and itemContent. No key or span
                // is given, so each result takes one lane.
                scope.items(
                    value.size,
                    null,
                    // Compose's items(list) content type with its default ({ null }) per index.
                    { _: Int -> null },
                    null,
                    { index: Int -> FeedItemContent(0, page, gridState, value as List<Any>)(this, index) }
                )
                scope.item(
                    span = StaggeredGridItemSpan.FullLine,
                    content = ComposeBlockLambda(page, 4)
                        as @Composable LazyStaggeredGridItemScope.() -> Unit
                )
                // The footer appears only once there are no more pages to load (the view model's
                // next-page key, read by SearchAutoLoad, is null).
                if (feedState.errorMessage.value == null) {
                    // Added only while the view model's errorMessage value is null, so an error
                    // state leaves the footer out.
                    scope.item(
                        span = StaggeredGridItemSpan.FullLine,
                        content = FeedFooter.content
                    )
                }
                return Unit
            }

            // Submits a search from the keyboard action: it hides the keyboard, clears focus,
            // stores the keyword and searches.
            12 -> {
                val keyboardController = first as SoftwareKeyboardController?
                val focusManager = second as FocusManager
                val screen = third as MaterialSearchFragment
                val keyword = param as String
                keyboardController?.hide()
                focusManager.clearFocus()
                // `search` takes no keyword, so the query has to be stored first.
                // SearchResultLambda kinds 1 and 2 are its two callbacks.
                screen.viewModel.updateQuery(keyword)
                screen.viewModel.search({ SearchResultLambda(screen, 1)() }, { SearchResultLambda(screen, 2)() })
                return Unit
            }

            // Passes the current text to onDone, then hides the keyboard if a controller exists.
            13 -> {
                val onDone = first as (Any?) -> Any?
                val text = second as MutableState<*>
                val keyboardController = third as SoftwareKeyboardController?
                onDone.invoke(text.value)
                keyboardController?.hide()
                return Unit
            }

            // Binds one photo cell of the size picker. `param` is the cell binding and `third` is
            // the image url or null.
            14 -> {
                val picker = first as WidgetSizeItemBinder
                val imageUrl = third as String?
                val holder = second as SimpleBindingViewHolder<*>
                val binding = param as ImageItemBinding
                // The cell width comes from the size. For "small" it is 77 dp; any other size,
                // "medium" for example, gets 164 dp.
                if (picker.size == "small") {
                    binding.layout.layoutParams.width = ContextExt.dp(picker.context, 77)
                } else {
                    binding.layout.layoutParams.width = ContextExt.dp(picker.context, 164)
                }
                val ivDelete = binding.imageEdit
                val ivImage = binding.imageCheck
                // The edit button shows only when an image exists.
                ivDelete.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
                if (imageUrl != null) {
                    val context = picker.context
                    // Loads the image center-cropped with rounded corners. The edit button is
                    // wired to AgreeClickListener kind 25 with this picker and holder.
                    Glide.with(context)
                        .load(imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextExt.dimen(context, 2131165308))
                        )
                        .into(ivImage)
                    ViewUtils.onClick(binding.imageEdit, AgreeClickListener(25, picker, holder))
                } else {
                    // An empty cell opens the picker through PickImageLambda kind 20 and shows a
                    // placeholder drawable on a rounded background.
                    ViewUtils.onClick(ivImage, PickImageLambda(picker, 20))
                    ivImage.setImageResource(2131231334)
                    ivImage.background = ImageHelper.roundedBackground(2131100603, 0, 5.0f, 0.0f, 28)
                }
                return Unit
            }

            // Permission result for the redeem-import dialog. `param` holds the grant state of the
            // requested permissions.
            15 -> {
                val dialog = first as VelroZaShareOrImportDialogView
                val binding = second as CameraBinding
                val context = third as Context
                val result = param as Permissions
                if (result.allGranted) {
                    // The key is trimmed, so input made only of spaces counts as empty.
                    val key = (binding.contentView as EditText).text.toString().trim()
                    if (key.length == 0) {
                        Toaster.show(context.getString(2131886426))
                    } else {
                        val request = HttpFacade.request(
                            "/v1/widgets/audio-photo/redeem",
                            VelroZaImportSuccessResponse::class
                        )
                        // addParam takes the value first and the name second, and ref is sent as
                        // "DIRECT".
                        request.addParam(key, "key")
                        request.addParam("DIRECT", "ref")
                        val stream = DeviceUtils.composeWithContext(request.execute(), context)
                        // A success goes to AgreeClickListener kind 28 with the context and
                        // dialog, and an error shows a toast through ErrorToastLambda kind 17.
                        // Nothing is sent until `subscribe`.
                        val onSuccess = AgreeClickListener(28, context, dialog)
                        val observer = ResultConsumer(onSuccess, 10)
                        val withCallbacks = CallbackStream(stream, observer, errorHandler, emptyAction)
                        val onError = ErrorToastLambda(context, 17)
                        withCallbacks.doOnError(ResultConsumer(onError, 11)).subscribe()
                    }
                } else {
                    // Any denied permission ends here with a toast, and no request is made.
                    Toaster.show(context.getString(2131888046))
                }
                return Unit
            }

            // Confirm button of the contribute type dialog.
            16 -> {
                val binding = first as CameraBinding
                val context = second as Context
                val dialog = third as ContributeTypeSelectDialogView
                if (!(binding.contentView as CheckBox).isChecked) {
                    Toaster.show(context.getString(2131888042))
                } else if (dialog.selectedType.length == 0) {
                    Toaster.show(context.getString(2131888044))
                } else {
                    // The agreement is saved only on success, just before the selected type is
                    // passed on.
                    Prefs.put("key_audio_photo_contribute_copyright_agreement", true)
                    dialog.onSuccessListener.invoke(dialog.selectedType)
                }
                return Unit
            }

            // Uploads one picked file for a stream. `param` is the local path, and the uploaded
            // url reaches the emitter through ResultHandler kind 2.
            17 -> {
                val context = first as Context
                val file = second as File
                // AudioLoader builds ActionLambda(context, cacheFile, 17, emitter) with its ObservableEmitter.
                val emitter = third as ObservableEmitter<Any?>
                val path = param as String
                // The limit below is 3145728 bytes, which is 3 × 1024 × 1024. A 4,000,000-byte
                // file is refused with an error, while a path with no file reads as length 0 and
                // is uploaded.
                val onUploaded = EmitterLambda(emitter, 2)
                // Files larger than 3 MB are rejected
                if (File(path).length() > 3145728L) {
                    val message = context.getString(2131887958)
                    emitter.onError(Throwable(message))
                    emitter.onComplete()
                } else {
                    // Uploads a single-path list. ResultLambda kind 0 gets the emitter callback
                    // and the cache file for the result.
                    val source = ImageHelper.uploadImagePaths(mutableListOf(path))
                    val handler = ResultLambda(0, onUploaded, file)
                    val observer = ResultConsumer(handler, 20)
                    CallbackStream(source, observer, errorHandler, emptyAction).subscribe()
                }
                return Unit
            }

            // Tap on annotated text at character `param`.
            19 -> {
                val annotatedString = first as AnnotatedString
                val context = second as Context
                val scope = third as CoroutineScope
                val offset = param as Int
                // A vipTrial annotation covering the offset takes priority over any url at the
                // same offset.
                if (annotatedString.getStringAnnotations("vipTrial", offset, offset).firstOrNull() != null) {
                    userStateHolder.get()
                    if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
                        // Uses the cached user, or else parses the JSON stored under
                        // key_user_data. A parse failure or a missing entry gives null, which
                        // leads to the login page.
                        val user = UserSession.cachedUser ?: runCatching {
                            val json = Prefs.get("", "key_user_data") as String
                            JsonHelper.parser().parse(User::class.java, json) as User
                        }.getOrNull()
                        if (user != null && (HttpFacade.config().token as CharSequence).length > 0) {
                            // The trial dialog appears only with the login flag, a user and a
                            // non-empty token. Every other case falls through to openLogin.
                            AppActions.showTrialVip(context, TrialLambda(scope, 6))
                            return Unit
                        }
                    }
                    Navigator.openLogin(context, null)
                } else {
                    // Offsets with neither annotation do nothing.
                    val urlRange = annotatedString.getUrlAnnotations(offset, offset).firstOrNull()
                    val url = urlRange?.item?.url
                    if (url != null) {
                        Navigator.openUrl(context, url, false, false, false, 510)
                    }
                }
                return Unit
            }

            // Redeem button of the trial VIP dialog.
            20 -> {
                val binding = first as CameraBinding
                val context = second as Context
                val dialog = third as TrialVipDialogView
                // Unlike kind 15, the key is not trimmed, so a key made only of spaces is sent.
                val key = (binding.contentView as EditText).text.toString()
                if (key.length == 0) {
                    Toaster.show(context.getString(2131888170))
                } else {
                    val request = HttpFacade.factory.create(SuccessResponse::class.java, "/v1/payment/products/vip/redeem")
                    request.addParam(key, "key")
                    val stream = DeviceUtils.composeWithContext(request.execute(), context)
                    // A success goes to ResultLambda kind 22, and an error shows a toast through
                    // ErrorToastLambda kind 27.
                    val onSuccess = ResultLambda(22, context, dialog)
                    val observer = ResultConsumer(onSuccess, 16)
                    val withCallbacks = CallbackStream(stream, observer, errorHandler, emptyAction)
                    val onError = ErrorToastLambda(context, 27)
                    withCallbacks.doOnError(ResultConsumer(onError, 17)).subscribe()
                }
                return Unit
            }

            // Content builder for a plain lazy grid of pages, passing the click and long-click
            // callbacks to each cell.
            21 -> {
                val pages = first as List<*>
                val onClick = second as (Any?) -> Any?
                val onLongClick = third as (Any?) -> Any?
                val scope = param as LazyGridScope
                // The LazyGridScope argument order is count, key, span, contentType and
                // itemContent, so the lambda here is the content type and no span is set.
                scope.items(
                    pages.size,
                    null,
                    null,
                    { _: Int -> null },
                    { index: Int -> FeedItemContent(1, onClick, onLongClick, pages as List<Any>)(this, index) }
                )
                return Unit
            }

            22 -> {
                // PermissionRequestAction builds ActionLambda(host, tag, label, 22) for the permission
                // result of its bridge action.
                val callback = first as HybridActionHolder
                // `third` is the redeem key and `second` the ref, both passed on as fragment
                // extras.
                val key = third as String
                val ref = second as String
                val result = param as Permissions
                // When all permissions are granted, FragHubActivity starts hosting the redeem
                // fragment for a small audio-photo widget. The fragment class and the redeem
                // extras share one arguments bundle.
                if (result.allGranted) {
                    callback.host.context
                    val context = callback.host.context
                    val extras = BundleHelper.create(
                        "redeem_key" to key,
                        "redeem_ref" to ref,
                        "widget_family" to "small",
                        "widget_type" to "audio-photo"
                    )
                    val intent = Intent(context, FragHubActivity::class.java)
                    val arguments = BundleHelper.create("fragment_hub" to RedeemFragment::class.java)
                    arguments.putAll(extras)
                    ActivityLauncher.start(intent, arguments, intent, context, intent)
                } else if (result.anyNeverAsk) {
                    val context = callback.host.context
                    val hostContext = callback.host.context
                    val activity = hostContext as? FragHubActivity
                    // The host context must be a FragHubActivity here, or the !! throws
                    // NullPointerException.
                    val fragmentManager = activity!!.supportFragmentManager
                    // Below Android 13 (TIRAMISU) the guide shows the single read permission; from
                    // 13 on it shows the separate audio and photo-video media permissions.
                    PermissionGuide.show(
                        context,
                        fragmentManager,
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            listOf(PermissionType.READ_PERMISSION)
                        } else {
                            listOf(PermissionType.MUSIC_AUDIO, PermissionType.PHOTO_VIDEO)
                        }
                    )
                } else {
                    // A plain denial that can still be asked again only shows a toast.
                    Toaster.show(callback.host.context.getString(2131888046))
                }
                return Unit
            }

            // Delegates the load error to the widget and returns its result unchanged; the same
            // applies to kinds 24, 26 and 27.
            23 -> {
                return CarInfoWidget.onLoadError(
                    first as (FawvwLoginData) -> Unit,
                    second as FawvwLoginData,
                    third as CarInfoWidget,
                    param as Throwable
                )
            }

            24 -> {
                return CarInfoWidget.onRefreshError(
                    first as (FawvwLoginData) -> Unit,
                    second as FawvwLoginData,
                    third as CarInfoWidget,
                    param as Throwable
                )
            }

            // Car login success once the vehicle list arrives.
            25 -> {
                val tokenData = first as FawvwLoginTokenData
                val response = second as FawvwLoginResponse
                val onDone = third as () -> Any?
                val vehicles = param as FawvwVehiclesData
                val userInfo = response.data.userInfo
                // Takes the first vehicle entry, and an empty list gives an empty plate number.
                val vehicle = vehicles.userVehicles.vehicle.firstOrNull() as String?
                val plateNo = vehicle ?: ""
                val loginData = FawvwLoginData(tokenData, plateNo, userInfo)
                // Stores the login both in memory and as JSON in settings before onDone runs, so
                // the callback already sees it.
                AppState.fawvwLogin = loginData
                AppSettings.carDataFawvwLogin.set(JsonHelper.toJson(loginData))
                onDone.invoke()
                return Unit
            }

            26 -> {
                return CommonCarInfoWidget.onLoadError(
                    first as (FawvwLoginData) -> Unit,
                    second as FawvwLoginData,
                    third as CommonCarInfoWidget,
                    param as Throwable
                )
            }

            27 -> {
                return CommonCarInfoWidget.onRefreshError(
                    first as (FawvwLoginData) -> Unit,
                    second as FawvwLoginData,
                    third as CommonCarInfoWidget,
                    param as Throwable
                )
            }

            // Updates the countdown widget's RemoteViews: the title text at size 12 in unit 1
            // (TypedValue.COMPLEX_UNIT_DIP), a visible panel and an icon chosen from the work
            // state.
            28 -> {
                val title = third as String
                // TeldeMexCountdownController.updateState builds ActionLambda(label, this, state, 28).
                val widget = first as TeldeMexCountdownController
                val playbackState = second as WorkState
                val remoteViews = param as RemoteViews
                remoteViews.setTextViewText(2131364235, title)
                // Keeps the shown title on the controller as well.
                widget.text = title
                remoteViews.setTextViewTextSize(2131364235, 1, 12.0f)
                remoteViews.setViewVisibility(R.id.iv_fish_work_countdown_widget_panel, 0)
                // Mapping goes by enum ordinal, so reordering WorkState constants changes
                // which icon each state gets.
                val icon = when (playbackState.ordinal) {
                    // For example, ordinal 3 gives ready_eat, ordinal 2 gives eat_time, and
                    // ordinal 0 or any ordinal above 4 gives the countdown image.
                    1 -> R.drawable.ill_widget_fish_ready_eat
                    2 -> R.drawable.ill_widget_fish_eat_time
                    3 -> R.drawable.ill_widget_fish_ready_eat
                    4 -> R.drawable.ill_widget_fish_eat_time
                    else -> R.drawable.ill_widget_fish_work_countdown_bottom
                }
                remoteViews.setImageViewResource(2131362526, icon)
                return Unit
            }

            else -> {
                // Tap on a device row of the bluetooth panel. `third` is the device address used
                // for the lookup below.
                val deviceId = third as String
                val view = first as TextView
                val panel = second as BluetoothPanel
                val userState = userStateHolder.get()
                // Non-VIP users need a paid bluetooth widget
                if (!(Prefs.get(false, "key_user_wechat_is_login") as Boolean)
                    || UserSession.currentUser() == null
                    || (HttpFacade.config().token as CharSequence).length <= 0
                    || userState.currentUser?.isVip != true
                    || (HttpFacade.config().token as CharSequence).length <= 0
                    || UserSession.currentUser() == null
                ) {
                    // A non-VIP user needs the small bluetooth widget's data, its config and a
                    // paid payment info. Any missing step shows the same toast and stops.
                    val data = ExploreDataHolder.getInstance().findItem("bluetooth", "small", "")
                    if (data == null) {
                        Toaster.show(view.context.getString(2131888169))
                        return Unit
                    }
                    val config = data.config
                    if (config == null) {
                        Toaster.show(view.context.getString(2131888169))
                        return Unit
                    }
                    val paymentInfo = config.paymentInfo
                    if (paymentInfo == null || !paymentInfo.isPaid) {
                        Toaster.show(view.context.getString(2131888169))
                        return Unit
                    }
                }
                // Looks up the saved animation by device address.
                val entity = WidgetRepository.getInstance().database.bluetoothAnimationDao().findByAddress(deviceId)
                if (entity != null) {
                    val json = entity.musicApp
                    // An empty music app JSON counts as no app set and falls through to the
                    // settings screen.
                    if (json.length > 0) {
                        val app = JsonHelper.parser().parse(MusicApp::class.java, json) as MusicApp
                        val launchIntent = view.context.packageManager.getLaunchIntentForPackage(app.packageName)
                        // When the app is not installed, the toast is formatted with its name and
                        // the panel stays open.
                        if (launchIntent == null) {
                            Toaster.show(String.format(view.context.getString(2131888153), app.name))
                            return Unit
                        }
                        // The panel is dismissed before the app starts, and its job is cancelled
                        // afterwards.
                        panel.dismiss(view.context)
                        safedkStartActivity(view.context, launchIntent)
                        panel.job?.cancel(null)
                        return Unit
                    }
                }
                // With no saved entity or no app, this toast appears, the panel closes and the
                // advanced bluetooth settings open.
                Toaster.show(view.context.getString(2131888152))
                panel.dismiss(view.context)
                ViewUtils.startActivity(view.context, BluetoothAdvancedSettingActivity::class, null)
                panel.job?.cancel(null)
                return Unit
            }
        }
    }

    companion object {
        /**
         * Logs the startActivity call through the SafeDK Logger, then starts the activity. A null
         * intent returns after logging, so nothing starts.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
