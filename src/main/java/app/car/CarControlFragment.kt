package app.car

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.normelio.request.getVehicleStatus
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.ui.binding.BaseBindingFragment
import app.web.ActionSheetDialog
import databinding.FragmentCarControlBinding
import io.belvinor.android.box.data.CarWidgetData
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.NormelioVehicleInfoResponse
import java.io.File
import json.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The car control page (fragment_car_control). Written from its callers: CarControlHandler(this, 9)
 * fills the page when the binding is ready, the other handler cases read and set the state below;
 * DialogDismissAction / VehicleInfoHandler read statusCode and isLoading (start/stop state).
 */
class CarControlFragment : BaseBindingFragment<FragmentCarControlBinding>() {

    // The open option list ("自定义图片" / "在线抠图"), dismissed by CarControlHandler case 2.
    var pendingRequest: ActionSheetDialog? = null

    // True while the engine runs (the start row then reads "熄火").
    @JvmField
    var isLoading = false

    // Whether the doors are locked; CarControlHandler case 7 sends unlock when true, lock otherwise.
    @JvmField
    var isLocked = true

    // The poll sequence of a start/stop command; the dialog callbacks reset it to 0.
    @JvmField
    var statusCode = 0

    override fun getBindingInflater() = CarControlInflater

    override fun createBindingCallback(): (FragmentCarControlBinding) -> Any? = CarControlHandler(this, 9)

    // Reading: the lock row shows the lock state as its selected state.
    fun updateLockButton() {
        binding.layLock.isSelected = isLocked
    }

    // Reading: with no car bound (no VIN) the control commands show the page's tip row.
    fun showTip() {
        binding.tvTips.visibility = View.VISIBLE
    }

    /**
     * After a start (started = true) or stop command went through (ControlResponseHandler), polls
     * the car's status until the engine shows that state: each answer goes to VehicleInfoHandler,
     * which calls onDone when it matches and otherwise calls this again with the next sequence
     * number (a failed poll too). After MAX_POLLS polls the command counts as failed (onFailed).
     */
    fun sendCarCommand(started: Boolean, sequence: Int, onDone: () -> Any?, onFailed: () -> Any?) {
        if (sequence >= MAX_POLLS) {
            onFailed()
            return
        }
        lifecycleScope.launch {
            delay(POLL_INTERVAL_MS)
            // The same VIN and login the control commands send (CarControlHandler).
            val vin = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String? ?: ""
            val login = AppState.normelioLogin
                ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
            try {
                val status = getVehicleStatus(vin, login?.userId ?: "", login?.accessToken ?: "").await()
                VehicleInfoHandler(started, onDone, this@CarControlFragment, onFailed).invoke(status as NormelioVehicleInfoResponse)
            } catch (e: Exception) {
                VehicleInfoHandler(this@CarControlFragment, started, onDone, onFailed).invoke(e)
            }
        }
    }

    companion object {
        // This page's polling of a start/stop command: one status read every 3 s, 10 at most.
        private const val POLL_INTERVAL_MS = 3_000L
        private const val MAX_POLLS = 10

        // The stored car data's remaining range (distanceToEmpty) goes in the distance row.
        @JvmStatic
        fun bindDistanceToEmpty(binding: FragmentCarControlBinding) {
            val data = JsonUtils.gson().fromJson(CarWidgetData::class.java, AppSettings.carWidgetData.get() as String?)
            binding.label1.text = data?.normelioCarData?.vehicleInfo?.data?.vehicleStatus?.basicVehicleStatus?.distanceToEmpty.orEmpty()
        }

        // The picture saved by CarControlHandler case 1 (carLocalImagePath) is the car image.
        @JvmStatic
        fun bindCarImage(binding: FragmentCarControlBinding) {
            val path = AppSettings.carLocalImagePath.get() as String?
            if (!path.isNullOrEmpty()) {
                binding.startIcon.setImageURI(Uri.fromFile(File(path)))
            }
        }
    }
}
