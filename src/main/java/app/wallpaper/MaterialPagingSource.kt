package app.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.MaterialResponse

/** A [PagingSource] over the published materials, paged by the server's load-more key. */
class MaterialPagingSource() : PagingSource<String, MaterialItem>() {

   /** The material type and category of a typed material page (empty: no filter). */
   private var category: String = ""
   private var type: String = ""

   /** The materials of one type and category (MaterialTypeViewModel's page), as the request's filters. */
   constructor(category: String, type: String) : this() {
      this.category = category
      this.type = type
   }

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
         if (type.isNotEmpty()) request.addParam(type, "type")
         if (category.isNotEmpty()) request.addParam(category, "category")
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
