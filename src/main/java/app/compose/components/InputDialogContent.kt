/*
 * Bottom-anchored input panel drawn over a full-screen tap-catching layer. The text lives in a
 * remembered TextFieldValue whose cursor starts at the end of the initial text. Each edit runs
 * through the caller's onValueChange filter before being stored. Focus is requested once when the
 * panel first composes, and gaining focus raises the soft keyboard. Tapping outside the panel
 * calls onDismiss; tapping the bottom button calls onCancel with the current text and selection.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

/**
 * maxLines is passed to BoxInput as its maxChar argument.
 */
@Composable
internal fun InputDialogContent(
    onDismiss: () -> Unit,
    initialText: String,
    title: String,
    onCancel: (TextFieldValue) -> Unit,
    maxLines: Int,
    onValueChange: (String) -> String,
    hint: String,
    keyboardOptions: KeyboardOptions
) {
    // The requester is remembered so the same instance stays attached to BoxInput's modifier and
    // is still the one the launched effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The initial selection is a collapsed range at the end, so for initialText "abc" the cursor
    // sits at index 3. Being remembered without keys, later changes to initialText do not reset
    // the field.
    var textValueState = remember { mutableStateOf(
        TextFieldValue(
        text = initialText,
        selection = TextRange(initialText.length)
    )) }



    // With indication set to null, a tap on the backdrop dismisses without any ripple.
    val backSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = backSource,
                indication = null,
                onClick = onDismiss, // 点击空白处取消
            )

    ) {
        // 弹窗主体（底部固定）
        val contentSource = remember { MutableInteractionSource() }
        // The clickable comes first in the chain, so it covers the whole 500dp panel, including
        // its padding.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = contentSource,
                    indication = null,
                    onClick = {
                        //阻止整个弹窗区域的事件穿透
                    },
                )
                .fillMaxWidth()
                .height(500.dp)
                .align(Alignment.BottomCenter) // 靠底部对齐
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomStart = 0.dp, // 底部直角（贴底部）
                        bottomEnd = 0.dp
                    )
                )
                .padding(
                    horizontal = 20.dp,
                    vertical = 0.dp
                ) // 内部内容间距
        ) {
            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.foreground_hr_text_color),
                fontSize = 18.sp,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = colorResource(id = R.color.common_layer_background_color),
                    )
            ) {
                // The field gains focus through focusRequester, and onFocusChanged then shows the
                // keyboard. The safe call skips that step when no keyboard controller is
                // available.
                BoxInput(
                    modifier = Modifier.focusRequester(focusRequester).onFocusChanged { focusState ->
                        if (focusState.isFocused) keyboardController?.show()
                    },
                    maxChar = maxLines,
                    value = textValueState.value,
                    onValueChanged = {
                        // The caller's filter decides what stays of the typed text.
                        textValueState.value = it.copy(text = onValueChange(it.text))
                    },
                    hint = hint,
                    keyboardOptions = keyboardOptions,
                )

                // Effects run after the composition is applied, so the focusRequester modifier is
                // already attached when requestFocus is called.
                LaunchedEffect(Unit) { // 只在Dialog首次显示时执行一次
                    focusRequester.requestFocus()
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // clip comes before clickable so the tap feedback stays inside the rounded corners.
            // onCancel receives the whole TextFieldValue as it is at tap time, including the
            // selection.
            Text(
                text = stringResource(id = R.string.foreground_github),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = { onCancel(textValueState.value) })
                    .background(color = colorResource(id = R.color.primary_color))
                    .padding(vertical = 14.dp)

            )

        }

    }
}
