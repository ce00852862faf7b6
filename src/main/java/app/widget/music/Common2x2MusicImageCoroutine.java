/*
 * Continuation for Common2x2FilmMusicWidget.updateImage; invokeSuspend keeps the resumed value in
 * result and calls updateImage again, handing over this object.
 */
package app.widget.music;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class Common2x2MusicImageCoroutine extends ContinuationImpl {
   public RemoteViews views;
   public Object result;
   public int label;
   public final Common2x2FilmMusicWidget widget;

   public Common2x2MusicImageCoroutine(Common2x2FilmMusicWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Whatever updateImage returns, including the Kotlin suspension marker, is passed straight
      // back to the coroutine runtime.
      return this.widget.updateImage(null, null, this);
   }
}
