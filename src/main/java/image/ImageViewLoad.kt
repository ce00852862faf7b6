package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageLoader
import com.bumptech.glide.RequestBuilder

/**
 * Loads uri into this view with Glide; options (a merged lambda's request branch, as
 * WidgetStyleAction and ExploreHeaderView pass) configures the request first.
 */
fun ImageView.loadImage(uri: Any?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
    ImageLoader.loadImage(this, uri, options)
