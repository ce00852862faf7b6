package app.standby.ui;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import analytics.actions.ClickViewAction;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.DimenUtils;

/**
 * Click handler for an explore card that toggles it in a shared selected-index state.
 */
public final class ExploreCardClickAction implements Function0 {
   public final boolean selected;
   public final Context context;
   public final int index;
   public final ExploreItemData item;
   public final MutableIntState selectedIndex;

   public ExploreCardClickAction(boolean selected, Context context, int index, ExploreItemData item, MutableIntState selectedIndex) {
      this.selected = selected;
      this.context = context;
      this.index = index;
      this.item = item;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke() {
      // selected is captured at composition time, so a stale value toggles based on the last
      // composed state.
      boolean wasSelected = this.selected;
      if (!wasSelected) {
         WidgetTrackable trackable = DimenUtils.findTrackable(this.context);
         if (trackable != null) {
            // Only a click that selects is tracked, and only when a trackable is found from the
            // context.
            // The explore card's click event: the item's type and size, its entry's pattern.
            ExploreItemDefaultEntry entry = this.item.getEntry() instanceof ExploreItemDefaultEntry ? (ExploreItemDefaultEntry) this.item.getEntry() : null;
            DimenUtils.trackEvent("card_click", trackable, new ClickViewAction(this.item.getWidgetType(), false, this.item.trackWidgetSizeType(), entry != null && entry.getPattern() != null ? entry.getPattern() : "", 0));
         }
      }

      // Clicking the selected card clears the selection.
      int newIndex;
      if (wasSelected) {
         // -1 means no card is selected.
         newIndex = -1;
      } else {
         newIndex = this.index;
      }

      this.selectedIndex.setIntValue(newIndex);
      return Unit.INSTANCE;
   }
}
