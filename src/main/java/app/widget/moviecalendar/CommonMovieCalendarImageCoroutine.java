/*
 * Continuation for the suspending CommonMovieCalendarWidget.renderImage: each time the Kotlin
 * coroutine runtime resumes it, invokeSuspend stores the outcome in result and calls renderImage
 * again, passing itself.
 */
package app.widget.moviecalendar;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.moviecalendar.CommonMovieCalendarWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonMovieCalendarImageCoroutine extends ContinuationImpl {
   /**
    * These four fields are never written in this class, so they start as null or 0 and change only
    * when set from outside.
    */
   public String imageUrl;
   public CommonMovieCalendarWidget calendarWidget;
   public RemoteViews views;
   public int pageIndex;
   public Object result;
   public int label;
   public final CommonMovieCalendarWidget widget;

   public CommonMovieCalendarImageCoroutine(CommonMovieCalendarWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.widget.renderImage(null, 0, null, this);
   }
}
