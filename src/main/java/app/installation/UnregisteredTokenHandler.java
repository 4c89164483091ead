/*
 * Resolves its task with the entry's installation id when the status is unregistered, registered
 * or register error. Exceptions are declined by returning false, which leaves the task untouched.
 */
package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import installation.PersistedInstallationEntry;
import installation.RegistrationStatus;

public final class UnregisteredTokenHandler implements TokenResultHandler {

    public final TaskCompletionSource completion;

    public UnregisteredTokenHandler(TaskCompletionSource taskCompletionSource) {
        this.completion = taskCompletionSource;
    }

    @Override
    public boolean handleException(Exception exception) {
        return false;
    }

    @Override
    public boolean handleEntry(PersistedInstallationEntry prefsEntry) {
        RegistrationStatus registrationStatus = prefsEntry.status;
        // Any other status returns false and leaves the task pending; trySetResult does nothing if
        // the task is already complete.
        if (registrationStatus == RegistrationStatus.UNREGISTERED || registrationStatus == RegistrationStatus.REGISTERED || registrationStatus == RegistrationStatus.REGISTER_ERROR) {
            this.completion.trySetResult(prefsEntry.installationId);
            return true;
        }
        return false;
    }
}
