/*
 * Continuation for Common2x2FilmMusicWidget.renderPreview; each resumption records the value in
 * result and re-enters renderPreview with this object as its continuation.
 */
package app.widget.music;

import android.util.Size;
import android.widget.RemoteViews;

import app.widget.data.FilmMusicWidgetData;

import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class Common2x2MusicPreviewCoroutine extends ContinuationImpl {
   public RemoteViews views;
   public Object result;
   public int label;
   public final Common2x2FilmMusicWidget widget;

   public Common2x2MusicPreviewCoroutine(Common2x2FilmMusicWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The casts give the two null arguments and this their static types, which is what Java uses
      // to pick among renderPreview overloads.
      return this.widget.renderPreview((FilmMusicWidgetData)null, (Size)null, (Continuation)this);
   }
}
