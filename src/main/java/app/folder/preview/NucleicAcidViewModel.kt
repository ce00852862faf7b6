/*
 * Returns a composable that picks one of two layouts by whether the handler's folderTitle is
 * empty. A non-empty value is shown by Coil in a 100 dp rounded square, with a delete icon wired
 * to an ActionDispatcher. An empty value shows a full-width 40 dp bordered button that runs a
 * PhotoPickerAction. Both actions are remembered per their inputs, so recompositions reuse them.
 */
package app.folder.preview

import coil.compose.AsyncImage
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.language.ui.UiHelpers
import app.language.ui.UiHelpers as CardModifierHelper
import app.widget.action2.ActionDispatcher
import io.belvinor.android.box.R

// Setting row: preview of the chosen image with a delete button, or a button to pick one
internal fun NucleicAcidViewModel(
    parameter: Context,
    handle: CircleFolderSettingHandler,
    parameter2: CoroutineScope
): @Composable () -> Unit = {
    if (handle.folderTitle.isNotEmpty()) {
        Box(modifier = Modifier.Companion) {
            // The title string is passed to Coil as the image model, so in this branch it serves
            // as the image's location.
            val content = handle.folderTitle

            // Show selected file preview
            val draw = CardModifierHelper.clipToRoundedCorners(Modifier.Companion.size(100.dp), 12)
            // ContentScale.Crop fills the whole square and trims whatever overflows.
            AsyncImage(
                model = content,
                contentDescription = null,
                modifier = draw,
                contentScale = ContentScale.Crop
            )
            // This is drawn after the image inside the Box, so it sits on top of it. The wrapper
            // lambda turns the dispatcher into the plain () -> Unit that clickable takes.
            Image(
                painter = painterResource(id = R.drawable.box_delete_icon),
                contentDescription = null,
                modifier = Modifier.Companion
                    .padding(top = 5.dp, end = 5.dp)
                    .size(28.dp)
                    .clickable(onClick = remember(handle) { ActionDispatcher(handle, 1) }.let { a -> fun() { a.invoke() } })
                    .align(Alignment.Companion.TopEnd),
                contentScale = ContentScale.FillBounds
            )
        }
    } else {
        // The helpers are nested so the sized modifier gets the border first and then the
        // background, with clickable added last.
        val front: Modifier = CardModifierHelper.backgroundRounded(
            12f,
            CardModifierHelper.borderWithRoundedCorners(
                12f,
                Modifier.Companion.fillMaxWidth().height(40.dp),
                1.dp,
                colorResource(id = R.color.playerd_border)
            ),
            colorResource(id = R.color.widget_button_color)
        ).clickable(
            onClick = remember(parameter, parameter2, handle) {
                PhotoPickerAction(parameter, parameter2, handle, 2)
            }.let { a -> fun() { a.invoke() } }
        )
        // The text is centred through align even though the Box's own alignment is TopStart,
        // because align on a child overrides the container's default.
        Box(
            modifier = front,
            contentAlignment = Alignment.Companion.TopStart,
            content = {
                Text(
                    text = stringResource(id = R.string.shortcut_selectable_file),
                    modifier = Modifier.Companion.align(Alignment.Companion.Center),
                    color = colorResource(id = R.color.foreground),
                    fontSize = UiHelpers.fontSize(14),
                    textAlign = TextAlign.Companion.Center
                )
            }
        )
    }
}
