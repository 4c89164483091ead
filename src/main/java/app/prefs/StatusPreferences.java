/*
 * Reads boolean flags from the status-preference data store. The unread flags are kept per chat
 * user, with the user id prefixed to the key.
 */
package app.prefs;

import android.content.Context;

import app.datastore.DataStoreBase;

public final class StatusPreferences extends DataStoreBase {
  public static StatusPreferences instance;

  public StatusPreferences(final Context context) {
    initDataStore(context, "status-preference");
  }

  public boolean isMatchUnread(long chatUserId) {
    // For chatUserId 42 this reads key 42-match-unread; the like flag uses 42-like-unread.
    return getBoolean(chatUserId + "-match-unread", false);
  }

  public boolean isLikeUnread(long chatUserId) {
    return getBoolean(chatUserId + "-like-unread", false);
  }

  public boolean isUseFrontCamera() {
    return getBoolean("use-front-camera", true);
  }

  public boolean isCloseCamera() {
    return getBoolean("close-camera", false);
  }
}
