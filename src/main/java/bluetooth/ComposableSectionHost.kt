/*
 * Builds the Compose screen for setting up a Bluetooth widget. BluetoothWidget stacks a preview
 * image and a name label above BluetoothSetting, which holds a description, a horizontally
 * scrolling row of style thumbnails and a save button. No selection state is kept here: the caller
 * passes the selected index and gets taps back through onStyleClick, so the highlight moves only
 * when the caller recomposes with a new index. styleChangeEnable is passed down as SaveButton's
 * showText, which swaps the button label for a loading indicator.
 */
package bluetooth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.addSpacer
import modifiers.backgroundRounded
import common.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import io.belvinor.android.box.R
import app.ui.theme.BoxTheme
import app.birth.Description as description
import app.birth.Loading as loading
import app.birth.Title as title
import app.birth.WidgetStyle as widgetStyleWithImage

@Composable
@JvmName("BluetoothSetting")
fun BluetoothSetting(
    modifier: Modifier = Modifier,
    des: String,
    width: Dp,
    height: Dp,
    isEdit: Boolean,
    selectStyle: Int,
    styles: List<android.graphics.Bitmap>,
    styleChangeEnable: Boolean = true,
    onStyleClick: (Int) -> Unit,
    onConfirmClick: () -> Unit,
) {
    // height(0.dp) leaves the real height to the caller's modifier. BluetoothWidget passes
    // weight(1f), so the column takes the space its parent has left and verticalScroll scrolls
    // inside that.
    Column(
        modifier = 
            modifier.fillMaxWidth().height(0.dp).verticalScroll(rememberScrollState())
                .backgroundRounded(20, Color.White),
        verticalArrangement = Arrangement.Top,
    ) {
        BluetoothSettingDescribe(modifier = Modifier.padding(bottom = 15.dp), des = des)

        BluetoothSettingStyle(
            width,
            height,
            selectIndex = selectStyle,
            styles = styles,
            onClicked = { onStyleClick(it) }
        )

        // When styleChangeEnable is false the button shows a loading indicator in place of its
        // label, but its click handler stays attached.
        SaveButton(isEdit = isEdit, showText = styleChangeEnable, onClicked = { onConfirmClick() })

    }
}

@Composable
fun BluetoothSettingDescribe(modifier: Modifier = Modifier, des: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        title(
            title = stringResource(id = R.string.app_describe),
            modifier = Modifier.padding(top = 20.dp, start = 23.dp)
        )

        Spacer(Modifier.height(10.dp))

        description(content = des,
            modifier = Modifier.padding(start = 23.dp)
        )
    }
}

@Composable
@JvmName("BluetoothSettingStyle")
fun BluetoothSettingStyle(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    selectIndex: Int,
    styles: List<android.graphics.Bitmap>,
    onClicked: (Int) -> Unit
) {
    // The highlight border and the 8dp padding sit inside the same width by height as unselected
    // items, so the selected image area shrinks by 16dp each way. For example, a 90dp thumbnail
    // keeps a 74dp image area.
    val selectStyleModifier = Modifier
        .size(width = width, height = height)
        .borderWithRoundedCorners(12f, 3.dp, BoxTheme.colors.highlight)
        .padding(8.dp)

    val normalStyleModifier = Modifier
        .size(width = width, height = height)
    Column(verticalArrangement = Arrangement.Top) {
        title(
            title = stringResource(id = R.string.widget_style_title),
            modifier = modifier.padding(start = 23.dp)
        )

        addSpacer(modifier = modifier, height = 10)

        // selectable style images
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
        ) {
            // This leading spacer matches the title's 23dp start padding and scrolls with the row,
            // so the first thumbnail lines up with the title until the user scrolls.
            Spacer(Modifier.width(23.dp))

            // The list position is both the value reported through onClicked and the value
            // compared with selectIndex. If selectIndex is outside the list, no thumbnail is
            // highlighted.
            styles.forEachIndexed { index, value ->

                val modifierStyle =
                    if (selectIndex == index) {
                        // Only the item at index 1 gets isEnd true and is drawn without the thin
                        // surface border. With three styles, items 0 and 2 get the border.
                        selectStyleModifier.styleBorder(BoxTheme.colors.surface, isEnd = index == 1)
                    } else {
                        normalStyleModifier.styleBorder(BoxTheme.colors.surface, isEnd = index == 1)
                    }

                widgetStyleWithImage(
                    modifierStyle, value.asImageBitmap(),
                    onClicked = {
                        onClicked(index)
                    },
                )
            }
        }
    }
}

