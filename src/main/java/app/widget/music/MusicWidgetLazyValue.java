/*
 * invoke returns the AppWidgetManager for owner.appContext when kind is 0, and otherwise a ratio=
 * string built from owner.bitmapScale.
 */
package app.widget.music;

import android.appwidget.AppWidgetManager;

import kotlin.jvm.functions.Function0;

public final class MusicWidgetLazyValue implements Function0 {
   public final int kind;
   public final MusicWidgetManager owner;

   public MusicWidgetLazyValue(MusicWidgetManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Any kind but 0, negatives included, gives the same text, e.g. a scale printing as 0.5
      // yields ratio=0.5.
      switch(this.kind) {
      case 0:
         return AppWidgetManager.getInstance(this.owner.appContext);
      case 1:
         return "ratio=" + this.owner.bitmapScale;
      default:
         return "ratio=" + this.owner.bitmapScale;
      }
   }
}
