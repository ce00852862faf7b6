/*
 * Plays two roles, and the role decides what source must hold. As an Observable source, it copies
 * a File into a new file from ImageHelper.createImageFile and passes it the MIME subtype and flag.
 * It then asks the media scanner to index the copy, emits the new file and completes. As a
 * FlipMarker callback, it stores a picked age on a DeathView and in AppPrefs, and hands flag to
 * showSelectedAge.
 */
package app.ui.flip

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import io.belvinor.android.box.ui.birth.view.DeathView
import app.explore3.ImageHelper
import app.sentry.AppContextHolder
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * source must be a File and the emitter an ObservableEmitter, or the casts throw ClassCastException.
 */
internal class ImageSaver(val source: Any, val flag: Boolean) :
    FlipMarker, ObservableOnSubscribe<Any?> {

    @Throws(FileNotFoundException::class)
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val file = source as File
        val imagePath = file.absolutePath
        
        // 只解码边界，读取图片的 MIME 类型
        val options = BitmapFactory.Options()
        // Only the header is read, so no bitmap is built; outMimeType stays null if the file can't
        // be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val mimeType = options.outMimeType
        
        // Keeps the text after the last separator. For example "image/png" gives "png", while a
        // null type or one without a separator gives "".
        val mimeImagePath = if (mimeType != null) {
            val separator = File.separator
            if (mimeType.contains(separator)) {
                mimeType.substring(mimeType.lastIndexOf(separator) + 1)
            } else {
                ""
            }
        } else {
            ""
        }
        
        // 获取存储图片
        val fileOut = ImageHelper.createImageFile(mimeImagePath, flag)
        // Runs on the subscribing thread, and any copy failure is thrown out of subscribe.
        val fileInputStream = FileInputStream(file)
        DeviceUtils.copyStreamToFile(SentryFileInputStream.Factory.create(fileInputStream, file), fileOut)
        
        // 通知媒体库扫描新文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context = AppContextHolder.instance.context
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(fileOut))
            context.sendBroadcast(intent)
        } else {
            val context = AppContextHolder.instance.context
            val paths = arrayOf(fileOut.absolutePath)
            MediaScannerConnection.scanFile(context, paths, null, null)
        }
        
        val cacheStore = emitter as ObservableEmitter<Any?>
        // Emitted only after the copy and the scan request.
        cacheStore.onNext(fileOut)
        cacheStore.onComplete()
    }

    /**
     * The age picked in DeathView's NumberPickerDialog (source is the DeathView): it becomes the
     * chosen age of death, is stored, and the view shows the chosen-age state ([flag] passed on).
     */
    override fun callBack(num: Int) {
        val view = source as DeathView
        view.userDeadAge = num
        AppPrefs.putPref("key_user_dead_age", num)
        AppPrefs.putPref("key_user_select_dead_age", true)
        view.hasUserDeathData = true
        view.showSelectedAge(flag)
    }
}
