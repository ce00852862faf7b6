/*
 * Renders the network section of a system-info column in the same way as the display box. It
 * resolves the shared WidgetStateViewModel from the current owner, emits a header, and then emits
 * five rows. Each row value is read straight from a view-model state value when the row is
 * composed.
 */
package app.sysinfo.network

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.status2.WidgetStateViewModel
import ui.sysinfo.overview.infoHeader
import ui.sysinfo.overview.infoItem

class NetworkInfoBoxLambda {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // Fails fast outside a ViewModelStoreOwner, so this box depends on the hosting screen
    // providing one.
    val vmStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factoryExtras = if (vmStoreOwner is HasDefaultViewModelProviderFactory) {
      vmStoreOwner.defaultViewModelCreationExtras
    } else CreationExtras.Empty
    val widgetStateViewModel = viewModel(WidgetStateViewModel::class.java, vmStoreOwner, null, null, factoryExtras)
    infoHeader(stringResource(2131887928), 2131231686)
    infoItem(stringResource(2131887929), widgetStateViewModel.extraText.value)
    infoItem(stringResource(2131887925), widgetStateViewModel.summaryText.value)
    infoItem(stringResource(2131887926), widgetStateViewModel.linkText.value)
    infoItem(stringResource(2131887927), widgetStateViewModel.valueText.value)
    infoItem(stringResource(2131887924), widgetStateViewModel.captionText.value)
  }

  companion object {
    @JvmField
    val INSTANCE = NetworkInfoBoxLambda()
  }
}
