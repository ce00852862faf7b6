package services

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.explore3.DeviceUtils
import dao.AudioPhotoDaoImpl

object AppServices {
    private val audioPhotoDao = AudioPhotoDaoImpl()

    /** The stores the editors read (`database().db.velroZaDao()`: the audio-photo records). */
    class Database {
        val db: Database get() = this
        fun velroZaDao(): Any = audioPhotoDao
    }

    @JvmStatic
    fun database(): Database = Database()

    /** Picks one image from the gallery. */
    @JvmStatic
    fun chooseFromGallery(context: Context, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
            .setMaxSelectNum(1).setImageEngine(DeviceUtils.lock).forResult(callback)
    }

    /** Takes one photo with the camera. */
    @JvmStatic
    fun captureWithCamera(context: Context, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(callback)
    }
}
