package app.installation;

import hc.a_2;

/**
 * A handler returns true when it has consumed the event.
 */
public interface TokenResultHandler {
    boolean handleException(Exception exc);

    boolean handleEntry(a_2 prefsEntry);
}
