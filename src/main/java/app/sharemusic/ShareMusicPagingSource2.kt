/*
 * Loads the share-music list page by page for the paging library, keyed by the server's load-more
 * string. Each load checks login, then asks for ten items after the given key; any thrown failure
 * becomes LoadResult.Error instead of escaping to the pager.
 */
package app.sharemusic

import account.ResourceHelper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.explore3.AppPrefs
import app.user.UserSession
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ShareMusicListResponse
import io.belvinor.android.box.data.User
import json.JsonUtils

class ShareMusicPagingSource2 : PagingSource<String, Any>() {
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> = try {
        UserSession.Instance.refreshSession()
        // The saved login flag gates the whole load; without it no request is sent and the load
        // ends as a "Not Login" error.
        if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
            var user = ResourceHelper.user
            if (user == null) { // 直接获取失败走这里
                user = try {
                    val prefValue = AppPrefs.get("", "key_user_data") as String
                    // A missing or unparsable saved JSON gives null here, so the user check below
                    // fails instead of throwing.
                    JsonUtils.getInstance().fromJson(User::class.java, prefValue) as User?
                } catch (e: Throwable) {
                    null
                }
            }
            if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                val request = HttpFacade.getRequest("/v1/widgets/share-music/list", ShareMusicListResponse::class).apply {
                    addParam(10, "limit")
                    addParam(params.key, "loadMoreKey")
                }.build()
                val response = DialogHelper.awaitResult(request, 1) as ShareMusicListResponse
                // NO_MUSICS becomes UploadException and NO_FRIENDS becomes RequestException; any
                // other code gives a page whose next key comes from the response, and a null next
                // key ends paging.
                when (response.code) {
                    "NO_MUSICS" -> LoadResult.Error(UploadException())
                    "NO_FRIENDS" -> LoadResult.Error(RequestException())
                    else -> LoadResult.Page(
                        data = response.data!!,
                        prevKey = params.key,
                        nextKey = response.loadMoreKey,
                    )
                }
            } else {
                throw IllegalAccessException("Not Login")
            }
        } else {
            throw IllegalAccessException("Not Login")
        }
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

}
