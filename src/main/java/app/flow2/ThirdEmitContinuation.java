/*
 * Continuation that resumes EventRouter.emit, storing the resume value in result before calling
 * emit with itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import anchor.list.EventRouter;

public final class ThirdEmitContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public final EventRouter collector;

  public ThirdEmitContinuation(EventRouter collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The OR sets the sign bit and leaves the low bits of label untouched. emit's return value is
    // passed straight back.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, ThirdEmitContinuation.this);
  }
}
