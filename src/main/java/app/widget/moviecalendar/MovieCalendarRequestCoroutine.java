/*
 * Continuation for MovieCalendarWidget.onRequest; resuming it saves the value in result and calls
 * onRequest again with this object.
 */
package app.widget.moviecalendar;

import io.belvinor.android.box.widget.moviecalendar.MovieCalendarWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MovieCalendarRequestCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public String requestTag;
   public final MovieCalendarWidget widget;
   public MovieCalendarWidget movieWidget;

   public MovieCalendarRequestCoroutine(MovieCalendarWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.widget.onRequest(null, this);
   }
}
