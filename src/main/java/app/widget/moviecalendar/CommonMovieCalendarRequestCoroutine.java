/*
 * Continuation for CommonMovieCalendarWidget.onRequest; invokeSuspend records the resumed value in
 * result and calls onRequest again, passing itself.
 */
package app.widget.moviecalendar;

import io.belvinor.android.box.widget.moviecalendar.CommonMovieCalendarWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CommonMovieCalendarRequestCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public String requestTag;
   public final CommonMovieCalendarWidget widget;
   public CommonMovieCalendarWidget calendarWidget;

   public CommonMovieCalendarRequestCoroutine(CommonMovieCalendarWidget widget, Continuation completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend call continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Returns onRequest's value unchanged, which under Kotlin's convention is either the final
      // result or the marker meaning the call suspended again.
      return this.widget.onRequest(null, this);
   }
}
