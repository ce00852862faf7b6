/*
 * Holds many small callbacks in one function object, chosen by the case number given at
 * construction, each casting its argument to the type that case expects. Case 0 saves a bitmap and
 * case 1 scans the saved file and shows a toast. Other cases configure builders, crop options and
 * image requests, or point an event reporter at further instances of this class.
 */
package app.widget.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import app.explore3.DateFormats
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.sentry.AppContextHolder
import app.toast.ToastUtils
import files.FileUtils
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import analytics.events.EventReporter
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.yalantis.ucrop.UCrop
import io.belvinor.android.box.ui.base.VipPurchaseMaskView
import java.io.File

/**
 * 按 caseId 分派的各类回调
 */
class PhotoActionLambda(private val caseId: Int) : (Any?) -> Any? {
    /**
     * Each case casts its argument without a check, so an argument of the wrong type throws a
     * ClassCastException; the cases that only configure something return Unit.
     */
    override fun invoke(it: Any?): Any? {
        return when (caseId) {
            // The bitmap is written as a JPEG into a new picture file, and that file goes on to
            // case 1.
            0 -> (it as Bitmap).let { bitmap ->
                ImageHelper.createImageFile("jpeg", false).also { ImageHelper.saveBitmap(bitmap, it, 100) }
            }

            // With no parent directory, a fixed success toast is shown and no media scan runs;
            // otherwise the file is scanned and the toast is a string resource formatted with the
            // parent path.
            1 -> (it as File).let { file ->
                file.parent?.let { parent ->
                    when {
                        // On API 29 and above, a scan-file broadcast carrying the file URI is
                        // sent; below that, MediaScannerConnection scans the absolute path with no
                        // callback.
                        Build.VERSION.SDK_INT >= 29 -> {
                            AppContextHolder.context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)))
                        }
                        else -> {
                            MediaScannerConnection.scanFile(AppContextHolder.context, arrayOf(file.absolutePath), null, null)
                        }
                    }
                    ToastUtils.show(AppContextHolder.context.getString(2131887769, parent))
                } ?: ToastUtils.show("保存图片成功")
                Unit
            }

            2 -> {
                ToastUtils.show(AppContextHolder.context.getString(2131887768))
                Unit
            }

            // The page builder goes to case 4 and the widget builder to case 5, so the page gets
            // the watermark-photo URL and the widget the middle size.
            3 -> {
                (it as EventReporter).run {
                    pageBuilder = PhotoActionLambda(4)
                    widgetBuilder = PhotoActionLambda(5)
                }
            }

            4 -> {
                (it as AudioBuilder).run {
                    setUrl("watermark-photo")
                    Unit
                }
            }

            5 -> {
                (it as PreviewLayoutHolder).run {
                    setSize(WidgetSizeType.MIDDLE)
                    Unit
                }
            }
            // The crop is locked to a 329:155 ratio, so a crop 658 pixels wide is 310 high, and
            // the output is PNG.
            6 -> {
                (it as UCrop.Options).run {
                    withAspectRatio(329f, 155f)
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                }
            }

            7 -> {
                (it as Uri).let {
                    // Loads a scaled bitmap from the URI's path and writes it at quality 100 into
                    // the picture directory, naming the file from the current time in
                    // milliseconds, for example PIC_1000.jpeg at time 1000.
                    ImageHelper.saveBitmap(ImageUtils.loadScaledBitmap(path = it.path.toString()), FileUtils.createFile(DateFormats.pictureDir(),
                        "PIC_${System.currentTimeMillis()}.jpeg"), 100)
                }
            }

            // Same crop settings as case 6.
            8 -> {
                (it as UCrop.Options).run {
                    withAspectRatio(329f, 155f)
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                }
            }

            9 -> {
                (it as Uri).let {
                    ImageHelper.saveBitmap(ImageUtils.loadScaledBitmap(path = it.path.toString()), FileUtils.createFile(DateFormats.pictureDir(),
                        "PIC_${System.currentTimeMillis()}.jpeg"), 100)
                }
            }


            10 -> {
                (it as AudioBuilder).run {
                    setUrl("wealth-god-image")
                    Unit
                }
            }

            11 -> true
            12 -> Unit

            13 -> Unit

            14 -> (it as VipPurchaseMaskView).run {
                requestLayout()
            }

            15 -> true
            16 -> (it as AudioBuilder).run {
                setUrl("shortcut-tool")
                Unit
            }

            // True for zero and above: 0 gives true and -1 gives false.
            17 -> (it as Int) >= 0

            18 -> (it as AudioBuilder).run {
                setUrl("sign")
                Unit
            }

            19 -> (it as AudioBuilder).run {
                setUrl("subsidy")
                Unit
            }

            20 -> (it as AudioBuilder).run {
                setUrl("systemInfo")
                Unit
            }

            21 -> true
            // Only the page builder is set here, to case 23.
            22 -> (it as EventReporter).run {
                pageBuilder = PhotoActionLambda(23)
            }
            23 -> (it as AudioBuilder).run {
                setUrl("PICTURE_TIME")
                Unit
            }
            24 -> (it as RequestBuilder<*>).run {
                placeholder(io.belvinor.android.box.R.drawable.widget_default_bg)
                Unit
            }
            25->(it as RequestBuilder<Drawable>).run {
                // Cross-fades the loaded drawable over 1000 milliseconds.
                transition(DrawableTransitionOptions.withCrossFade(1000))
                Unit
            }

            26->(it as AudioBuilder).run {
                setUrl("time1")
                Unit
            }

            27->true

            // Square crop with a black toolbar, white toolbar widgets and a fixed title; unlike
            // cases 6 and 8, no compression format is set.
            28->(it as UCrop.Options).run {
                withAspectRatio(1.0f, 1.0f)
                setToolbarTitle("图片裁剪")
                setToolbarColor(Color.BLACK)
                setToolbarWidgetColor(Color.WHITE)
            }
            else -> (it as Int) >= 0
        }
    }
}
