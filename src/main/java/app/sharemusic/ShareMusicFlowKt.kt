/*
 * Renders a full-screen, vertically paged feed of shared songs backed by Paging data, with error
 * pages, a toolbar and a swipe guide laid over a stretched background. showFlowPage is the entry
 * point: it collects the view model's paging flow and guide state, picks the first load error
 * across refresh, append and prepend, and decides whether the guide card appears. Each loaded item
 * is drawn by showItem, one per pager page, and with no items a refresh error selects a
 * showException layout instead. The view model's guideState must hold a Boolean and its pagingData
 * is cast to a flow of ShareMusicData pages, both without checks.
 */
package app.sharemusic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.belvinor.android.box.data.ShareMusicData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.user.UserSession
import app.charging.ui.NavigationAction
import app.image.NetworkImage

/**
 * Stretches one drawable over the whole parent with FillBounds, so the image's aspect ratio is not
 * kept; showFlowPage draws it first so everything else sits above it.
 */
@Composable
fun drawBackground() {   //画背景
    Image(
        painter = painterResource(id = 2131232511),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Stacks a centred title, tip and square image, and the caller's modifier is applied before
 * fillMaxWidth, which is how showFlowPage centres it in its Box. The image is square because of
 * aspectRatio(1f), and its width is the column width less 35dp on each side, so on a 360dp wide
 * screen it is 290 by 290dp.
 */
@Composable
fun showException(modifier: Modifier, title: String, tip: String, imageId: Int) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 异常页文案
        Text(
            text = title,
            color = colorResource(2131100884),
            fontSize = 24.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = tip,
            color = colorResource(2131100884),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(25.dp))
        // 异常页图片
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 35.dp)
                .aspectRatio(1f),
        )
    }
}

@Composable
fun showFlowPage(viewModel: ShareMusicViewModel) {
    @Suppress("UNCHECKED_CAST")
    val musicList = (viewModel.pagingData as Flow<PagingData<ShareMusicData>>).collectAsLazyPagingItems()
    // The page count is a lambda, so the pager re-reads musicList.itemCount as more pages load and
    // grows with the list instead of keeping the count from the first composition.
    val pagerState = rememberPagerState {
        musicList.itemCount
    }
    // collectAsState keeps this in step with guideState; the as Boolean cast throws if the state
    // holds any other type.
    val needRefresh = viewModel.guideState.collectAsState().value as Boolean

    // Takes the first error found in the order refresh, append, prepend, or null when none is an
    // error; for example, a failed append while refresh succeeded yields the append error.
    val exception =
        (musicList.loadState.refresh as? LoadState.Error)?.error ?: (
                (musicList.loadState.append as? LoadState.Error)?.error ?: (
                        (musicList.loadState.prepend as? LoadState.Error)?.error
                        )
                )
    // A null exception passes every !is check, so with no load error at all the guide shows
    // whenever needRefresh is true.
    val isShowGuide = needRefresh
            && exception !is RequestException
            && exception !is UploadException
            && exception !is IllegalAccessException
    // Keyed on isShowGuide, the effect reruns each time the flag flips; only a change to true
    // scrolls back to the first page, and a change to false does nothing.
    LaunchedEffect(key1 = isShowGuide) {
        if (isShowGuide) {
            pagerState.animateScrollToPage(0)
        }
    }

    // Keyed on pagerState, so the guide state (what guideFlow reads) is collected once for the life
    // of this pager state and cancelled when it leaves composition; every emitted value is dropped.
    LaunchedEffect(key1 = pagerState) {
        viewModel.guideState.collect {
        }
    }

    // Children of the Box are drawn in order, so the background sits at the bottom, then the pager
    // or error page, then the toolbar, with the guide card on top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        drawBackground()

        // With no items the pager is not composed at all, and only a refresh error draws an error
        // page, so an append or prepend error, or a load still in progress, leaves just the
        // background, toolbar and guide.
        if (musicList.itemCount > 0) {
            // The fling threshold of 0.2f means a slow drag past 20% of a page's size settles on
            // the neighbouring page instead of snapping back.
            VerticalPager(
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.2f,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            ) { pageIndex ->
                musicList[pageIndex]?.let {
                    // Only a non-null item reaches showItem; the index read just above also tells
                    // Paging which items are in use, which drives loading of further pages, and a
                    // null placeholder leaves the page blank.
                    showItem(data = it)
                }
            }
        } else {
            (musicList.loadState.refresh as? LoadState.Error)?.let {
                // RequestException gets its own strings and image, while UploadException and every
                // other error share the second set, so those two branches render the same page.
                when (it.error) {
                    is RequestException -> {
                        showException(
                            Modifier.align(alignment = Alignment.Center),
                            stringResource(2131887825),
                            stringResource(2131887824),
                            2131232513
                        )
                    }

                    is UploadException -> {
                        showException(
                            Modifier.align(alignment = Alignment.Center),
                            stringResource(2131887820),
                            stringResource(2131887819),
                            2131232512
                        )
                    }

                    else -> {
                        showException(
                            Modifier.align(alignment = Alignment.Center),
                            stringResource(2131887820),
                            stringResource(2131887819),
                            2131232512
                        )
                    }
                }
            }
        }

        showToolbar()

        // The guide is centred in the Box and decides for itself whether to draw, based on
        // isShowGuide.
        showSlideGuide(
            modifier = Modifier.align(alignment = Alignment.Center),
            isShow = isShowGuide
        )
    }

}


