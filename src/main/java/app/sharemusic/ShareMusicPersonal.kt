/*
 * Renders a user's personal shared-music page in Jetpack Compose: a background, a toolbar with a
 * back button and a fading "no more data" notice, and a pull-to-refresh list fed by the view
 * model's paging flow. Each paged node is either a date heading or a row of up to three music
 * cards in equal-width columns beside a vertical divider line. The notice follows viewModel.toast
 * and the refresh indicator follows viewModel.isRefreshing. A pull calls resetVideoTotalSize on
 * the view model before refreshing the paging data.
 */
package app.sharemusic

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import app.image.NetworkImage
import app.sharemusic.drawBackground as ShareMusicBackground
import app.language.ui.clipToRoundedCorners
import common.CoroutineUtils.Companion.SwipeRefresh
import common.CoroutineUtils.Companion.rememberRefreshState
import app.time.formatTimeAgo
import app.time.parseMillis
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User

/**
 * Date heading for a date node. The 20dp leading spacer indents the text from the screen edge.
 */
@Composable
fun ShareMusicDateItem(date: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 10.dp)
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = date, fontSize = 16.sp, color = Color.White)
    }
}

/**
 * Lays out at most three cards in fixed slots; items past index 2 are not drawn. An empty slot
 * becomes a blank weighted spacer, so a short row keeps the same card widths as a full one.
 */
@Composable
fun ShareMusicRowItem(modifier: Modifier, items: List<ShareMusicItem>) {
    // IntrinsicSize.Min gives the row the height of its tallest child, so the fillMaxHeight
    // divider below spans exactly that height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        Spacer(modifier = Modifier.width(28.dp))
        // vertical line along the left side of the row
        Spacer(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(colorResource(id = R.color.dividerLine))
        )

        Spacer(modifier = Modifier.width(15.dp))

        // Example with two items: slots 0 and 1 hold cards and slot 2 is blank. Fixed widths total
        // 28+2+15+3*11+9 = 87dp, and the remaining width is split into thirds.
        for (i in 0 until 3) {
            // width(0.dp) plus weight(1f) makes each slot's width come only from the equal weight
            // share, not from the card's own content.
            items.getOrNull(i)?.let { item ->
                ShareMusicPersonalItem(modifier = Modifier.width(0.dp).weight(1f), data = item)
                Spacer(modifier = Modifier.width(11.dp))
            } ?: run {
                Spacer(modifier = Modifier.width(0.dp).weight(1f))
                Spacer(modifier = Modifier.width(11.dp))
            }
        }
        Spacer(modifier = Modifier.width(9.dp))
    }
}

/**
 * The Box stacks the background first, with the toolbar and list column drawn on top of it.
 */
@Composable
fun ShareMusicPersonalPage(user: User, viewModel: ShareMusicViewModel2) {
    Box(modifier = Modifier.fillMaxSize()) {
        ShareMusicBackground()
        Column {
            ShareMusicPersonalToolbar(user, viewModel)
            ShareMusicPersonalFlow(user, viewModel)
        }
    }
}

@Composable
fun ShareMusicPersonalToolbar(user: User, viewModel: ShareMusicViewModel2) {
    // statusBarsPadding keeps the 44dp bar below the system status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 20.dp)
            .height(44.dp)
    ) {
        val context = LocalContext.current
        // Tapping the back icon finishes the host Activity; if the context is not an Activity, the
        // safe cast makes the tap do nothing.
        Image(
            painter = painterResource(id = R.drawable.img_back_default_white),
            contentDescription = null,
            modifier = Modifier
                .size(38.dp)
                .align(Alignment.CenterStart)
                .clickable { (context as? Activity)?.finish() },
        )

        // The centered message fades in and out as the Boolean from viewModel.toast changes. It
        // reads "no more data".
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = viewModel.toast.collectAsState().value,
        ) {
            Column(
                modifier = Modifier.background(
                    colorResource(id = R.color.primaryBlack).copy(alpha = 0.6f),
                    shape = RoundedCornerShape(6.dp)
                ),
            ) {
                Spacer(modifier = Modifier.height(9.dp))
                Text(
                    text = "没有更多数据啦",
                    fontSize = 12.sp,
                    color = Color.White,
                    modifier = Modifier.padding(start = 13.dp, end = 13.dp)
                )
                Spacer(modifier = Modifier.height(9.dp))
            }
        }
    }
}

@Composable
fun ShareMusicPersonalFlow(user: User, viewModel: ShareMusicViewModel2) {
    val pagingFlow = viewModel.pagingFlow.collectAsLazyPagingItems()
    // The indicator state is rebuilt from the view model's isRefreshing value, so the spinner
    // stops only when the view model reports that refreshing is done.
    val refreshState = rememberRefreshState(viewModel.isRefreshing.collectAsState().value)
    // On pull, the view model's total size is reset first and the paging data is refreshed after.
    // A drag shorter than 100dp does not trigger a refresh.
    SwipeRefresh(
        state = refreshState,
        onRefresh = {
            viewModel.resetVideoTotalSize()
            pagingFlow.refresh()
        },
        refreshTriggerDistance = 100.dp,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Indexing pagingFlow lets Paging load more pages as the list scrolls. A null entry,
            // such as a placeholder, renders nothing at that position.
            items(count = pagingFlow.itemCount) { index ->
                pagingFlow[index]?.let { item ->
                    // A date node draws its date title, any other node its row of up to three items.
                    if (item.isDate) ShareMusicDateItem(item.date) else ShareMusicRowItem(Modifier, item.rows)
                }
            }
        }
    }
}

/**
 * One card: a square cover, a one-line title and artist that are ellipsized when too long, and a
 * pill showing the item's time.
 */
@Composable
fun ShareMusicPersonalItem(modifier: Modifier, data: ShareMusicItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // fillMaxWidth together with aspectRatio(1f) makes the cover a square as wide as its slot,
        // and Crop fills that square without distorting the image.
        NetworkImage(
            data.coverUrl,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clipToRoundedCorners(4),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = data.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 10.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.height(3.dp))

        //作者
        Text(
            text = data.artist,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 8.sp,
            color = colorResource(id = R.color.primaryColor),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // The time pill below parses data.time to milliseconds and formats it with formatTimeAgo.
        // Its background comes before its padding, so the rounded fill covers the padded area.
        Spacer(modifier = Modifier.height(5.dp))

        //时间
        Text(
            text = data.time.parseMillis().formatTimeAgo(),
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.dot_bg),
                    shape = RoundedCornerShape(9.5.dp)
                )
                .padding(start = 8.dp, end = 8.dp, top = 2.dp, bottom = 2.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 8.sp,
            color = Color.White,
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
