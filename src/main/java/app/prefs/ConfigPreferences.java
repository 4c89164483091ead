package app.prefs;

import android.content.Context;

import app.datastore.DataStoreBase;

public final class ConfigPreferences extends DataStoreBase {
  public static ConfigPreferences instance;

  public ConfigPreferences(Context context) {
    // Each preference class opens its own store under a distinct name.
    initDataStore(context, "config-preference");
  }
}
