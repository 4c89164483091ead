/*
 * Continuation that re-enters EventRouter.emit when resumed, with the resume value kept in result.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import anchor.list.EventRouter;

public final class SecondEmitContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public final EventRouter collector;

  public SecondEmitContinuation(EventRouter collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Setting Integer.MIN_VALUE's bit marks label's sign bit and keeps its other bits. emit gets a
    // null value.
    label |= Integer.MIN_VALUE;
    return collector.emit(null, SecondEmitContinuation.this);
  }
}
