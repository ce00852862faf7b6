/*
 * Loads the standby explore categories over HTTP, keeps those whose title is one of the view
 * model's widget types, and publishes them to the view model's state flow, the
 * StandbyExploreManager cache and a JSON preference. Any throwable on that path emits the cached
 * list instead. The loading flag is set on entry and cleared in finally on both paths.
 */
package standby

import auth.HttpFacade
import io.belvinor.android.box.data.ExploreClassify
import json.JsonUtils
import logging.Logger
import app.ui.helpers2.DialogHelper
import app.explore3.AppPrefs
class ExploreSyncJob(private val viewModel: StandbyViewModel) {
    suspend operator fun invoke() {
        val loadingFlow = viewModel.loading
        val classifyFlow = viewModel.stateFlow
        loadingFlow.value = true

        try {
            try {
                val response = HttpFacade.getRequest(
                    "/v1/explore?category=androidStandBy",
                    Array<ExploreClassify>::class
                ).execute()
                val classifies: List<ExploreClassify> =
                    (DialogHelper.awaitResult(response, 3) as Array<ExploreClassify>).toList()
                // Unmatched titles are dropped, so a reply with none of them still overwrites the
                // cache with an empty list.
                val collection = classifies.filter { viewModel.widgetTypes.contains(it.title) }
                classifyFlow.emit(collection)
                StandbyExploreManager.cachedClassifies = collection
                AppPrefs.putPref("key_standby_explore_widget_data", JsonUtils.toJson(collection))
            } catch (e: Throwable) {
                // Fall back to the last cached categories
                classifyFlow.emit(StandbyExploreManager.cachedClassifies)
                Logger.logWithThrowable(1, e) { "standby explore request failed" }
            }
        } finally {
            loadingFlow.value = false
        }
    }
}
