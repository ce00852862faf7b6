package app.widget.edit

import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository
import app.widget.dao.WatermarkPhotoWidgetDaoImpl
import app.widget.data.WatermarkPhotoDBData
import app.ui.helpers2.DialogHelper

/**
 * Writes the photo and sign paths of a watermark photo widget to the database.
 */
class WatermarkRecordUpdater : ViewModel() {

    /** The stored watermark photo widget with this id, or null when there is none. */
    fun getWidget(id: Int): WatermarkPhotoDBData? =
        (WidgetRepository.instanceLazy.db.watermarkPhotoDao() as WatermarkPhotoWidgetDaoImpl).findById(id)

    companion object {
        @JvmStatic
        fun updatePhotoWatermark(id: Int, photoPath: String) {
            val repo = WidgetRepository.instanceLazy
            val db = repo.db
            val dao = db.watermarkPhotoDao()
            // Query current record to preserve the existing sign path
            val row = (dao as WatermarkPhotoWidgetDaoImpl).findById(id)
            val dao2 = db.watermarkPhotoDao()

            val item = WatermarkPhotoDBData()
            item.id = id
            // The name is always reset here, unlike updateSignWatermark, which keeps the stored
            // name.
            item.name = "照片"
            item.iconImagePath = row?.iconImagePath ?: ""
            item.imagePath = photoPath
            item.type = "watermark-photo"
            item.family = "medium"

            (dao2 as WatermarkPhotoWidgetDaoImpl).update(item)
        }

        @JvmStatic
        fun updateSignWatermark(id: Int, signPath: String) {
            val repo = WidgetRepository.instanceLazy
            val db = repo.db
            val dao = db.watermarkPhotoDao()
            // Query current record to preserve existing fields like name
            val row = (dao as WatermarkPhotoWidgetDaoImpl).findById(id)
            val dao2 = db.watermarkPhotoDao()

            // Only iconImagePath is changed; name and imagePath are copied from the current row.
            val item = WatermarkPhotoDBData()
            item.id = id
            item.name = row?.name ?: ""
            item.iconImagePath = signPath
            item.imagePath = row?.imagePath ?: ""
            item.type = "watermark-photo"
            item.family = "medium"

            (dao2 as WatermarkPhotoWidgetDaoImpl).update(item)
        }
    }
}
