/*
 * Full-screen dark explore screen that shows one of three things, chosen from the view model's
 * flows: a loading indicator, an empty state with retry, or a category tab row above a card
 * gallery. A close button and an optional ad-unlock overlay are drawn on top. The tabs and gallery
 * share one LazyListState, and bannersFlow holds the list index where each tab's section starts.
 * Scrolling therefore moves the selected tab, and tapping a tab scrolls to its section. Data is
 * fetched once per view model instance.
 */
package standby

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import common.addSpacer
import app.standby.ui.EmptyExplore
import app.standby.ui.ExploreCategoryTab
import app.standby.ui.AdUnlockScreen
import app.standby.ui.ExploreCardGallery
import io.belvinor.android.box.R
import kotlinx.coroutines.launch
import widget.loading

@Composable
fun StandbyExploreScreen(viewModel: StandbyViewModel) {
    val context = LocalContext.current
    val owner = LocalOnBackPressedDispatcherOwner.current
    val scope = rememberCoroutineScope()
    val loadingImpl = viewModel.loading.collectAsState().value
    val widgets = viewModel.widgetsFlow.collectAsState().value
    val state = viewModel.bannersFlow.collectAsState()
    val failure = viewModel.hotFlow.collectAsState().value
    val listState = rememberLazyListState()
    // Picks the last tab whose start is at or before the first visible item. With starts [0, 4, 9]
    // and item 6 first visible, it gives 1. With no match, indexOfLast returns -1, which is lifted
    // to 0. derivedStateOf recomposes only when that index changes.
    val selectedIndex = remember {
        derivedStateOf {
            val first = listState.firstVisibleItemIndex
            state.value.indexOfLast { it <= first }.coerceAtLeast(0)
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.fetchData()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F))
    ) {
        // Loading takes precedence. Once it ends, an empty hotFlow list shows the empty state,
        // whose callback fetches again.
        if (loadingImpl) {
            loading(modifier = Modifier.align(Alignment.Center))
        } else if (failure.isEmpty()) {
            EmptyExplore(modifier = Modifier.align(Alignment.Center)) {
                viewModel.fetchData()
            }
        } else {
            Column {
                Spacer(modifier = Modifier.height(20.dp))
                ExploreCategoryTab(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    data = widgets,
                    selectedIndex = selectedIndex.value,
                    onChange = { index ->
                        scope.launch { listState.animateScrollToItem(state.value[index]) }
                    }
                )
                addSpacer(16, Modifier)
                ExploreCardGallery(
                    modifier = Modifier.weight(1f),
                    data = failure,
                    listState = listState,
                    onAdd = { index ->
                        scope.launch { viewModel.addWidget(context, failure[index], false) }
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // Declared after the content, so the Box draws it above the gallery. If there is no
        // dispatcher owner, tapping does nothing.
        Icon(
            painter = painterResource(R.drawable.outline_close_white_24dp),
            contentDescription = null,
            modifier = Modifier
                .padding(PaddingValues(horizontal = 20.dp, vertical = 30.dp))
                .size(30.dp)
                .clickable { owner?.onBackPressedDispatcher?.onBackPressed() },
            tint = Color.White
        )
        val pendingItem = viewModel.pendingItem.collectAsState().value
        // Drawn last, so the overlay covers everything else whenever a pending item exists.
        if (pendingItem != null) {
            AdUnlockScreen(
                modifier = Modifier.fillMaxWidth(),
                widgetData = pendingItem,
                standbyViewModel = viewModel,
                onContinue = {
                    scope.launch { viewModel.addWidget(context, pendingItem, true) }
                }
            )
        }
    }
}
