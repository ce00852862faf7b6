package app.car

import android.net.Uri
import android.view.View
import app.rallanex.AppSettings
import app.ui.binding.BaseBindingFragment
import app.web.ActionSheetDialog
import databinding.FragmentCarControlBinding
import io.belvinor.android.box.data.CarWidgetData
import java.io.File
import json.JsonUtils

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

    companion object {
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
