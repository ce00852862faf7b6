package countdown.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showEditEventDialogFor
import app.widget.data.CountDownEventDbData
import countdownday.CountDownDayUtils
import io.belvinor.android.box.R
import theme.appColors

/**
 * The event rows of a countdown list, 12dp apart (as CountDownItemContent lays out one row): each
 * row is EventItem, marked when the event is in [selected].
 */
fun LazyListScope.createEventItems(
    data: List<CountDownEventDbData>,
    selected: List<CountDownEventDbData>,
    isSelectedMode: Boolean,
    onClick: (CountDownEventDbData) -> Unit,
    onUpdate: (CountDownEventDbData, CountDownEventDbData) -> Unit,
    onDelete: (CountDownEventDbData) -> Unit,
) {
    itemsIndexed(data) { index, item ->
        EventItem(item, index, isSelectedMode, selected.contains(item), onClick, onUpdate, onDelete)
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * One event row inside EventItem's ConstraintLayout: the event's name and date, and its day
 * count. In select mode a tap hands the event to [onClick] and a selected row is tinted; otherwise
 * a tap opens the event's editor (its result goes to [doOnEdit]) and a long press asks to delete
 * it ([doOnDelete]). [countDownColumnMinSize] is the row's index in the list.
 */
@Composable
fun CountDownDayItemComposable(
    layoutScope: ConstraintLayoutScope,
    context: Context,
    countDownInfo: CountDownEventDbData,
    countDownColumnMinSize: Int,
    doOnEdit: (CountDownEventDbData, CountDownEventDbData) -> Unit,
    doOnDelete: (CountDownEventDbData) -> Unit,
    isShowAsSelectedMode: Boolean,
    isSelected: Boolean,
    onClick: (CountDownEventDbData) -> Unit,
) {
    val row = layoutScope.createRef()
    val rowModifier = with(layoutScope) {
        Modifier.constrainAs(row) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
    EventRow(
        modifier = rowModifier,
        event = countDownInfo,
        highlighted = isShowAsSelectedMode && isSelected,
        onTap = {
            if (isShowAsSelectedMode) onClick(countDownInfo)
            else DialogHelper.showEditEventDialogFor(context, countDownInfo, doOnEdit)
        },
        onLongPress = { if (!isShowAsSelectedMode) doOnDelete(countDownInfo) },
    )
}

/**
 * The event list of the pick-events screen (CountDownEventContent, CountDownEventBody): a tap in
 * select mode toggles the event ([onItemSelect] with its id), otherwise it reports the event and
 * whether it is selected ([onItemClick]); a long press asks to edit the event at its position
 * ([onItemEdit]).
 */
@Composable
fun EventList(
    modifier: Modifier,
    events: List<CountDownEventDbData>,
    isSelectMode: Boolean,
    selectedIds: List<Int>,
    onItemClick: (CountDownEventDbData, Boolean) -> Unit,
    onItemSelect: (Int) -> Unit,
    onItemEdit: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        LazyColumn {
            itemsIndexed(events) { index, event ->
                val selected = event.id in selectedIds
                EventRow(
                    modifier = Modifier,
                    event = event,
                    highlighted = isSelectMode && selected,
                    onTap = { if (isSelectMode) onItemSelect(event.id) else onItemClick(event, selected) },
                    onLongPress = { onItemEdit(index) },
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/** One event: its name and date, and its day count; a highlighted row is tinted. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EventRow(
    modifier: Modifier,
    event: CountDownEventDbData,
    highlighted: Boolean,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
) {
    val colors = appColors()
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (highlighted) colors.primary.copy(alpha = 0.12f) else colors.background)
            .combinedClickable(onClick = onTap, onLongClick = onLongPress)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = event.eventName, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            Text(text = event.eventDate, color = colors.textSecondary, fontSize = 12.sp)
        }
        Spacer(Modifier.width(12.dp))
        Text(text = CountDownDayUtils.dateFormat(event), color = colors.primary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.day), color = colors.textSecondary, fontSize = 12.sp)
    }
}
