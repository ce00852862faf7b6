/*
 * Continuation for Common2x2FilmMusicWidget.onRender: on resumption invokeSuspend saves the value
 * in result and calls onRender again with this object, whose public fields are not written in this
 * class.
 */
package app.widget.music;

import android.widget.RemoteViews;

import app.widget.data.FilmMusicWidgetData;

import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class Common2x2MusicRenderCoroutine extends ContinuationImpl {
   public FilmMusicWidgetData filmInfo;
   public Common2x2FilmMusicWidget musicWidget;
   public RemoteViews views;
   public String title;
   public String artist;
   /**
    * dataResult is separate from result: result is written by invokeSuspend on every resumption,
    * while dataResult, like the other fields here, is only set from outside.
    */
   public Object dataResult;
   public int height;
   public int width;
   public boolean isPlaying;
   public Object result;
   public int label;
   public final Common2x2FilmMusicWidget widget;

   public Common2x2MusicRenderCoroutine(Common2x2FilmMusicWidget widget, Continuation completion) {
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
