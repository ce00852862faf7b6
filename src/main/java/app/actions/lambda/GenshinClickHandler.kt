package app.actions.lambda

import android.view.View
import app.debug.GlobalStateFlags
import app.explore3.DeviceInfo
import app.logging.CompositeLogger
import app.logging.TokenLogMessage
import app.util.ResourceHelper
import app.toast.ToastUtils
import app.viewbinding.DebugPanelBinding
import app.widget.WidgetUtils
import io.belvinor.android.box.util.constants.Location

/**
 * Shared callback; case decides how value is cast: 0 and default expect a View, 1 expects a
 * Location, and a wrong type throws ClassCastException.
 */
class GenshinClickHandler(private val binding: DebugPanelBinding, private val case: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (case) {
      0 -> {
        val view = value as View
        // Empty input is rejected with a toast before parsing.
        if (binding.inputSecondary.text.isEmpty()) {
          ToastUtils.showShort("请输入数字")
        } else {
          // toLong throws NumberFormatException on non-digit or out-of-range text, such as "12a"
          // or more than 19 digits.
          GlobalStateFlags.lastSyncTime = binding.inputSecondary.text.toString().toLong()
          CompositeLogger.setTag("GenshinHelper")
          CompositeLogger.info(
            TokenLogMessage(
              GlobalStateFlags.lastSyncTime.toString(),
              1
            )
          )
          WidgetUtils.startWidgetService(view.context)
        }
      }

      1 -> {
        val location = value as Location
        ResourceHelper
          .post(
            null,
            LocationMessageSupplier(
              location,
              0
            )
          )
        binding.button19.setText("LOC：$location")
      }

      else -> {
        value as View
        val packages = DeviceInfo.packages
        // Shows only package names, e.g. "[com.a, com.b]".
        val apps = packages
          .map { info -> info.packageName}
        binding.textTwo
          .setText(apps.toString())
      }
    }
  }
}
