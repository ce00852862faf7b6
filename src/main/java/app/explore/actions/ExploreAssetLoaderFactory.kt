/*
 * Gives Glide a Uri-to-InputStream loader: each build pairs an asset stream loader over the
 * context's AssetManager with the GlideUrl-to-InputStream loader the registry supplies, and wraps
 * both in ExploreImageModelLoader.
 */
package app.explore.actions

import android.content.Context
import android.net.Uri

import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

class ExploreAssetLoaderFactory(val context: Context) : ModelLoaderFactory<Uri, InputStream> {

    /**
     * Holds nothing that needs releasing.
     */
    override fun teardown() {

    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        return ExploreImageModelLoader(
            AssetUriLoader.StreamFactory(context.assets).build(multiFactory),
            multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        )
    }
}
