/*
 * Resume point for CoreService.setNotificationIcon, holding that call's saved state between
 * suspensions: flags, a notification builder, an int and the last result.
 */
package app.home;

import androidx.core.app.NotificationCompat;
import com.torletor.main.CoreService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoreServiceStartContinuation extends ContinuationImpl {
    public int flags;
    public NotificationCompat.Builder notification;
    public int savedInt;
    public Object result;
    public final CoreService service;

    public CoreServiceStartContinuation(CoreService coreService, Continuation continuation) {
        super(continuation);
        this.service = coreService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing the sign bit keeps the low bits of flags, so a stored state like 1 becomes
        // -2147483647.
        this.flags |= Integer.MIN_VALUE;
        return CoreService.setNotificationIcon(this.service, null, null, this);
    }
}
