package app.ui.material

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The popup page's category load (BillingResponseCode 0 launches it on the view model's scope on
 * the IO dispatcher): the type's categories go to [MaterialViewModel.category] through
 * loadCategories. completion is the coroutine slot the page passes as null.
 */
class MaterialLoadJob(
    private val viewModel: MaterialViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCategories()
    }
}
