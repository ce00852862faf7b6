/*
 * Forwards a picked date, or binds a list item, using downstream as the target and action as an
 * index.
 */
package app.upload

import io.belvinor.android.box.ui.health.NucleicAcidActivity
import app.toast.ToastUtils
import java.util.Date
import app.picker.listener.OnDateSelectedListener

class DatePickCallback(@JvmField val downstream: Any?, @JvmField val action: Int) : Function1<Any?, Any?>, OnDateSelectedListener {
  /**
   * Action -1 adds the widget with the date in milliseconds; any other value updates that sample's
   * time and shows a toast.
   */
  override fun onDateSelected(a: Date) {
    val cv = downstream as NucleicAcidActivity
    val uv = action
    if (uv != -1) {
      cv.viewModel.updateSampleTime(uv, a.time)
      ToastUtils.showToast("更新成功")
      return
    }
    cv.viewModel.addWidget(cv.widgetId, cv.widgetData!!, a.time)
  }

  override fun invoke(a: Any?) {
    val cv = downstream as ListItem
    val uv = action
    (a as ItemBinder).bind(cv, uv)
  }
}
