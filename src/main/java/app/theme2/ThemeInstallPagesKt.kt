/*
 * Compose pages for a two-step theme install flow. Step 1 shows a single cropped preview image
 * loaded through Coil. Step 2 collects the view model's selectedApps flow and draws a header with
 * a select-all toggle above a five-column grid of icon cards. Taps, long presses and the
 * select-all toggle all go back to the view model, which owns the item list and each item's
 * isSelected flag. Each card decodes its own bitmap on the IO dispatcher and shows a check badge
 * chosen from that flag.
 */
@file:JvmName("ThemeInstallPagesKt")

package app.theme2

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import display.ScreenMetrics
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.ui.clipToRoundedCorners
import theme.appColors
import util.DimenUtils
import app.desktop.viewmodel.AppSelectorViewModel

/**
 * Fills the available space with a top-aligned image whose width follows from the full height and
 * the fixed aspect ratio, so 1000 px of height gives about 464 px of width; the image is cropped
 * to fill, clipped to rounded corners of 16, and shows a drawable placeholder while it loads.
 */
@Composable
fun ThemeInstallPageForStep1(
    data: ThemeInstallData,
    model: Any?,
    bottomInfoState: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(0.4635514f)
                .clipToRoundedCorners(16),
            placeholder = painterResource(2131232920),
            error = null,
            fallback = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ThemeInstallPageForStep2(
    modifier: Modifier,
    data: ThemeInstallData,
    viewModel: AppSelectorViewModel,
    bottomInfoState: Boolean
) {
    // The page recomposes with the new list each time the view model's selectedApps flow emits.
    val items by viewModel.selectedApps.collectAsState()
    // Remembered across recompositions and changed only by the toggle below; its value picks the
    // toggle label.
    val allSelected = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 17.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp)) {
            // weight(1f) gives the hint text all the width the toggle leaves free, which keeps the
            // toggle at the end of the row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(2131888101),
                    style = TextStyle(
                        color = appColors().secondaryText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Start
                    )
                )
            }
            Text(
                text = stringResource(if (allSelected.value) 2131888099 else 2131888100),
                modifier = Modifier.clickable {
                    // The flag is flipped before the call, so the first tap passes true to
                    // selectAll and switches the label at the same time.
                    allSelected.value = !allSelected.value
                    viewModel.selectAll(allSelected.value)
                },
                style = TextStyle(
                    color = appColors().accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Right
                )
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // An empty list shows a centered message in a box filling the column.
        if (items.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = stringResource(2131888022),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        // Taps pass just the item to the view model, while long presses also pass the context
        // captured from this composition.
        IconLst(
            items,
            onItemClicked = { viewModel.onItemClicked(it) },
            onLongClicked = { viewModel.onItemLongClicked(context, it) }
        )
    }
}

@Composable
fun IconLst(
    items: List<ThemeInstallIconItem>,
    onItemClicked: (ThemeInstallIconItem) -> Unit,
    onLongClicked: (ThemeInstallIconItem) -> Unit
) {
    // The grid always has exactly five columns, matching the five-per-row width that each card
    // computes.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = Modifier.padding(bottom = 25.dp)
    ) {
        items(items) { item ->
            IconItemCard(item, onItemClicked, onLongClicked)
        }
    }
}

@Composable
fun IconItemCard(
    item: ThemeInstallIconItem,
    onItemClicked: (ThemeInstallIconItem) -> Unit,
    onLongClicked: (ThemeInstallIconItem) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // pointerInput(Unit) never restarts, so its gesture lambdas would keep the first item they
    // saw; they read itemState instead, and LaunchedEffect(item) stores each newly passed item in
    // it.
    val itemState = remember { mutableStateOf(item) }
    val longClicked = remember { mutableStateOf(false) }
    LaunchedEffect(item) {
        itemState.value = item
    }
    Column(
        modifier = Modifier
            .padding(bottom = 25.dp)
            .padding(horizontal = 8.dp)
            .clickable { }
            .pointerInput(Unit) {
                // A tap runs the click callback in a coroutine from the remembered scope, while a
                // long press sets longClicked and calls its callback directly.
                detectTapGestures(
                    onTap = {
                        coroutineScope.launch { onItemClicked(itemState.value) }
                    },
                    onLongPress = {
                        longClicked.value = true
                        onLongClicked(itemState.value)
                    }
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Five icons per row: screen width minus the outer padding and the four gaps between icons.
        val itemWidth = (ScreenMetrics.screenWidth() - DimenUtils.dpToPx(context, 50) -
                DimenUtils.dpToPx(context, 16) * 4) / 5
        // For example, a 1080 px screen with dpToPx giving 150 and 48 yields (1080 − 150 − 4 × 48)
        // / 5, about 147 px, which toDp converts to dp using the current density.
        Box(modifier = Modifier.width(with(LocalDensity.current) { itemWidth.toDp() })) {
            // Starts as null, so the image is blank until the first decode finishes.
            val imageState = remember { mutableStateOf<Any?>(null) }
            // Keyed on both image sources, so a change to either one starts a new decode.
            LaunchedEffect(item.base64Image, item.imageFilePath) {
                // This work runs within the effect's own scope, so it is cancelled when the keys
                // change, and an older decode's result is dropped rather than stored.
                imageState.value = withContext(Dispatchers.IO) {
                    val base64Image = item.base64Image
                    // Non-empty base64 data takes priority; only a null or empty string falls back
                    // to decoding the file path, and BitmapFactory returns null for data it can't
                    // decode, which leaves the image blank.
                    if (!base64Image.isNullOrEmpty()) {
                        val bytes = Base64.decode(base64Image, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } else {
                        BitmapFactory.decodeFile(item.imageFilePath)
                    }
                }
            }
            // The decoded Bitmap, or null, is passed as the model; aspectRatio(1f) makes the image
            // a square as wide as the box.
            AsyncImage(
                model = imageState.value,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clipToRoundedCorners(12),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // Overlays the check badge on the bottom-end corner of the icon, inset by 5 dp.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 5.dp, bottom = 5.dp)
            ) {
                Image(
                    painter = painterResource(if (item.isSelected) 2131231822 else 2131231823),
                    contentDescription = "check"
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        // The app name is kept to one line and ends with an ellipsis when it is wider than the
        // column.
        Text(
            text = item.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.Black,
                fontSize = 11.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }
}
