package standby

import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Map<StandbyId, SearchBarBinding>.widgetMap(
  preview: StandbyPreviewHolder,
  lifecycleScope: CoroutineScope,
) {
  // Each slot gets two independent collectors, both cancelled with the given scope.
  forEach { (id, bar) ->
    lifecycleScope.launch {
      StandbySingletons.getStandbyIdFlow(id).collect { widgetBind(it, preview, bar, id) }
    }
    lifecycleScope.launch {
      // Each emission re-applies the VIP view: hidden for VIP slots, shown otherwise.
      StandbySingletons.getStandbyVipFlow(id).collect { isVip ->
        if (isVip) bar.menu.removeVipView() else bar.menu.showVipView()
      }
    }
  }
}
