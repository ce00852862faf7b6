package app.standby.ui;

import app.compose.components.DefaultItem;

import functions.Callback1;
import functions.Function0;
import functions.Function2;

import core.Callback1Int;
import core.UnitValue;

/**
 * Binds a fixed index to a callback; kinds 0 to 7 behave the same way, and any other kind passes
 * DefaultItem as a second argument.
 */
public final class IndexedAction implements Function0 {
   public final int kind;
   public final Callback1Int callback;
   public final int index;

   public IndexedAction(Callback1Int callback, int index, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 1:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 2:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 3:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 4:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 5:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 6:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      case 7:
         ((Callback1)this.callback).invoke(this.index);
         return UnitValue.INSTANCE;
      default:
         ((Function2)this.callback).invoke(this.index, DefaultItem.INSTANCE);
         return UnitValue.INSTANCE;
      }
   }
}
