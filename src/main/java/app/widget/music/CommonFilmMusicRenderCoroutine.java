/*
 * Continuation for CommonFilmMusicWidget.onRender; invokeSuspend saves each resumed value in
 * result and re-enters onRender with this object. It has the same shape as the 2x2 render
 * continuation plus an isFavorite flag.
 */
package app.widget.music;

import android.widget.RemoteViews;

import app.widget.data.FilmMusicWidgetData;

import io.belvinor.android.box.widget.music.CommonFilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonFilmMusicRenderCoroutine extends ContinuationImpl {
   public FilmMusicWidgetData filmInfo;
   public CommonFilmMusicWidget musicWidget;
   public RemoteViews views;
   public String title;
   public String artist;
   public Object dataResult;
   /**
    * height, width and the two flags default to 0 and false, and nothing in this class changes
    * them.
    */
   public int height;
   public int width;
   public boolean isPlaying;
   public boolean isFavorite;
   public Object result;
   public int label;
   public final CommonFilmMusicWidget widget;

   public CommonFilmMusicRenderCoroutine(CommonFilmMusicWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.widget.onRender(null, 0, false, null, null, null, this);
   }
}
