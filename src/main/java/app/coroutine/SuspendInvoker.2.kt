/*
 * Runs one of many zero-argument actions chosen by caseIndex, each casting the shared payload to
 * the type that its branch expects. The largest branch decodes an image stream into a
 * BitmapDrawable. It reads the bounds from a peeked copy of the buffer and may read EXIF flip and
 * rotation. It then picks a bitmap config, a sample size and density scaling for the target size,
 * decodes, and redraws the result upright. Other branches return the payload itself, delegate to a
 * nested SuspendInvoker, read a value, scan visible list items, or compare the app's signing
 * certificates with a fixed SHA-1 fingerprint.
 */
package app.coroutine

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelStoreOwner
import app.album.AlbumMainFragment
import app.album.AlbumUserInfoFragment
import app.album.FriendSearchFragment
import app.album.LoginFragment
import app.home.ExploreFragment
import app.home.MainTabFragment
import app.home.HomeTabFragment
import app.home.PopupPageFragment
import app.image.core.ImageUtils
import app.scope.HighlightHelper
import app.settings.MySubscribeFragment
import app.zentenix.SettingsFragment
import app.ui.helpers2.DialogHelper
import app.ui.shared.ActivityStackHolder
import app.ui.shared.ComposableSectionHost
import app.ui.shared.SharedItem
import kotlin.math.roundToInt
import app.widget.WidgetUtils
import app.widget.data.StandbyPresentData
import app.widget.mywidget.WidgetTypeFragment
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import flow.Flow2
import io.belvinor.android.box.MainApplication
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.experimental.and
import kotlin.jvm.internal.Lambda
import okio.buffer
import request.ImageRequest
import security.SignatureVerifier
import sequences.ChildSequence
import sequences.SequenceUtils
import size.TargetSize
import app.model.ValueHolder
import tasks.DelayedTasks
import app.widget9.BaseWidget

/**
 * caseIndex selects the branch of invoke, and payload must have the type that branch casts it to,
 * otherwise a ClassCastException is thrown. Any index outside 0..28 falls to the else branch,
 * which treats payload as another SuspendInvoker.
 */
