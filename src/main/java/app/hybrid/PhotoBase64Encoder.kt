package app.hybrid

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.luck.picture.lib.entity.LocalMedia
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Turns picked photos into Base64 PNG strings, one per decodable item and in list order. Items that
 * are null or cannot be decoded are skipped. A null list gives an empty result.
 */
class PhotoBase64Encoder(
    private val mediaList: List<LocalMedia?>?,
    private val picker: HybridPayloadOpenPhotoLibraryPicker
) {
    fun encode(): ArrayList<String> {
        val result = ArrayList<String>()
        mediaList?.let { list ->
            list.forEach { media ->
                val src = BitmapFactory.decodeFile(File(media?.realPath ?: "").absolutePath) ?: return@forEach
                // files of 2 MB or more use the picker's scale factor, all others are halved
                val bitmap = Bitmap.createScaledBitmap(
                    src,
                    when {
                        // A null scale factor also falls back to 0.5. For example, a 3 MB
                        // 4000x3000 photo with scaleFactor 0.25 becomes 1000x750, while a 1 MB one
                        // becomes 2000x1500.
                        File(media?.realPath ?: "").length() >= 2 * 1024 * 1024 -> Math.round(src.width * picker.scaleFactor.let { factor -> factor ?: 0.5f })
                        else -> Math.round(src.width * 0.5f)
                    },
                    when {
                        File(media?.realPath ?: "").length() >= 2 * 1024 * 1024 -> Math.round(src.height * picker.scaleFactor.let { factor -> factor ?: 0.5f })
                        else -> Math.round(src.height * 0.5f)
                    },
                    true
                )
                ByteArrayOutputStream().run {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
                    result.add(Base64.encodeToString(this.toByteArray(), 0))
                }
            }
        }
        return result
    }
}
