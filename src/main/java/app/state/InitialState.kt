package app.state

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.HttpFacade
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.rx2.awaitFirst

/**
 * The explore list's paging source (ActivityInfo2 kind 28, behind upload2.ExploreViewModel's pager): the widget
 * entries of every explore category from /v1/explore, the request ExploreDataHolder.loadRemote makes. That endpoint
 * is not paged, so all entries arrive as one page with no key before or after it.
 */
class InitialState : PagingSource<String, ExploreItemData<*>>() {

    // Every refresh loads the whole list again.
    override fun getRefreshKey(state: PagingState<String, ExploreItemData<*>>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ExploreItemData<*>> {
        return try {
            val classifies = HttpFacade.getRequest("/v1/explore", Array<ExploreClassify>::class)
                .dataObservable()
                .awaitFirst() as Array<ExploreClassify>
            // Categories without items add nothing; the entries keep the server's category order.
            LoadResult.Page(classifies.flatMap { it.items.orEmpty() }, null, null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
