package app.explore.actions

/*
 * Case 15 of app.explore.actions.CallbackDispatcher (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs this CallbackDispatcher with kind 15 (the calls pass a
 * literal kind: 1, 4, 5, 6, 7, 8, 9, 10, 14, and the (ReadItem, BoxReadRecyclerView) constructor 0;
 * AppBootstrap's `CallbackDispatcher(app, 15)` is app.deeplink's class). It is written against
 * app.explore.CoroutineJob, which stands nowhere in the tree (the ExploreViewModel's resume job, never stated).
 * The case lines stand as they were, in one private function.
 */

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.explore.CoroutineJob
import app.upload2.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun callbackDispatcherCase15(ctx: Any?, p1: Any?, p2: Any?): Any? = run {
            // case 15
                val viewModel = ctx as ExploreViewModel
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME starts the IO job; every other lifecycle event is ignored.
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CoroutineJob(viewModel, null)
                    )
                }
}
