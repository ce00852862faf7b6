/*
 * Draws a white rounded card for picking a theme, with a title row, a centered hint, a scrolling
 * list of theme rows and an OK text at the bottom. Each Triple gives a theme key (first), a
 * display name (second) and a resource id (third). Row taps go to onThemeClick, and OK passes
 * selectedTheme to onConfirm. Nothing here holds state, so the highlighted row changes only when
 * the caller builds this again with a new selectedTheme.
 */
package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import app.ui.theme.BoxTheme

/**
 * The theme choice dialog's card; invoke() draws it (like DeviceSelectContent).
 */
class ThemeSelectContent(
  val onConfirm: (String) -> Unit,
  val selectedTheme: String,
  val themes: List<Triple<String, String, Int>>,
  val onThemeClick: (Triple<String, String, Int>) -> Unit
) {
  @Composable
  operator fun invoke() {
    // The 537dp cap on height works with weight(1f) on the inner list, so a long theme list
    // scrolls instead of making the card taller.
    val boxModifier =
      Modifier.fillMaxWidth()
        .padding(horizontal = 20.dp)
        .heightIn(max = 537.dp)
    // The background comes after the padding, so the white shape leaves out the 20dp side margins.
    val modifier = boxModifier.background(Color.White, RoundedCornerShape(20.dp))
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      Spacer(modifier = Modifier.height(25.dp))

      Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(id = R.string.boxWords_selectTheme),
          color = Color.Black,
          fontSize = 18.sp,
          fontWeight = FontWeight(500),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
          painter = painterResource(id = R.mipmap.icon_grayline),
          contentDescription = null,
          modifier = Modifier.size(33.dp, 12.dp),
          contentScale = ContentScale.FillBounds
        )
      }
      Spacer(modifier = Modifier.height(10.dp))
      // The 50dp side padding narrows the hint, so longer text wraps into centered lines.
      val textModifier = Modifier.padding(horizontal = 50.dp).align(Alignment.CenterHorizontally)
      Text(
        text = stringResource(id = R.string.text_refer_customer),
          modifier = textModifier,
        color = colorResource(io.belvinor.android.box.R.color.color_49545e),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(10.dp))
      // weight(1f) gives the list only the height left after the fixed spacers, title, hint and OK
      // text, so OK stays on screen.
      Column(
        modifier = Modifier
          .padding(horizontal = 30.dp)
          .fillMaxWidth()
          .weight(1f)
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // A row is marked selected when its key equals selectedTheme, so rows with duplicate keys
        // would all show as selected.
        themes.forEachIndexed { index, bluetoothDevice ->
          // Only the default theme is free (BluetoothDialogCallback asks for VIP for the others),
          // so every other one carries the unlock mark.
          renderThemeItem(
            theme = bluetoothDevice.first,
            themeResId = bluetoothDevice.third,
            name = bluetoothDevice.second,
            needUnlock = bluetoothDevice.first != "gif_window_theme_default",
            themeSelected = bluetoothDevice.first == selectedTheme,
          ) {
            // The whole Triple is passed on, not just its key.
            onThemeClick(bluetoothDevice)
          }
        }
      }

      Spacer(modifier = Modifier.height(20.dp))
      Text(
        text = stringResource(id = R.string.label_ok),
        modifier = Modifier.align(Alignment.CenterHorizontally).clickable {
          // selectedTheme is a val fixed at construction, so OK confirms the value the caller
          // supplied, not one changed by row taps in this instance.
          onConfirm(selectedTheme)
        },
        color = BoxTheme.colors.titleColor,
        fontSize = 18.sp
      )
      Spacer(modifier = Modifier.height(25.dp))
    }
  }
}
