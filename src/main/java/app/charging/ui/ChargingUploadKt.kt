/*
 * Builds a Compose screen for picking a video or image, giving it a title and publishing it. Each
 * composable here takes UploadViewModel through the `viewModel()` default, so under one
 * ViewModelStoreOwner they all share one instance and read the same `uiState`. ChargingUpload
 * draws the toolbar and dialog host and wraps the upload and publish actions in the `canUseAction`
 * check before passing them to ChargingUploadContent. Tapping the upload row calls
 * `showUploadDialog`, whose flag makes ShowUploadDialogIfNeed compose the options dialog; a chosen
 * option goes back to the view model. The preview area switches on whether `videoPath` or
 * `imagePath` is non-empty.
 */
package app.charging.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.addSpacer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bluetooth.ui.optionsDialog
import app.compose.host.Toolbar
import app.explore.UploadViewModel
import app.videotrim.VideoUtils
import app.compose.components.BoxSettingHorizontalItemWithUploadState
import app.language.ui.clipToRoundedCorners
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import io.belvinor.android.box.R

/**
 * Shows an embedded Android view for title entry above a character counter. Both share
 * `inputText`, which is seeded once from the view model's title.
 */
@Composable
fun ChargingTitleInput(
    modifier: Modifier,
    viewModel: UploadViewModel = viewModel()
) {

    // `remember` has no key, so a later change to `uiState.title` does not reseed this state. Only
    // writes to `inputText` change it.
    val inputText = remember {
        mutableStateOf(viewModel.uiState.title)
    }

    Column(
            modifier = modifier.fillMaxWidth()
                .clipToRoundedCorners(12.dp)
                .background(colorResource(id = R.color.explore_item_zinc_900))
                .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top
    ) {

        // The factory is keyed on the view model, and `update` is empty, so Compose never pushes
        // state into the view after creation. Any syncing between the view and `inputText` happens
        // through what TitleFactory was given.
        AndroidView(
                factory = remember(viewModel) { TitleFactory(inputText, viewModel) },
                modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .align(Alignment.Start),
                update = {}
        )

        // Title length counter, limit is 24 characters
        val countText = "${inputText.value.length}/24"

        // Reading `inputText.value` during composition makes this counter recompose whenever the
        // state changes. For example, a 7-character title shows "7/24".
        Text(
                modifier = Modifier.align(Alignment.End),
                text = countText,
                color = colorResource(R.color.explore_item_zinc_500),
                fontSize = 13.sp
        )
    }
}

/**
 * Top-level screen. `canUseAction` is checked when a tap happens, not when the screen composes, so
 * it can change between taps.
 */
@Composable
fun ChargingUpload(
        viewModel: UploadViewModel = viewModel(),
        canUseAction: () -> Boolean,
        onFinish: () -> Unit
) {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {

        val title = viewModel.uiState.title
        Toolbar(
                title = title,
                backgroundColor = Color.White
        ) {
            // Back navigation calls `onFinish` directly, with no `canUseAction` check.
            onFinish.invoke()
        }
        
        // Composed before the content so the dialog follows the view model's flag on every
        // recomposition.
        ShowUploadDialogIfNeed()
        
        val context = LocalContext.current
        // Upload only asks the view model to show the dialog. The actual source choice happens in
        // ShowUploadDialogIfNeed.
        val onUploadClick = {
            if (canUseAction()) {
                viewModel.showUploadDialog()
            }
        }
        val onPublish = {
            if (canUseAction()) {
                // Hands over the composition's context and `onFinish`, so the view model can run
                // the finish callback after publishing.
                viewModel.publish(context, onFinish)
            }
        }
        ChargingUploadContent(onUploadClick = onUploadClick, onPublish = onPublish)
    }
}

/**
 * Box children stack in order: cover image, then the preview row, then a white panel that overlaps
 * both.
 */
