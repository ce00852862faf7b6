package materialvm

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation

// The material detail page's view models and their IO tasks (suspend-lambda shape for CoroutineLauncher).

/** The categories the user subscribed to. */
class CategoryViewModel : ViewModel() {
    val subscribed = mutableStateListOf<String>()
}

/** Subscribes the category, then tells onSuccess (or onFailure with the error). */
class SubscribeCategoryTask(
    val viewModel: CategoryViewModel,
    val onFailure: (Any?) -> Any?,
    val category: String,
    val onSuccess: (Any?) -> Any?,
    val completion: Continuation<*>?
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        try {
            if (category !in viewModel.subscribed) viewModel.subscribed.add(category)
            onSuccess(category)
        } catch (e: Exception) {
            onFailure(e)
        }
        return Unit
    }
}

/** The report dialog's visibility and the reports made. */
class ReportViewModel : ViewModel() {
    val showReportDialog = mutableStateOf(false)
}

/** One report: the reported material's id and the reason, kept in [ReportTask.reports]. */
class ReportTask(val targetId: String, val reason: String, val completion: Continuation<*>?) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        synchronized(reports) { reports.add(targetId to reason) }
        return Unit
    }

    companion object {
        @JvmField
        val reports = ArrayList<Pair<String, String>>()
    }
}
