package app.widget9

import android.graphics.Bitmap
import android.util.Size
import app.glide.AppRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.transform.glide.BitmapTransform

/**
 * Loads [source] as a center-cropped bitmap with a [BitmapTransform] followed by [transforms],
 * optionally into a fixed size.
 * Flow: take the app request manager for the host context, build a center-cropped bitmap
 * request for [source], apply the transform chain, submit it (sized to [size] unless its width
 * is 0), then block until the bitmap is available.
 * @property transforms Transforms applied after the leading [BitmapTransform].
 * @property host Widget whose context is used for the Glide request.
 * @property source Glide model to load.
 * @property size Target bitmap size in pixels; a width of 0 submits with the original size.
 */
class SizedTransformBitmapLoader(
	private val transforms: List<BitmapTransformation>,
	private val host: BaseWidget<*>,
	private val source: Any,
	private val size: Size,
) {
	/** Returns the loaded bitmap, or `null` if loading failed. */
	suspend fun load(): Bitmap? = suspendCoroutine { cont ->
		val trans = arrayOf<BitmapTransformation>(BitmapTransform(3), *(transforms.toTypedArray()))
		// BitmapTransform(3) always runs first, followed by the caller's list in its order. An
		// empty list leaves only that leading transform.
		val req = (Glide.with(host.context) as AppRequestManager)
			.asBitmapRequest()
			.loadObject(source)
			.applyCenterCrop()
			.applyTransforms(*trans)
		// A width of 0 means no explicit target, and Glide chooses the size. Otherwise width and
		// height pass through as pixels, so a Size of 200x100 requests a 200x100 target. Only the
		// width is checked.
		val fu = if (size.width == 0) {
			req.submit()
		} else {
			req.submit(size.width, size.height)
		}
		// Blocks until the load completes. Any failure becomes null.
		val bitmap = try {
			fu.get() as Bitmap?
		} catch (ex: Throwable) {
			null
		}
		cont.resume(bitmap)
	}
}
