package app.widget.setting

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.belvinor.android.box.data.ExploreItemData

// Setting page parts on the widget setting components of app.compose.components (the folder
// setting page's scaffold divider and submit bar).

/** The line between a setting page's preview and its settings. */
@Composable
fun SettingDivider() {
    Divider()
}

/**
 * The add/update bar of a setting page: an added widget ([isUpdate]) is updated through
 * [onConfirm], a new one inserted through [onCreate]; [requirePurchased] puts the VIP wall first.
 */
@Composable
fun SubmitWidget(
    source: ExploreItemData<*>,
    isUpdate: Boolean,
    requirePurchased: Boolean,
    onRequireVipPurchase: (() -> Unit) -> Unit,
    onCreate: suspend () -> Int,
    onConfirm: suspend () -> Any?
) {
    app.compose.components.SubmitWidget(
        modifier = Modifier,
        widgetData = source,
        isUpdate = isUpdate,
        requireVip = requirePurchased,
        onCheck = onRequireVipPurchase,
        onInsert = onCreate,
        onUpdate = { onConfirm() }
    )
}
