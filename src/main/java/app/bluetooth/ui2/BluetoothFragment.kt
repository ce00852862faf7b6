/*
 * Hosts the Bluetooth headset page: the fragment reads paired devices from the system adapter and
 * hands them to BluetoothHeadsetViewModel, which holds the page's device, settings and guide
 * state. EventBus subscribers react to refresh, sync, device-reset, rematching and preference
 * events, either by reloading devices or by writing into the view model's state. Device loading
 * checks the SDK level and the BLUETOOTH_CONNECT permission and, when needed, suspends on a
 * runtime request inside lifecycleScope. onResume refreshes the user session and, for a logged-in
 * user with a token, starts the view model's guide task and user-info refresh.
 */
package app.bluetooth.ui2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import json.JsonUtils
import toast.ToastUtils
import app.bluetooth.event.DecodedPacket
import app.bluetooth.event.RematchingEvent
import app.bluetooth.event.ResetBluetoothDeviceEvent
import app.model.FinalMarkerA
import app.model.FinalMarkerI
import app.bluetooth.popup.BluetoothHeadsetViewModel
// The resume check of the pages (WidgetManager, LoginFragment): SignatureChecker's signing-certificate check.
import app.coroutine.SignatureChecker as ContextLambda
// The page's tracking data: CountAction 17 sets the page builder to the "bluetooth" mode.
import app.car.CountAction as ComposeLambda
import app.settings.ActionDispatcher as EventLogLambda
import app.explore3.AppPrefs
import app.explore3.DialogFactory
import app.viewbinding.ComposeBinding
import auth.HttpFacade
import core.AccountHolder
import app.sync.SyncEvent
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.user.UserSession
import app.logging.CharGenerator
import app.widget.event.WidgetRefreshEvent
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

class BluetoothFragment : BaseBindingFragment<ComposeBinding>() {
    override fun pageType() = true

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: BluetoothHeadsetViewModel by viewModels()

    /**
     * The value is built by the AgreementUpdateScope initializer on first access, not when the
     * fragment is constructed.
     */
    val locationPermission = lazy(AgreementUpdateScope(this, 0))

    /**
     * Activity-result launchers have to be registered before the fragment is created, which is why
     * these are field initializers; all three result callbacks do nothing here.
     */
    val permissionLauncher = registerForActivityResult(PendingInputResultContract(1)) { }

    val enableBluetoothLauncher = registerForActivityResult(OverlayPermissionContract(this, 0)) { }

    val settingsLauncher = registerForActivityResult(PendingInputResultContract(2)) { }

    override fun isFullscreenPage(): Boolean = true
    override fun defaultPageName(): PageType = PageType.COMMON_WIDGET_EDIT

    override fun getBindingInflater() = FragmentComposeInflater

    override fun createBindingCallback() = BluetoothFragmentAction(this, 1)

    override fun fillTrackingData() = ComposeLambda(17)

    override fun createAltTrackingParams() = BluetoothFragmentAction(this, 0)

    /**
     * BluetoothManager.adapter is null on hardware without Bluetooth, so callers must handle a
     * null adapter.
     */
    fun getBluetoothAdapter(): BluetoothAdapter? {
        val ctx = requireContext()
        val system = ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return system.adapter
    }

    /** The route's bonded-device callback: the list goes to the view model. */
    fun getBoundedDevices(devices: List<Bluetooth>) {
        viewModel.updateDevices(devices)
    }

    /**
     * Loads the paired devices (loadPairedDevices asks for BLUETOOTH_CONNECT where it is missing).
     * Reading: the string is the caller's tag for the check; nothing here needs it.
     */
    fun checkBluetoothPermission(tag: String?) {
        // Runs in lifecycleScope because loadPairedDevices may suspend on a permission request;
        // the coroutine is cancelled once the fragment's lifecycle is destroyed.
        lifecycleScope.launch { viewModel.updateDevices(loadPairedDevices()) }
    }

    /** Opens the overlay-permission setting when the app may not draw over other apps (same tag reading). */
    fun checkSettingCanDrawOverlays(tag: String?) {
        if (!Settings.canDrawOverlays(requireContext())) {
            // The launcher's input is a callback that asks the view model to refresh the page
            // state.
            enableBluetoothLauncher.launch { viewModel.refreshPageState() }
        }
    }

    @Subscribe
    fun onEvent(event: WidgetRefreshEvent) {
        // Devices are reloaded only while no guide step is pending, so the guide in progress is
        // not disturbed by widget refreshes (as the charging animation page syncs its state).
        val needsPermCheck = !viewModel.guideUiState.value.hasPendingEvent()
        if (needsPermCheck) {
            viewModel.refreshDevices()
        }
    }

    @Subscribe
    fun onEvent(event: SyncEvent) {
        // Same rule as the widget refresh: reload devices only when no guide step is pending.
        val needsPermCheck = !viewModel.guideUiState.value.hasPendingEvent()
        if (needsPermCheck) {
            viewModel.refreshDevices()
        }
    }

