/*
 * Continuation for IpodMusic4x2Widget.onRender; when the Kotlin coroutine runtime resumes it,
 * invokeSuspend saves the value in result and re-enters onRender with this object as its
 * continuation.
 */
package app.widget.music;

import android.widget.RemoteViews;

import app.widget.data.IpodMusicWidgetData;

import io.belvinor.android.box.widget.music.IpodMusic4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IpodMusic4x2RenderCoroutine extends ContinuationImpl {
   public IpodMusicWidgetData musicInfo;
   public IpodMusic4x2Widget ipodWidget;
   public RemoteViews views;
   public String title;
   public String artist;
   /**
    * progress, isPlaying and the other data fields stay at their defaults (0, false, null) unless
    * set from outside.
    */
   public int progress;
   public Object result;
   public boolean isPlaying;
   public int label;
   public final IpodMusic4x2Widget widget;

   public IpodMusic4x2RenderCoroutine(IpodMusic4x2Widget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.widget.onRender(null, 0, false, null, null, null, this);
      return outcome;
   }
}
