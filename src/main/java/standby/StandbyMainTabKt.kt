/*
 * Builds the standby main tab in Jetpack Compose as a white, vertically scrolling column holding a
 * header row, a horizontally paged banner and three tappable shortcut images. StandbyMainTabScreen
 * composes Header, Banner and then one Shortcut per list entry. Each shortcut and banner entry
 * pairs a drawable with a string tag, and the shortcut tags are passed with the context to
 * DebugActionFunction to build their click actions. The entry lists are held with remember, so
 * recomposition reuses them instead of rebuilding them.
 */
@file:JvmName("StandbyMainTabKt")

package standby

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.DebugActionFunction
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import io.belvinor.android.box.R

@Composable
internal fun StandbyMainTabScreen() {
    val context = LocalContext.current
    // Each Triple is (title string, image drawable, tag). With no keys, remember builds the list
    // once for as long as the screen stays in composition.
    val listButtons = remember {
        listOf(
            Triple(
                R.string.main_tab_music_article,
                R.drawable.restore_open_item_shadow,
                "pair"
            ),
            Triple(
                R.string.main_tab_title_top_select,
                R.drawable.headphone_practical_select_shortcut,
                "time_collect"
            ),
            Triple(
                R.string.maima_support_device_list,
                R.drawable.edit_align_left,
                "picture_time"
            )
        )
    }

    // verticalScroll lets the whole page scroll when the header, the banner and three full-width
    // images are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // 顶部状态栏填充
        Spacer(modifier = Modifier.statusBarsPadding())

        // header
        Header()
        Spacer(modifier = Modifier.height(10.dp))

        // 轮播图
        Banner()
        Spacer(modifier = Modifier.height(15.dp))

        // 快捷入口
        for (item in listButtons) {
            // DebugActionFunction(context, tag, 1) runs inside remember keyed on the context and
            // the tag, so its result is reused until either changes. The let then wraps that
            // result in a plain function that calls invoke, which matches the () -> Unit
            // parameter. This wrapper is created anew on every recomposition. For example, the
            // first entry passes the tag "pair".
            Shortcut(
                textResId = item.first,
                iconResId = item.second,
                onClick = remember(context, item.third) { DebugActionFunction(context, item.third, 1) }.let { a -> fun() { a.invoke() } }
            )
            // A spacer follows every shortcut, the last one included, which leaves 15dp below the
            // final image.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@Composable
fun Header(modifier: Modifier = Modifier) {
    // Centring vertically keeps the 34dp icon and the 20sp title on one visual line.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Image(
            painter = painterResource(id = R.drawable.sync_succeed_item_shadow),
            contentDescription = null,
            modifier = Modifier.size(34.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.main_tab_device_secured),
            style = TextStyle(
                color = colorResource(id = R.color.text_primary),
                fontSize = 20.sp
            )
        )
    }
}


@Composable
fun Banner(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Each Pair is (banner drawable, tag). The tags are the same three the shortcuts use, but in a
    // different order.
    val listResources = remember {
        listOf(
            Pair(
                R.drawable.translate_main_card,
                "time_collect"
            ),
            Pair(
                R.drawable.headphone_card_bank,
                "pair"
            ),
            Pair(
                R.drawable.edit_align_center,
                "picture_time"
            )
        )
    }
    // The pager reports Int.MAX_VALUE pages although only three entries exist. The raw page index
    // is passed unchanged to BannerPagerItem, so page 5, for example, arrives as 5 and not as a
    // list position.
    val bannerState = rememberPagerState { Int.MAX_VALUE }
    // Keyed on bannerState, this coroutine starts once when Banner enters composition and is
    // cancelled when Banner leaves it. startScroll runs inside that coroutine.
    LaunchedEffect(bannerState) {
        bannerState.startScroll()
    }
    // Each page is the pager width minus 15dp of content padding on each side, with 15dp between
    // pages.
    HorizontalPager(
        modifier = modifier.fillMaxWidth(),
        state = bannerState,
        pageSpacing = 15.dp,
        contentPadding = PaddingValues(horizontal = 15.dp),
        pageContent = { page -> BannerPagerItem(listResources, context, page) }
    )
}

@Composable
fun Shortcut(
    modifier: Modifier = Modifier,
    textResId: Int,
    iconResId: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
    ) {
        Text(
            text = stringResource(id = textResId),
            style = TextStyle(
                color = colorResource(id = R.color.text_primary),
                fontSize = 14.sp
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // aspectRatio(2.3f) sets the height from the width, so a 330dp wide image is about 143dp
        // tall. Crop fills that box and trims the overflow. Only the image responds to taps; the
        // title above it does not.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.3f)
                .clickable { onClick() },
            contentScale = ContentScale.Crop
        )
    }
}
