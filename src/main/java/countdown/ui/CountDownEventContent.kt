/*
 * Lays out the full-screen event picker: a toolbar, a list that fills the remaining height, an
 * add-event button, and in select mode a confirm button. isSelectMode decides the toolbar title,
 * the list's mode, the add button's bottom padding and whether the confirm button appears. Every
 * user action goes to one of the caller's callbacks.
 */
package countdown.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.host.Toolbar
import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.R

@Composable
fun CountDownEventContent(
    isSelectMode: Boolean,
    onConfirmClick: () -> Unit,
    events: List<CountDownEventDbData>,
    selectedIds: List<Int>,
    onItemClick: (CountDownEventDbData, Boolean) -> Unit,
    onItemSelect: (Int) -> Unit,
    onItemEdit: (Int) -> Unit,
    onBottomClick: (CountDownEventDbData) -> Unit,
    onBottomAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // The title reads complete while selecting and select-event otherwise, and a toolbar click
        // calls onConfirmClick in either mode.
        Toolbar(
            if (isSelectMode) stringResource(R.string.complete) else stringResource(R.string.select_event),
            onClick = onConfirmClick
        )
        EventList(
            modifier = Modifier
                .height(0.dp)
                .weight(1f),
            events = events,
            isSelectMode = isSelectMode,
            selectedIds = selectedIds,
            onItemClick = onItemClick,
            onItemSelect = onItemSelect,
            onItemEdit = onItemEdit,
        )
        // In select mode the bottom gap shrinks to 14dp because the confirm button below takes the
        // 45dp bottom margin.
        AddNewEventButton(
            modifier = Modifier.padding(bottom = if (isSelectMode) 14.dp else 45.dp),
            onBottomClick
        )
        if (isSelectMode) {
            ConfirmButton(Modifier.padding(bottom = 45.dp), onBottomAction)
        }
    }
}
