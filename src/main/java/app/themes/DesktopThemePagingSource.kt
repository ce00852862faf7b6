/*
 * Pages the theme list from the "/v1/themes/list" endpoint. Each page's key is a string cursor,
 * and the server returns the cursor for the page after it.
 */
package app.themes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.DesktopThemeResponse

class DesktopThemePagingSource() : PagingSource<String,Any>() {
    @get:Override
    public override val keyReuseSupported : Boolean
        get() {
            // Lets consecutive loads use the same key without Paging rejecting the repeat.
            return true;
        }

    @Override
    public override fun getRefreshKey(pagingState: PagingState<String, Any>) : String? {
        // Returning null means a refresh does not resume near the current scroll position. It
        // reloads from the Pager's initial key.
        return null;
    }

    @Override
    public override infix suspend fun load(loadParams: PagingSource.LoadParams<String>) : LoadResult<String, Any> {
        try {
            // Sends the current key with the name loadMoreKey and waits for the response through
            // DialogHelper.awaitResult.
            val response = (DialogHelper.awaitResult(
                HttpFacade.getRequest("/v1/themes/list",
                DesktopThemeResponse::class).addParam(loadParams.key,
                "loadMoreKey").dataObservable(),
                1
            ) as DesktopThemeResponse)
            // A missing data list becomes an empty page. The server's loadMoreKey becomes nextKey,
            // so a null one ends appending.
            return (LoadResult.Page(
                response.data ?: emptyList(),
                loadParams.key,
                response.loadMoreKey
            ) as PagingSource.LoadResult<String, Any>);
        }catch(e : Throwable){
            // Any throwable, including a failed cast of the response, is returned to Paging as an
            // error result and is not rethrown.
            return LoadResult.Error<String, Any>(e);
        }
    }
}
