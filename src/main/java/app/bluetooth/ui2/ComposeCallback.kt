/*
 * Bundles many small UI actions into one callable object that a screen can hand over as a
 * zero-argument callback, with the action chosen when the object is built. Calling it picks a
 * branch by caseIndex, casts the two stored arguments to the types that branch expects, and then
 * runs it. Most branches return Unit, while a few return a Boolean, a string or a view model's
 * result. The caller must pair each index with arguments of the matching types, because a mismatch
 * throws ClassCastException as soon as the object is invoked. Branch 26 stores the chosen theme in
 * AppIconUtils.currentTheme, and the final branch later reads its id for tracking.
 */
package app.bluetooth.ui2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.core.os.bundleOf
import androidx.paging.compose.LazyPagingItems
import analytics.actions.AnalyticsEvents
import ui.health.NucleicAcidOptionAction
import app.appicon.AppIconUtils
import auth.HttpFacade
import app.bluetooth.popup.BluetoothWidgetViewModel
import app.charging.ActionLambda
import app.car.CountAction
import app.chart.dispatch.AppSelectorState
import app.countdown.CountdownViewModel
import app.search.SearchFragment as ProfileEditor
import app.zentenix.ZenteNixViewModel
import app.zentenix.KindList
import app.events.ActionEvent
import app.events.ConsumerWrapper
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.explore3.startTargetActivity
import app.teldemex.WorkStateTimer
import app.icontrack.IconClickTrackParams
import app.subsidy.widget.ActionDispatcher
import app.island.ZenteNixConfig
import app.login.LoginResultHandler
import material.search.FragmentActionLambda
import material.search.MaterialSearchFragment
import app.resource.ResourceHelper
import app.desktop.viewmodel.AppSelectorViewModel
import app.themes.ThemePreviewFragment
import app.toast.ToastUtils
// The theme install page's tracking steps: WidgetActionLambda 11 (the theme as content), 13/14 (an icon's name/id).
import app.renlevel.WidgetActionLambda as TrackParamMapper
import app.ui.callbacks.UiLambda
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showContributeTypeSelect
import app.ui.helpers2.showVipDialog
import app.ui.helpers2.showActionSheet
import app.ui.material.MaterialTypeViewModel
import app.ui.material.PagingItemsAction
import app.user.UserSession
import app.viewbinding.DetailSettingsBinding
import app.viewbinding.ProfileEditBinding
import app.viewbinding.WebViewBinding as WebFragmentBinding
import app.wallpaper.WallpaperAction
import app.ui.weather.WeatherSettingViewModel
import app.web.WebFragment
import app.widget.countdown.WidgetConfigViewModel
import app.widget.data.MyLocalWidget
import app.widget.data.NotificationDbData
import app.widget.edit.VelroZaWidgetFragment
import app.widget.edit.LocalWidgetListFragment
import com.safedk.android.utils.Logger
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.AccountLoginErrorResponse
import io.belvinor.android.box.data.DesktopThemeDetailData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdLoadingDialogView
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import io.belvinor.android.box.ui.sentence.SentenceDetailActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity
import io.belvinor.android.box.ui.weather.WeatherActivity
import kotlinx.coroutines.flow.update

/**
 * Shared zero-argument callback; [caseIndex] selects which action runs on [firstArg] and [secondArg].
 */