/**
 * Lays out one song page: title and artist each cut to one ellipsised line, then the poster either
 * as a tappable pill for the current user's own post or as an avatar, nickname and listener-time
 * row for anyone else. A null song, artist or nickname shows as empty text. The branch is chosen
 * by comparing the post's user id with UserSession.getUserId(), and each branch passes a different
 * third argument, 0 or 1, to OpenPersonalPageAction.
 */
@Composable
fun showItem(data: ShareMusicData) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        //歌曲名
        Text(
            text = data.song ?: "",
            color = colorResource(2131100884),
            fontSize = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(6.dp))
        //歌手
        Text(
            text = data.artist ?: "",
            color = colorResource(2131100884),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(25.dp))

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
        }

        Spacer(modifier = Modifier.height(35.dp))

        // 发帖人
        if (data.user?.id == UserSession.getUserId()) {
            //自己的帖子数据
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .clip(RoundedCornerShape(13.5.dp))
                    .background(colorResource(id = 2131099731))
                    .align(alignment = Alignment.CenterHorizontally)
                    .clickable(onClick = OpenPersonalPageAction(context, data, 0)),
            ) {
                // data.user is read with !!, so this branch requires a non-null user.
                Text(
                    text = "by ${data.user!!.nickname}",
                    color = colorResource(2131100884),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 22.dp, vertical = 5.dp)
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = OpenPersonalPageAction(context, data, 1))
            ) {
                // A null user or avatar passes a null thumbnail URL straight through to
                // NetworkImage.
                NetworkImage(
                    data.user?.avatar?.thumbnailUrl,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Column {
                    Text(
                        text = data.user?.nickname ?: "",
                        color = colorResource(2131100884),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(1.dp))
                    // The value of data.listenerTime() is appended directly after the resource
                    // string, with no separator added here.
                    Text(
                        text = stringResource(2131887823) + data.listenerTime(),
                        color = colorResource(2131100884),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws nothing when isShow is false; otherwise a fixed 247 by 165dp rounded card holding an 80dp
 * icon and a line of centred text, placed by the caller's modifier. FontWeight(510) is a numeric
 * weight just above Medium at 500.
 */
@Composable
fun showSlideGuide(modifier: Modifier, isShow: Boolean) {
    if (isShow) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .width(247.dp)
                .height(165.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color = colorResource(id = 2131099734))
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(id = 2131232547),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(2131887830),
                color = colorResource(2131100884),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight(510),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Builds a bar below the status bar: statusBarsPadding comes before height, so the inset is added
 * on top and the content keeps its full 44dp, for a total of 44dp plus the status bar height. Two
 * 38dp icons sit at the start and end, each clickable through NavigationAction with a different
 * code, 6 and 7.
 */
@Composable
fun showToolbar() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 20.dp)
            .height(44.dp)
    ) {
        Image(
            painter = painterResource(id = 2131231367),
            contentDescription = null,
            modifier = Modifier
                .size(38.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = NavigationAction(context, 6)),
        )
        Image(
            painter = painterResource(id = 2131231595),
            contentDescription = null,
            modifier = Modifier
                .size(38.dp)
                .align(Alignment.CenterEnd)
                .clickable(onClick = NavigationAction(context, 7)),
        )
    }
}
