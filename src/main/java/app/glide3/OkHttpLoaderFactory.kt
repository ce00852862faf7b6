/*
 * Factory Glide uses to create the GlideUrl-to-InputStream loader; each build returns a new
 * OkHttpGlideUrlLoader over the same call factory, and teardown has nothing to release.
 */
package app.glide3

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

class OkHttpLoaderFactory(private val client: Call.Factory) :
    ModelLoaderFactory<GlideUrl, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return OkHttpGlideUrlLoader(client)
    }

    override fun teardown() {}
}
