/*
 * Continuation for MusicWidgetManager.applyWidgetBackground; resuming saves the value in result
 * and calls applyWidgetBackground again with this object.
 */
package app.widget.music;

import android.util.Size;
import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MusicWidgetSizeCoroutine extends ContinuationImpl {
   public Size size;
   public MusicWidgetManager owner;
   public RemoteViews views;
   public boolean hasSize;
   public Object result;
   public int label;
   public final MusicWidgetManager helper;

   /**
    * The constructor accepts only a ContinuationImpl as the parent continuation, narrower than the
    * Continuation type the superclass takes.
    */
   public MusicWidgetSizeCoroutine(MusicWidgetManager helper, ContinuationImpl completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.helper.applyWidgetBackground(null, null, 0, false, this);
   }
}