    @Subscribe
    fun onEvent(event: ResetBluetoothDeviceEvent) {
        // The device is saved as JSON under key_bluetooth_current_device before anything else is
        // checked, so the preference changes even when no device is selected.
        AccountHolder.log(null, EventLogLambda(event, 19))
        val viewModel2 = this.viewModel
        val address = event.address
        val name = event.name
        val db: AppDb = WidgetRepository.getInstance().appDb
        AppPrefs.put("key_bluetooth_current_device", JsonUtils.toJson(Bluetooth(address, name)))
        val settingState = viewModel2.settingsUiState
        val pending = settingState.value.selectedBluetoothDevice
        // With no selected device, neither the settings state nor the database is touched.
        if (pending != null) {
            val paperInfo = settingState.value.copy(
                deviceName = name, selectedBluetoothDevice = pending.copy(address, name))
            viewModel2.mutableSettingUiState.value = paperInfo
            // The animation record is looked up by the old address, deleted, and then inserted
            // again as a copy carrying the event's address and name. For example, a record for
            // address X becomes a record for event.address, and no row is left behind for X. When
            // no record exists, nothing is written.
            val result = db.bluetoothAnimationDao().findByAddress(pending.address)
            if (result != null) {
                db.bluetoothAnimationDao().delete(result)
                val dbData = result.copy(address, name)
                db.bluetoothAnimationDao().insert(dbData)
            }
        }
        ToastUtils.show(requireContext().getString(R.string.TIP_EQ_CHANGE_FAIL))
    }

    /**
     * There are three paths. Below Android 12 (S), bonded devices are read with no runtime
     * permission. From S on, they are read directly when BLUETOOTH_CONNECT is held, and otherwise
     * a runtime request is awaited first. The result is an empty list when there is no adapter, or
     * when the request fails or is denied.
     */
    suspend fun loadPairedDevices(): List<Bluetooth> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // A device with a null name is mapped with an empty name rather than dropped.
            return getBluetoothAdapter()?.bondedDevices?.map { Bluetooth(it.address, it.name ?: "") } ?: emptyList()
        }
        val hasConnect = DialogHelper.hasPermission(
            requireContext(), "android.permission.BLUETOOTH_CONNECT"
        )
        if (hasConnect) {
            return getBluetoothAdapter()?.bondedDevices?.map { Bluetooth(it.address, it.name ?: "") } ?: emptyList()
        }
        // runCatching turns any exception from the request into null, which falls through to the
        // empty list.
        val grantResult = runCatching {
            val fragmentRequester = DialogHelper.createFragmentPermissionRequester(this)
                .request("android.permission.BLUETOOTH_CONNECT")
            DialogHelper.awaitResult(fragmentRequester, 2)
        }.getOrNull()
        // Even after the permission is granted, a missing adapter still gives an empty list.
        if (grantResult != null && grantResult.granted) {
            val items = getBluetoothAdapter()?.bondedDevices?.map { Bluetooth(it.address, it.name ?: "") }
            if (items != null) {
                return items
            }
        }
        return emptyList()
    }

    override fun onPause() {
        super.onPause()
        this.viewModel.renderUiState()
    }

    override fun onResume() {
        super.onResume()
        UserSession.instance.refresh()

        // When the preference is missing, it reads as false, so the login branch is skipped.
        val isLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") as Boolean

        if (isLoggedIn) {
            // When AccountHolder has no user, the JSON cached under key_user_data is parsed
            // instead; any read, parse or cast failure leaves the user null.
            var localUser = AccountHolder.loadUser()
            if (localUser == null) {
                localUser = runCatching {
                    val json = AppPrefs.get("", "key_user_data") as String
                    JsonUtils.getInstance().fromJson(User::class.java, json) as User
                }.getOrNull()
            }

            // The guide task and the user-info refresh need both a user and a non-empty token; if
            // either is missing, neither starts.
            if (localUser != null && HttpFacade.getInstance().token.isNotEmpty()) {
                viewModel.launchGuideTask()
                viewModel.refreshUserInfo()
            }
        }

        val ctx = requireContext()
        // A fresh Handler on the main looper is given to CharGenerator on every resume, so work
        // posted to it runs on the UI thread.
        val mainHandler = Handler(ctx.mainLooper)
        CharGenerator.handler = mainHandler

        AccountHolder.execute(ContextLambda(ctx, 5))
    }

    @Subscribe
    fun onEvent(event: RematchingEvent) {
        AccountHolder.log(null, EventLogLambda(event, 20))
        // The rematching event object itself becomes the view model's sheetState.
        this.viewModel.sheetState = event
    }

    @Subscribe
    fun onEvent(event: DecodedPacket) {
        // context is null while the fragment is detached, and the progress dialog is shown only
        // when it is attached.
        val ctx = context
        if (ctx != null) {
            DialogFactory.showProgress(ctx)
        }
        // Touches the view model and then always fails with a NullPointerException.
        viewModel
        throw NullPointerException()
    }

    @Subscribe
    fun onEvent(event: FinalMarkerI) {
        // A missing preference reads as false, so the flag stays closed until the preference has
        // been set.
        val prefVal = AppPrefs.get(false, "key_bluetooth_headset_dynamic_island_is_open") as Boolean
        this.viewModel.isZenteNixOpen.value = prefVal
    }

    @Subscribe
    fun onEvent(event: FinalMarkerA) {
        // A missing preference reads as false, so the device counts as not connected.
        val prefVal = AppPrefs.get(false, "key_is_bluetooth_device_connected") as Boolean
        this.viewModel.isDeviceConnected.value = prefVal
    }
}
