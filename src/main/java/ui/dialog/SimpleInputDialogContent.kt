/*
 * Shows a bottom-anchored input panel as a composable function object: a full-screen invisible
 * backdrop calls onDismiss when tapped, and a 500dp white panel holds the title, a single-line
 * numeric text field and a confirm button. The typed text is remembered state inside invoke, so it
 * starts empty whenever this content enters composition. The button passes the current text to
 * onConfirm, but only when the text is non-empty. The hint appears as the field's placeholder.
 */
package ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

class SimpleInputDialogContent(
	val onDismiss: () -> Unit,
	val title: String,
	val onConfirm: (String) -> Unit,
	val hint: String,
) : @Composable () -> Unit {
	
	@Composable
	override fun invoke() {
		
		val inputText = remember { mutableStateOf("") }
		val focusRequester = remember { FocusRequester() }
		val keyboard = LocalSoftwareKeyboardController.current
		val interactionSource = remember { MutableInteractionSource() }
		
		// The backdrop fills the screen without a ripple (indication is null), so a tap anywhere
		// outside the panel silently dismisses.
		Box(Modifier.fillMaxSize().clickable(
			interactionSource = interactionSource,
			indication = null,
			onClick = onDismiss)) {
			Column(
				modifier = Modifier
					// swallows clicks so they do not reach the dismissing background
					.clickable(
						interactionSource = remember { MutableInteractionSource() },
						indication = null,
						onClick = {})
					.fillMaxWidth()
					.height(500.dp)
					.align(Alignment.BottomCenter)
					.background(Color.White, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
					.padding(20.dp, 0.dp),
				verticalArrangement = Arrangement.Top) {
				Spacer(Modifier.height(30.dp))
				Text(
					title,
					modifier = Modifier.align(Alignment.CenterHorizontally),
					color = colorResource(R.color.black), fontSize = 18.sp)
				Spacer(Modifier.height(20.dp))
				
				Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(
					color = colorResource(R.color.divider))) {
					// onFocusChanged runs keyboard?.hide() on every focus change, including the
					// focus gain requested below. The keyboard is skipped when no controller is
					// present.
					TextField(
						value = inputText.value,
						onValueChange = { inputText.value = it },
						modifier = Modifier
							.background(colorResource(R.color.divider), RoundedCornerShape(12.dp))
							.focusable()
							.focusRequester(focusRequester)
							.onFocusChanged {
								keyboard?.hide()
							},
						textStyle = TextStyle(color = colorResource(R.color.text_dialog), fontSize = 14.sp),
						keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
						singleLine = true,
						colors = TextFieldDefaults.textFieldColors(
							textColor = Color.Black,
							backgroundColor = Color.Transparent,
							focusedIndicatorColor = Color.Transparent,
							unfocusedIndicatorColor = Color.Transparent
						),
						placeholder = { Text(hint) }
					)
					
					// LaunchedEffect(Unit) runs once, after the first composition, when
					// focusRequester is already attached to the field. A requestFocus call made
					// directly in the composable body would come before that attachment.
					LaunchedEffect(Unit) {
						focusRequester.requestFocus()
					}
				}
				
				Spacer(Modifier.height(20.dp))
				
				// Recomputed on each recomposition as the text changes; for example, "" gives
				// false and "5" gives true.
				val isEnable = inputText.value.isNotEmpty()
				val buttonText = stringResource(R.string.copy)
				
				// The Text acts as the button and stays clickable while disabled; a tap then does
				// nothing. Clipping comes before clickable, so the ripple stays inside the rounded
				// corners.
				Text(
					buttonText,
					modifier = Modifier.fillMaxWidth()
						.clip(RoundedCornerShape(12.dp))
						.clickable(onClick = { if (isEnable) onConfirm(inputText.value) })
						.background(color = if (isEnable) {
							colorResource(R.color.dark_border)
						} else {
							colorResource(R.color.verify)
						})
						.padding(0.dp, 14.dp),
					color = Color.White,
					fontSize = 16.sp,
					textAlign = TextAlign.Center)

			}
		}
	}
}
