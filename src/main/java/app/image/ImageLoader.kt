package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.glide2.ImageBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads images into views with Glide. The model is anything Glide takes (URL, path, Uri, File,
 * resource id, Bitmap, Drawable); options, when given, is applied to the request before it is
 * loaded into the view (placeholder, transforms, transitions).
 */
object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) {
        val request = Glide.with(imageView).load(model)
        options?.invoke(request)
        request.into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadUrl(imageView: ImageView, url: String?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
        load(imageView, url, options)

    @JvmStatic
    @JvmOverloads
    fun loadResource(imageView: ImageView, resId: Int, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
        load(imageView, resId, options)

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
        load(imageView, model, options)

    /** Hands the prepared request to the binder, which loads it into the view. */
    @JvmStatic
    fun loadImage(imageView: ImageView, model: Any?, binder: ImageBinder) =
        binder.loadInto(imageView, Glide.with(imageView).load(model))

    @JvmStatic
    @JvmOverloads
    fun loadInto(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)? = null) =
        load(imageView, model, options)

    @JvmStatic
    fun show(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, model, options)

    @JvmStatic
    fun loadBitmap(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, model, options)

    @JvmStatic
    fun showBitmap(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, model, options)

    @JvmStatic
    fun displayBitmap(imageView: ImageView, model: Any?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, model, options)

    @JvmStatic
    fun loadImageInto(imageView: ImageView, imgUrl: String?, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, imgUrl, options)

    @JvmStatic
    fun loadImageInto(imageView: ImageView, imgResId: Int, options: ((RequestBuilder<Drawable>) -> Any?)?) =
        load(imageView, imgResId, options)
}
