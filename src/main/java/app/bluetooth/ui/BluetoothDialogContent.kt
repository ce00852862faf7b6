/*
 * Builds the body of a Bluetooth connection dialog as a Compose column: a title, a tip whose first
 * and last string segments are tinted blue, a view hosted through AndroidView, and one or two
 * full-width buttons. The enter button and the line above it appear only when deviceName is not
 * empty, and its click is a remembered DeviceClickAction built from onConfirm, the context,
 * deviceTip and deviceName with code 3. The done button always appears, and its click is a
 * DialogActionLambda with action 1, which runs onConfirm and then opens the no-device alert.
 */
package app.bluetooth.ui

import actions.DeviceClickAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.belvinor.android.box.R
import app.actions.lambda.buttonBackground
import views.ViewFactory

/**
 * 蓝牙链接弹窗
 */
class BluetoothDialogContent(
    private val deviceName: String,
    private val deviceTip: String,
    private val onConfirm: () -> Unit
) {
    /**
     * The operator lets a holder call the instance like a composable function, content(), so it
     * must be invoked from a composable scope.
     */
    @Composable
    operator fun invoke() {
        // Padding comes before background, so the white rounded card is inset 20dp on each side
        // instead of the padding being painted white; the height is capped at 537dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .heightIn(max = 537.dp)
                .background(Color.White, shape = RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            Text(
                text = stringResource(id = R.string.module_box_bluetooth_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 18.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The tip joins three string resources: the first and last carry a colorBlue
            // SpanStyle, and the middle one takes the colorHint color set on the Text below.
            val tip = buildAnnotatedString {
                append(AnnotatedString(stringResource(R.string.module_box_bluetooth_content_start), SpanStyle(color = colorResource(id = R.color.colorBlue))))
                append(stringResource(R.string.module_box_bluetooth_content))
                append(AnnotatedString(stringResource(R.string.module_box_bluetooth_content_end), SpanStyle(color = colorResource(id = R.color.colorBlue))))
            }
            Text(
                text = tip,
                modifier = Modifier.padding(horizontal = 50.dp),
                color = colorResource(id = io.belvinor.android.box.R.color.colorHint),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
            // remember keeps one factory instance across recompositions, and AndroidView calls its
            // factory only when it first creates the view.
            AndroidView(
                factory = remember { ViewFactory(14) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The context is read outside the if so that both buttons' remembered click actions
            // can key on it.
            val context = LocalContext.current
            if (deviceName.isNotEmpty()) {
                // Plain string built with context.getString: prefix, then deviceTip, one space,
                // then the optimization text; for example, a prefix "Add to " and a deviceTip
                // "Car" give "Add to Car " followed by that text.
                val tip = context.getString(R.string.module_box_add_to_third_party_prefix) +
                    deviceTip +
                    " " +
                    context.getString(R.string.base_app_optimization)
                Text(
                    text = tip,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = colorResource(id = io.belvinor.android.box.R.color.colorHint),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The clip comes before clickable and buttonBackground, so both the ripple and the
                // background follow the 12dp rounded corners; the final vertical padding sits
                // inside the background and adds 28dp to the button height.
                Text(
                    text = stringResource(id = R.string.module_box_bluetooth_button_enter),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp)
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember(onConfirm, context, deviceTip, deviceName) {
                            DeviceClickAction(onConfirm, context, deviceTip, deviceName, 3)
                        })
                        .buttonBackground()
                        .padding(vertical = 14.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }
            // Unlike the enter button, this button applies buttonBackground before clickable.
            Text(
                text = stringResource(id = R.string.module_box_bluetooth_button_done),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp)
                    .padding(bottom = 10.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .buttonBackground()
                    .clickable(onClick = remember(onConfirm, context) {
                        // Action 1 runs onConfirm first and then shows the no-device alert dialog.
                        DialogActionLambda(onConfirm, context, 1)
                    })
                    .padding(vertical = 14.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
