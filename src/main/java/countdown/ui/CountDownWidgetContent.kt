package countdown.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bluetooth.ui.ActionInvoker
import app.ui.theme.BoxColorsLocal

/**
 * Tappable bar with a centered text label followed by a small icon.
 */
class CountDownWidgetContent(private val onClick: () -> Any?) : (Composer, Int) -> Unit {
  // composableLambda (WidgetComposables 2) calls this with its composer: the bar is composed on it.
  override operator fun invoke(composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { Bar() } as (Composer, Int) -> Unit).invoke(composer, 0)
  }

  @Composable
  private fun Bar() {
    // Remember the click action for as long as onClick stays the same, so the clickable modifier
    // keeps the same lambda across recompositions.
    val clickAction = remember(onClick) { ActionInvoker(onClick, 24) as () -> Unit }
    // Rounding is applied after clickable, so the tap area is the full modifier before the
    // corners are clipped. The colors are read from the composition local, so the background
    // follows the current theme.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .clickable(onClick = clickAction)
        .clip(RoundedCornerShape(12.dp))
        .background(BoxColorsLocal.current.background)
    ) {
      // Centered row: text and icon share the 14 size so they line up.
      Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(2131887785), color = Color(4285229931L), fontSize = 14.sp)
        // Six units of space separate the label from the icon.
        Spacer(modifier = Modifier.width(6.dp))
        Image(painter = painterResource(2131231348), contentDescription = null, modifier = Modifier.size(14.dp))
      }
    }
  }
}
