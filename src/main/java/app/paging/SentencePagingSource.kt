/*
 * Loads sentences one page at a time from the sentence list endpoint. The server's loadMoreKey
 * serves as the cursor for the next page, and any failure is turned into a Paging error result.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.data.SentenceResponse
import app.ui.helpers2.DialogHelper
import auth.HttpFacade

class SentencePagingSource : PagingSource<String, Sentence>() {

    /**
     * The same key may be used for more than one load, since each page passes its own key as the
     * previous key.
     */
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Sentence> {
        // Any exception from building, sending or casting the request ends up as LoadResult.Error
        // through getOrElse.
        return runCatching {
            val key = params.key
            val httpRequest = HttpFacade.get(
                "/v1/widgets/sentence/list",
                SentenceResponse::class
            )
            // On the first load the key is null; later loads send the loadMoreKey from the
            // previous response.
            httpRequest.addParam(key, "loadMoreKey")
            val response = DialogHelper.awaitResult(httpRequest.dataObservable()) as SentenceResponse
            if (response.data != null) {
                // The current key becomes the previous key and the server's loadMoreKey becomes
                // the next key. A null loadMoreKey stops further appends.
                LoadResult.Page(response.data, params.key, response.loadMoreKey)
            } else {
                // A response without data is reported as an error, not as an empty page.
                LoadResult.Error(IllegalStateException("接口变动错误"))
            }
        }.getOrElse {
            LoadResult.Error(it)
        }
    }
    /**
     * With no refresh key, each refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Sentence>): String? {
        return null
    }
}
