/*
 * Suspend lambda that handles remote notifications. When the event is a payment-success event, it
 * asks the host's match list view model to refresh its "like" list. invoke builds a fresh copy
 * bound to the same host, stores the event in result and runs invokeSuspend at once. No step
 * suspends, so Unit is always returned.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;


import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;

import app.call.list.Refresh;

import app.event.ListIntentAction;

import app.feed.MatchListViewModel;

public final class ConditionalLikeAction extends SuspendLambda implements Function2 {

  public final ViewModelHost host;

  public Object result;

  public ConditionalLikeAction(Continuation continuation,ViewModelHost matchListViewModel) {
    super(2, continuation);
    this.host = matchListViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    ConditionalLikeAction event = new ConditionalLikeAction(completion,host);
    // invokeSuspend is handed Unit rather than the event, so the event must travel in this field.
    event.result = obj;
    return event;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ConditionalLikeAction event = (ConditionalLikeAction)create(obj, (Continuation)obj2);
    Unit unit = Unit.INSTANCE;
    event.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineUtils.throwOnFailure(obj);
    RemoteNotifyEvent ignored = (RemoteNotifyEvent)result;
    // All other event types are ignored, and a null result also fails this check and refreshes
    // nothing.
    if(ignored instanceof PaySuccessEvent) {
      ((MatchListViewModel)host.getViewModel()).handleEvent(
          (new ListIntentAction(new Refresh("like"))));
    }
    return Unit.INSTANCE;
  }
}
