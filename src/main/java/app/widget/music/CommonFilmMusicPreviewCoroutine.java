/*
 * Continuation for CommonFilmMusicWidget.renderPreview; each resumption stores the value in result
 * and calls renderPreview again, passing this object.
 */
package app.widget.music;

import android.util.Size;
import android.widget.RemoteViews;

import app.widget.data.FilmMusicWidgetData;

import io.belvinor.android.box.widget.music.CommonFilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonFilmMusicPreviewCoroutine extends ContinuationImpl {
   public RemoteViews views;
   public Object result;
   public int label;
   public final CommonFilmMusicWidget widget;

   public CommonFilmMusicPreviewCoroutine(CommonFilmMusicWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Casting the nulls to FilmMusicWidgetData and Size, and this to Continuation, fixes the
      // static argument types Java uses when choosing among renderPreview overloads.
      return this.widget.renderPreview((FilmMusicWidgetData)null, (Size)null, (Continuation)this);
   }
}
