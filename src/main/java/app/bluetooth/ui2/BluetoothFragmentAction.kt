/*
 * Runs one of two fragment setup steps, picked by the action code given at construction. With code
 * 0 the argument is the fragment's arguments Bundle: the widget item, anchor and position go onto
 * the fragment and view model, and a headset address, if present, starts an async device load. Any
 * other code treats the argument as a ComposeBinding: it starts a permission refresh tied to the
 * resumed state and sets the Compose content. The zero-argument invoke ignores the action.
 */
package app.bluetooth.ui2

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.viewbinding.ComposeBinding
import bundles.BundleHelper
import android.os.Parcelable
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.launch
import logging.Logger

class BluetoothFragmentAction(val fragment: BluetoothFragment, val action: Int, val callback: (() -> Any?)? = null) : (Any?) -> Unit {
    // FunctionRefAdapter 17 builds (1, fragment, callback) as the location grant action: it runs the callback.
    constructor(kind: Int, fragment: BluetoothFragment, callback: () -> Any?) : this(fragment, kind, callback)

    /**
     * Runs only the optional callback, so an instance built just to hold a callback works without
     * any argument.
     */
    operator fun invoke() {
        callback?.invoke()
    }

    override fun invoke(p0: Any?) {
        when (action) {
            0 -> {
                // If action 0 gets anything other than a Bundle, this cast throws
                // ClassCastException.
                var bundle: Bundle = p0 as Bundle
                fragment.item = BundleHelper.readParcelable(
                    bundle, "<this>", "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data"
                ) as ExploreItemData<*>?
                if (fragment.isAdded) {
                    // Skipped while the fragment is not added, which leaves the existing helper in
                    // place.
                    fragment.actionHelper = fragment.createHelper()
                }
                // Keys that are missing default to -1, so a Bundle without widget_id leaves anchor
                // at -1.
                fragment.anchor = bundle.getInt("widget_id", -1)
                fragment.position = bundle.getInt("id", -1)
                Logger.log(null) { "bluetooth widget arguments: $bundle" }
                var parcelable2: ExploreItemData<*>? = bundle.getParcelable<ExploreItemData<*>>("widget_data")
                // Without widget_data a default small bluetooth widget item is built, so this
                // branch never sets the view model state to null.
                if (parcelable2 == null) {
                    parcelable2 = ExploreItemData<Parcelable>(type = "widget", name = "bluetooth", widgetType = "bluetooth", widgetFamily = "small")
                }
                fragment.viewModel.exploreItemState.value = parcelable2
                fragment.item = parcelable2
                var string = bundle.getString("bl_hs_address")
                if (string != null) {
                    Logger.log(null) { "bluetooth headset arguments: $bundle" }
                    // The load is tied to the fragment's lifecycle scope, and runCatching swallows
                    // any failure, so the device list is left unchanged if it fails.
                    fragment.lifecycleScope.launch {
                        // Load the devices and preselect the headset with the given address
                        runCatching {
                            val devices = fragment.loadPairedDevices()
                            // The full list reaches the view model either way; only the first
                            // device with an equal address is selected.
                            val matched = devices.filter { it.address == string }.firstOrNull()
                            fragment.viewModel.updateDevices(devices)
                            if (matched != null) {
                                fragment.viewModel.selectDevice(matched)
                            }
                        }
                    }
                }
            }
            else -> {
                var binding: ComposeBinding = p0 as ComposeBinding
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                fragment.lifecycleScope.launch {
                    // Collection runs only while the fragment is resumed; it is cancelled on pause
                    // and restarted on resume.
                    // Reading: while resumed the page's permission state is refreshed (PermissionRefreshCoroutine).
                    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, PermissionRefreshCoroutine(fragment))
                }
                binding.secondaryComposeView.setContent {
                    BluetoothSettingContent(fragment)
                }
            }
        }
    }
}
