/*
 * Builds a Compose screen for uploading a wallpaper image with a short description, backed by one
 * FileContentViewModel whose state stream both composables collect. WallpaperUpload shows a framed
 * preview of the chosen image, a row that opens the image picker, the description input and an
 * upload button that passes the current state to upload. WallpaperDescInput hosts a platform
 * EditText and writes each text change into the view model through updateState. Because of that
 * write, the upload button's colour follows both the typed description and the picked image path
 * from the same state.
 */
package app.wallpaper

import android.app.Activity
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.addTextChangedListener
import common.addSpacer
import app.language.ui.clipToRoundedCorners
import app.compose.host.ActionButton
import app.compose.modifier.coloredShadow
import app.upload2.FileContentViewModel
import app.upload2.pickImage
import app.upload2.updateState
import app.upload2.upload
import app.compose.components.BoxSettingHorizontalItemWithUploadState
import coil.compose.AsyncImage
import coil.request.ImageRequest.Builder as ImageRequestBuilder
// The upload previews' rounded corners (radius in dp), as the bluetooth and charging uploads draw them.
import app.charging.ui.ImageTransformation
import io.belvinor.android.box.R

@Composable
fun WallpaperDescInput(
    modifier: Modifier = Modifier.coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp),
    viewModel: FileContentViewModel
) {
    val state by viewModel.stateReader.collectAsState()
    // Seeded once from state.description; remember has no key, so later state changes made
    // elsewhere do not reset it. It feeds the EditText's initial text and the length counter.
    val input = remember { mutableStateOf(state.description) }
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth()
            .clipToRoundedCorners(12f)
            .background(colorResource(R.color.white))
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The factory runs only when the view is first created, and update is empty, so text flows
        // only from the EditText into state and never back from state into the view.
        AndroidView(
            modifier = Modifier.fillMaxWidth()
                .height(100.dp)
                .align(Alignment.Start),
            factory = {
                EditText(context).apply {
                    hint = context.getString(R.string.wallpaper_desc_hint)
                    setHintTextColor(context.getColor(R.color.hint_color))
                    setTextColor(context.getColor(R.color.black))
                    setPadding(0, 0, 0, 0)
                    setText(input.value)
                    // EditText.textSize is read as scaled pixels, so 16f gives 16sp on every
                    // device.
                    textSize = 16f
                    background = null
                    // Registered after setText, so the initial text does not fire it. Later each
                    // edit stores the text locally and copies it into the view model's
                    // description.
                    addTextChangedListener {
                        input.value = it.toString()
                        viewModel.updateState { oldState ->
                            oldState.copy(description = input.value)
                        }
                    }
                }
            },
            update = {

            }
        )
        // Shows the current length against 24; for example "hello" shows "5/24". Nothing shown
        // here stops typing past 24.
        Text(
            text = "${input.value?.length ?: 0}/24",
            modifier = Modifier.align(Alignment.End),
            color = colorResource(R.color.hint_color),
            fontSize = 13.sp,
        )
    }
}

