/*
 * Opens the devices-preference data store; the static instance field is never assigned in this
 * class.
 */
package app.prefs;

import android.content.Context;

import app.datastore.DataStoreBase;

public final class DevicesPreferences extends DataStoreBase {
  public static DevicesPreferences instance;

  public DevicesPreferences(final Context context) {
    initDataStore(context, "devices-preference");
  }
}
