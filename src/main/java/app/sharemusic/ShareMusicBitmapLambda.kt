/*
 * Shows a widget bitmap preview in Compose; the shared INSTANCE lets callers reuse one stateless
 * holder rather than creating new ones.
 */
package app.sharemusic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.widgetBitmapPreview

class ShareMusicBitmapLambda {
    @Composable
    fun invoke(bitmap: ImageBitmap) {
        widgetBitmapPreview(bitmap = bitmap)
    }
    companion object {
        @JvmField
        val INSTANCE: ShareMusicBitmapLambda = ShareMusicBitmapLambda()
    }

}
