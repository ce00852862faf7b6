@file:JvmName("ImageLoader")

package countdown.list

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
import countdown.ui.AddNewEventButton
import countdown.ui.ConfirmButton
import countdown.ui.EventList
import io.belvinor.android.box.R

/**
 * The countdown events screen (ComposeLambda 10, CountDownEventActivity): the toolbar, the event
 * list, the add button and, in select mode, the confirm button. The callbacks are the activity's:
 * [onUpdate] takes the edited event and its list position (CallbackDispatcher 5), [onDelete] the
 * position of the event to delete, [onAdd] the new event, [onSelect] the id of the tapped event
 * (CountDownEventCallback 0, 1, 2); [onBack] is the toolbar's back (onFinish), [onConfirm] the
 * confirm button (onConfirm). ComposeLambda 10 calls it as EventScreen, its restart lambda
 * (CountDownListContent) as showCountDownList.
 */
@Composable
fun EventScreen(
    events: List<CountDownEventDbData>,
    isSelectMode: Boolean,
    selected: List<CountDownEventDbData>,
    onUpdate: (Any?, Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onAdd: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onBack: () -> Any?,
    onConfirm: () -> Any?,
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        Toolbar(
            if (isSelectMode) stringResource(R.string.complete) else stringResource(R.string.select_event),
            onClick = { onBack() }
        )
        // Zero height plus weight 1 keeps the buttons below on screen however long the list is.
        EventList(
            modifier = Modifier
                .height(0.dp)
                .weight(1f),
            selected = selected,
            isSelectedMode = isSelectMode,
            data = events,
            onUpdate = { old, new -> onUpdate(new, events.indexOf(old)) },
            onDelete = { event -> onDelete(events.indexOf(event)) },
            onClick = { event -> if (isSelectMode) onSelect(event.id) }
        )
        AddNewEventButton(
            modifier = Modifier.padding(bottom = if (isSelectMode) 14.dp else 45.dp),
        ) { onAdd(it) }
        if (isSelectMode) {
            ConfirmButton(Modifier.padding(bottom = 45.dp)) { onConfirm() }
        }
    }
}

/** The same screen under the name CountDownListContent re-invokes it by. */
@Composable
fun showCountDownList(
    events: List<CountDownEventDbData>,
    isSelectMode: Boolean,
    selected: List<CountDownEventDbData>,
    onUpdate: (Any?, Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onAdd: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onBack: () -> Any?,
    onConfirm: () -> Any?,
) = EventScreen(events, isSelectMode, selected, onUpdate, onDelete, onAdd, onSelect, onBack, onConfirm)
