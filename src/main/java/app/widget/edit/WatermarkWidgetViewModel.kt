package app.widget.edit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.widget.dao.PhotoWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.PhotoWidgetData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

class WatermarkWidgetViewModel : ViewModel() {

    val loading = mutableStateOf(false)

    /** The stored photo widget row [widgetId], followed as it changes (the audio-photo page redraws its preview on each change). */
    fun widgetFlow(widgetId: Int): LiveData<PhotoWidgetData?> =
        (WidgetRepository.getInstance().db.photoWidgetDao() as PhotoWidgetDaoImpl).observeWidget(widgetId)

    fun insertWidget(
        photoPaths: ArrayList<String>,
        widgetData: ExploreItemData<*>,
        audioPath: String = "",
        velroZaSubtitle: String = "",
        velroZaTitle: String = "",
        pattern: String = "",
    ): Int {
        val repository = WidgetRepository.instanceLazy
        val database = WidgetRepository.getInstance().db

        // 1. 先插入 PhotoWidgetData
        val photoDao = database.photoWidgetDao() as PhotoWidgetDaoImpl
        val photoWidget = PhotoWidgetData().apply {
            name = widgetData.name
            imagePaths = photoPaths
            type = widgetData.widgetType
            family = widgetData.widgetFamily
            // An empty pattern argument falls back to the entry's pattern, then to an empty string
            // when the entry is null.
            this.pattern = pattern.ifEmpty {
                (widgetData.entry as ExploreItemDefaultEntry?)?.pattern ?: ""
            }
            this.audioPath = audioPath
            this.velroZaSubtitle = velroZaSubtitle
            this.velroZaTitle = velroZaTitle
        }
        val id = photoDao.insert(photoWidget)

        // 2. 插入 ImageWidgetSettings
        val settings = MyLocalWidget().apply {
            // The "my widgets" row links back to the photo widget through widgetDataId, which holds the
            // inserted id narrowed to Int.
            widgetDataId = id.toInt()
            type = widgetData.widgetType
            family = widgetData.widgetFamily
            // Uses the same fallback as the photo widget's pattern, so both rows store the same
            // value.
            this.pattern = pattern.ifEmpty {
                (widgetData.entry as ExploreItemDefaultEntry?)?.pattern ?: ""
            }
        }
        database.myLocalWidgetDao().insert(settings)

        return id.toInt()
    }

    /**
     * The audio-photo page's update step: the stored row [widgetId] takes the page's photos, audio,
     * subtitle and title; its name, type, family and pattern stay. Without a stored row nothing is
     * written.
     */
    fun updateVelroZa(widgetId: Int, photoPaths: List<String>, audioPath: String, velroZaSubtitle: String, velroZaTitle: String) {
        val dao = WidgetRepository.getInstance().db.photoWidgetDao() as PhotoWidgetDaoImpl
        val stored = dao.getPhotoWidget(widgetId) ?: return
        stored.imagePaths = photoPaths
        stored.audioPath = audioPath
        stored.velroZaSubtitle = velroZaSubtitle
        stored.velroZaTitle = velroZaTitle
        dao.update(stored)
    }

    fun update(widgetId: Int, photoPaths: List<String>, pattern: String) {
        val repository = WidgetRepository.instanceLazy
        val db = WidgetRepository.getInstance().db
        val dao = db.photoWidgetDao() as PhotoWidgetDaoImpl
        // When no widget exists for widgetId, the name, type and family defaults below are written
        // instead.
        val existingWidget = dao.getPhotoWidget(widgetId)
        val photo = PhotoWidgetData().apply {
            id = widgetId
            name = existingWidget?.name ?: "照片"
            imagePaths = photoPaths
            type = existingWidget?.type ?: "photo"
            family = existingWidget?.family ?: "small"
            // An empty pattern keeps the stored pattern instead of clearing it.
            this.pattern = pattern.ifEmpty {
               existingWidget?.pattern ?: ""
            }
        }
        dao.update(photo)
    }
}
