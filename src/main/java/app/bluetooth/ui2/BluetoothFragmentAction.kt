package app.bluetooth.ui2

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.viewbinding.ComposeBinding
import arguments.BundleUtils
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.launch
import logging.Logger

/**
 * One callback class for two uses, chosen by action: 0 expects the arguments Bundle, any other
 * value a ComposeBinding. A wrong argument type throws ClassCastException.
 */
class BluetoothFragmentAction(val fragment: BluetoothFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (action) {
            0 -> {
                var bundle: Bundle = p0 as Bundle
                // Read before buildWidgetState so the state can use it; it is overwritten below
                // with the defaulted value.
                fragment.widgetData = BundleUtils.readWidgetData(
                    bundle, "<this>", "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data"
                ) as ExploreItemData<*>?
                if (fragment.isAdded) {
                    fragment.widgetState = fragment.buildWidgetState()
                }
                // Both ids fall back to -1 when the argument is absent.
                fragment.widgetId = bundle.getInt("widget_id", -1)
                fragment.itemId = bundle.getInt("id", -1)
                Logger.log(null) { "bluetooth widget arguments: $bundle" }
                var parcelable2: ExploreItemData<*>? = bundle.getParcelable<ExploreItemData<*>>("widget_data")
                if (parcelable2 == null) {
                    // Without widget_data, a small bluetooth widget is assumed.
                    parcelable2 = ExploreItemData(type = "widget", channel = "bluetooth", sku = "bluetooth", version = "small")
                }
                fragment.viewModel.widgetData.value = parcelable2
                fragment.widgetData = parcelable2
                var string = bundle.getString("bl_hs_address")
                if (string != null) {
                    Logger.log(null) { "bluetooth headset arguments: $bundle" }
                    fragment.lifecycleScope.launch {
                        // Load the devices and preselect the headset with the given address
                        runCatching {
                            val devices = fragment.loadBluetoothDevices()
                            val matched = devices.filter { it.address == string }.firstOrNull()
                            // The device list is published even when no address matches; only the
                            // first match is selected.
                            fragment.viewModel.updateDevices(devices)
                            if (matched != null) {
                                fragment.viewModel.selectBluetooth(matched)
                            }
                        }
                    }
                }
            }
            else -> {
                var binding: ComposeBinding = p0 as ComposeBinding
                // The composition is disposed with the view tree's lifecycle, not the fragment's.
                binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                fragment.lifecycleScope.launch {
                    // Collection runs only while the fragment is resumed; it is cancelled on pause
                    // and restarted on resume.
                    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        fragment.collectBluetoothUpdates()
                    }
                }
                binding.composeView.setContent {
                    BluetoothWidgetContent(fragment)
                }
            }
        }
    }
}
