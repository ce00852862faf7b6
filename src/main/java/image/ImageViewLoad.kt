package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.ImageLoader
import coil.compose.AsyncImage
import com.bumptech.glide.RequestBuilder

/**
 * Loads uri into this view with Glide; options (a merged lambda's request branch, as
 * WidgetStyleAction and ExploreHeaderView pass) configures the request first.
 */
fun ImageView.loadImage(uri: Any?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
    ImageLoader.loadImage(this, uri, options)

/**
 * The Compose form (ListContent's folder icons and backgrounds): model drawn with Coil at modifier,
 * scaled by contentScale.
 */
@Composable
fun loadImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
