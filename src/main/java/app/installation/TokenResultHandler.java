/*
 * Installation lookup hooks; each returns true once it has handled the outcome.
 */
package app.installation;

import installation.PersistedInstallationEntry;

public interface TokenResultHandler {
    boolean handleException(Exception exc);

    boolean handleEntry(PersistedInstallationEntry prefsEntry);
}
