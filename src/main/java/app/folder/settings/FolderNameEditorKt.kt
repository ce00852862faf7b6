/*
 * Two composables for a folder name setting: a tappable summary row that shows the current name,
 * and an editing sheet that collects a new one. The row never changes the name itself; a tap only
 * calls onRequestEdit. The sheet keeps its own draft text, caps it at 20 characters, and passes
 * the draft to onConfirm. The draft is seeded from folderName and is reset whenever the caller
 * passes a different folderName.
 */
package app.folder.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import app.compose.modifier.coloredShadow
import app.ui.theme.BoxColorsLocal
import app.ui.theme.boxTheme

/**
 * Summary row showing a label, the current name and a trailing arrow, with a decorative image
 * stacked over the row inside the same Box.
 */
@Composable
fun FolderNameEditor(modifier: Modifier, folderName: String?, onRequestEdit: () -> Unit) {
    // The Box stacks its children at the top-start corner, and the Image is declared after the
    // Row, so it draws on top of the row's left edge.
    Box(modifier = modifier) {
        // clickable comes before padding, so the tap target is the full 50dp row, padding
        // included. coloredShadow is applied before background, so the shadow is drawn beneath the
        // white rounded card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable(onClick = onRequestEdit)
                .coloredShadow(
                    color = Color.Black,
                    alpha = 0.07f,
                    borderRadius = 12.dp,
                    shadowRadius = 20.dp
                )
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(R.drawable.vn_voice_mode),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(10.dp))
            Text(
                stringResource(R.string.usage_ranking_folder_name),
                style = TextStyle(
                    color = BoxColorsLocal.current.primaryText(),
                    fontSize = 14.sp,
                )
            )

            // weight(1f) gives this Text all the width left after the fixed-size items. A long
            // name is cut to one line with an ellipsis and stays right-aligned against the arrow.
            // A null folderName shows the app name instead.
            Text(
                text = folderName ?: stringResource(R.string.app_name),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.d_text_secondary),
                    fontSize = 13.sp,
                ),
            )
            Spacer(Modifier.width(5.dp))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.d_text_secondary)
            )
        }
        Image(
            painter = painterResource(R.drawable.icon_lv4),
            contentDescription = null,
            modifier = Modifier.size(38.dp)
        )
    }
}

/**
 * Sheet content for editing the name; nothing is saved until the confirm button is tapped.
 */
@Composable
fun FolderNameEditorSheet(modifier: Modifier, folderName: String?, onConfirm: (String) -> Unit) {
    // This extends the caller's modifier. Despite its name, it also limits the height to 80% of
    // the available space and adds padding.
    val editorContentWidth = modifier
        .fillMaxWidth()
        .fillMaxHeight(0.8f)
        .padding(start = 20.dp, end = 20.dp, top = 30.dp, bottom = 0.dp)
    // Keyed on folderName, so a different incoming name rebuilds the state and discards unsaved
    // edits. A null name starts the field empty.
    val text = remember(folderName) {
        mutableStateOf(folderName ?: "")
    }
    Column(
        modifier = editorContentWidth ,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.usage_ranking_folder_name),
            style = TextStyle(
                color = boxTheme().primaryText(),
                fontSize = 18.sp,
                fontWeight = FontWeight(500)
            )
        )
        Spacer(Modifier.height(20.dp))

        Row(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(colorResource(R.color.d_bg_secondary), RoundedCornerShape(12.dp))
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The decorationBox draws only the inner field, so there is no placeholder or other
            // decoration.
            BasicTextField(
                modifier = Modifier.weight(1f),
                value = text.value,
                textStyle = TextStyle(
                    color = boxTheme().primaryText(),
                    fontSize = 16.sp
                ),
                singleLine = true,
                onValueChange = { text.value = it.take(20) },
                decorationBox = { innerTextField ->
                    innerTextField()
                },
            )
            Spacer(Modifier.width(10.dp))
            // Counter recomputed on every recomposition from the same state the field edits.
            Text(
                "${text.value.length}/20",
                style = TextStyle(
                    color = boxTheme().hint,
                    fontSize = 13.sp
                )
            )
        }
        Spacer(Modifier.height(20.dp))
        // The confirm box passes the draft exactly as typed. It may be empty and is not trimmed,
        // and the sheet neither closes itself nor validates the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(boxTheme().accent(), RoundedCornerShape(12.dp))
                .clickable {
                    onConfirm(text.value)
                }
        ) {
            Text(
                stringResource(R.string.space_confirm),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp
                )
            )
        }
        // This weighted spacer absorbs the leftover height, keeping the content pinned to the top
        // of the column.
        Spacer(Modifier.weight(1f))
    }
}
