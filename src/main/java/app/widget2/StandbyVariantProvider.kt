/*
 * A standby widget whose behaviour is picked by an integer variant, which fixes the kind string,
 * the BaseLayoutConfig index and two variant-specific hooks. Variant 1 gates showing on
 * ActivityLauncher.canLaunch, and variant 2 opens a WorkCountdownFragment hub screen after the
 * base update; other variants defer to StandbyWidget.
 */
package app.widget2

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.language.ui.UiHelpers
import app.settings.WorkCountdownFragment
import app.ui.helpers2.DialogHelper
import app.widget.data.StandbyPresentData
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId

class StandbyVariantProvider(val variant: Int) : StandbyWidget() {
  override fun getKind(): String {
    // Any variant outside 0-2 is treated as the flip-time-dark kind, matching BaseLayoutConfig(3)
    // in toModel.
    return when (variant) {
      0 -> "bluetooth"
      1 -> "film-music"
      2 -> "fiwoco"
      else -> "flip-time-dark"
    }
  }

  override fun canShow(context: Context, item: ExploreItemData<*>): Boolean {
    if (variant == 1) {
      val canLaunch = ActivityLauncher.canLaunch(context)
      // If launching is not allowed, the dialog is shown and false is still returned, so the item
      // is not shown.
      if (!canLaunch) {
        DialogHelper.showBackgroundDialog(context)
      }
      return canLaunch
    }
    return super.canShow(context, item)
  }

  override suspend fun updateStandby(context: Context, id: StandbyId, item: ExploreItemData<*>) {
    if (variant == 2) {
      // The base update finishes first, so the hub activity starts only afterwards; the toolbar
      // flag is merged into the hub extras before the start.
      super.updateStandby(context, id, item)
      val toolbarExtras = bundleOf("need_toolbar" to true)
      val hubIntent = Intent(context, FragHubActivity::class.java)
      val hubExtras = bundleOf("fragment_hub" to WorkCountdownFragment::class.java)
      hubExtras.putAll(toolbarExtras)
      UiHelpers.startActivityWithExtras(hubIntent, hubExtras, hubIntent, context, hubIntent)
      return
    }
    super.updateStandby(context, id, item)
  }

  override fun toModel(data: StandbyPresentData): Any {
    return when (variant) {
      // Variants 0-2 map to the same index, and every other value uses 3.
      0 -> BaseLayoutConfig(0)
      1 -> BaseLayoutConfig(1)
      2 -> BaseLayoutConfig(2)
      else -> BaseLayoutConfig(3)
    }
  }
}
