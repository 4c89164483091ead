/*
 * Localized category whose activity list is the shared static list from ActivityListHolder, with
 * English and German labels.
 */
package app.labels;

import java.util.List;
import java.util.Map;

import categories.LocalizedCategory;

public final class ActivityLabels implements LocalizedCategory {

  public static final List ACTIVITY_LIST = ActivityListHolder.items;

  public final List activities;

  {
    // Every instance shares the same static list object rather than holding its own.
    activities = ActivityLabels.ACTIVITY_LIST;
  }

  @Override
  public final List getActivities() {
    return activities;
  }

  @Override
  public final Map getLocalizedLabels() {
    // A new map keyed by language code is built on each call.
    return kotlin.collections.MapsKt.mapOf(
        new kotlin.Pair("en", "Activities"), new kotlin.Pair("de", "Aktivitäten"));
  }
}
