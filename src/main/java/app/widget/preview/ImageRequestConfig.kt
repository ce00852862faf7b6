package app.widget.preview

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.transform.glide.RoundedCornersTransform

/** Configures an image load with the center crop and corner transform it was built with (HomeDialogHandler 4). */
class ImageRequestConfig(
    private val crop: CenterCrop,
    private val corners: RoundedCornersTransform,
    private val kind: Int,
) : (RequestBuilder<Drawable>) -> Any? {
    override fun invoke(request: RequestBuilder<Drawable>): Any? = request.transform(crop, corners)
}