/**
 * Always clips to a 12f radius and adds a 1dp border in the given color unless isEnd is true. It
 * is chained after the size, highlight and padding modifiers, so the clip and the thin border wrap
 * the inner image area, while the highlight border stays outside them.
 */
fun Modifier.styleBorder(color: Color, isEnd: Boolean): Modifier {
    return if (isEnd) this.clipToRoundedCorners(radius = 12f)
    else this
        .clipToRoundedCorners(radius = 12f)
        .borderWithRoundedCorners(
            12f,
            1.dp,
            color
        )
}

@Composable
fun BluetoothWidgetName(modifier: Modifier = Modifier) {
    // The horizontal padding comes before the rounded background and so acts as an outer margin.
    // The vertical padding comes after it and so gives inner space around the text.
    Text(
        text = stringResource(id = R.string.app_friendly_describe),
        modifier = modifier
            .padding(horizontal = 35.dp)
            .fillMaxWidth()
            .backgroundRounded(12, BoxTheme.colors.surface)
            .padding(vertical = 11.dp),
        color = BoxTheme.colors.textPrimary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}


@Composable
fun BluetoothWidget(
    modifier: Modifier = Modifier,
    bitmap: android.graphics.Bitmap,
    styleChangeEnable: Boolean,
    styles: List<android.graphics.Bitmap>,
    styleIndex: Int,
    isEdit: Boolean,
    onStyleClick: (Int) -> Unit,
    onConfirmClick: () -> Unit
) {

    // The preview and the label have fixed heights. The weighted BluetoothSetting below them fills
    // whatever height is left.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.colorWhite)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(Modifier.height(15.dp))

        // The 155dp preview has a null contentDescription, so accessibility services treat it as
        // decorative.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(155.dp)
        )

        addSpacer(modifier = modifier, height = 30)

        BluetoothWidgetName(Modifier)

        addSpacer(modifier = Modifier, height = 20)

        //setting describe and style
        BluetoothSetting(
            modifier = Modifier.weight(1f),
            des = stringResource(id = R.string.app_friendly_des),
            width = 90.dp,
            height = 90.dp,
            isEdit = isEdit,
            selectStyle = styleIndex,
            styles = styles,
            styleChangeEnable = styleChangeEnable,
            onStyleClick = onStyleClick,
            onConfirmClick = onConfirmClick
        )

    }
}

@Composable
fun SaveButton(modifier: Modifier = Modifier, isEdit: Boolean, showText: Boolean, onClicked: () -> Unit) {

    // isEdit chooses between the modify label and the next label.
    val text = if (isEdit) stringResource(id = R.string.hour_style_modify_text) else stringResource(id = R.string.hour_style_next_text)

    // The padding comes before the clip, background and clickable modifiers. The 25dp and 32dp
    // margins therefore stay outside both the rounded shape and the tap area.
    Box(
        modifier = modifier
            .padding(horizontal = 25.dp, vertical = 32.dp)
            .clipToRoundedCorners(radius = 12f)
            .background(
                color = BoxTheme.colors.buttonBackground.value
            )
            .fillMaxWidth()
            .clickable(onClick = onClicked)
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            // An empty string still takes up a line plus the 14dp vertical padding. This keeps the
            // button the same height while the loading indicator is drawn on top of it.
            Text(
                text = if (!showText) "" else text,
                modifier = Modifier.padding(vertical = 14.dp),
                color = BoxTheme.colors.buttonText,
                fontSize = 16.sp
            )
        }

        if(!showText) {
            loading(modifier = Modifier.align(Alignment.Center))
        }
    }
}
