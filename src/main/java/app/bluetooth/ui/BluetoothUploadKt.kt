/*
 * Builds the Bluetooth upload screen in Jetpack Compose: a toolbar, an upload options sheet, a
 * theme picker, and a scrolling page. The page holds a backdrop taken from the chosen video frame
 * or image, a headset preview, and a settings card with title and description inputs and a publish
 * button. Every call inside this file leaves its UploadViewModel parameter at the viewModel()
 * default, which returns the same instance within one ViewModelStoreOwner, so all these
 * composables read and write one shared uiState. Taps travel up as lambdas to BluetoothUpload,
 * which checks phone binding before calling the view model, while the text inputs write into
 * uiState through update. The preview switches layouts on uiState.windowType, and the theme and
 * audio rows appear only once an image path is set.
 */
package app.bluetooth.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import io.belvinor.android.box.R
import app.bluetooth.popup.UploadViewModel
import app.charging.ui.ImageTransformation
import app.compose.components.BoxSettingHorizontalItemWithText
import app.compose.components.BoxSettingHorizontalItemWithUploadState
import app.compose.components.UnsettleState
import app.compose.host.Toolbar
import app.norsavio.NorsaVioThemes
import app.videotrim.VideoUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File

/**
 * Root of the screen. The toolbar title is read from uiState.title, so text typed into
 * BluetoothTitleInput also shows in the toolbar on the next recomposition. Upload, audio and
 * publish actions run only when isPhoneBound() is true and otherwise call onBindPhone; the
 * background action opens the theme dialog without that check.
 */
@Composable
fun BluetoothUpload(
    viewModel: UploadViewModel = viewModel(),
    onBindPhone: () -> Unit,
    onFinish: () -> Unit
) {
    Column {
        Toolbar(
            title = viewModel.uiState.title,
            backgroundColor = Color.White,
            onClick = { onFinish() }
        )
        // Called without arguments, so it resolves the same view model and shows its sheet
        // whenever the upload action below sets showUploadDialog to true.
        ShowUploadDialogIfNeed()
        // Read here, in composition, because LocalContext.current cannot be read inside the plain
        // lambdas below that hand a Context to the view model.
        val context = LocalContext.current
        // 主题选择
        ThemeSelector(
            showDialog = viewModel.uiState.showThemeDialog,
            currentTheme = viewModel.uiState.theme,
            themes = NorsaVioThemes.themes,
            onCustomThemeClick = {
                viewModel.chooseOwnPicture(context)
            },
            onThemeSelected = { theme ->
                viewModel.update { it.copy(theme = theme) }
            },
            onDismiss = { viewModel.update { it.copy(showThemeDialog = false) } }
        )

        // 主内容
        BluetoothUploadContent(
            onUploadClick = {
                if (viewModel.isPhoneBound()) {
                    // Only raises the flag; ShowUploadDialogIfNeed sees it on the next
                    // recomposition and shows the sheet.
                    viewModel.update { it.copy(showUploadDialog = true) }
                } else {
                    onBindPhone()
                }
            },
            onBackgroundClick = {
                viewModel.update { it.copy(showThemeDialog = true) }
            },
            onAudioClick = {
                if (viewModel.isPhoneBound()) {
                    // Audio picking goes through the same binding check as upload: an unbound
                    // phone leads to onBindPhone and no picker opens.
                    viewModel.pickAudio(context)
                } else {
                    onBindPhone()
                }
            },
            onPublish = {
                if (viewModel.isPhoneBound()) {
                    // onFinish is handed to publish; it is the same callback the toolbar's back
                    // action uses. PublishButton only calls this lambda when isReadyToUpload()
                    // holds.
                    viewModel.publish(context, onFinish)
                } else {
                    onBindPhone()
                }
            }
        )
    }

}

