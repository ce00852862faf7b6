/*
 * Keeps the resume result and label for MainApplication.registerWidgetsSuspend. When resumed it
 * calls that method again on the stored application, passing itself, to continue the suspended
 * widget registration.
 */
package app.sentry;

import io.belvinor.android.box.MainApplication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppStartContinuation extends ContinuationImpl {

   public MainApplication savedApplication;
   public final MainApplication application;
   public Object result;
   public int label;


   public AppStartContinuation(MainApplication application, ContinuationImpl completion) {
      super(completion);
      this.application = application;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as a resumed call rather than a fresh one.
      this.label |= Integer.MIN_VALUE;
      result = MainApplication.stabilityFlags;
      return this.application.registerWidgetsSuspend(this);
   }
}