class SuspendInvoker(val payload: Any, val caseIndex: Int): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 expects a DeepLinkIntents payload and either returns an InvokeResponse or
            // throws; it never returns null.
            0 -> run {
            val deepLink = payload as DeepLinkIntents
            val options = BitmapFactory.Options()
            val resumeHandler = deepLink.resumeHandler
            val clickListener = deepLink.source
            val source = clickListener.source()
            // limitSize.error is read after each pass over the stream and rethrown when set, so a
            // failure seen by the wrapper surfaces instead of whatever BitmapFactory returned.
            val limitSize = CountAction(source)
            val buffered = limitSize.buffer()
            // The bounds-only pass fills outWidth, outHeight, outMimeType and outConfig without
            // allocating pixels; okio's peek() reads ahead without consuming the buffer, so the
            // full decode below still starts at the first byte.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(buffered.peek().inputStream(), null as Rect?, options)
            val boundsError = limitSize.error
            if (boundsError != null) {
                throw boundsError
            } else {
                options.inJustDecodeBounds = false
                val paint = app.coroutine.ColorContext.paint
                val outMimeType = options.outMimeType
                val set: Set<String> = AppContextHolder.supportedMimeTypes
                // exifPolicy 0 skips EXIF, 1 reads it only when the MIME type is in
                // supportedMimeTypes, 2 always reads it, and any other value throws.
                val exifPolicy = VerificationResource.mode(2)
                // Flip and rotation come from EXIF only when the policy and the MIME type allow it
                val exifData: ConfirmClickForwarder = run l1@{
                    if (exifPolicy != 0) {
                        if (exifPolicy != 1) {
                            if (exifPolicy != 2) {
                                throw NoBranchMatchedException()
                            }
                        } else if (outMimeType == null || !set.contains(outMimeType)) {
                            return@l1 app.coroutine.ConfirmClickForwarder.NONE
                        }
                        val bitsPerSample: Any = ExifInterface.BITS_PER_SAMPLE_RGB
                        // The EXIF reader also works on a peeked stream, so the buffer stays
                        // unconsumed for the full decode.
                        val stream: InputStream = buffered.peek().inputStream()
                        val exifStream = EntityInsertionAdapter2(stream)
                        val ei = ExifInterface(exifStream)
                        val flipped = ei.isFlipped
                        val rotationDegrees = ei.rotationDegrees
                        return@l1 app.coroutine.ConfirmClickForwarder(flipped, rotationDegrees)
                    } else {
                        return@l1 app.coroutine.ConfirmClickForwarder.NONE
                    }
                }
                val rotation = exifData.rotationDegrees
                val isFlipped = exifData.flipped
                // A read failure during the EXIF pass is rethrown here before any decoding options
                // are committed.
                val exifError = limitSize.error
                if (exifError != null) {
                    throw exifError
                } else {
                    options.inMutable = false
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 26) {
                        resumeHandler.javaClass
                    }
                    val premultiplied = resumeHandler.premultiply
                    val targetSize: TargetSize = resumeHandler.targetSize
                    options.inPremultiplied = premultiplied
                    var config: Bitmap.Config? = resumeHandler.config
                    // Flip and rotation are later applied by drawing onto a Canvas into a bitmap
                    // of the decoded config, so a null config, or one WidgetUtils.isHardwareConfig
                    // accepts, is replaced by ARGB_8888 here.
                    if ((isFlipped || rotation > 0) && (config == null || WidgetUtils.isHardwareConfig(config))) {
                        config = Bitmap.Config.ARGB_8888
                    }
                    // RGB_565 is substituted only for JPEG, which carries no alpha, and only when
                    // the chosen config is ARGB_8888.
                    if (resumeHandler.preferRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }
                    // On API 26 and above a source reported as RGBA_F16 keeps that config unless
                    // HARDWARE was chosen; otherwise the config picked above is used.
                    options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig === Bitmap.Config.RGBA_F16 && config !== Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                    val sourceInfo = clickListener.sourceInfo()
                    // For an original-size decode of a source that reports a density, the
                    // platform's density scaling maps sourceInfo.density to the display's
                    // densityDpi, with no sampling.
                    if (sourceInfo is UnitResult && targetSize == TargetSize.ORIGINAL) {
                        options.inSampleSize = 1
                        options.inScaled = true
                        options.inDensity = sourceInfo.density
                        options.inTargetDensity = resumeHandler.context.resources.displayMetrics.densityDpi
                    } else {
                        // When either bound is 0 or less, the image is decoded at full size with
                        // no scaling.
                        var outWidth = options.outWidth
                        if (outWidth > 0) {
                            val outHeight = options.outHeight
                            if (outHeight > 0) {
                                // srcWidth and correctedWidth are the source width and height as
                                // seen after rotation: 90 or 270 swaps them, so the target sizes
                                // are compared against the upright image.
                                val srcWidth = if (rotation != 90) {
                                    if (rotation != 270) {
                                        outWidth
                                    } else {
                                        outHeight
                                    }
                                } else {
                                    outHeight
                                }
                                val correctedWidth = if (rotation != 90 && rotation != 270) {
                                    outHeight
                                } else {
                                    outWidth
                                }
                                val scale = resumeHandler.fitMode
                                // ORIGINAL keeps the upright source size; otherwise each target
                                // dimension comes from ImageUtils.toDimension with fitMode.
                                val originalWidth2 = if (targetSize == TargetSize.ORIGINAL) {
                                    srcWidth
                                } else {
                                    ImageUtils.toDimension(targetSize.width, scale)
                                }
                                val dstHeight = if (targetSize == TargetSize.ORIGINAL) {
                                    correctedWidth
                                } else {
                                    ImageUtils.toDimension(targetSize.height, scale)
                                }
                                // The sample size is the power of two at or below each
                                // source-to-target ratio. Example: an upright 4000x3000 image with
                                // a 1000x1000 target gives 4000/1000=4, so 4, and 3000/1000=3, so
                                // 2. Mode 0 takes the minimum 2 and mode 1 the maximum 4. A ratio
                                // of 0, when the source is smaller than the target, gives 0 and is
                                // raised to 1 below.
                                val widthBit = Integer.highestOneBit(srcWidth / originalWidth2)
                                val heightBit = Integer.highestOneBit(correctedWidth / dstHeight)
                                val sampleMode = VerificationResource.mode(scale)
                                val max = if (sampleMode != 0) {
                                    if (sampleMode != 1) {
                                        throw NoBranchMatchedException()
                                    }
                                    Math.max(widthBit, heightBit)
                                } else {
                                    Math.min(widthBit, heightBit)
                                }
                                val resizeScale = if (max < 1) 1 else max
                                options.inSampleSize = resizeScale
                                val sampleSize = resizeScale.toDouble()
                                // After sampling, the remaining scale is the target size divided
                                // by the sampled size. Continuing the example with sample 2:
                                // 1000/2000=0.5 and 1000/1500≈0.667. Mode 0 takes the larger
                                // value, 0.667, so both sides reach the target; mode 1 takes the
                                // smaller, 0.5, so both sides stay within it.
                                val widthScale = originalWidth2.toDouble() / (srcWidth.toDouble() / sampleSize)
                                val heightScale = dstHeight.toDouble() / (correctedWidth.toDouble() / sampleSize)
                                val scaleMode = VerificationResource.mode(scale)
                                val workScale = if (scaleMode != 0) {
                                    if (scaleMode != 1) {
                                        throw NoBranchMatchedException()
                                    }
                                    Math.min(widthScale, heightScale)
                                } else {
                                    Math.max(widthScale, heightScale)
                                }
                                // With limitToOriginal the scale is capped at 1.0, so the image is
                                // never enlarged; a result of exactly 1.0 turns density scaling
                                // off.
                                val requiresRgb565 = if (resumeHandler.limitToOriginal && workScale > 1.0) 1.0 else workScale
                                val isOriginalSize = requiresRgb565 == 1.0

                                options.inScaled = !isOriginalSize
                                if (!isOriginalSize) {
                                    // BitmapFactory scales by inTargetDensity/inDensity, so one
                                    // side is set to Integer.MAX_VALUE and the other to that value
                                    // divided or multiplied by the scale, which keeps precision.
                                    // For 0.667, inDensity is MAX_VALUE and inTargetDensity is
                                    // about two thirds of it.
                                    if (requiresRgb565 > 1.0) {
                                        options.inDensity = (Integer.MAX_VALUE / requiresRgb565).roundToInt()
                                        options.inTargetDensity = Integer.MAX_VALUE
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE
                                        options.inTargetDensity = (Integer.MAX_VALUE * requiresRgb565).roundToInt()
                                    }
                                }
                            } else {
                                options.inSampleSize = 1
                                options.inScaled = false
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    }
                    // The full decode consumes the buffer. On failure the buffer and the error go
                    // to DialogHelper.closeSuppressed and the error is rethrown; on success the
                    // buffer is closed right after.
                    var decodeStream: Bitmap? = null
                    try {
                        decodeStream = BitmapFactory.decodeStream(buffered.inputStream(), null as Rect?, options)
                    } catch (thrown: Throwable) {
                        try {
                            throw thrown
                        } catch (rethrown: Throwable) {
                            DialogHelper.closeSuppressed(buffered, thrown)
                            throw rethrown
                        }
                    }
                    buffered.close()
                    // The error is checked again after the full read, so a source failure takes
                    // priority over a null-bitmap result.
                    val decodeError = limitSize.error
                    if (decodeError != null) {
                        throw decodeError
                    } else if (decodeStream != null) {
                        // The bitmap is tagged with the display density, the same density used as
                        // the target in the original-size path.
                        decodeStream.setDensity(resumeHandler.context.resources.displayMetrics.densityDpi)
                        // Flip is applied before rotation, both around the bitmap centre. mapRect
                        // then gives the transformed bounds, and the translation moves them back
                        // to the origin. Example: 200x100 rotated by 90 maps to x 50..150 and y
                        // -50..150, so it is shifted by (-50, 50) into a 100x200 bitmap.
                        if (isFlipped || rotation > 0) {
                            val matrix = Matrix()
                            val centerX = decodeStream.width.toFloat() / 2.0f
                            val centerY = decodeStream.height.toFloat() / 2.0f
                            if (isFlipped) {
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation.toFloat(), centerX, centerY)
                            }
                            val rectF = RectF(0.0f, 0.0f, decodeStream.width.toFloat(), decodeStream.height.toFloat())
                            matrix.mapRect(rectF)
                            val left = rectF.left
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top)
                            }
                            // Rotations of 90 or 270 swap the output width and height; any other
                            // angle keeps the original size, so the drawn image is clipped to that
                            // box.
                            val bitmap = if (rotation != 90 && rotation != 270) {
                                Bitmap.createBitmap(decodeStream.width, decodeStream.height, if (decodeStream.config != null) decodeStream.config else Bitmap.Config.ARGB_8888)
                            } else {
                                Bitmap.createBitmap(decodeStream.height, decodeStream.width, if (decodeStream.config != null) decodeStream.config else Bitmap.Config.ARGB_8888)
                            }
                            Canvas(bitmap).drawBitmap(decodeStream, matrix, ColorContext.paint)
                            // The decoded bitmap is recycled once drawn, so only the transformed
                            // copy is kept.
                            decodeStream.recycle()
                            decodeStream = bitmap
                        }
                        val resources: Resources = resumeHandler.context.resources
                        val drawable = BitmapDrawable(resources, decodeStream)
                        // Sampled is reported when sampling or density scaling changed the size;
                        // the original-size path sets inScaled to true, so it always reports true.
                        val isSampled = if (options.inSampleSize > 1) {
                            true
                        } else {
                            options.inScaled
                        }
                        InvokeResponse(drawable, isSampled)
                    } else {
                        // A null bitmap with no recorded read error means the data could not be
                        // decoded.
                        throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    }
                }
            }
        }
            // Case 1 runs the payload function and returns its result unchanged.
            1 -> {
            val oooO00OAction = payload as Function0<*>
            oooO00OAction.invoke()
        }
            // Case 2 returns the current value of the widget's imageRequest; the cast fails if
            // that value is null or is not an ImageRequest.
            2 -> {
            (payload as BaseWidget<*>).imageRequest.value as ImageRequest
        }
            // Case 3 converts the holder's numeric value to Float.
            3 -> {
            ((payload as ValueHolder).value as Number).toFloat()
        }
            // Case 4 calls getRefresh only for its effect and returns Unit.
            4 -> {
            val highlightHelper = payload as HighlightHelper
            highlightHelper.getRefresh()
            Unit
        }
            // Case 5 walks the visible list items in layout order and keeps the last one whose
            // offset is at or below the predicate's value for that item. It returns null when no
            // item qualifies.
            5 -> {
            val content = payload as ActivityStackHolder
            val sequence = SequenceUtils.toChildSequence(
                content.listState.layoutInfo.visibleItemsInfo.asSequence(), ComposableSectionHost.offsetSelector
            )
            // The sequence is iterated by hand: the source iterator yields raw layout items and
            // transform maps each one to a SharedItem.
            val iterator = (sequence.source as ChildSequence<*>).iterator()
            var lastMatch: Any? = null
            while (iterator.hasNext()) {
                val mapped = (sequence.transform as Function1<Any?, Any?>).invoke(iterator.next())
                val item = mapped as SharedItem
                if (item.info.offset <= (content.predicate.invoke(
                        content,
                        item
                    ) as Number).toInt()
                ) {
                    lastMatch = mapped
                }
            }
            lastMatch as SharedItem?
        }
            // Case 6 compares the installed package's signers with one fixed SHA-1 fingerprint and
            // returns Unit. A mismatch only schedules DelayedTasks.signatureMismatch; nothing is
            // thrown.
            6 -> {
            val mainApplication = payload as MainApplication
            val byteArrayInputStream: PackageManager = mainApplication.getPackageManager()
            val packageName = mainApplication.getPackageName()
            val sdkInt = Build.VERSION.SDK_INT
            // The flag requests the signing data that the branch below reads: signingInfo on API
            // 28 and above, and the signatures array before it.
            val signature = byteArrayInputStream.getPackageInfo(
                packageName,
                if (sdkInt >= 28) 134217728 else 64
            )
            val signatureArray: Array<Signature> = if (sdkInt >= 28) {
                val signingInfo = signature.signingInfo
                // With several signers the current content signers are checked; with a single
                // signer its whole certificate history is checked.
                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
            } else {
                signature.signatures
            }
            // Compares the SHA-1 fingerprint of each signer with the expected one
            for (signerSignature in signatureArray) {
                val certificate: X509Certificate? = try {
                    val stream = ByteArrayInputStream(signerSignature.toByteArray())
                    val parsed = CertificateFactory.getInstance("X509").generateCertificate(stream) as X509Certificate
                    stream.close()
                    parsed
                } catch (e: Throwable) {
                    null
                }
                // A certificate that fails to parse, or a digest that fails to compute, ends the
                // loop and nothing is posted for that signer or any later one.
                if (certificate == null) {
                    break
                }
                val digest: String? = try {
                    val bytes = MessageDigest.getInstance("SHA1").digest(certificate.encoded)
                    // Each digest byte becomes two lowercase hex digits, so the text can be
                    // compared with the expected value once its colons are removed and it is
                    // lowercased.
                    val builder = StringBuilder(bytes.size * 2)
                    for (b in bytes) {
                        builder.append(String.format("%02x", b and 255.toByte()))
                    }
                    builder.toString()
                } catch (e: Throwable) {
                    null
                }
                if (digest == null) {
                    break
                }
                val expected = "D8:DE:B7:B9:7D:1C:D6:32:93:B3:F9:2C:67:3A:2B:49:2A:30:29:3C".replace(":", "")
                val locale = Locale.getDefault()
                val expectedLower = expected.lowercase(locale)
                val matches = digest == expectedLower
                if (!matches) {
                    // Each non-matching signer posts its own task to run 3000 ms later. The first
                    // match stops the loop, but tasks already posted for earlier signers stay
                    // queued.
                    SignatureVerifier.signatureMainHandler.postDelayed(DelayedTasks.signatureMismatch, 3000L)
                }
                if (matches) {
                    break
                }
            }
            Unit
        }
            // In cases 7 to 28, most indices return their fragment payload unchanged; the others
            // invoke a nested SuspendInvoker.
            7 -> {
            val homeFragment2 = payload as MainTabFragment
            homeFragment2
        }
            // The nested invoker's result is cast, and anything that is not a ViewModelStoreOwner
            // throws ClassCastException.
            8 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            9 -> {
            val popupPageFragment = payload as PopupPageFragment
            popupPageFragment
        }
            10 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            11 -> {
            val exploreFragment = payload as ExploreFragment
            exploreFragment
        }
            12 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            13 -> {
            val homeTabFragment = payload as HomeTabFragment
            homeTabFragment
        }
            14 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            15 -> {
            val widgetTypeFragment = payload as WidgetTypeFragment
            widgetTypeFragment
        }
            16 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            17 -> {
            val mySubscribeFragment = payload as MySubscribeFragment
            mySubscribeFragment
        }
            18 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            19 -> {
            val settingsFragment = payload as SettingsFragment
            settingsFragment
        }
            20 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            // Case 21 uses only the length of the Flow2 array and returns a new StandbyPresentData
            // array of that size with every slot null.
            21 -> {
            val array = payload as Array<Flow2>
            arrayOfNulls<StandbyPresentData>(array.size)
        }
            22 -> {
            val albumUserInfoFragment = payload as AlbumUserInfoFragment
            albumUserInfoFragment
        }
            23 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            24 -> {
            val friendSearchFragment = payload as FriendSearchFragment
            friendSearchFragment
        }
            25 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            26 -> {
            val loginFragment = payload as LoginFragment
            loginFragment
        }
            27 -> {
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
            28 -> {
            val albumMainFragment = payload as AlbumMainFragment
            albumMainFragment
        }
            else -> {
            // Every index above 28, and any negative one, lands here and needs a SuspendInvoker
            // payload.
            val suspendInvoker = payload as SuspendInvoker
            suspendInvoker.invoke() as ViewModelStoreOwner
        }
        }
    }
}