@Composable
fun ShowUploadDialogIfNeed(
    viewModel: UploadViewModel = viewModel(),
) {
    // Visibility is driven entirely by showUploadDialog. onDismiss clears it, but onConfirm does
    // not, so closing the dialog after a choice depends on what the chosen option does.
    if (viewModel.uiState.showUploadDialog) {
        val context = LocalContext.current
        // The options sheet, as the charging upload page shows its own (no footer).
        optionsDialog(
            isShow = false,
            onDismissCallback = {
                viewModel.update { it.copy(showUploadDialog = false) }
            },
            title = stringResource(R.string.upload_dialog_title),
            iconResId = R.drawable.upload_dialog_icon,
            optionList =
                listOf(
                    stringResource(R.string.upload_option_background),
                    stringResource(R.string.upload_option_daily),
                    stringResource(R.string.upload_option_stage),
                ),
            onOptionSelected = { position: Int ->
                if (position == 0) {
                    // Positions follow optionList order: 0 reuses the picture chooser that the
                    // theme selector's custom option also calls, and any index other than 0, 1 or
                    // 2 does nothing.
                    viewModel.chooseOwnPicture(context)
                } else if (position == 1) {
                    // The daily and stage options (positions 1 and 2) do nothing while videoPath
                    // is empty.
                    if (viewModel.uiState.videoPath.isNotEmpty()) {
                        viewModel.setDaily()
                    }
                } else if (position == 2) {
                    if (viewModel.uiState.videoPath.isNotEmpty()) {
                        viewModel.setMyStage()
                    }
                }
            },
            onCardClicked = {}
        )
    }

}

/**
 * The content is one Box, so its children stack in draw order: the backdrop image first, then the
 * headset preview, then the settings card, which its 353dp top padding pushes down so that it
 * overlaps the layers above. The whole Box scrolls vertically.
 */
