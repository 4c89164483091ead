/*
 * Opens the prompt-preference data store; the static instance is never assigned in this class.
 */
package app.prefs;

import android.content.Context;

import app.datastore.DataStoreBase;

public final class PromptPreferences extends DataStoreBase {
  public static PromptPreferences instance;

  public PromptPreferences(Context context) {
    initDataStore(context, "prompt-preference");
  }
}