class ComposeCallback(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : () -> Any? {

    /**
     * Runs the branch chosen by caseIndex on firstArg and secondArg. Every cast is unchecked, so
     * each branch relies on the argument order set by whoever built this object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Index 28 is the last explicit case, so any other value, including negative ones, falls
        // into the theme icon install branch.
        when (caseIndex) {
    0 -> {
        val activity = firstArg as BluetoothAdvancedSettingActivity
        val param = secondArg as CountAction
        try {
            // A SecurityException from launch is the only failure caught here, and it leads to the
            // permission request below. Any other exception reaches the caller.
            activity.resultLauncher.launch(param)
        } catch (error: SecurityException) {
            // Launching needs the Bluetooth permission: request it and retry from the result
            val disposable = DialogHelper.createActivityPermissionRequester(activity)
                .request("android.permission.BLUETOOTH_CONNECT")
                .subscribe(ConsumerWrapper(ActionEvent(3, activity, param), 29))
            // Tying the subscription to the activity's lifecycle stops the permission result from
            // arriving after the activity has gone.
            DeviceUtils.bindToActivityLifecycle(disposable, activity)
        }
        return Unit
    }
    2 -> {
        val viewModel = firstArg as BluetoothWidgetViewModel
        val activity = secondArg as BluetoothWidgetActivity
        // Enables the widget before finishing, so the change is made even though the screen is
        // closing.
        viewModel.setEnabled(true)
        activity.finish()
        return Unit
    }
    3 -> {
        val callback = firstArg as (Any?) -> Any?
        val viewModel = secondArg as WidgetConfigViewModel
        // Passes the flow's value at the moment of the click, not a live subscription, so later
        // changes to the ids are not seen by the callback.
        callback(viewModel.idsFlow.value)
        return Unit
    }
    4 -> {
        val context = firstArg as Context
        val container = secondArg as WidgetAddSubmitAdLoadingDialogView
        val activity = context as? AppCompatActivity
        // Returns true only when all three checks hold: the context is the current top activity,
        // the container is attached to a window, and the app is not in the background. A context
        // that is not an AppCompatActivity becomes null before the comparison.
        return activity == AppLifecycle.getTopActivity() && container.isAttachedToWindow &&
            !AppLifecycle.isBackground
    }
    5 -> {
        val viewModel = firstArg as ZenteNixViewModel
        val context = secondArg as Context
        if (viewModel.bluetoothHeadsetOpen.value) {
            // Limiting the broadcast to this app's own package keeps other apps from receiving it.
            // The stopped-packages flag lets it reach receivers even when the package is in the
            // stopped state.
            context.sendBroadcast(
                Intent()
                    .setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_PREVIEW")
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            )
        } else {
            // Shows a toast instead of the preview when the headset switch in the view model is
            // off.
            ToastUtils.show(context.getString(2131886993))
        }
        return Unit
    }
    6 -> {
        val entry = firstArg as NotificationDbData
        val context = secondArg as Context
        // Looks up a PendingIntent stored in the cache under the entry's id, widened to Long.
        val currentIntent = ZenteNixConfig.cache[entry.id.toLong()] as PendingIntent?

        if (currentIntent != null) {
            // If sending the stored intent throws, for example because it was cancelled, the app
            // is opened by its package name instead.
            runCatching { currentIntent.send() }.onFailure {
                ActivityLauncher.launchApp(context, entry.packageName)
            }
        } else {
            ActivityLauncher.launchApp(context, entry.packageName)
        }
        return Unit
    }
    7 -> {
        val context = firstArg as Context
        val list = secondArg as SnapshotStateList<*>
        val title = context.getString(2131887974)
        val message = context.getString(2131887514)
        // The list is handed only to the positive callback, so nothing acts on it unless the user
        // confirms.
        DialogFactory.createConfirmDialog(context, title = title, message = message, positiveCallback = KindList(list, 1))
        return Unit
    }
    8 -> {
        val editor = firstArg as ProfileEditor
        val binding = secondArg as ProfileEditBinding
        // Sends the current text of the name field, with null as the second argument.
        editor.updateName(binding.nameInput.text, null)
        return Unit
    }
    9 -> {
        val timer = firstArg as WorkStateTimer<*>
        val action = secondArg as () -> Any?
        timer.showDefaultText()
        // The default text is restored before the action runs, so the action sees the timer
        // already reset.
        action.invoke()
        return Unit
    }
    10 -> {
        val data = firstArg as ApplicationData
        val state = secondArg as AppSelectorState
        // Builds a description from the app's package and the size of the filtered list, for
        // example "updateSelectionState com.x 12" when twelve apps are shown.
        return "updateSelectionState ${data.appPackage} ${state.filteredApps.size}"
    }
    11 -> {
        val viewModel = firstArg as MaterialTypeViewModel
        val items = secondArg as LazyPagingItems<*>
        // The paging items travel inside the refresh action, so the view model can work on the
        // same list that the UI is showing.
        viewModel.refresh(PagingItemsAction(items, 0))
        return Unit
    }
    12 -> {
        val activity = firstArg as NucleicAcidActivity
        val data = secondArg as ExploreItemData<*>
        // The option action is posted before the widget is added. The widget gets the current
        // wall-clock time, and a fixed toast message is shown straight away without waiting for a
        // result.
        ResourceHelper.post(null, NucleicAcidOptionAction(activity, 0))
        activity.viewModel.addWidget(activity.widgetId, data, System.currentTimeMillis())
        ToastUtils.show("更新成功")
        return Unit
    }
    13 -> {
        val handler = firstArg as LoginResultHandler
        val response = secondArg as AccountLoginErrorResponse
        // A missing extra block or missing token becomes an empty string, so the request is still
        // sent, just with an empty token parameter.
        val token = response.extra?.abortCancellationToken ?: ""
        val request = HttpFacade.createRequest(LoginResponse::class.java, "/v1/auth/loginAndAbortAccountCancellation")
        request.addParam(token, "token")
        val observable = request.dataObservable()
        val activity = handler.activity
        // The observable is composed with the handler's activity before subscribing. The result
        // goes to the handler through the wrapped lambda, and the subscription is ended with the
        // activity's lifecycle.
        val disposable = DeviceUtils.composeWithContext(observable, activity)
            .subscribe(RxMapper(UiLambda(handler, 19), 19))
        DeviceUtils.bindToActivityLifecycle(disposable, activity)
        return Unit
    }
    14 -> {
        val context = firstArg as Context
        val data = secondArg as ApplicationData
        // Opens the app by its package name through the launcher helper.
        ActivityLauncher.launchApp(context, data.appPackage)
        return Unit
    }
    15 -> {
        val focusManager = firstArg as FocusManager
        val fragment = secondArg as MaterialSearchFragment
        focusManager.clearFocus()
        // The search restarts through the page's view model (search clears the old results itself)
        fragment.viewModel.search({ FragmentActionLambda(fragment, 3)() }, { FragmentActionLambda(fragment, 4)() })
        return Unit
    }
    16 -> {
        val binding = firstArg as DetailSettingsBinding
        val fragment = secondArg as VelroZaWidgetFragment
        // The clicked flag is saved and the badge is hidden before the context check, so the badge
        // stays hidden even if the fragment is detached and nothing opens.
        AppPrefs.put("key_audio_photo_store_is_clicked", true)
        binding.tvBadge.visibility = View.GONE
        val context = fragment.context
        if (context != null) {
            val bundle = bundleOf("home_square_tab_type" to "home_square_tab_type_audio_photo")
            // Only starts the screen while the fragment still has a context, which means it is
            // attached.
            startTargetActivity(context, AgreementActivity::class, bundle)
        }
        return Unit
    }
    17 -> {
        val fragment = firstArg as LocalWidgetListFragment
        val item = secondArg as MyLocalWidget
        DialogHelper.showContributeTypeSelect(
            fragment.hostContext(),
            "type_audio_photo",
            ActionEvent(23, item, fragment)
        )
        return Unit
    }
    18 -> {
        val context = firstArg as Context
        val sentence = secondArg as Sentence
        val bundle = bundleOf("sentence_instance" to sentence)
        // Passes the sentence in the bundle under "sentence_instance" to the detail screen.
        startTargetActivity(context, SentenceDetailActivity::class, bundle)
        return Unit
    }
    19 -> {
        val target = firstArg as Class<*>?
        val activity = secondArg as PermissionSettingActivity
        if (target != null) {
            val intent = Intent(activity, target)
            // Copies every extra from the activity's own intent, so the target screen receives the
            // same inputs.
            intent.putExtras(activity.intent)
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent)
        }
        // The activity finishes whether or not a target was given, so a null target just closes
        // this screen.
        activity.finish()
        return Unit
    }
    20 -> {
        val context = firstArg as Context
        val state = secondArg as CountdownViewModel
        val session = UserSession.getInstance()
        // The VIP dialog appears only when all of these hold: the saved WeChat-login flag is true,
        // there is a current account, the token is not empty, and the session user exists and is
        // VIP. If any check fails, including a non-VIP user, the code falls through to opening the
        // VIP page.
        if (AppPrefs.get(false, "key_user_wechat_is_login") &&
            ResourceHelper.getCurrentAccount() != null &&
            HttpFacade.getInstance().token.isNotEmpty()
        ) {
            val user = session.user
            if (user != null && user.isVip &&
                HttpFacade.getInstance().token.isNotEmpty() &&
                ResourceHelper.getCurrentAccount() != null
            ) {
                val title = context.getString(2131886885)
                val message = context.getString(2131886886)
                DialogHelper.showVipDialog(context, title, message, state.wechatLogged.value)
                return Unit
            }
        }
        // Opens the VIP page with "network_data" as the widget type.
        ActivityLauncher.openVipPage(context, bundleOf("widget_type" to "network_data"))
        return Unit
    }
    21 -> {
        val binding = firstArg as WebFragmentBinding
        val fragment = secondArg as WebFragment
        val toolbar = binding.toolbar
        // Returns a string that reports whether the toolbar is visible, together with the web
        // view's current URL.
        return "WebFragment ${toolbar.visibility == View.VISIBLE} ${binding.webView.url}"
    }
    22 -> {
        val activity = firstArg as WeatherActivity
        val callback = secondArg as () -> Any?
        val content = activity.findViewById<View>(android.R.id.content)
        val group = content as? ViewGroup
        val child = group?.getChildAt(0)
        // 1,800,000 ms equals 30 minutes. The runnable is posted on the first child of the content
        // view, so nothing is scheduled if that view is not a ViewGroup or has no children.
        child?.postDelayed(com.applovin.impl.sdk.OooOo_2(3), 1800000L)
        callback.invoke()
        return Unit
    }
    23 -> {
        val viewModel = firstArg as WeatherSettingViewModel
        // Returns whatever insertWidget returns, without changing it.
        return viewModel.insertWidget(secondArg as ExploreItemData<*>)
    }
    24 -> {
        val viewModel = firstArg as WeatherSettingViewModel
        val activity = secondArg as WeatherActivity
        // Sets the close flag in the view model before finishing, so any code watching that state
        // sees the request.
        viewModel.closeRequested.value = true
        activity.finish()
        return Unit
    }
    25 -> {
        val viewModel = firstArg as AppSelectorViewModel
        val state = secondArg as MutableState<Boolean>
        // Flips the checkbox state. For example, false becomes true, and selectAll(true) is then
        // called with the new value.
        state.value = !state.value
        val checked = state.value
        // Apply the toggled state to every icon item
        viewModel.selectAll(checked)
        return Unit
    }
    26 -> {
        val data = firstArg as DesktopThemeDetailData
        val fragment = secondArg as ThemePreviewFragment
        // Stores the theme where the install screen and the final branch read it, before that
        // screen starts.
        AppIconUtils.currentTheme = data
        startTargetActivity(fragment.hostContext(), ThemeInstallActivity::class, null)
        return Unit
    }
    27 -> {
        val activity = firstArg as ThemeInstallActivity
        val callback = secondArg as () -> Any?
        activity.installClicked = true
        callback.invoke()
        return Unit
    }
    28 -> {
        val activity = firstArg as ThemeInstallActivity
        val bitmap = secondArg as Bitmap
        // Dismisses any action sheet that is already open before showing a new one, so only one
        // sheet is open at a time.
        activity.actionSheet?.dismiss()
        val options = listOf(
            activity.getString(2131888415),
            activity.getString(2131888416),
            activity.getString(2131888414)
        )
        val title = activity.getString(2131888417)
        // Shows three option labels under a title, with 0.3f passed to the sheet. The chosen
        // option is handled by a wallpaper action that holds the activity and the bitmap.
        activity.actionSheet = DialogHelper.showActionSheet(activity, options, title, 0.3f, WallpaperAction(27, activity, bitmap))
        AnalyticsEvents.track("set_wallpaper_click", activity, TrackParamMapper(11))
        return Unit
    }
    else -> {
        val activity = firstArg as ThemeInstallActivity
        val applications = secondArg as List<*>
        // Loading is turned on before the install starts. The dispatcher passed to the shortcut
        // creator is what receives the installer's callback afterwards.
        activity.viewModel.loading.value = true
        activity.shortcutCreator?.installShortcuts(applications, ActionDispatcher(activity, 9))
        // The theme id falls back to an empty string when no theme has been stored.
        val id = AppIconUtils.currentTheme?.id ?: ""
        // Each list is built from the applications in order and joined with commas. For two apps
        // the result looks like "a,b", one entry per application.
        val content = applications.joinToString(",", transform = TrackParamMapper(13) as (Any?) -> CharSequence)
        val contentId = applications.joinToString(",", transform = TrackParamMapper(14) as (Any?) -> CharSequence)
        AnalyticsEvents.track("install_icon_click", activity, IconClickTrackParams(id, content, contentId, 3))
        return Unit
    }
}
    }

    /**
     * Holds the start helper used by branch 19.
     */
    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // Writes a debug log line before every call, including calls where the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns quietly instead of starting anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
