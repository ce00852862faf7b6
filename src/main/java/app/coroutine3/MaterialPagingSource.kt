/*
 * Loads featured material from /v1/square/featured ten items per request, using the server's
 * string cursor as the page key and saving each new cursor in preferences.
 */
package app.coroutine3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.HttpFacade
import io.belvinor.android.box.data.MaterialResponse
import kotlinx.coroutines.rx2.awaitFirst
import app.explore3.AppPrefs

class MaterialPagingSource : PagingSource<String, Any>() {

    /**
     * Returning null makes every refresh restart from the first page, not the current position.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val key = params.key
            // On the first load the key is null, and that null is sent as loadMoreKey.
            val res = HttpFacade.getRequest("/v1/square/featured", MaterialResponse::class)
                .addParam(key, "loadMoreKey")
                .addParam(10, "limit")
                .dataObservable()
                .awaitFirst() as MaterialResponse

            AppPrefs.putPref("key_recommend_material_load_more_key", res.loadMoreKey)
            // With no previous key, paging only moves forward, and the response cursor becomes the
            // next key.
            LoadResult.Page(res.data, null, res.loadMoreKey)
        } catch (e: Throwable) {
            // Any thrown error becomes an error page rather than escaping the paging library.
            LoadResult.Error(e)
        }
    }
}
