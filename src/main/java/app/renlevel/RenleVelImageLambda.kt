package app.renlevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap

import app.compose.components.widgetBitmapPreview

/**
 * Draws a widget bitmap preview with no modifier.
 */
object RenleVelImageLambda : (ImageBitmap, Composer, Int) -> Unit {

    /** The preview as a composable lambda; its compiled form takes the composer and changed bits. */
    val preview: @Composable (ImageBitmap) -> Unit = { bitmap ->
        widgetBitmapPreview(bitmap = bitmap)
    }

    override fun invoke(
        bitmap: ImageBitmap,
        composer: Composer,
        changed: Int
    ) {
        // RenleVelSettingLambdas hands this object to composableLambdaInstance, which calls it with
        // the composer and changed bits; the compiled preview lambda takes the same three.
        @Suppress("UNCHECKED_CAST")
        (preview as (ImageBitmap, Composer, Int) -> Unit)(bitmap, composer, changed)
    }

}
