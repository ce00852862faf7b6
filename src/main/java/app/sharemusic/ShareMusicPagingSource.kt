/*
 * Loads one page of a user's shared songs from the share-music list endpoint and regroups it for a
 * date-grouped grid, with a title node per date followed by row nodes of at most three items. The
 * load runs only when a login is recorded. Otherwise, and on any thrown error, it yields
 * LoadResult.Error. The two fields carry state from one load to the next, so the grouping relies
 * on pages arriving in order: a page's trailing partial row is held back and merged into the next
 * page's first row.
 */
package app.sharemusic

import account.ResourceHelper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.time.formatDate
import app.time.isSameDay
import app.time.isYesterday
import app.time.parseMillis
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ShareMusicListResponse
import io.belvinor.android.box.data.User
import json.JsonUtils
import media.extractor.adapter.CameraException

class ShareMusicPagingSource(private val targetUserId: String) :
    PagingSource<String, ComposeNodeRef>() {

    /**
     * Date label of the last item grouped, kept across loads; it starts empty, so the very first
     * item always opens a new title.
     */
    private var lastDateLabel = ""
    /**
     * Items of a partial row held back from the end of the previous page, to be put in front of
     * the next page's first row.
     */
    private val pendingItems = mutableListOf<ShareMusicItem>()

    /**
     * Lets the library accept a page whose prevKey equals the key it was loaded with, as load
     * returns.
     */
    override val keyReuseSupported: Boolean
        get() = true

    /**
     * A null key makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ComposeNodeRef>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ComposeNodeRef> {
        return try {
            // 登录信息初始化
            UserSession.instance.startUserRefresh()

            // Counts as logged in only when the preference flag is set, a user is found either in
            // memory or in the stored JSON, and the access token is non-empty.
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") && (
                    ResourceHelper.currentUser != null ||
                            runCatching {
                                // A parse that throws is turned into null by runCatching, so it
                                // counts as no stored user.
                                JsonUtils.getGson().fromJson(
                                    User::class.java,
                                    AppPrefs.getPref(
                                        "",
                                        "key_user_data"
                                    )
                                )
                            }.getOrNull() != null
                    ) &&
                HttpFacade.getCredentials().accessToken.isNotEmpty()
            ) { // 已登录
                val key = params.key
                val request = HttpFacade.getRequest(
                    "/v1/widgets/share-music/list",
                    ShareMusicListResponse::class
                )
                request.addParam(10, "limit")
                // On the first page the key is null; later pages pass the loadMoreKey from the
                // previous response.
                request.addParam(key, "loadMoreKey")
                request.addParam(targetUserId, "targetUserId")
                val response: ShareMusicListResponse =
                    DialogHelper.awaitResult(request.dataObservable(), 1) as ShareMusicListResponse
                // A NO_PERMISSION code ends the load as an error without touching the grouping
                // state.
                if (response.code == "NO_PERMISSION") {
                    LoadResult.Error(CameraException())
                } else {
                    val list: MutableList<ComposeNodeRef> = mutableListOf()
                    // A null data list throws here and becomes an Error via the outer catch.
                    response.data!!.forEachIndexed { index, item ->
                        val millis = item.createdAt.parseMillis()
                        val today =
                            item.createdAt.isSameDay()
                        val dateLabel = if (today) {
                            // 今天
                            AppContextHolder.context.getString(R.string.label_today)
                        } else if (item.createdAt.isYesterday()) {
                            // 昨天
                            AppContextHolder.context.getString(R.string.label_yesterday)
                        } else {
                            formatDate(
                                10,
                                millis
                            ).substring(2)
                        }
                        val equals = lastDateLabel == dateLabel
                        // Example: pending holds two items from yesterday and this item is today;
                        // those two are emitted as a yesterday row before today's title.
                        if (!equals) {
                            if (pendingItems.isNotEmpty()) {
                                // 暂存的行属于上一个日期，先按原日期补回
                                list.add(
                                    ComposeNodeRef(
                                        isTitle = false,
                                        dateLabel = lastDateLabel,
                                        items = mutableListOf()
                                    )
                                )
                                list.last().items.addAll(pendingItems)
                                pendingItems.clear()
                            }
                            lastDateLabel = dateLabel
                        }
                        // equals = false                       需要添加新的TitleNode、ItemNode
                        // equals = true  但最后一个ItemNode已满时   需要添加新的ItemNode
                        if (!equals ||
                            (list.isNotEmpty() && list.last().items.size >= 3)
                        ) {
                            // 添加名字节点
                            if (!equals) {
                                list.add(
                                    ComposeNodeRef(
                                        isTitle = true,
                                        dateLabel = dateLabel,
                                        items = mutableListOf()
                                    )
                                )
                                // 再add个行节点
                                list.add(
                                    ComposeNodeRef(
                                        isTitle = false,
                                        dateLabel = dateLabel,
                                        items = mutableListOf()
                                    )
                                )
                            } else {
                                // 再add个行节点
                                list.add(
                                    ComposeNodeRef(
                                        isTitle = false,
                                        dateLabel = dateLabel,
                                        items = mutableListOf()
                                    )
                                )
                            }
                        }

                        // Pending items can only remain here when the date matched, such as the
                        // first item of a page continuing the previous page's date; the item then
                        // joins them in a fresh row.
                        if (pendingItems.isNotEmpty()) {
                            // 添加新ItemNode
                            list.add(
                                ComposeNodeRef(
                                    isTitle = false,
                                    dateLabel = dateLabel,
                                    items = mutableListOf()
                                )
                            )
                            list.last().items.addAll(pendingItems)
                            pendingItems.clear()
                        } else if (list.isEmpty() ||
                            (list.isNotEmpty() && list.last().items.size >= 3)
                        ) {
                            // 添加新ItemNode
                            list.add(
                                ComposeNodeRef(
                                    isTitle = false,
                                    dateLabel = dateLabel,
                                    items = mutableListOf()
                                )
                            )
                        }
                        list.last().items.add(
                            ShareMusicItem(
                                musicName = item.song.orEmpty(),
                                musicIcon = item.cover?.picUrl.orEmpty(),
                                artist = item.artist.orEmpty(),
                                createdAt = item.createdAt.orEmpty()
                            )
                        )
                        // 还有下一页且最后一行只有1个或者2个item时，这行暂存到下一页
                        if (index == response.data!!.size - 1) {
                            val size = list.last().items.size
                            // Example: five items of one date and a next key give a title, a full
                            // row of three, and a row of two; that row of two is moved to pending
                            // and dropped from this page, then completed by the next page. On the
                            // last page nothing is held back.
                            if (size in 1..2 && response.loadMoreKey != null) {
                                pendingItems.clear()
                                pendingItems.addAll(list.last().items)
                                list.removeAt(list.size - 1)
                            }
                        }
                    }
                    // prevKey is the key this page was loaded with, not the previous page's key.
                    LoadResult.Page(
                        list,
                        prevKey = params.key,
                        nextKey = response.loadMoreKey
                    )
                }
            } else {
                // Thrown and caught just below, so a missing login also ends as LoadResult.Error.
                throw IllegalAccessException("Not Login")
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