@Composable
fun BluetoothUploadContent(
    viewModel: UploadViewModel = viewModel(),
    onUploadClick: () -> Unit,
    onBackgroundClick: () -> Unit,
    onAudioClick: () -> Unit,
    onPublish: () -> Unit
) {
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
    ) {
        // 顶部背景：视频首帧或所选图片
        if (viewModel.uiState.videoPath.isNotEmpty()) {
            // Keyed on the path, so the frame is extracted once per distinct video and reused
            // across recompositions; a new videoPath reruns the extraction. The extraction runs
            // during composition.
            val bitmap = remember(viewModel.uiState.videoPath) {
                VideoUtils.extractFrame(viewModel.uiState.videoPath)
            }
            // The backdrop is 377dp tall and the settings card starts at 353dp, so the card covers
            // its lowest 24dp.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(bitmap)
                    .transformations(ImageTransformation(LocalContext.current, 6))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(377.dp),
                contentScale = ContentScale.Crop
            )
        } else if (viewModel.uiState.imagePath.isNotEmpty()) {
            // Video takes precedence: the image backdrop is drawn only when videoPath is empty,
            // and with both paths empty no backdrop image is drawn at all.
            val path = remember(viewModel.uiState.imagePath) {
                File(viewModel.uiState.imagePath)
            }
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(path)
                    .transformations(ImageTransformation(LocalContext.current, 6))
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(377.dp),
                contentScale = ContentScale.Crop
            )
        }
        // Falls back to a fill color only when neither path is set; otherwise the preview stays
        // transparent so the backdrop image shows through.
        val previewBackground =
            if (viewModel.uiState.videoPath.isEmpty() && viewModel.uiState.imagePath.isEmpty()) {
                colorResource(id = R.color.upload_empty_background)
            } else {
                Color.Transparent
            }
        // 耳机预览
        Box(
            modifier = Modifier
                .background(previewBackground)
                .padding(top = 30.dp, bottom = 54.dp)
                .padding(horizontal = 42.dp)
                .fillMaxWidth()
                .height(290.dp)
                .clip(RoundedCornerShape(18.dp))
        ) {
            // The enclosing box paints previewBackground before its padding, so the color spans
            // the full 30 + 290 + 54 = 374dp. clip comes after the padding and rounds only the
            // inner 290dp panel, so the card at 353dp lands inside the 54dp bottom padding and
            // never on the panel. Only the exact string VIDEO selects this layout; any other
            // windowType, including an empty one, takes the themed branch.
            if (viewModel.uiState.windowType == "VIDEO") {
                if (viewModel.uiState.videoPath.isNotEmpty()) {
                    // Uses the same key as the backdrop frame above but a separate remember slot,
                    // so this extraction runs on its own.
                    val bitmap = remember(viewModel.uiState.videoPath) {
                        VideoUtils.extractFrame(viewModel.uiState.videoPath)
                    }
                    // The frame goes to AsyncImage as is, without the ImageTransformation the
                    // backdrop applies.
                    AsyncImage(
                        model = bitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Shown when no video is set. It stops 42dp above the bottom, leaving that
                    // strip to the overlay drawn next.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 42.dp)
                            .background(colorResource(id = io.belvinor.android.box.R.color.white_22))
                    )
                }
                // Drawn after the frame so the 167dp bottom overlay sits over it; the status
                // column that follows is drawn last and stays on top.
                Image(
                    painter = painterResource(id = R.drawable.bg_bottom_view),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(167.dp)
                        .align(Alignment.BottomCenter)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A fixed label that is not bound to any state.
                    Text(
                        "已连接 蓝牙耳机",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // The battery and volume readouts keep their default black tint and default
                    // images in this layout.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BatteryInfo()
                        Spacer(modifier = Modifier.width(25.dp))
                        VolumeInfo()
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // Equal weights with four 15dp gaps split the row evenly; on a 300dp row each
                    // button gets (300 − 45) / 2 = 127.5dp.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.width(15.dp))
                        SettingButtonPreview(modifier = Modifier.weight(1F))
                        Spacer(modifier = Modifier.width(15.dp))
                        OpenButtonPreview(modifier = Modifier.weight(1F))
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                    Spacer(modifier = Modifier.height(13.dp))
                }
            } else {
                // Picks the frame shape by theme key. Keys 1 to 8 map to matching drawables, while
                // the transparent key and any unknown key both fall to shape_gif_theme_9.
                Image(
                    painter = painterResource(
                        id = when (viewModel.uiState.theme) {
                            "gif_window_theme_1" -> R.drawable.shape_gif_theme_1
                            "gif_window_theme_2" -> R.drawable.shape_gif_theme_2
                            "gif_window_theme_3" -> R.drawable.shape_gif_theme_3
                            "gif_window_theme_4" -> R.drawable.shape_gif_theme_4
                            "gif_window_theme_5" -> R.drawable.shape_gif_theme_5
                            "gif_window_theme_6" -> R.drawable.shape_gif_theme_6
                            "gif_window_theme_7" -> R.drawable.shape_gif_theme_7
                            "gif_window_theme_8" -> R.drawable.shape_gif_theme_8
                            "gif_window_theme_transparent" -> R.drawable.shape_gif_theme_9
                            else -> R.drawable.shape_gif_theme_9
                        }
                    ),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // The user's image is layered between the frame shape and the voice overlay.
                // remember keyed on imagePath rebuilds the File only when the path changes.
                val imageFile = remember(viewModel.uiState.imagePath) {
                    File(viewModel.uiState.imagePath)
                }
                AsyncImage(
                    model = imageFile,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Unlike the shape mapping above, the transparent key gets its own
                // voice_layer_theme_background here, and only unknown keys fall back to
                // voice_layer_theme_9.
                Image(
                    painter = painterResource(
                        id = when (viewModel.uiState.theme) {
                            "gif_window_theme_1" -> R.drawable.voice_layer_theme_1
                            "gif_window_theme_2" -> R.drawable.voice_layer_theme_2
                            "gif_window_theme_3" -> R.drawable.voice_layer_theme_3
                            "gif_window_theme_4" -> R.drawable.voice_layer_theme_4
                            "gif_window_theme_5" -> R.drawable.voice_layer_theme_5
                            "gif_window_theme_6" -> R.drawable.voice_layer_theme_6
                            "gif_window_theme_7" -> R.drawable.voice_layer_theme_7
                            "gif_window_theme_8" -> R.drawable.voice_layer_theme_8
                            "gif_window_theme_transparent" -> R.drawable.voice_layer_theme_background
                            else -> R.drawable.voice_layer_theme_9
                        }
                    ),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One color serves all status icons and text: white_e for the transparent
                    // theme and gif_theme_text for every other key.
                    val color = colorResource(
                        id = if (viewModel.uiState.theme == "gif_window_theme_transparent") {
                            R.color.white_e
                        } else {
                            R.color.gif_theme_text
                        }
                    )
                    // Right-aligned with 22dp end padding, and given the theme's battery image
                    // instead of the default one.
                    BatteryInfo(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 22.dp),
                        tint = color,
                        batteryImageId = R.drawable.battery_modal_theme
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    VolumeInfo(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 22.dp),
                        tint = color,
                        volumeImageId = R.drawable.voice_modal_theme
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The same fixed label as in the video layout, but tinted with the theme
                    // color.
                    Text(
                        "已连接 蓝牙耳机",
                        color = color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.width(15.dp))
                        SettingButtonPreview(modifier = Modifier.weight(1F))
                        Spacer(modifier = Modifier.width(15.dp))
                        OpenButtonPreview(modifier = Modifier.weight(1F))
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                    Spacer(modifier = Modifier.height(13.dp))
                }
            }
        }
        // 上传设置卡片
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 353.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color.White)
                .padding(horizontal = 20.dp)
                .align(Alignment.TopCenter)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Three flags come from the paths. No media gives isUploading, an image path sets
            // isUploadError, and a video path sets isHighlight; with both paths set, the last two
            // are both true. formatDuration is called on every recomposition with the current
            // videoPath, including an empty one.
            BoxSettingHorizontalItemWithUploadState(
                modifier = Modifier.clickable { onUploadClick() },
                isUploading = viewModel.uiState.videoPath.isEmpty() &&
                        viewModel.uiState.imagePath.isEmpty(),
                isUploadError = viewModel.uiState.imagePath.isNotEmpty(),
                isHighlight = viewModel.uiState.videoPath.isNotEmpty(),
                videoDurationText = VideoUtils.formatDuration(viewModel.uiState.videoPath)
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The theme and audio rows appear only after an image path is set, and the theme row
            // also needs imageEnabled.
            if (viewModel.uiState.imagePath.isNotEmpty()) {
                if (viewModel.uiState.imageEnabled) {
                    val selectName = stringResource(id = R.string.select_theme)
                    val uiState = viewModel.uiState
                    // first() throws NoSuchElementException when uiState.theme matches no entry in
                    // NorsaVioThemes.themes. Any theme value stored in the state must therefore
                    // be one of the listed keys.
                    val themeName = (NorsaVioThemes.themes as List<Triple<String, String, Int>>).filter {
                        // The first element of each triple is matched against the stored key, and
                        // the second element supplies the name shown in the row.
                        it.first == uiState.theme
                    }.first().second
                    BoxSettingHorizontalItemWithText(
                        modifier = Modifier.clickable { onBackgroundClick() },
                        iconResId = R.drawable.voice_label_mark,
                        title = selectName,
                        desc = themeName,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }
                // Picks one of two fixed labels based only on whether audioPath is non-empty.
                val audioState = if (viewModel.uiState.audioPath.isNotEmpty()) {
                    "已上传"
                } else "未上传"
                BoxSettingHorizontalItemWithText(
                    modifier = Modifier.clickable { onAudioClick() },
                    iconResId = R.drawable.voice_room_bg,
                    title = "上传语音（可选）",
                    desc = audioState,
                )
                Spacer(modifier = Modifier.height(15.dp))
            }

            // The title field wraps its content. The description box is pinned to 147dp, which
            // holds its 100dp EditText, the counter and 24dp of vertical padding.
            BluetoothTitleInput(modifier = Modifier.wrapContentHeight())
            Spacer(modifier = Modifier.height(15.dp))
            BluetoothDescInput(modifier = Modifier.height(147.dp))
            Spacer(modifier = Modifier.height(39.dp))
            // The button checks readiness itself, and the onPublish passed down from
            // BluetoothUpload adds the binding check on top.
            PublishButton(
                onPublish = onPublish
            )
            Spacer(modifier = Modifier.height(73.dp))
        }
    }
}

@Preview
@Composable
fun OpenButtonPreview(modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.open_gfw),
        color = Color.White,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(35.dp))
            .background(colorResource(id = io.belvinor.android.box.R.color.blue))
            .padding(vertical = 7.dp)
    )
}

