/*
 * Wraps a callback and a fixed index into a no-argument action that, when run, passes the index to
 * that callback and returns Unit. Kinds 0 through 7 treat the callback as one-argument, and every
 * other kind treats it as two-argument with DefaultItem.NONE as the second value.
 */
package app.standby.ui;

import app.compose.components.DefaultItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function0 {
   public final int kind;
   public final Function callback;
   public final int index;

   public IndexedAction(Function callback, int index, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // For kind 8, or any negative kind, the callback must be a Function2, or the cast throws
      // ClassCastException. In every case the index is boxed to an Integer.
      switch(this.kind) {
      case 0:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 1:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 2:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 3:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 4:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 5:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 6:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      case 7:
         ((Function1)this.callback).invoke(this.index);
         return Unit.INSTANCE;
      default:
         ((Function2)this.callback).invoke(this.index, DefaultItem.NONE);
         return Unit.INSTANCE;
      }
   }
}
