package app.bluetooth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

/**
 * The re-matching dialog of the headset page (showMatchingBluetoothDialog, on the view model's
 * sheetState): the device being matched, its name and address, the connecting message, and a
 * button that closes the dialog.
 */
@Composable
fun MatchingBluetoothContent(address: String, name: String, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = name, fontSize = 18.sp, color = colorResource(R.color.blue_1), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = address, fontSize = 12.sp, color = colorResource(R.color.c_6D7077), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.bluetooth_connecting_msg),
            fontSize = 14.sp,
            color = colorResource(R.color.c_6D7077),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.ok),
            fontSize = 16.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(R.color.blue_1))
                .clickable(onClick = onDismiss)
                .padding(vertical = 12.dp),
        )
    }
}
