/*
 * Glide listener for the player layout's image that takes over only the failure case. On a failed
 * load it passes the binding, the launch action, the context and whether the source string is
 * empty to ResourceHelper.showLoadError.
 */
package app.island

import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import app.viewbinding.PlayerLayoutBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import helpers.ResourceHelper

class ImageLoadListener(
    private val playerLayout: PlayerLayoutBinding,
    private val launchAction: () -> Any?,
                                private val context: ContextWrapper,
                                private val source: String
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        ResourceHelper.showLoadError(playerLayout, launchAction, context, source.isEmpty())
        // Returning true tells Glide the failure is handled, so the target's own error handling is
        // skipped.
        return true
    }

    /**
     * Returning false lets Glide deliver the drawable to the target as usual.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
