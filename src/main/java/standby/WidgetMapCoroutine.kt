package standby

import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun Map<StandbyId, SearchBarBinding>.widgetMap(
  preview: StandbyPreviewHolder,
  lifecycleScope: CoroutineScope,
) {
  // Each slot gets two independent collectors, both cancelled with the given scope.
  forEach { (id, bar) ->
    lifecycleScope.launch {
      // A slot's bind runs until its widget's flow ends, so a new value (a removed or changed widget) cancels it.
      StandbySingletons.getStandbyIdFlow(id).collectLatest { widgetBind(it, preview, bar, id) }
    }
    lifecycleScope.launch {
      // Each emission re-applies the VIP view: hidden for VIP slots, shown otherwise.
      StandbySingletons.getStandbyVipFlow(id).collect { isVip ->
        if (isVip) bar.menu.removeVipView() else bar.menu.showVipView()
      }
    }
  }
}
