/*
 * Suspend lambda that handles every match notification by asking the host's match list view model
 * to refresh its "match" list. invoke copies the lambda onto the given continuation with the event
 * stored in result. It then runs invokeSuspend synchronously, and invokeSuspend always returns
 * Unit.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.list.Refresh;


import app.events.MatchNotifyEvent;

import app.event.ListIntentAction;

import app.call.util.CoroutineUtils;

import app.feed.MatchListViewModel;

public final class MatchAction extends SuspendLambda implements Function2 {

  public final MatchViewModelHost host;

  public Object result;

  public MatchAction(Continuation continuation,MatchViewModelHost matchListViewModel) {
    super(2, continuation);
    this.host = matchListViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    MatchAction event = new MatchAction(completion,host);
    // invokeSuspend is handed Unit, so the event must be carried on the new instance.
    event.result = obj;
    return event;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    MatchAction event = (MatchAction)create(obj, (Continuation)obj2);
    Unit unit = Unit.INSTANCE;
    event.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineUtils.throwOnFailure(obj);
    // The cast throws if the event is not a MatchNotifyEvent. The variable is otherwise unused, so
    // every event triggers the refresh.
    MatchNotifyEvent matchNotifyEvent = (MatchNotifyEvent)result;
    ((MatchListViewModel)host.getViewModel()).handleEvent(
            (new ListIntentAction(new Refresh("match"))));
    return Unit.INSTANCE;
  }
}
