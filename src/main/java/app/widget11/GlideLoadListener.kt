/*
 * Handles Glide load failures for a home content view, choosing between an error state and the
 * plain image by whether a local file path was given. The listener leaves successful loads to
 * Glide.
 */
package app.widget11

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.viewbinding.HomeContentBinding

class GlideLoadListener(
    private val filePath: String,
    private val viewHolder: HomeContentBinding
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (filePath.isNotEmpty()) {
            viewHolder.ivImage.isVisible = false
            viewHolder.ivError.isVisible = true
            viewHolder.countText.text = "糟糕，本地文件出了点问题"
        } else {
            viewHolder.ivImage.isVisible = true
            viewHolder.ivError.isVisible = false
        }
        // Returning true tells Glide the failure is handled, so Glide does not apply its own error
        // drawable to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false
    }


}
