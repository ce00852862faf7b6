/*
 * Sets up a Glide request for widget preview images: a rounded placeholder, a center crop, and the
 * rounded-corner transform, which animated WebP frames always get through
 * WebpDrawableTransformation.
 */
package app.widget.preview

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.transform.glide.RoundedCornersTransform
import io.belvinor.android.box.R

class GlideLoadOptions(
    private val crop: CenterCrop,
    private val transform: RoundedCornersTransform,
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        val builder = param as RequestBuilder<*>
        builder.placeholder(R.drawable.shape_rounded_10_image_placehold)
        builder.optionalTransform(crop)
        // optionalTransform skips resource types that it cannot transform instead of failing, so
        // this WebP-only step leaves plain bitmaps unchanged.
        builder.optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(transform)
        )
        // Variants 0 and 4 leave plain bitmaps without the extra transform
        when (variant) {
            0, 4 -> Unit
            else -> builder.optionalTransform(transform)
        }
        return Unit
    }
}
