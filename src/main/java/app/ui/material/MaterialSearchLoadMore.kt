package app.ui.material

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The material search's load job, launched on the IO dispatcher by ViewModelLaunchLambda (with the
 * page's finish callback) and ViewModelLoadLambda (without one): it runs the view model's search
 * for the current query. The continuation argument is the slot the Java callers fill with null;
 * the launch supplies the real one.
 */
class MaterialSearchLoadMore(
    private val viewModel: MaterialSearchViewModel,
    private val onLoad: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadResults(onLoad)
    }
}

/**
 * The view model's first load, started when it is created: a query already in place (the page
 * hands its "keyword" argument to updateQuery) is searched at once; with none, nothing is asked.
 */
internal suspend fun initialLoad(viewModel: MaterialSearchViewModel) {
    if (viewModel.query.value.isNotBlank()) {
        viewModel.loadResults(null)
    }
}
