/*
 * Runs one of two click responses chosen by kind, using the target, item and state captured at
 * construction. Kind 0 clears an int selection and hands the item to a callback. Any other kind
 * opens material detail for the item's id, passing the list held in state.
 */
package app.standby.ui;

import android.content.Context;
import android.os.Parcelable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.MaterialItem;

import java.util.List;

import app.logging.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MaterialAction implements Function0 {
   public final int kind;
   public final Object target;
   public final Parcelable item;
   public final State state;

   public MaterialAction(Object target, Parcelable item, State state, int kind) {
      this.kind = kind;
      this.target = target;
      this.item = item;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // The selection is set to -1 before the callback runs, so the callback already observes
         // no selected index.
         Parcelable exploreItem = this.item;
         ((MutableIntState)this.state).setIntValue(-1);
         ((Function1)this.target).invoke((ExploreItemData)exploreItem);
         return Unit.INSTANCE;
      default:
         Context context = (Context)this.target;
         String itemId = ((MaterialItem)this.item).getItem().getId();
         String id = itemId;
         if (itemId == null) {
            // A null item id becomes the empty string so openMaterialDetail never receives null.
            id = "";
         }

         // state must hold a List here. Its current value is read at click time, not at
         // construction.
         DateUtils.openMaterialDetail(context, id, (List)this.state.getValue());
         return Unit.INSTANCE;
      }
   }
}
