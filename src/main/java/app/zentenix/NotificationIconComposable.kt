package app.zentenix

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
// The merged click actions: 7 asks before the shown notifications are cleared (KindList 1).
import app.bluetooth.ui2.ComposeCallback as ClickActionLambda
import app.widget.data.NotificationDbData
import io.belvinor.android.box.R

/**
 * Composable body that draws a 24 dp settings icon which runs ClickActionLambda with mode 7 when
 * clicked.
 */
@Composable
fun NotificationIconComposable(
    context: Context,
    list: SnapshotStateList<NotificationDbData>,
) {
    // When the parameters have not changed, Compose skips this group instead of recomposing it.
    Image(
        painterResource(
            id = R.drawable.ic_setting
        ),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = remember(context) {
                ClickActionLambda(7, context, list)
            }::invoke)
    )
}
