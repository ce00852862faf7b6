package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The focus marks of a vertical wheel picker (the report dialog's reason wheel): the default
 * dividers above and below the centred row, as one shared indicator lambda.
 */
object PickerDecoration {
    private val indicator: @Composable () -> Unit = { wheelAnimated(null, 0.dp, Color.Transparent) }

    // A getter only: a stored field named INSTANCE would clash with the object's own.
    val INSTANCE: @Composable () -> Unit get() = indicator
}
