/*
 * Resume point for CoreService.applyLargeIconStyle, keeping its flags, notification builder and
 * result across a suspension and re-entering it on resume.
 */
package app.home;

import androidx.core.app.NotificationCompat;
import com.torletor.main.CoreService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoreServiceStopContinuation extends ContinuationImpl {
    public int flags;
    public NotificationCompat.Builder notification;
    public Object result;
    public final CoreService service;

    public CoreServiceStopContinuation(CoreService coreService, Continuation continuation) {
        super(continuation);
        this.service = coreService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits intact; flags 2 becomes -2147483646.
        this.flags |= Integer.MIN_VALUE;
        return CoreService.applyLargeIconStyle(this.service, null, null, this);
    }
}
