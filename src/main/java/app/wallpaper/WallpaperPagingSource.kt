package app.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialTypeResponse

/**
 * The wallpapers of one [category] (the category names come from "/v1/wallpaper/categories";
 * MessageSupplier 15 builds this source for the wallpaper page's pager), paged forward by the
 * server's load-more key like the tree's other material lists (MaterialPagingSource,
 * DesktopThemePagingSource). The items are the MaterialData the wallpaper detail shows.
 *
 * The tree names no path for a category's list: the url is read from the setting
 * `wallpaper.list.url` (default: this machine); the category goes as `category`, as the tree's
 * "/v1/explore?category=" query sends it.
 */
class WallpaperPagingSource(private val category: String?) : PagingSource<String, MaterialData>() {

    // A refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, MaterialData>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, MaterialData> {
        return try {
            val request = HttpFacade.getRequest(
                System.getProperty("wallpaper.list.url", "http://localhost/"),
                MaterialTypeResponse::class
            )
            request.addParam(category, "category")
            request.addParam(params.key, "loadMoreKey")
            val response = DialogHelper.awaitResult(request.dataObservable(), 1) as MaterialTypeResponse
            LoadResult.Page(response.data ?: emptyList(), null, response.loadMoreKey)
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }
}
