package app.widget9

import android.graphics.Bitmap
import app.glide.AppRequestManager
import com.bumptech.glide.Glide
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.transform.glide.BitmapTransform

/**
 * Loads [source] as a bitmap with the given transform chain applied.
 * Flow: take the app request manager for the host context, build a bitmap request for [source],
 * apply [transforms], submit it, then block until the bitmap is available.
 * @property host Widget whose context is used for the Glide request.
 * @property source Glide model to load.
 * @property transforms Ordered transforms to apply.
 */
class MultiTransformBitmapLoader(
	private val host: BaseWidget<*>,
	private val source: Any,
	private val transforms: Array<BitmapTransform>,
) {
	/** Returns the loaded bitmap, or `null` if loading failed. */
	suspend fun load(): Bitmap? = suspendCoroutine { cont ->
		val req = (Glide.with(host.context) as AppRequestManager)
			.asBitmapRequest()
			.loadObject(source)
			.applyTransforms(*transforms)
			.submit()
		// Transforms apply in array order. An empty array yields the decoded bitmap unchanged.
		// get() blocks until the result is ready.
		val bitmap = try {
			req.get() as Bitmap?
		} catch (ex: Throwable) {
			// Every kind of failure collapses to null, so callers see a single failure value.
			null
		}
		// The continuation is resumed exactly once on every path.
		cont.resume(bitmap)
	}
}
