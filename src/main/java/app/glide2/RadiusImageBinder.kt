/*
 * Applies a rounded-corner transform with the configured radius to a Glide request, then starts
 * loading that request into the given ImageView.
 */
package app.glide2

import android.widget.ImageView
import app.transform.glide.RoundedCornersTransform
import com.bumptech.glide.RequestBuilder

/**
 * 圆角图片
 */
class RadiusImageBinder(
    private val radius: Float
) : ImageBinder {

    override fun loadInto(imageView: ImageView, requestBuilder: RequestBuilder<*>) {
        // The transform is added before into(), because into() is the call that starts the
        // request.
        requestBuilder
            .transform(
                RoundedCornersTransform(
                    radius = radius,
                    borderColor = 0,
                )
            )
            .into(imageView)
    }

}
