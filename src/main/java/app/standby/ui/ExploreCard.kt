/*
 * Composable explore cards: each card shows a square, rounded preview image loaded with Coil, a
 * crown badge when the item's config asks for VIP, a fading menu overlay and the item's name
 * below. The gallery takes a list of items and hands its inner content an add callback that turns
 * the item it receives into that item's list index before calling onAdd.
 */
package app.standby.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData

/**
 * Fades the card's menu in and out as showMenu changes; the content is built by CardMenuContent
 * and run inside the AnimatedVisibility scope.
 */
@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    showMenu: Boolean,
    needVip: Boolean,
    onClick: () -> Unit
) {
    Column(modifier, Arrangement.Top) {
        AnimatedVisibility(visible = showMenu, enter = fadeIn(), exit = fadeOut()) {
            CardMenuContent(needVip, onClick)(this)
        }
    }
}

@Composable
fun ExploreCard(
    modifier: Modifier = Modifier,
    data: ExploreItemData<*>,
    showMenu: Boolean,
    onAdd: () -> Unit
) {
    // A missing config counts as not needing VIP, so no crown is drawn.
    val needVip = data.config?.needVip ?: false
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight gives the box its height from the column, and aspectRatio with
        // matchHeightConstraintsFirst set derives the width from that height;
        // RoundedCornerShape(13) is in percent, so a 100dp box gets 13dp corners.
        Box(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f, true)
                .clip(RoundedCornerShape(13))
        ) {
            // Any failure, including a null preview URL from a missing config, shows the default
            // background instead of an empty box.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = ImageRequest.Builder(context)
                    .data(data.config?.previewImg)
                    .placeholder(R.drawable.default_background)
                    .error(R.drawable.default_background)
                    .build(),
                contentDescription = null,
            )
            if (needVip) {
                Image(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                        .size(32.dp),
                    painter = painterResource(id = R.drawable.crown),
                    contentDescription = null
                )
            }
            // Declared after the image and crown so that, inside the Box, the menu is drawn above
            // them.
            CardMenu(modifier = Modifier, showMenu, needVip, onAdd)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = data.name,
            style = TextStyle(fontSize = 14.sp, color = Color.White)
        )
    }
}

/**
 * Shares one remembered page index across recompositions of the gallery content.
 */
@Composable
fun ExploreCardGallery(
    modifier: Modifier = Modifier,
    data: List<ExploreItemData<*>>,
    listState: LazyListState,
    onAdd: (Int) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The state holder itself is handed on so the content can update it
    val pageIndex = remember { mutableIntStateOf(-1) }
    BoxWithConstraints(modifier = modifier) {
        // The card's add action (MaterialAction 0) hands on the item; onAdd takes its index.
        val onAddItem: (Any?) -> Any? = { item -> onAdd(data.indexOf(item)) }
        ExploreCardGallery(density, listState, data, context, onAddItem, pageIndex).invoke(this)
    }
}
