/*
 * Builds a bottom sheet over a full-screen backdrop: tapping the backdrop calls onDismiss, while
 * the 500dp sheet shows a title, a single-line numeric text field and a confirm button. The typed
 * text lives in remembered state inside the returned lambda, and only the confirm button hands it
 * out through onTextChanged. On first composition the field asks for focus, and gaining focus
 * shows the software keyboard, so the keyboard opens as soon as the sheet appears.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Returns a composable lambda instead of being composable itself, so the remember calls and the
 * keyboard controller lookup run only when the caller invokes the lambda inside a composition,
 * each time keeping its own text state.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun BluetoothDismissDialogContent(
    onDismiss: () -> Unit,
    onTextChanged: (String) -> Unit,
    context: Context,
): @Composable () -> Unit = {
    val text = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onDismiss() },
    ) {
        // The click handler comes before background and padding, so the whole sheet, padding
        // included, absorbs taps, and align pins the sheet to the bottom of the backdrop.
        Column(
            modifier = Modifier
                // consumes clicks on the sheet so they do not reach the dismissing backdrop
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {}
                .fillMaxWidth()
                .height(500.dp)
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .padding(horizontal = 20.dp),
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(2131886795),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(2131099989),
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(2131099919)),
            ) {
                // KeyboardType.Number only picks the keyboard layout; onValueChange stores
                // whatever text arrives, so the state is not limited to digits.
                TextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier
                        .background(colorResource(2131099919), RoundedCornerShape(12.dp))
                        .focusable()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // The controller can be null when no software keyboard controller is
                            // available, and the safe call then skips showing it.
                            if (it.isFocused) {
                                keyboardController?.show()
                            }
                        },
                    textStyle = TextStyle(color = colorResource(2131100115), fontSize = 14.sp),
                    placeholder = DismissDelayPlaceholder,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Black,
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
                // Effects run after the composition is applied, so the requester is already
                // attached to the field here; keyed on Unit, focus is requested once when the
                // sheet enters composition, not on every keystroke.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Clip comes before clickable so the press ripple stays inside the rounded corners,
            // and padding comes last so the 14dp vertical space sits inside the colored
            // background.
            Text(
                text = stringResource(2131886788),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        // Passes the current text as typed, possibly empty and unparsed, and does
                        // not call onDismiss, so closing the sheet after confirming is left to the
                        // caller.
                        onTextChanged(text.value)
                    }
                    .background(colorResource(2131099977))
                    .padding(vertical = 14.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