/**
 * Outlined variant: the border is drawn after clip with the same 35dp shape, so the outline
 * follows the rounded edge, and the white fill sits inside it.
 */
@Preview
@Composable
fun SettingButtonPreview(modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.setting_gfw),
        color = colorResource(id = io.belvinor.android.box.R.color.blue_8),
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(35.dp))
            .border(1.dp, colorResource(id = R.color.text_gray), RoundedCornerShape(35.dp))
            .background(Color.White)
            .padding(vertical = 7.dp)
    )
}

/**
 * Readiness is checked twice, once for the fill color and again inside clickable. A state that is
 * not ready shows white_22, and taps on it do nothing.
 */
@Composable
fun PublishButton(
    modifier: Modifier = Modifier,
    viewModel: UploadViewModel = viewModel(),
    onPublish: () -> Unit
) {
    Text(
        stringResource(R.string.upload_gfw_publish),
        color = Color.White,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (viewModel.uiState.isReadyToUpload()) {
                    colorResource(id = io.belvinor.android.box.R.color.blue_4)
                } else {
                    colorResource(id = io.belvinor.android.box.R.color.white_22)
                }
            )
            .clickable {
                if (viewModel.uiState.isReadyToUpload()) {
                    onPublish()
                }
            }
            .padding(vertical = 15.dp)
    )
}

