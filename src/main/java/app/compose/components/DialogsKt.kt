/*
 * Composable wrappers that show a full-width input or report dialog only while `visible` is true.
 * DigitsInputDialog and TextInputDialog both route into InputDialog and differ in keyboard type,
 * initial text and the remembered value-change and confirm lambdas they build. InputDialog places
 * InputDialogContent in a Dialog. ReportDialog passes the current Context and its callbacks to
 * ReportDialogContent. Every dialog sends both the platform dismiss request and the content's
 * dismiss to the same onDismiss.
 */
package app.compose.components

import analytics.actions.WidgetUpdateAction
import app.box.compose.LocationHandler
import app.distance.WidgetDefaults
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The value-change lambda is remembered with no key, so it is built once per composition. The
 * confirm lambda is rebuilt only when onConfirm changes. The line count is fixed at 3 here.
 */
@Composable
fun DigitsInputDialog(
    value: Int,
    title: String,
    hint: String,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    visible: Boolean
) {
    // The Int is shown as its decimal text, for example 42 becomes "42", and confirmation hands
    // back an Int.
    InputDialog(
        visible = visible,
        title = title,
        hint = hint,
        value = "$value",
        lines = 3,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChanged = remember { WidgetDefaults(1) as (String) -> String },
        onConfirm = remember(onConfirm) { LocationHandler(onConfirm as (Any?) -> Any?, 17) as (TextFieldValue) -> Unit },
        onDismiss = onDismiss
    )
}

/**
 * While visible is false nothing is composed, so any state remembered inside the content is
 * dropped each time the dialog is hidden.
 */
@Composable
fun InputDialog(
    visible: Boolean,
    title: String,
    hint: String,
    value: String,
    lines: Int,
    keyboardOptions: KeyboardOptions,
    onValueChanged: (String) -> String,
    onConfirm: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit
) {
    // Turning off the platform default width lets the content set its own width.
    if (visible) Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The confirm callback goes into the content's onCancel parameter, and lines becomes its
        // maxLines.
        InputDialogContent(
            onDismiss = onDismiss,
            initialText = value,
            title = title,
            onCancel = onConfirm,
            maxLines = lines,
            onValueChange = onValueChanged,
            hint = hint,
            keyboardOptions = keyboardOptions
        )
    }
}

@Composable
fun ReportDialog(
    visible: Boolean,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    if (visible) {
        // The Context is read only inside the visible branch, so it is read only while the dialog
        // is shown.
        val context = LocalContext.current
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            ReportDialogContent(onDismiss = onDismiss, onSelect = onConfirm, context = context)
        }
    }
}

@Composable
fun TextInputDialog(
    visible: Boolean,
    title: String,
    hint: String,
    value: String,
    lines: Int,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The value-change lambda is keyed on lines, so it is rebuilt when the line count changes, for
    // example from 1 to 4. The confirm lambda is keyed on onConfirm.
    InputDialog(
        visible = visible,
        title = title,
        hint = hint,
        value = value,
        lines = lines,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        onValueChanged = remember(lines) { WidgetUpdateAction(lines, 9) as (String) -> String },
        onConfirm = remember(onConfirm) { LocationHandler(onConfirm as (Any?) -> Any?, 18) as (TextFieldValue) -> Unit },
        onDismiss = onDismiss
    )
}
