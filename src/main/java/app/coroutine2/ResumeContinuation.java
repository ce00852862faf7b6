/*
 * Continuation frame that stores the value it is resumed with and hands control back to
 * ResultKt.continueWith, passing itself with nulls for the other arguments.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import results.ResultKt;

  public final class ResumeContinuation extends ContinuationImpl {
  public int resultState;

  public Object result;

  public String name;

  public String key;

  public Object extra;

  public Object value;

  public ResumeContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // set the top bit to mark this state as resumed
    this.resultState |= 0x80000000;
    return ResultKt.continueWith(null, null, null, null, null, null, this);
  }
}
