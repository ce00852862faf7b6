/*
 * Compose building blocks for a countdown-event screen: a list of event rows, a button that
 * creates an event through an edit dialog, and a confirm button. EventList hands the data, the
 * selection, the selection-mode flag and the callbacks to createEventItems inside a LazyColumn.
 * Each EventItem wraps CountDownDayItemComposable in a full-width ConstraintLayout and passes its
 * callbacks through unchanged, so clicks, edits and deletes flow back to the caller.
 * AddNewEventButton sends the event from the dialog to onAdd.
 */
package countdown.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.R
import theme.appColors


// 展示每一个事件对应的item
@Composable
fun EventItem(
    countDownEventDbData: CountDownEventDbData,
    countDownColumnSize: Int,
    isShowAsSelectedMode: Boolean,
    isSelected: Boolean,
    onClick: (CountDownEventDbData) -> Unit,
    onUpdate: (CountDownEventDbData, CountDownEventDbData) -> Unit,
    onDelete: (CountDownEventDbData) -> Unit
) {
    val context = LocalContext.current

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Passing this as layoutScope lets the child place its pieces with this ConstraintLayout's
        // scope; countDownColumnSize becomes its minimum column size, and onUpdate is handed over
        // as doOnEdit.
        CountDownDayItemComposable(layoutScope = this,
            context = context,
            countDownInfo = countDownEventDbData,
            countDownColumnMinSize = countDownColumnSize,
            doOnEdit = onUpdate,
            doOnDelete = onDelete,
            isShowAsSelectedMode = isShowAsSelectedMode,
            isSelected = isSelected,
            onClick = onClick
        )
    }
}

@Composable
fun EventList(
    modifier: Modifier,
    selected: List<CountDownEventDbData>,
    isSelectedMode: Boolean,
    data: List<CountDownEventDbData>,
    onUpdate: (CountDownEventDbData, CountDownEventDbData)->Unit,
    onDelete: (CountDownEventDbData)-> Unit,
    onClick: (CountDownEventDbData)-> Unit
) {
    // 定义将列表统一格式的布局
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // LazyColumn composes only the rows that are on screen, so long event lists stay cheap to
        // show.
        LazyColumn {
            // onUpdate and onDelete are passed by position after named arguments, so they depend
            // on matching the parameter order of createEventItems.
            createEventItems(
                data, selected,isSelectedMode =isSelectedMode, onClick = onClick,onUpdate, onDelete
            )
        }
    }
}


@Composable
fun AddNewEventButton(modifier: Modifier, onAdd: (CountDownEventDbData) -> Unit) {
    val colors = appColors()
    val context = LocalContext.current
    // 编辑弹窗的回调，只把新建的事件交给 onAdd
    val onEventEdited: (CountDownEventDbData?, CountDownEventDbData) -> Unit = { _, event -> onAdd(event) }
    // The padding comes before clip and background, so the 20dp margin stays outside the rounded
    // primary-colored area. The whole box is the click target, and each click builds a new
    // EditEventModeDialogLauncher and invokes it at once.
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colors.primary
            ).clickable { EditEventModeDialogLauncher(context, onEventEdited, 0).invoke() }
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.library_add_h),
                contentDescription = null
            )

            Text(
                text = "添加新的事件",
                modifier = Modifier.padding(start = 14.dp),
                color = colors.onPrimary,
                fontSize = 14.sp
            )
        }
    }
}

// 确认按钮 (接收外部的装饰器 modifier）
@Composable
fun ConfirmButton(modifier: Modifier, onConfirm: () -> Unit) {
    val btnText: String = stringResource(id = R.string.btn_complete)
    val colors = appColors()
    // clip runs before clickable and background, so both the ripple and the fill follow the 12dp
    // corners. The inner 14dp vertical padding leaves the text 24dp of the fixed 52dp height.
    Text(
        text = btnText,
        modifier = modifier
            .padding(horizontal = 20.dp)
            .height(52.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onConfirm() }
            .background(colors.secondary)
            .padding(vertical = 14.dp),
        color = colors.onPrimary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
