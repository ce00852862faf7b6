/*
 * Renders the display section of a system-info column. It looks up the shared WidgetStateViewModel
 * through the current ViewModelStoreOwner, then emits a header followed by five label/value rows.
 * Two of the rows, the screen diagonal and the pixel resolution, are computed locally and
 * remembered. The other three read view-model state as it is at composition time. The companion
 * object holds one shared instance and a receiver-style lambda that forwards to it.
 */
package app.sysinfo.display

import android.content.res.Resources
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sentry.AppContextHolder
import app.status2.WidgetStateViewModel
import app.explore3.formatOneDecimalFloat
import screen.ScreenMetrics
import ui.sysinfo.overview.infoHeader
import ui.sysinfo.overview.infoItem
import kotlin.math.sqrt

class DisplayInfoBoxLambda {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // Throws when composed without any ViewModelStoreOwner in scope; that owner decides which
    // WidgetStateViewModel instance these rows share.
    val vmStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners with a default factory pass their creation extras, so the view model is created as it
    // would be elsewhere; other owners get empty extras.
    val factoryExtras = if (vmStoreOwner is HasDefaultViewModelProviderFactory) {
      vmStoreOwner.defaultViewModelCreationExtras
    } else CreationExtras.Empty
    val widgetStateViewModel = viewModel(WidgetStateViewModel::class.java, vmStoreOwner, null, null, factoryExtras)
    infoHeader(stringResource(2131887911), 2131231748)
    // Screen diagonal in inches from pixel size and dpi
    val screenSizeText = remember { 
      // Worked example: 1080 px at xdpi 400 gives 2.7, and 2400 px at ydpi 400 gives 6.0. The
      // square root of 7.29 + 36 is about 6.58, which goes to formatOneDecimalFloat before the
      // suffix string is appended.
      val v1 = ScreenMetrics.widthPixels() / Resources.getSystem().displayMetrics.xdpi
      val v2 = ScreenMetrics.heightPixels() / Resources.getSystem().displayMetrics.ydpi
      val res = formatOneDecimalFloat(sqrt((v1 * v1+ v2 * v2).toDouble()).toFloat())
      res + AppContextHolder.context.getString(2131887772)
    }
    infoItem(stringResource(2131887908), screenSizeText)
    infoItem(stringResource(2131887910), widgetStateViewModel.noteText.value)
    // With no keys, this text is built once and kept for as long as this call stays in the
    // composition.
    val resolutionText = remember { "${ScreenMetrics.widthPixels()} * ${ScreenMetrics.heightPixels()}" }
    infoItem(stringResource(2131887909), resolutionText)
    infoItem(stringResource(2131887906), widgetStateViewModel.badgeText.value)
    infoItem(stringResource(2131887907), widgetStateViewModel.tagText.value)
  }

  companion object {
    @JvmField
    val INSTANCE = DisplayInfoBoxLambda()

    /** The box as the composable lambda DisplayComposables.content wraps. */
    @JvmField
    val instance: @Composable ColumnScope.() -> Unit = { INSTANCE(this) }
  }
}
