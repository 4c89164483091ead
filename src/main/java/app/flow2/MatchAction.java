package app.flow2;

import app.call.list.Refresh;

import gj.w_2;

import notify.MatchNotifyEvent;

import actions.EventWrapper;

import app.call.util.f0_2;

import app.feed.MatchListViewModel;

public final class MatchAction extends mj.h_2 implements sj.c_2 {

  public final MatchViewModelHost host;

  public Object result;

  public MatchAction(kj.d_2 continuation,MatchViewModelHost matchListViewModel) {
    super(2, continuation);
    this.host = matchListViewModel;
  }

  @Override
  public final kj.d_2 create(Object obj, kj.d_2 completion) {
    // A fresh instance per call keeps each delivered event in its own result field.
    MatchAction event = new MatchAction(completion,host);
    event.result = obj;
    return event;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    MatchAction event = (MatchAction)create(obj, (kj.d_2)obj2);
    w_2 unit = w_2.a;
    // Runs synchronously; the body never suspends, so the result is always unit.
    event.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
    f0_2.X(obj);
    // The cast throws on any event that is not a MatchNotifyEvent.
    MatchNotifyEvent matchNotifyEvent = (MatchNotifyEvent)result;
    ((MatchListViewModel)host.getViewModel()).handleEvent(
            (new EventWrapper(new Refresh("match"))));
    return w_2.a;
  }
}