/**
 * Hosts a classic EditText through AndroidView. The local description copy drives the counter;
 * because remember has no key, uiState.desc seeds it only on the first composition.
 */
@Composable
fun BluetoothDescInput(
    modifier: Modifier = Modifier,
    viewModel: UploadViewModel = viewModel()
) {
    var description by remember { mutableStateOf(viewModel.uiState.desc) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = io.belvinor.android.box.R.color.white))
            .padding(horizontal = 15.dp, vertical = 12.dp)
    ) {
        // factory runs once when the view is created and update is empty, so later changes to
        // uiState.desc made elsewhere are not pushed into the field. Text flows one way, from the
        // EditText into state.
        AndroidView(
            factory = { context ->
                EditText(context).apply {
                    background = null
                    hint = "对背景图描述可以是你的想法"
                    setHintTextColor(Color.Black.toArgb())
                    setTextColor(Color.Black.toArgb())
                    // setText runs before addTextChangedListener, so the seeded text does not fire
                    // afterTextChanged and is not written back to the view model.
                    setText(description)
                    gravity = Gravity.START
                    textSize = 13f
                    setPadding(0, 0, 0, 0)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Each edit updates both copies: the local state recomposes the counter,
                        // and the view model copy is the one shared with the other composables.
                        override fun afterTextChanged(s: Editable?) {
                            val inputText = s.toString()
                            description = inputText
                            viewModel.update {
                                it.copy(desc = inputText)
                            }
                        }
                    })
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.Start),
            update = {}
        )
        // Shows characters typed over a fixed 100; for example, 37 characters reads 37/100.
        Text(
            "${description.length}/100",
            fontSize = 13.sp,
            color = colorResource(io.belvinor.android.box.R.color.hint_black),
            modifier = Modifier.align(Alignment.End)
        )
    }
}


/**
 * Follows the same one-way EditText pattern as the description, writing into uiState.title, which
 * the toolbar in BluetoothUpload also reads.
 */