@Composable
fun ChargingUploadContent(
        viewModel: UploadViewModel = viewModel(),
        onUploadClick: () -> Unit,
        onPublish: () -> Unit
) {

    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
    ) {
        // The cover is 377dp tall. The panel below starts 289dp from the top, so it covers the
        // bottom 88dp of the cover.
        val fillImageSize = 377.dp
        // Video takes priority: if both paths are set, the cover shows a frame from the video, not
        // the image.
        if (viewModel.uiState.videoPath.isNotEmpty()) {
            // Keyed on the path, so the frame is extracted again only when `videoPath` changes,
            // not on every recomposition. The extraction runs during composition.
            val bitmap = remember(viewModel.uiState.videoPath) {
                VideoUtils.extractFrame(viewModel.uiState.videoPath)
            }
            AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                            .data(bitmap)
                            .transformations(
                                    listOf(
                                            ImageTransformation(context = LocalContext.current, cornerRadius = 4)
                                    )
                            )
                            .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                            .height(fillImageSize),

                    contentScale = ContentScale.Crop
            )
        } else if (viewModel.uiState.imagePath.isNotEmpty()) {
            // Keyed on the path so the same File object is reused across recompositions while
            // `imagePath` is unchanged.
            val imageFile = remember(viewModel.uiState.imagePath) {
                File(viewModel.uiState.imagePath)
            }
            AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                            .data(imageFile)
                            .transformations(
                                    listOf(
                                            ImageTransformation(context = LocalContext.current, cornerRadius = 4)
                                    )
                            )
                            .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                            .height(fillImageSize),

                    contentScale = ContentScale.Crop
            )
        }

        // Running from `Offset.Zero` to `Offset.Infinite` stretches the gradient diagonally across
        // whatever area it fills.
        val brush = Brush.linearGradient(
            colors = listOf(Color(0xFF807F7F), Color(0xFFFFFFFF)),
            start = Offset.Zero,
            end = Offset.Infinite
        )

        // With any media chosen, the cover image shows through a transparent background. With
        // none, the gradient fills this row instead.
        Row (
            modifier = Modifier
                .then(
                    if (viewModel.uiState.videoPath.isNotEmpty() || viewModel.uiState.imagePath.isNotEmpty())
                        Modifier.background(Color.Transparent)
                    else
                        Modifier.background(brush)
                )
                .padding(top = 15.dp)
                .fillMaxWidth()
                .height(300.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // Small 146×259dp preview drawn over the cover, centred horizontally.
            Box (
                    modifier = Modifier.width(146.dp).height(259.dp)
                            .clipToRoundedCorners(9.dp)
            ) {
                // The preview follows `windowType`, not which path is set. In "VIDEO" mode with no
                // video, it shows a gradient placeholder.
                if (viewModel.uiState.windowType == "VIDEO") {
                    if (viewModel.uiState.videoPath.isNotEmpty()) {
                        // Separate `remember` from the cover's one, so this preview keeps its own
                        // extracted frame.
                        val bitmap = remember(viewModel.uiState.videoPath) {
                            VideoUtils.extractFrame(viewModel.uiState.videoPath)
                        }
                        AsyncImage(
                                model = bitmap,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                        )
                    } else {
                        Box(
                                modifier = Modifier.fillMaxSize()
                                        .background(brush)
                        )
                    }
                } else {
                    val imageFile = remember(viewModel.uiState.imagePath) {
                        File(viewModel.uiState.imagePath)
                    }
                    AsyncImage(
                            model = imageFile,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                    )
                }
            }
        }


        // `padding(top = 289.dp)` comes before the clip and background, so the rounded white panel
        // begins 289dp down.
        Column (
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 289.dp)
                        .clipToRoundedCorners(18.dp)
                        .background(Color.White)
                        .padding(horizontal = 20.dp)
                        .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top
        ) {

            Spacer(modifier = Modifier.height(20.dp))

            // The three flags come only from whether the paths are empty. At most one of
            // `haveNotUpload` and the other two can be true at a time.
            val haveNotUpload = viewModel.uiState.videoPath.isEmpty() && viewModel.uiState.imagePath.isEmpty()
            val haveImage = viewModel.uiState.imagePath.isNotEmpty()
            val haveVideo = viewModel.uiState.videoPath.isNotEmpty()
            val chargingTitle = stringResource(id = R.string.charging_upload)

            // Recomputed from `videoPath` on every recomposition.
            val duration = VideoUtils.formatDuration(viewModel.uiState.videoPath)

            // The whole row is clickable and opens the upload options through `onUploadClick`.
            BoxSettingHorizontalItemWithUploadState(
                    modifier = Modifier.clickable(
                            onClick = onUploadClick
                    ),
                    isUploading = haveNotUpload,
                    isUploadError = haveImage,
                    isHighlight = haveVideo,
                    videoDurationText = duration,
                    title = chargingTitle
            )

            15.dp.addSpacer()
            ChargingTitleInput(modifier = Modifier.height(147.dp))
            39.dp.addSpacer()

            // The publish button reads `isValid` from the same shared view model.
            PublishButton(onPublish = onPublish)
            Spacer(modifier = Modifier.height(73.dp))
        }
    }
}

/**
 * When `isValid` is false, the button is grey and taps do nothing. When it is true, it is blue and
 * taps call `onPublish`.
 */
@Composable
fun PublishButton(
        modifier: Modifier = Modifier,
        viewModel: UploadViewModel = viewModel(),
        onPublish: () -> Unit
) {

    val title = stringResource(id = R.string.charging_publish)

    Text(
            text = title,
            modifier = modifier
                    .fillMaxWidth()
                    .clipToRoundedCorners(12.dp)
                    .background(if (viewModel.uiState.isValid) colorResource(id = R.color.explore_item_blue) else colorResource(id = R.color.explore_item_zinc_700))
                    .clickable {
                        // Checked at tap time, so a tap only publishes if the state is valid at
                        // that moment, even if the colour has not yet recomposed.
                        if (viewModel.uiState.isValid) {
                            onPublish()
                        }
                    }
                    .padding(vertical = 15.dp),
            textAlign = TextAlign.Center,
            color = Color.White,
            fontSize = 16.sp
    )
}

/**
 * Composes the options dialog only while `uiState.showUploadDialog` is true.
 */
@Composable
fun ShowUploadDialogIfNeed(
        viewModel: UploadViewModel = viewModel()
) {
    val showDialog = viewModel.uiState.showUploadDialog
    if (showDialog) {

        val context = LocalContext.current
        val title = stringResource(id = R.string.charging_upload)
        // List order sets the index passed to `onSelect`: 0 is upload from local, 1 is upload from
        // charging.
        val list = listOf(
            stringResource(id = R.string.charging_upload_from_local),
            stringResource(id = R.string.charging_upload_from_charging)
        )

        // Dismissing clears the view model flag. On the next recomposition this branch is skipped
        // and the dialog leaves composition.
        val onDismiss = { viewModel.hideUploadDialog() }
        // Captures the current context so the view model can act on the selected index, such as
        // launching a picker.
        val onSelect = { index: Int -> viewModel.onUploadOptionSelected(context, index) }
        // No footer (isShow = false); visibility is controlled by whether the call is composed at all.
        optionsDialog(
            isShow = false,
            onDismiss,
            title,
            null,
            list,
            onSelect,
            fun (){

            }
        )
    }
}
