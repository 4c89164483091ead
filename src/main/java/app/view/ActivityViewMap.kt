package app.view

import android.app.Activity
import android.view.View

/**
 * A view per activity (the in-app message banner each activity shows).
 */
class ActivityViewMap : HashMap<Activity, View>()
