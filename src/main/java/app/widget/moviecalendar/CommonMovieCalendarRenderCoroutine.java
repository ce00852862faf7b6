/*
 * Continuation for the suspending CommonMovieCalendarWidget.render: when the Kotlin coroutine
 * runtime resumes it, invokeSuspend saves the outcome and re-enters render with this object, so
 * render receives the same instance again.
 */
package app.widget.moviecalendar;

import android.widget.RemoteViews;

import io.belvinor.android.box.data.MovieCalendarResponse;
import io.belvinor.android.box.widget.moviecalendar.CommonMovieCalendarWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonMovieCalendarRenderCoroutine extends ContinuationImpl {
   public MovieCalendarResponse response;
   public CommonMovieCalendarWidget calendarWidget;
   public RemoteViews views;
   public int pageIndex;
   public Object result;
   public int label;
   public final CommonMovieCalendarWidget widget;

   public CommonMovieCalendarRenderCoroutine(CommonMovieCalendarWidget widget, Continuation completion) {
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
