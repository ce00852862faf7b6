/*
 * Glide model loader that chooses where an explore image comes from. When assetRedirects maps the
 * request's id to exactly the requested URL and urlRedirects has a replacement for that id, the
 * parsed replacement URI goes to the asset loader. Otherwise the URL is wrapped in a GlideUrl for
 * the network loader.
 */
package app.explore.actions

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader

class ExploreImageModelLoader(
    private val assetLoader: ModelLoader<Any, Any>,
    private val urlLoader: ModelLoader<Any, Any>,
) : ModelLoader<ExploreImageRequest, Any> {

    override fun buildLoadData(
        model: ExploreImageRequest,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Any>? {
        // An unknown id gives null here, which never equals the non-null URL, so such requests
        // load from the network.
        val cacheKey = ExploreUrlMappings.assetRedirects[model.id]
        val redirectUrl = ExploreUrlMappings.urlRedirects[model.id]

        val originalUrl = model.url

        // Known remote URLs are served from their bundled copy instead of the network
        return if (cacheKey == originalUrl && redirectUrl != null) {
            val uri = Uri.parse(redirectUrl)
            assetLoader.buildLoadData(uri, width, height, options)
        } else {
            val glideUrl = GlideUrl(originalUrl)
            urlLoader.buildLoadData(glideUrl, width, height, options)
        }
    }

    /**
     * Accepts every request. The source is chosen in buildLoadData.
     */
    override fun handles(model: ExploreImageRequest): Boolean {
        return true
    }
}
