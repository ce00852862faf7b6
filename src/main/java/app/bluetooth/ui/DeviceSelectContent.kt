/*
 * Draws a rounded white card that lets the user pick one entry from a list of `Bluetooth` items
 * and reports the outcome only through callbacks. The class holds the callbacks, the list and the
 * currently selected address, and calling the instance inside a composition draws the card.
 * Tapping a row passes that row's item to `onSelect`, and tapping the bottom text calls
 * `onDismiss`. The card keeps no selection state of its own, so the checkmark moves only when the
 * caller recomposes it with a new `selectedAddress`.
 */
package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

/**
 * All four values are read again on each recomposition, so a changed list or selection shows up
 * only if the caller supplies a new instance with those values.
 */
class DeviceSelectContent(
    private val onDismiss: () -> Unit,
    private val devices: List<Bluetooth>,
    private val onSelect: (Bluetooth) -> Unit,
    private val selectedAddress: String?
) {

    /**
     * As an `operator fun invoke`, a caller can draw the card by writing the instance followed by
     * `()` inside another composable.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .heightIn(max = 332.dp)
                .background(Color.White, RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            Text(
                text = stringResource(id = R.string.select_device),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.select_device_tip),
                modifier = Modifier.padding(horizontal = 50.dp),
                color = colorResource(id = R.color.color99),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Inside a parent capped at 332dp, `weight(1f)` gives this list only the height left
            // after the title, tip, spacers and cancel text. `verticalScroll` then lets a long
            // list scroll within that space, so the cancel text stays visible.
            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow list order. An empty list leaves this area blank, while the title
                // and cancel text still show.
                devices.forEachIndexed { index, bluetooth ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A divider goes above every row except the first, so n rows get n−1
                        // dividers; for example, three devices give two lines.
                        if (index != 0) {
                            Spacer(modifier = Modifier.fillMaxWidth()
                                .height(0.3.dp)
                                .background(colorResource(id = R.color.colorEEEEEE)))
                        }
                        // `clickable` comes before `padding`, so the tap area includes the 10dp
                        // above and below the name.
                        Box(modifier = Modifier.fillMaxWidth()
                            .clickable {
                                onSelect.invoke(bluetooth)
                            }
                            .padding(vertical = 10.dp)) {
                            Text(
                                text = bluetooth.name,
                                modifier = Modifier.align(Alignment.CenterStart),
                                color = Color.Black,
                                fontSize = 16.sp,
                            )
                            // The check is a plain equality test, so every row whose address
                            // equals `selectedAddress` shows the mark, including repeated
                            // addresses.
                            if (bluetooth.address == selectedAddress) {
                                Image(
                                    painter = painterResource(id = R.mipmap.app_select_device_checked),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.select_device_cancel),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable {
                        onDismiss.invoke()
                    },
                color = BoxColorsLocal.current.textColor(),
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}
