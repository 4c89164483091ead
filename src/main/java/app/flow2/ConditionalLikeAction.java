package app.flow2;

import app.call.util.f0_2;

import gj.w_2;

import notify.PaySuccessEvent;
import notify.RemoteNotifyEvent;

import app.call.list.Refresh;

import actions.EventWrapper;

import app.feed.MatchListViewModel;

public final class ConditionalLikeAction extends mj.h_2 implements sj.c_2 {

  public final ViewModelHost host;

  public Object result;

  public ConditionalLikeAction(kj.d_2 continuation,ViewModelHost matchListViewModel) {
    super(2, continuation);
    this.host = matchListViewModel;
  }

  @Override
  public final kj.d_2 create(Object obj, kj.d_2 completion) {
    // A fresh instance per call keeps each delivered event in its own result field.
    ConditionalLikeAction event = new ConditionalLikeAction(completion,host);
    event.result = obj;
    return event;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ConditionalLikeAction event = (ConditionalLikeAction)create(obj, (kj.d_2)obj2);
    w_2 unit = w_2.a;
    // Runs synchronously; the body never suspends, so the result is always unit.
    event.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
    f0_2.X(obj);
    RemoteNotifyEvent ignored = (RemoteNotifyEvent)result;
    // Only a pay-success event triggers the "like" refresh; any other remote event is dropped.
    if(ignored instanceof PaySuccessEvent) {
      ((MatchListViewModel)host.getViewModel()).handleEvent(
          (new EventWrapper(new Refresh("like"))));
    }
    return w_2.a;
  }
}
