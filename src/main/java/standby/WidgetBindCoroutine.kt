/*
 * Looks up a widget provider by the data's widget type and binds one standby slot to the result.
 * With no widget the slot gets click listener 2 and a Compose placeholder. Otherwise it gets
 * listener 3, and the function suspends while collecting the widget's flow, rendering each value
 * into a ViewContainer wrapped around the slot's container.
 */
package standby

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import callbacks.SlotClickListener
import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.collectLatest
import app.widget.data.StandbyPresentData
import app.widget2.ViewContainer
import app.standby.ui.EmptyStandby

// Shows the widget for the given data in the slot, or an empty placeholder when no widget matches.
suspend fun widgetBind(
  data: StandbyPresentData?,
  preview: StandbyPreviewHolder,
  bar: SearchBarBinding,
  id: StandbyId,
) {
  // This is null when data or its widget type is null, when no provider is registered for the
  // type, or when create returns null.
  val widget = data?.widgetType?.let { StandbyExploreManager.widgetProviders[it]?.create(data) }
  if (widget == null) {
    val menu = bar.menu
    val container = bar.container
    preview.stopPreview(menu, false)
    container.setOnClickListener(SlotClickListener(2, preview, id))
    // Views left from an earlier widget are removed before the placeholder is added.
    container.removeAllViews()
    val composeView = ComposeView(preview.requireContext())
    composeView.setContent { EmptyStandby() }
    container.addView(composeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    return
  }
  bar.container.setOnClickListener(SlotClickListener(3, preview, bar))
  val viewContainer = ViewContainer(bar.container)
  // collectLatest cancels an unfinished render when a new value arrives; the function returns only
  // when the flow ends or is cancelled.
  widget.observe(viewContainer.context, data).collectLatest { widget.render(viewContainer, it) }
}
