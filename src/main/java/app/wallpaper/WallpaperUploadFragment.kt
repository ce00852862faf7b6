package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.actions.lambda.ProviderLambda
import app.drasadex.LambdaDispatcher
import app.ui.binding.BaseBindingFragment
import app.upload2.FileContentViewModel
import app.viewbinding.ComposeBinding

/**
 * The wallpaper upload page (SetupViewContent names it WallpaperUploadFragment; LambdaDispatcher 8
 * and ActionDispatcher's last case cast to it under other names): a compose page like the
 * wallpaper detail page. Its binding callback (LambdaDispatcher 8) sets the compose content, the
 * upload screen (WallpaperUpload) over [viewModel], the picked image and the description.
 */
class WallpaperUploadFragment : BaseBindingFragment<ComposeBinding>() {

    /** The picked image and the typed description the upload screen shows and sends. */
    val viewModel: FileContentViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding =
        ComposeBindingInflater

    override fun createBindingCallback(): (ComposeBinding) -> Any? = LambdaDispatcher(this, 8)

    /**
     * The check the upload screen runs before it opens the image picker (its canUseAction,
     * ActionDispatcher's last case): the same sign-in check as the other upload pages (the
     * bluetooth and charging uploads, ProviderLambda 16).
     */
    fun checkDate(): Any? = ProviderLambda(16).invoke()
}
