/*
 * Continuation for the suspending MovieCalendarWidget.render; when resumed by the Kotlin coroutine
 * runtime, invokeSuspend stores the incoming value and calls render again with this object as its
 * continuation.
 */
package app.widget.moviecalendar;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.MovieCalendarResponse;
import io.belvinor.android.box.widget.moviecalendar.MovieCalendarWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MovieCalendarRenderCoroutine extends ContinuationImpl {
   /**
    * response, movieWidget, views and pageIndex are not assigned in this class and keep null or 0
    * until set from outside.
    */
   public MovieCalendarResponse response;
   public MovieCalendarWidget movieWidget;
   public RemoteViews views;
   public int pageIndex;
   public Object result;
   public int label;
   public final MovieCalendarWidget widget;

   public MovieCalendarRenderCoroutine(MovieCalendarWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.widget.render(null, 0, null, this);
   }
}
