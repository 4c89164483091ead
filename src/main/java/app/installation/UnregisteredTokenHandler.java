package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import hc.a_2;
import hc.c_2;

/**
 * Completes its task with the entry's identifier as soon as the entry has any of these three
 * statuses.
 */
public final class UnregisteredTokenHandler implements TokenResultHandler {

    public final TaskCompletionSource completion;

    public UnregisteredTokenHandler(TaskCompletionSource taskCompletionSource) {
        this.completion = taskCompletionSource;
    }

    @Override
    public boolean handleException(Exception exception) {
        // Never claims a failure, so exceptions stay with the other handlers.
        return false;
    }

    @Override
    public boolean handleEntry(a_2 prefsEntry) {
        c_2 registrationStatus = prefsEntry.b;
        if (registrationStatus == c_2.UNREGISTERED || registrationStatus == c_2.REGISTERED || registrationStatus == c_2.REGISTER_ERROR) {
            // The result is the identifier field a, not the token.
            this.completion.trySetResult(prefsEntry.a);
            return true;
        }
        return false;
    }
}
