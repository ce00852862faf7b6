package app.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialResponse

/**
 * The wallpapers of one category for the wallpaper detail pager (MessageSupplier 15 builds it for
 * WallpaperViewModel), paged forward by the server's load-more key like the square's
 * [MaterialPagingSource]. The tree names no wallpaper list path: the request goes to the address in
 * the setting `wallpaper.list.url` (default http://localhost/), through the app's own client.
 */
class WallpaperPagingSource(private val category: String?) : PagingSource<String, MaterialData>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, MaterialData>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, MaterialData> {
        return try {
            val request = HttpFacade.getRequest(
                System.getProperty("wallpaper.list.url", "http://localhost/"),
                MaterialResponse::class
            )
            request.addParam(category, "category")
            request.addParam(params.key, "loadMoreKey")
            request.addParam(params.loadSize, "limit")
            val response = DialogHelper.awaitResult(request.dataObservable(), 1) as MaterialResponse
            LoadResult.Page(response.data.map { it.item }, null, response.loadMoreKey)
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }
}
