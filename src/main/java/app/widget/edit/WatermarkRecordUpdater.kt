package app.widget.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /**
     * The stored row with this id as LiveData (CommonWidgetEditFragment observes it to draw the
     * preview); the row is read off the main thread and posted once.
     */
    fun getWatermarkPhoto(id: Int): LiveData<WatermarkPhotoDBData> {
        val data = MutableLiveData<WatermarkPhotoDBData>()
        viewModelScope.launch(Dispatchers.IO) { data.postValue(getWidget(id)) }
        return data
    }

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
