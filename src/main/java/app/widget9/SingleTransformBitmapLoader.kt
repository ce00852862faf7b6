package app.widget9

import android.graphics.Bitmap
import app.glide.AppRequestManager
import com.bumptech.glide.Glide
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.transform.glide.RoundedCornersTransform

/**
 * Loads [source] as a center-cropped bitmap with a single [RoundedCornersTransform] applied.
 * Flow: take the app request manager for the host context, build a bitmap request for [source],
 * apply center-crop plus the single transform, submit it, then block until the bitmap is available.
 * @property host Widget whose context is used for the Glide request.
 * @property source Glide model to load.
 * @property radius Radius passed to [RoundedCornersTransform].
 */
class SingleTransformBitmapLoader(
	private val host: BaseWidget<*>,
	private val source: Any,
	private val radius: Int,
) {
	/** Returns the loaded bitmap, or `null` if loading failed. */
	suspend fun load(): Bitmap? = suspendCoroutine { cont ->
		val req = (Glide.with(host.context) as AppRequestManager)
			.asBitmapRequest()
			.loadObject(source)
			.applyCenterCrop()
			.applyBitmapTransform(RoundedCornersTransform(radius.toFloat()))
			.submit()
		// get() blocks the calling thread until Glide delivers the bitmap. Any throwable,
		// including a wrapped load error or an interruption, becomes null instead of propagating.
		val bitmap = try {
			req.get()
		} catch (ex: Throwable) {
			null
		}
		// This line runs on every path because the catch absorbs all failures, so the continuation
		// is resumed exactly once.
		cont.resume(bitmap as Bitmap?)
	}
}
