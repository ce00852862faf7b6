/*
 * Lays out the event list without select mode: a white column with rounded top corners, where the
 * list takes all the height left over and an add-event button sits at the bottom. Clicks,
 * selections and footer taps pass straight to the caller's callbacks, but editing does nothing
 * here.
 */
package countdown.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.widget.data.CountDownEventDbData

@Composable
fun CountDownEventBody(
    events: List<CountDownEventDbData>,
    selectedIds: List<Int>,
    onItemClick: (CountDownEventDbData, Boolean) -> Unit,
    onItemSelect: (Int) -> Unit,
    onFooterClick: (CountDownEventDbData) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // height(0.dp) with weight(1f) lets the list fill only the space the button leaves, so the
        // button stays on screen however long the list is.
        EventList(
            modifier = Modifier
                .height(0.dp)
                .weight(1f),
            events = events,
            isSelectMode = false,
            selectedIds = selectedIds,
            onItemClick = onItemClick,
            onItemSelect = onItemSelect,
            onItemEdit = { }
        )

        AddNewEventButton(
            modifier = Modifier.padding(bottom = 45.dp),
            onFooterClick
        )
    }
}
