/*
 * Runs as a coroutine body when the account has expired. It clears the user preferences store,
 * shows a toast and opens the login screen in a fresh task. create copies the bound activity into
 * a new instance for each run, and invoke starts that instance with Unit, so one handler object
 * can be launched more than once.
 */
package app.home;

import android.content.Intent;
import app.call.util.CoroutineUtils;
import app.datastore2.ClearDataStore;
import app.prefs.UserPreferences;
import app.provider.ActivityProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import app.scheduler.ToastHelper;
import com.parax.chat.maker.lite.R;
import com.torletor.main.AppMainActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import hm.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AccountExpiredHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMainActivity activity;

    public AccountExpiredHandler(AppMainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AccountExpiredHandler(this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AccountExpiredHandler) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspensionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure handed in on resume before the activity is touched.
        CoroutineUtils.throwOnFailure(result);

        int stateIdle = AppMainActivity.STATE_IDLE;

        AppMainActivity instance = this.activity;

        UserPreferences preferences = ActivityProvider.userPreferences(instance);

        // runBlocking holds this thread until the store is cleared, so the login screen cannot
        // start while old preference data is still present.
        CoroutineLauncher.runBlocking(continuation -> new ClearDataStore(preferences).invoke(continuation));

        ToastHelper.showToastRes(R.string.str_account_expired, instance);
        ARouter.getInstance().build("/login/LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();

        return Unit.INSTANCE;
    }
}
