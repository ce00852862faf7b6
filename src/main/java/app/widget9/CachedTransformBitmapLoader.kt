package app.widget9

import android.graphics.Bitmap
import android.util.Size
import app.glide.AppRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.transform.glide.RoundedCornersTransform

/**
 * Loads [source] as a center-cropped bitmap with a [RoundedCornersTransform] followed by
 * [transforms], using the cache policy given by [skipCache].
 * Flow: take the app request manager for the host context, build a bitmap request, apply the
 * cache toggles from [skipCache], load [source], apply center-crop plus the transform chain,
 * submit it (sized to [size] unless its width is 0), then block until the bitmap is available.
 * @property transforms Transforms applied after the leading [RoundedCornersTransform].
 * @property radius Radius passed to [RoundedCornersTransform].
 * @property host Widget whose context is used for the Glide request.
 * @property skipCache Whether Glide memory and disk cache should be bypassed.
 * @property source Glide model to load.
 * @property size Target bitmap size in pixels; a width of 0 submits with the original size.
 */
class CachedTransformBitmapLoader(
	private val transforms: List<BitmapTransformation>,
	private val radius: Int,
	private val host: BaseWidget<*>,
	private val skipCache: Boolean,
	private val source: Any,
	private val size: Size,
) {
	/** Returns the loaded bitmap, or `null` if loading failed. */
	suspend fun load(): Bitmap? = suspendCoroutine { cont ->
		val round = RoundedCornersTransform(radius.toFloat())
		// Rounded corners are applied first, so later transforms receive the already rounded
		// bitmap.
		val trans = arrayOf<BitmapTransformation>(round, *(transforms.toTypedArray()))
		// skipCache toggles both caches together. When true, the memory cache is skipped and disk
		// caching uses NONE. When false, the memory cache is used and DiskCacheStrategy.ALL is
		// applied.
		val req = (Glide.with(host.context) as AppRequestManager)
			.asBitmapRequest()
			.applySkipMemoryCache(skipCache)
			.applyDiskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
			.loadObject(source)
			.applyCenterCrop()
			.applyTransforms(*trans)
		// A width of 0 submits without a target size. Any other width sends both width and height,
		// so a Size of 300x300 requests a 300x300 target.
		val fu = if (size.width == 0) {
			req.submit()
		} else {
			req.submit(size.width, size.height)
		}
		// Blocks the calling thread until Glide finishes. Errors become null.
		val bitmap = try {
			fu.get()
		} catch (ex: Throwable) {
			null
		}
		cont.resume(bitmap as Bitmap?)
	}
}
