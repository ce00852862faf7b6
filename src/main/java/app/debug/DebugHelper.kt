/*
 * Shows a debug string in green only while GlobalStateFlags.exposedStateFlow is true. Tapping the
 * string copies it through a type-0 DebugActionFunction.
 */
package app.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DebugText(info: String) {
  // collectAsState recomposes whenever the flag changes, so the text vanishes as soon as the flag
  // turns false.
  val showDebugText by GlobalStateFlags.exposedStateFlow.collectAsState()
  if (showDebugText) {
    // The action below is remembered with info and context as keys, so it is rebuilt only when
    // either of them changes.
    val context = LocalContext.current
    // Action type 0 copies the text to the clipboard.
    val copyAction = remember(info, context) { DebugActionFunction(info, context, 0) }
    // The suffix is added for display only; the action holds plain info, so only info is copied.
    Text(
      text = "$info（点击复制）",
      modifier = Modifier
        .padding(20.dp)
        .clickable { copyAction() },
      color = Color.Green,
      fontSize = 16.sp,
      style = TextStyle(),
    )
  }
}
