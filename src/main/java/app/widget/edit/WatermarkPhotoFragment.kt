/*
 * Hosts the watermark photo widget setting screen, loading the stored widget for the current
 * position and rendering a medium preview of it. loadData triggers refreshPreview, which looks up
 * the record and, once a binding exists, passes its image paths to showWatermarkPreview.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.widget.dao.WatermarkPhotoWidgetDaoImpl
import app.viewbinding.FragmentWatermarkPhotoWidgetSettingBinding
import app.db.migration.WidgetRepository
import helper.renderWidgetPreview
import app.ui.binding.BaseBindingFragment
import app.widget.data.WatermarkPhotoDBData
import app.widget.data.WidgetStyle

class WatermarkPhotoFragment : BaseBindingFragment<FragmentWatermarkPhotoWidgetSettingBinding>() {
  val viewModel: WatermarkRecordUpdater by viewModels()
  var listener = WatermarkPhotoDBData()
  /**
   * Holds the last position loaded, where -1 means none yet, so the first refresh always reads.
   */
  var value = -1

  override fun createBindingCallback(): (Any?) -> Any? {
    return WatermarkSettingWidgetHandler(this, 3)
  }

  override fun loadData(boo: Boolean) {
    super.loadData(true)
    refreshPreview()
  }

  fun refreshPreview() {
    val current = position
    // Skipped when the position is unchanged. The position is recorded even if no row is found, so
    // that position is not looked up again.
    if (value != current) {
      value = current
      // Creates the view model before the stored widget data is looked up.
      viewModel
      val id = position
      val widgetData = (WidgetRepository.getInstance().db.watermarkPhotoDao() as WatermarkPhotoWidgetDaoImpl).findById(id)
      if (widgetData != null) {
        listener = widgetData
        // Without a view, only listener is updated.
        if (hasBinding()) {
          val data = listener
          showWatermarkPreview(data.imagePath, data.iconImagePath)
        }
      }
    }
  }

  fun showWatermarkPreview(imagePath: String, iconImagePath: String) {
    val context = rootContext
    val layout = binding.widgetPreview
    val style = WidgetStyle.DEFAULT
    // A fresh record carries only the two paths into the preview.
    val data = WatermarkPhotoDBData()
    data.imagePath = imagePath
    data.iconImagePath = iconImagePath
    context.renderWidgetPreview("watermark-photo", "medium", layout, style, null, data)
  }

  override fun createAltTrackingParams(): (Any?) -> Any? {
    return WatermarkSettingWidgetHandler(this, 2)
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? {
    return WatermarkPhotoWidgetSettingInflater.INSTANCE
  }
}
