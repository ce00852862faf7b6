/*
 * Continuation for CommonFilmMusicWidget.updateImageForStyle2; on resumption invokeSuspend records
 * the value and calls updateImageForStyle2 again, passing itself.
 */
package app.widget.music;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.music.CommonFilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonFilmMusicStyle2Coroutine extends ContinuationImpl {
   public RemoteViews views;
   public Object result;
   public int label;
   public final CommonFilmMusicWidget widget;

   public CommonFilmMusicStyle2Coroutine(CommonFilmMusicWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The return value goes back unchanged, so a further suspension inside updateImageForStyle2
      // reaches the coroutine runtime as the suspension marker.
      return this.widget.updateImageForStyle2(null, null, this);
   }
}
