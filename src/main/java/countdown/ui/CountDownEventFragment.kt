@file:JvmName("CountDownEventFragmentKt")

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
import androidx.compose.ui.unit.dp
import app.widget.data.CountDownEventDbData

/**
 * The countdown events page (CountDownScreen, the events fragment): the list of [events], each
 * editable (the edited event goes to [onUpdate] with its position) and deletable ([onDelete] with
 * its position, which asks first), and the add button ([onAdd] gets the new event). [selected]
 * marks rows; this page has no select mode.
 */
@Composable
fun CountDownEventContent(
    selected: List<CountDownEventDbData>,
    events: List<CountDownEventDbData>,
    onUpdate: (CountDownEventDbData, Int) -> Unit,
    onDelete: (Int) -> Unit,
    onAdd: (CountDownEventDbData) -> Unit,
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        EventList(
            modifier = Modifier
                .height(0.dp)
                .weight(1f),
            selected = selected,
            isSelectedMode = false,
            data = events,
            onUpdate = { old, new -> onUpdate(new, events.indexOf(old)) },
            onDelete = { event -> onDelete(events.indexOf(event)) },
            // Outside select mode a row's tap opens its editor, so no click reaches the page.
            onClick = { },
        )
        AddNewEventButton(modifier = Modifier.padding(bottom = 45.dp), onAdd)
    }
}
