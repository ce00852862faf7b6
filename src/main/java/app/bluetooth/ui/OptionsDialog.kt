package app.bluetooth.ui

import androidx.compose.runtime.Composable

/**
 * The options sheet in the argument order its callers use. Reading: the leading flag is the
 * footer's (the upload-audio sheet passes true with a clear action as onCardClicked, the charging
 * upload sheet false with an empty one); callers compose this only while the sheet is open.
 */
@Composable
fun optionsDialog(
    isShow: Boolean,
    onDismissCallback: () -> Unit,
    title: String,
    iconResId: Int? = null,
    optionList: List<String>,
    onOptionSelected: (Int) -> Any?,
    onCardClicked: () -> Unit,
) {
    OptionsDialogContent(
        title,
        iconResId,
        optionList,
        isShow,
        { onOptionSelected(it) },
        onCardClicked,
        onDismissCallback,
    )
}