@Composable
fun BluetoothTitleInput(
    modifier: Modifier = Modifier,
    viewModel: UploadViewModel = viewModel()
) {
    var title by remember { mutableStateOf(viewModel.uiState.title) }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = io.belvinor.android.box.R.color.white))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            factory = { context ->
                EditText(context).apply {
                    background = null
                    hint = "输入蓝牙耳机上传的名称"
                    setHintTextColor(Color.Black.toArgb())
                    setTextColor(Color.Black.toArgb())
                    // As in the description field, the text is set before the listener is
                    // attached, so seeding does not trigger a write back.
                    setText(title)
                    gravity = Gravity.TOP
                    textSize = 13f
                    setPadding(0, 0, 0, 0)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val inputText = s.toString()
                            title = inputText
                            viewModel.update {
                                it.copy(title = inputText)
                            }
                        }
                    })
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .weight(1F)
                .align(Alignment.Top),
            update = {}
        )
        // length counts UTF-16 units, so a name of four Latin letters reads 4/11, and so does a
        // name of four Chinese characters from the basic plane.
        Text(
            "${title.length}/11",
            fontSize = 13.sp,
            color = colorResource(io.belvinor.android.box.R.color.hint_black),
            modifier = Modifier.padding(end = 15.dp)
        )
    }
}

/**
 * tint colors the mark icon and the percentage text but not the level image, which has no color
 * filter. The percentage is the fixed text 80%.
 */
@Composable
@JvmName("BatteryInfo")
fun BatteryInfo(
    modifier: Modifier = Modifier,
    tint: Color = colorResource(id = io.belvinor.android.box.R.color.black),
    batteryImageId: Int = R.drawable.battery_modal,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.battery_mark),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tint)
        )
        Spacer(modifier = Modifier.width(4.5f.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = batteryImageId),
                contentDescription = null,
                modifier = Modifier.size(width = 20.dp, height = 8.dp)
            )
            Text(
                text = "80%",
                color = tint,
                fontSize = 9.sp
            )
        }
    }
}

/**
 * Mirrors BatteryInfo, except that the mark is forced to 24dp while the battery mark keeps its
 * intrinsic size.
 */
@Composable
@JvmName("VolumeInfo")
fun VolumeInfo(
    modifier: Modifier = Modifier,
    tint: Color = colorResource(id = io.belvinor.android.box.R.color.black),
    volumeImageId: Int = R.drawable.voice_modal,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.voice_modal_mark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        Spacer(modifier = Modifier.width(4.5f.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = volumeImageId),
                contentDescription = null,
                modifier = Modifier.size(width = 20.dp, height = 8.dp)
            )
            Text(
                text = "80%",
                color = tint,
                fontSize = 9.sp
            )
        }
    }
}

/**
 * Has three outcomes: isUploaded shows an icon with the duration text, otherwise isChooseVideo
 * shows the not-settled label, and otherwise nothing is drawn. modifier reaches only the Row or
 * the label.
 */
@Composable
fun SettleState(
    isUploaded: Boolean,
    videoDurationText: String,
    isChooseVideo: Boolean,
    modifier: Modifier = Modifier
) {
    if (isUploaded) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.quick_prompt), contentDescription = null)
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                videoDurationText,
                fontSize = 14.sp,
                color = colorResource(id = io.belvinor.android.box.R.color.white_22)
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
    } else if (isChooseVideo) {
        Text(
            stringResource(R.string.upload_not_settled),
            modifier = modifier,
            fontSize = 13.sp,
            color = colorResource(id = R.color.text_gray)
        )
    }
}

/**
 * showUploading wins and shows the uploading placeholder. Otherwise the isUploading flag is passed
 * on as SettleState's isUploaded.
 */
@Composable
fun UploadState(
    modifier: Modifier = Modifier,
    showUploading: Boolean,
    isUploading: Boolean,
    isChooseVideo: Boolean,
    videoDurationText: String
) {
    // 状态显示
    if (showUploading) {
        UnsettleState(
            modifier = modifier,
            title = stringResource(R.string.uploading)
        )
    } else {
        SettleState(isUploading, videoDurationText, isChooseVideo, modifier)
    }
}
