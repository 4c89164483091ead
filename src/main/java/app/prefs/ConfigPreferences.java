/*
 * Opens the config-preference data store through DataStorePreferenceBase; the static instance is
 * never assigned here.
 */
package app.prefs;

import android.content.Context;

import app.datastore.DataStorePreferenceBase;

public final class ConfigPreferences extends DataStorePreferenceBase {
  public static ConfigPreferences instance;

  public ConfigPreferences(Context context) {
    initDataStore(context, "config-preference");
  }
}
