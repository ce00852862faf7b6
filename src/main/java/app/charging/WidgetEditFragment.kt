/*
 * Hosts a full-screen Compose editor for the charging-animation widget, backed by a
 * ChargingAnimationViewModel resolved through the owner that fragmentHolder produces. The
 * arguments bundle seeds the view model's itemState, and the binding callback registers a power
 * connect/disconnect receiver that onDestroyView unregisters before Compose content is set. On
 * resume, and again whenever the view reaches RESUMED, state is refreshed from preferences and the
 * permission check. EventBus handlers then update single toggles or resync charging state, but
 * only while the guide has no pending event.
 */
package app.charging

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.album.OwnerProvider
import bundles.BundleHelper
import app.callbacks.Dispatcher2 as ResultCallbacks
import app.bluetooth.ui2.OverlayPermissionContract
import app.explore.ChargingAnimationViewModel
import app.explore.ExploreWidgetLoader
import app.explore.actions.ExploreDataHolder
import app.explore3.AppPrefs
import app.explore3.DialogFactory
import app.home.ComposeLambda
import app.home.ViewModelStoreProvider
import app.login.Placeholder
import app.model.DialogEvent
import app.model.FinalMarkerC as StandbyEvent
import app.model.FinalMarkerI as ZenteNixEvent
import app.settings.ActionDispatcher
// The merged Function1 whose kind 29 fills the report's page builder with the charging-animation mode.
import app.car.CountAction as SetupCallbacks
import app.ui.binding.BaseBindingFragment
import app.user.UserSession
import app.sync.SyncEvent
import app.util2.ResourceHelper
import json.JsonUtils
import app.viewbinding.ComposeBinding
import app.widget.content.PageType
import auth.HttpFacade
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receiver.ChargingReceiver

class WidgetEditFragment : BaseBindingFragment<ComposeBinding>() {
    override fun pageType() = true

