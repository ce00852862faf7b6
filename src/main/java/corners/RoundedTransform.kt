package corners

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide request option for ImageLoader: rounds the image's corners by [radiusDp] dp.
 */
class RoundedTransform(private val radiusDp: Float) : (RequestBuilder<Drawable>) -> Any? {
    override fun invoke(request: RequestBuilder<Drawable>): Any? {
        val px = (radiusDp * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1)
        return request.transform(RoundedCorners(px))
    }
}
