package app.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.MaterialResponse

/** A [PagingSource] over the published materials, paged by the server's load-more key. */
class MaterialPagingSource : PagingSource<String, MaterialItem>() {

   /**
    * Returning null makes every refresh load from a null key, which the server treats as the first
    * page.
    */
   override fun getRefreshKey(state: PagingState<String, MaterialItem>): String? {
      // A refresh always starts again from the first page.
      return null
   }

   override suspend fun load(params: LoadParams<String>): LoadResult<String, MaterialItem> {
      return try {
         val loadKey = params.key
         val request = HttpFacade.getRequest(
            "/v1/square/published",
            MaterialResponse::class
         )
         // On the first load the key is null and is still passed as loadMoreKey.
         request.addParam(loadKey, "loadMoreKey")
         request.addParam(10, "limit")
         val materialResponse = DialogHelper.awaitResult(
            request.dataObservable(),
            1
         ) as MaterialResponse
         // The previous key is always null, so paging only moves forward; the response's
         // loadMoreKey becomes the next key.
         LoadResult.Page(
            materialResponse.data,
            null,
            materialResponse.loadMoreKey
         )
      } catch (ex: Throwable) {
         LoadResult.Error(ex)
      }
   }
}
