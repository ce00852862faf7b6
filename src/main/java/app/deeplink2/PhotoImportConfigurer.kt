/*
 * Acts as a configuration lambda whose work is picked by kind. Most kinds install a path
 * interceptor on a PathHandler, and others set crop options, the event reporter's builders, a
 * widget preview size or an audio builder type. Kind 28 and any unknown kind decode an image from
 * a Uri and save it to the photo directory. Kind 26 creates two more instances of this class,
 * kinds 23 and 24, and hands them to the reporter as its page and widget builders.
 */
package app.deeplink2

import android.graphics.Bitmap
import android.net.Uri
// The event reporter, as the other configurers name it.
import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import app.explore3.DateFormats
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.network.ShortcutIntentHandler
import app.router.PathHandler
// The deep-link interceptors of (context, intent) with a path handler: CountAction's kinds 0-10.
import app.deeplink2.CountAction as IntentRouteHandler
import files.FileUtils
import com.yalantis.ucrop.UCrop
import io.belvinor.android.box.ui.photo.domain.VelroZaImportFinalData

class PhotoImportConfigurer(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // Unknown kinds, negatives included, take the else branch and so save a photo exactly as
        // kind 28 does.
        when (kind) {
            28 ->
                return (receiver as Uri).run {
                    // The target file goes in the photo directory and is named PIC_ plus the
                    // current epoch milliseconds, for example PIC_5000.jpeg when the clock reads
                    // 5000 ms.
                    ImageHelper.saveBitmap(
                        ImageUtils.decodeBitmap(
                            6,
                            "$path",
                            0.0f
                        ), FileUtils.createFile(
                            DateFormats.photoDir(),
                            "PIC_" + System.currentTimeMillis() + ".jpeg"
                        ), 100
                    )
                }
            // Kind 27 sets a square 1:1 aspect ratio and PNG output on the UCrop options; the
            // object returned by apply is discarded and invoke returns Unit.
            27 -> (receiver!! as UCrop.Options).apply {
                withAspectRatio(
                    1.0f,
                    1.0f
                )
                setCompressionFormat(
                    Bitmap.CompressFormat.PNG
                )
            }
            // Nests two more configurers: kind 23 tags the page as audio-photo and kind 24 sizes the
            // widget small.
            26 -> (receiver!! as EventReporter).apply {
                pageBuilder = PhotoImportConfigurer(23)
                widgetBuilder = PhotoImportConfigurer(24)
            }
            // Kind 25 only casts the receiver, so it throws on a wrong type or on null and has no
            // other effect.
            25 -> receiver!! as VelroZaImportFinalData
            24 -> (receiver!! as PreviewLayoutHolder).apply { setSize(WidgetSizeType.SMALL) }
            23 -> (receiver!! as AudioBuilder).apply { setType("audio-photo") }
            // Kinds 0 to 22 each install one interceptor; kinds 1, 3, 10 and 16 use
            // IntentRouteHandler and the rest use ShortcutIntentHandler, and no two kinds pass the
            // same class with the same code.
            22 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(25)) }
            21 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(23)) }
            20 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(13)) }
            19 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(26)) }
            18 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(20)) }
            17 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(17)) }
            16 -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(8)) }
            15 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(15)) }
            14 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(27)) }
            13 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(18)) }
            12 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(8)) }
            11 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(14)) }
            10 -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(9)) }
            9 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(28)) }
            8 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(11)) }
            7 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(6)) }
            6 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(16)) }
            5 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(29)) }
            4 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(9)) }
            3 -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(6)) }
            2 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(22)) }
            1 -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(7)) }
            0 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(7)) }
            else ->
                return (receiver as Uri).run {
                    ImageHelper.saveBitmap(
                        ImageUtils.decodeBitmap(
                            6,
                            "$path",
                            0.0f
                        ), FileUtils.createFile(
                            DateFormats.photoDir(),
                            "PIC_" + System.currentTimeMillis() + ".jpeg"
                        ), 100
                    )
                }
        }
        // Every branch except 28 and else falls through to here, so the configuring kinds return
        // Unit.
        return Unit
    }
}
