/*
 * Handles a click by branching on id: 0 hides the slot's edit view and opens explore for the
 * standby id, 1 hides it and removes the slot's widget, and other ids forward to d.OooOOo0. The
 * three constructor values are cast to the types each branch needs.
 */
package standby

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.adview.activity.b.d
import com.applovin.impl.sdk.n
// The standby page's event tracking (the holder is the tracked page).
import util.DimenUtils
import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.CoroutineUtils.Companion.launchInDefaultScope

class MenuClickListener(
  val referenceData: Any?,
  val referenceDataReference: Any?,
  val id: Int,
  val reference: Any?
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (id) {
      0 -> {
        val presentHolder = referenceData as StandbyPreviewHolder
        val binding = referenceDataReference as SearchBarBinding
        val standbyId = reference as StandbyId
        // The edit view is hidden before explore opens or the removal starts.
        presentHolder.setPreviewVisible(binding.editView, false)
        val context = presentHolder.requireContext()
        StandbyExploreManager.openExplore(context, standbyId)
      }
      1 -> {
        val presentHolder = referenceData as StandbyPreviewHolder
        val binding = referenceDataReference as SearchBarBinding
        val standbyId = reference as StandbyId
        presentHolder.setPreviewVisible(binding.editView, false)
        presentHolder.viewLifecycleOwner.lifecycleScope.launchInDefaultScope {
          // The removal runs on the IO dispatcher, and the launched coroutine waits for its
          // result.
          val removed = withContext(Dispatchers.IO) {
            StandbyExploreManager.remove(standbyId)
          }
          // A null result means nothing was removed, so no deletion event is tracked.
          if (removed != null) {
            DimenUtils.trackEvent("delete_widget_from_standby", presentHolder, StandbyEventParams(removed, 0))
          }
        }
      }
      else -> d.OooOOo0(referenceData as d, referenceDataReference as Activity, reference as n, view)
    }
  }
}
