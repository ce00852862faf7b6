/*
 * Continuation for the static MainApplication.mainStartSuspend that holds the result, label and a
 * saved application across suspension. When resumed it passes the stored application and itself
 * back to continue the start sequence.
 */
package app.sentry;

import io.belvinor.android.box.MainApplication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainStartContinuation extends ContinuationImpl {

   public MainApplication savedApplication;
   public final MainApplication application;
   public Object result;
   public int label;


   public MainStartContinuation(MainApplication application, ContinuationImpl completion) {
      super(completion);
      this.application = application;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit lets mainStartSuspend tell this resumed call from a fresh one.
      this.label |= Integer.MIN_VALUE;
      return MainApplication.mainStartSuspend(this.application, this);
   }
}
