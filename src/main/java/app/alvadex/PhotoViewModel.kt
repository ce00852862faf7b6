/*
 * Stores widget photo paths: update writes a new AlvaDexData record with the given id and paths,
 * typed gif and small, through the DAO's update. The photos LiveData is never changed here.
 */
package app.alvadex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.helpers2.DialogHelper

import app.db.migration.WidgetRepository

import app.widget.data.AlvaDexData

class PhotoViewModel : ViewModel() {
    val photos = MutableLiveData<List<String>>()

    fun update(id: Int, photoPaths: List<String>) {
        val settings = WidgetRepository.instance
        val dao = WidgetRepository.getInstance().database.alvaDexDao()
        val data = AlvaDexData()
        data.id = id
        data.imagePaths = photoPaths
        data.type = "gif"
        data.family = "small"
        dao.update(data)
    }
}
