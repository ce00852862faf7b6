package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

/**
 * Loads [model] (a Bitmap, URL, file or resource) into this view through the app's ImageLoader, the extension form
 * the widget preview jobs (MBTI 2x2/4x2) call.
 */
fun ImageView.loadBitmap(model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
    ImageLoader.loadBitmap(this, model, options)