@Composable
fun WallpaperUpload(
    viewModel: FileContentViewModel,
    canUseAction: () -> Unit,
) {
    // Every new state emission recomposes the screen, which refreshes the previews, the picker row
    // and the button colour.
    val state by viewModel.stateReader.collectAsState()
    val croppedPath = state.imagePath
    val context = LocalContext.current
    Column(Modifier.fillMaxSize(), Arrangement.Top) {
        // The back action finishes the host only when the context is an Activity; any other
        // context does nothing.
        ActionButton.TopBar(stringResource(R.string.wallpaper_upload), bgColor = Color.White) {
            (context as? Activity)?.finish()
        }
        Box(
            modifier = Modifier.verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            // Width-to-height ratio 1.1829653, so a 360dp-wide screen gives a box about 304.3dp
            // tall. The background image is cropped to fill it and passed through
            // ImageTransformation with 6.
            Box(Modifier.fillMaxWidth().aspectRatio(1.1829653f)) {
                AsyncImage(
                    model = ImageRequestBuilder(context).apply {
                        data(croppedPath)
                        transformations(
                            ImageTransformation(
                                context, 6
                            )
                        )
                    }.build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.1829653f),
                    placeholder = painterResource(R.drawable.cartoon_image_direct),
                    contentScale = ContentScale.Crop,
                )
                // Vertical weights 15:259:43 (total 317) put the framed image in the middle band,
                // leaving thin space above and more below.
                Column(Modifier.fillMaxSize(), Arrangement.Top) {
                    Spacer(Modifier.height(0.dp).weight(15f))
                    Row(
                        Modifier.fillMaxWidth().weight(259f), Arrangement.Start
                    ) {
                        // Side weights 115:146:115 (total 376) centre the image at 146/376 of the
                        // width. Its aspect ratio 0.5637066 equals 146/259, so its height matches
                        // the 259 share above.
                        Spacer(Modifier.width(0.dp).weight(115f))
                        // Loads the raw path with no transformation and rounds its corners with a
                        // 9f clip instead.
                        AsyncImage(
                            model = croppedPath,
                            contentDescription = null,
                            modifier = Modifier.width(0.dp).weight(146f)
                                .aspectRatio(0.5637066f).clipToRoundedCorners(9f),
                            placeholder = painterResource(R.drawable.my_example_wallpaper2),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.width(0.dp).weight(115f))
                    }
                    Spacer(Modifier.height(0.dp).weight(43f))
                }
            }
            // Drawn on top of the preview, because Box stacks its children. At 360dp wide the
            // 1.2975779 spacer is about 277.4dp, against about 304.3dp of preview, so the card
            // starts roughly 27dp over it.
            Column(Modifier.fillMaxWidth(), Arrangement.Top) {
                // Shorter than the preview, so the card overlaps its bottom edge
                Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(1.2975779f))
                Column(Modifier.fillMaxWidth().clipToRoundedCorners(18f)
                    .background(Color.White)
                    .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    addSpacer(20f, Modifier)
                    val text = stringResource(R.string.is_private_wallpaper)
                    // True once any non-empty image path is in state. needEdit is the inverse, so
                    // with no image isUploading is true, and after a pick isUploadError is true.
                    val videoUpdated = !state.imagePath.isNullOrEmpty()
                    val needEdit = !videoUpdated
                    // Tapping anywhere on the row starts the picker with canUseAction and false.
                    BoxSettingHorizontalItemWithUploadState(
                        modifier = Modifier.clickable { viewModel.pickImage(context, canUseAction, false) },
                        isUploading = needEdit, isUploadError = videoUpdated,
                        isHighlight = false, videoDurationText = "", title = text
                    )
                    addSpacer(15f, Modifier)
                    WallpaperDescInput(viewModel = viewModel)
                    addSpacer(30f, Modifier)
                    val desc = stringResource(R.string.upload_wallpaper)
                    val uploadState = state
                    // Pink only when the description is non-empty and the image path is non-null
                    // and non-empty. For example, a picked image with an empty description stays
                    // grey. The colour does not gate the click below, which calls upload either
                    // way.
                    val bgColorRes = if (uploadState.description.length > 0 && uploadState.imagePath != null && !uploadState.imagePath!!.isEmpty()) {
                        R.color.colorPink
                    } else {
                        R.color.light_grey_button
                    }
                    Text(
                        text = desc,
                        modifier = Modifier.fillMaxWidth()
                            .clipToRoundedCorners(12f)
                            .background(colorResource(bgColorRes))
                            .clickable { viewModel.upload(context, state) }
                            .padding(vertical = 15.dp),
                        color = Color.White, fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // Leaves 121dp of scrollable space below the upload button.
                    Spacer(Modifier.height(121.dp))
                }
            }
        }
    }
}
