package dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.AudioPhotoRecord

/** The audio-photo records by widget id, observable per widget. */
class AudioPhotoDaoImpl {
    private val records = HashMap<Int, MutableLiveData<AudioPhotoRecord>>()

    @Synchronized
    fun observeByWidget(widgetId: Int): LiveData<AudioPhotoRecord> =
        records.getOrPut(widgetId) { MutableLiveData() }

    @Synchronized
    fun save(record: AudioPhotoRecord) {
        records.getOrPut(record.widgetId) { MutableLiveData() }.postValue(record)
    }
}
