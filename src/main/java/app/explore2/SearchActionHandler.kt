/*
 * Acts as a callback whose branch is fixed at construction by searchAction. For action 0, an empty
 * keyword shows a toast. Otherwise, a logged-in user with a token sends a search request, stores
 * the data in the activity's view model, and passes each emitted list to a new action-2 handler.
 * Without such a user and token, it opens login. Action 2 opens a result only when the list holds
 * exactly one item. Action 1 opens the chosen item.
 */
package app.explore2

import auth.HttpFacade
import json.JsonUtils
import toast.ToastUtils
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.resource.ResourceHelper
import app.sentence.viewmodel.SentenceViewModel
import app.user.UserSession
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SearchResultData
import io.belvinor.android.box.data.SearchResultResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.search.ExploreSearchActivity

/**
 * 搜索动作 (提交关键词 / 选中某条结果 / 处理结果列表) callback。
 * searchAction: 0 提交关键词, 1 选中某条结果, 其它值处理搜索结果列表。
 */
class SearchActionHandler(
    val activity: ExploreSearchActivity,
    val searchAction: Int,
) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? {
        when (searchAction) {
            0 -> {
                // Unchecked cast: for action 0, an argument that is not a String throws
                // ClassCastException.
                val keyword = t as String
                if (keyword.isEmpty()) {
                    ToastUtils.showToast(activity.getString(R.string.please_input_search_keyword))
                } else {
                    UserSession.instance.resetSession()
                    // The login flag defaults to false, and only when it is set is a user looked
                    // up.
                    if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                        var user: User? = ResourceHelper.cachedUser
                        if (user == null) {
                            // Falls back to the user JSON stored in prefs; any exception while
                            // parsing gives null instead of being thrown.
                            user = runCatching {
                                JsonUtils.gson().fromJson(
                                    User::class.java,
                                    AppPrefs.getPref("", "key_user_data") as String,
                                )
                            }.getOrNull()
                        }
                        // Both a user and a non-empty token are needed; missing either falls
                        // through to launchLogin.
                        if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                            val viewModel = activity.sentenceViewModel
                            val request = HttpFacade.getTyped(
                                "/v1/search/create",
                                SearchResultResponse::class,
                            )
                            request.addParam(keyword, "keyword")
                            val mapped = request.dataObservable()
                                .map { response -> (response as SearchResultResponse).data }
                                .doOnNext { data -> viewModel.setSearchResultData(data) }
                            val resultHandler = SearchActionHandler(activity, 2)
                            // Each emitted list goes to the action-2 handler, and the
                            // subscription's disposable is bound to the activity.
                            val disposable = DeviceUtils.composeWithContext(mapped, activity)
                                .doOnNext { list -> resultHandler.invoke(list) }
                                .subscribe()
                            DeviceUtils.bindToActivityLifecycle(disposable, activity)
                            // Returns early so the login screen is not launched once a search has
                            // started.
                            return Unit
                        }
                    }
                    ActivityLauncher.launchLogin(activity, null)
                }
                return Unit
            }
            1 -> {
                val searchResultData = t as SearchResultData
                ExploreSearchActivity.openSearchResult(activity, searchResultData)
                return Unit
            }
            else -> {
                val items = t as List<*>
                // Only a one-item list opens a result directly; for example, an empty list or one
                // with 3 items opens nothing here.
                if (items.size == 1) {
                    ExploreSearchActivity.openSearchResult(
                        activity,
                        items.first() as SearchResultData,
                    )
                }
                return Unit
            }
        }
    }
}
