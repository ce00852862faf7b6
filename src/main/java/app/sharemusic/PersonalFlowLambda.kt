/*
 * Shows a full-size LazyColumn for a signed-in user, with rows built by VerificationResource over
 * the paged items and the user, while a launched effect gives ListScrollEffect the same list
 * state, the view model and the context.
 */
package app.sharemusic

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import handlers.VerificationResource
import io.belvinor.android.box.data.User

/**
 * 用于表示配置页面但是已经登录的页面
 */
class PersonalFlowLambda(
    private val viewModel: ShareMusicViewModel2,
    private val user: User,
    private val items: LazyPagingItems<Any>
) {
    @Composable
    operator fun invoke() {
        val lazyListState = rememberLazyListState()
        val context = LocalContext.current
        // 滚动监听
        LaunchedEffect(Unit) {
            // Keyed on Unit, this starts once when invoke enters composition and is cancelled when
            // it leaves; sharing lazyListState with the column lets ListScrollEffect see the
            // list's scroll position.
            ListScrollEffect(lazyListState, viewModel, context).collectScroll()
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = remember(user, items) {
                // The built content is kept across recompositions and rebuilt only when user or
                // items changes; the cast hands it to LazyColumn as its content lambda.
                VerificationResource(
                    24, items, user
                ) as (LazyListScope) -> Unit
            }
        )
    }
}
