package task

import app.home.DelayedTaskJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the first-run guide (FeatureGalleryActivity.onCreate) starts in the process scope,
 * built as the compiled lambda was: `LaunchBlock(2, null)`, arity 2 (scope and continuation) and no
 * completion yet. It runs the app's delayed widget refresh (DelayedTaskJob: a second later every
 * placed widget is rendered again), so widgets placed before the guide are brought up to date
 * while it is shown; in the process scope it outlives the guide page.
 */
class LaunchBlock(
    @Suppress("unused") private val arity: Int,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = DelayedTaskJob()
}
