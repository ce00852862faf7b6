package app.actions.lambda

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.theme.BoxTheme

/**
 * composed is needed because BoxTheme colors are read inside composition.
 */
fun Modifier.buttonBackground(): Modifier = composed {
  background(BoxTheme.colors.buttonBackground())
}
