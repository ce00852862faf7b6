/*
 * Starts background work for a WidgetStateViewModel when invoked as a suspend callback, replacing
 * the job held in viewModel.session.
 */
package sysinfo.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.status2.LifecycleRepeatCoroutine
import app.status2.WidgetStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleScopeLauncher(
  @JvmField val lifecycleOwner: LifecycleOwner,
  @JvmField val viewModel: WidgetStateViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Replace any running job with one bound to this owner's lifecycle
    viewModel.session?.cancel()
    // Launching in lifecycleScope rather than the passed scope ties the job to the owner, so it is
    // cancelled when the owner is destroyed.
    viewModel.session = lifecycleOwner.lifecycleScope.launch(
      Dispatchers.IO,
      block = LifecycleRepeatCoroutine(owner = lifecycleOwner, newsViewModel = viewModel)
    )
  }
}
