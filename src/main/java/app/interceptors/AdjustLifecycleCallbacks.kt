/*
 * Forwards activity resume and pause events to the Adjust SDK so it can follow foreground
 * sessions, and ignores the other lifecycle callbacks. It must be registered with
 * Application.registerActivityLifecycleCallbacks to see every activity.
 */
package app.interceptors

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    Adjust.onResume()
  }

  override fun onActivityPaused(activity: Activity) {
    Adjust.onPause()
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }
}