    /**
     * Resolved once on first access with no synchronization; the store provider and both lambdas
     * below read this same value, so store, extras and factory all come from one owner.
     */
    private val fragmentHolder = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(OwnerProvider(this, 6), 7))
    private val viewModel: ChargingAnimationViewModel by createViewModelLazy(ChargingAnimationViewModel::class, ViewModelStoreProvider(fragmentHolder, 14), {
        // Extras fall back to CreationExtras.Empty when the owner has no default factory, while
        // the factory lambda falls back to this fragment's own defaultViewModelProviderFactory
        // instead.
        fragmentHolder.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
    }) {
        fragmentHolder.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else defaultViewModelProviderFactory }
    }
    val widgetViewModel: ChargingAnimationViewModel get() = viewModel

    /** The gallery pick of the charging image (measurement CallbackAdapter 6); SaveImageJob keeps it. */
    var selectedImagePath: String = ""

    private val powerReceiver = ChargingReceiver(this, 7)

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment reaches CREATED.
     */
    val permissionLauncher = registerForActivityResult(OverlayPermissionContract(this, 1)) { ResultCallbacks(26).onActivityResult(it) }

    override fun fillTrackingData(): (Any?) -> Any? = SetupCallbacks(29)

    /**
     * Reading: the charging animation draws over other apps, so turning it on ([enable]) asks for
     * the overlay permission when it is missing.
     */
    fun checkSettingCanDrawOverlays(enable: Boolean) {
        if (enable && !Settings.canDrawOverlays(requireContext())) {
            permissionLauncher.launch {}
        }
    }

    /**
     * item is first set through BundleHelper, then overwritten at the end by widgetData, which
     * falls back to a new "charging-animation"/"medium" item; widget_id and id become -1 when
     * absent.
     */
    override fun createAltTrackingParams(): (Bundle) -> Any? =
        { bundle ->
            item = BundleHelper.readParcelable(bundle, "<this>", "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data") as ExploreItemData<*>?

            if (isAdded) {
                // The helper is rebuilt only while the fragment is added; otherwise the previous
                // actionHelper stays in place.
                actionHelper = createHelper()
            }

            anchor = bundle.getInt("widget_id", -1)
            position = bundle.getInt("id", -1)

            var widgetData = bundle.getParcelable<ExploreItemData<*>>("widget_data")
                ?: ExploreDataHolder.WidgetDataFactory.instance().create("charging-animation", "medium", "")

            widgetData?.let { widgetViewModel.itemState.value = it }

            item = widgetData
        }

    override fun isFullscreenPage(): Boolean = true

    override fun defaultPageName(): PageType = PageType.COMMON_WIDGET_EDIT

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding = ComposeBinding::inflate

    override fun createBindingCallback(): (ComposeBinding) -> Any? =
        { binding ->
            rootContext.registerReceiver(powerReceiver, IntentFilter().apply {
                // Only plugging and unplugging reach powerReceiver; each view creation registers
                // it once, and onDestroyView must unregister it to keep the pair balanced.
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            })

            binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            lifecycleScope.launch {
                // The block reruns on every return to RESUMED, so hasAllPermission picks up
                // permissions granted in system settings; it reads animationConfigHolder but
                // writes animationConfigFlow.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    widgetViewModel.animationConfigFlow.value = widgetViewModel.animationConfigHolder.value.copy(hasAllPermission = ActionDispatcher(this@WidgetEditFragment, 24).invoke() as Boolean)
                }
            }

            binding.secondaryComposeView.setContent {
                ComposeLambda(this, 9).invoke(currentComposer, 0)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(powerReceiver)
    }

    @Subscribe
    fun onEvent(event: Placeholder) {
        // While the guide holds a pending event, charging state is not resynced.
        if (!widgetViewModel.guideState.value.hasPendingEvent()) {
            widgetViewModel.syncChargingState()
        }
    }

    override fun onResume() {
        super.onResume()
        // The session mutex is released on every resume, before any of the checks below.
        UserSession.sessionMutex.release()

        // Reload requires the login flag, a user from memory or from the stored JSON, a non-empty
        // access token and no pending guide event; if any of these fails, nothing below runs.
        if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.currentUser.let { user ->
            if (user == null) {
                val result = runCatching {
                    val json = AppPrefs.getPref("", "key_user_data") as String
                    JsonUtils.gson().fromJson(User::class.java, json)
                }
                // A parse failure becomes null, which makes the user check false and skips the
                // reload.
                if (result.isFailure) null else result.getOrThrow()
            } else user
        } != null && HttpFacade.credentials.accessToken.isNotEmpty() && !widgetViewModel.guideState.value.hasPendingEvent()) {
            widgetViewModel.let { viewModel ->
                viewModel.viewModelScope.launch(Dispatchers.IO) { ExploreWidgetLoader(viewModel).load() }
                val path = AppPrefs.getPref("", "key_charging_animation_video_path") as String
                val type = AppPrefs.getPref("window_type_image", "key_charging_animation_window_type") as String
                // The stored path goes to the field matching the type and the other is cleared;
                // for example, "window_type_video" with path p gives videoPath = p and imagePath =
                // "". Any other stored type leaves the config unchanged.
                when (type) {
                    "window_type_image" -> viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(windowType = type, imagePath = path, videoPath = "")
                    "window_type_video" -> viewModel.animationConfigFlow.value = viewModel.animationConfigHolder.value.copy(windowType = type, imagePath = "", videoPath = path)
                }
                // standbyOpen is read here on resume as well as in the StandbyEvent handler.
                viewModel.standbyOpen.value = AppPrefs.getPref(false, "key_standby_is_open") as Boolean
            }
        }
    }

    @Subscribe
    fun onEvent(event: ZenteNixEvent) {
        // Mirrors the stored flag into zenteNixOpen each time the event arrives.
        widgetViewModel.zenteNixOpen.value = AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open") as Boolean
    }

    @Subscribe
    fun onEvent(event: StandbyEvent) {
        widgetViewModel.standbyOpen.value = AppPrefs.getPref(false, "key_standby_is_open") as Boolean
    }

    @Subscribe
    fun onEvent(event: SyncEvent) {
        if (!widgetViewModel.guideState.value.hasPendingEvent()) {
            widgetViewModel.syncChargingState()
        }
    }

    @Subscribe
    fun onEvent(event: DialogEvent) {
        // context is null once the fragment is detached, and the dialog step is then skipped.
        context?.let { ctx ->
            DialogFactory.createLoadingDialog(ctx)
        }
        widgetViewModel
        // This handler always ends with a NullPointerException.
        throw NullPointerException()
    }
}
