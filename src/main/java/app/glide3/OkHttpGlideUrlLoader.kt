/*
 * Glide model loader that accepts every GlideUrl and, for each load, pairs the URL as the cache
 * key with a new OkHttpFetcher over the shared call factory; width, height and options are not
 * used.
 */
package app.glide3

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream
import okhttp3.Call

class OkHttpGlideUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(model, OkHttpFetcher(client, model))
    }

    override fun handles(glideUrl: GlideUrl) = true
}
