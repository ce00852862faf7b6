package app.charging.ui

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

/**
 * Coil transformation for the upload previews: rounds every corner. Reading: [cornerRadius] is in
 * dp (the callers pass the context only to convert it), so it is scaled by the display density.
 */
class ImageTransformation(context: Context, cornerRadius: Int) : Transformation {

    private val rounded = RoundedCornersTransformation(cornerRadius * context.resources.displayMetrics.density)

    override val cacheKey: String
        get() = rounded.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = rounded.transform(input, size)
}
