/*
 * On a ChangeMainTabEvent, switches the main activity to tab 0, using the view found for that tab
 * among the activity's tab icons; invoke builds a bound copy and runs it in one step.
 */
package app.home;

import android.view.View;
import app.call.util.CoroutineUtils;
import com.torletor.main.AppMainActivity;
import com.torletor.uibase.event.ChangeMainTabEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollToFirstAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AppMainActivity activity;

    public ScrollToFirstAction(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollToFirstAction scrollToFirstAction = new ScrollToFirstAction(this.activity, continuation);
        scrollToFirstAction.value = obj;
        return scrollToFirstAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ScrollToFirstAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown first.
        CoroutineUtils.throwOnFailure(obj);
        ((ChangeMainTabEvent) this.value).getClass();
        // The line above only checks the event: a null value throws NullPointerException and
        // another type ClassCastException; its content is not read.
        int findTabIndex = AppMainActivity.findTabIndex(this.activity, 0);
        AppMainActivity appMainActivity = this.activity;
        // The size check keeps get within bounds, e.g. with 4 icons an index of 4 skips the tab
        // change silently.
        if (findTabIndex < appMainActivity.tabIconViews.size()) {
            appMainActivity.selectTab(0, (View) appMainActivity.tabIconViews.get(findTabIndex));
        }
        return Unit.INSTANCE;
    }
}
