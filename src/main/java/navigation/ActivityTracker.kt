/*
 * Keeps a list of live activities and counts how many are started, and tells registered
 * ActivityObserver instances when the app comes to the foreground, goes to the background, or
 * loses an activity. The platform calls the lifecycle methods below: create adds to the list,
 * destroy removes from it, and start and stop move the count. The list stays in creation order, so
 * its last entry is the newest live activity.
 */
package navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Must be set before it is first read, or reading it throws.
     */
    lateinit var application: Application

    /**
     * Copy-on-write lists let observers be added or removed while a callback loop is running over
     * them.
     */
    val activities = CopyOnWriteArrayList<Activity>()
    val observers = CopyOnWriteArrayList<ActivityObserver>()

    // Number of activities between onStart and onStop.
    var startedCount = 0

    val topActivity: Activity?
        get() {
            // If the list is empty, last() throws, and the getter returns null.
            return try {
                activities.last()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    val isInBackground: Boolean
        get() = startedCount <= 0

    // True when the activity just below the top one is the main screen.
    val isReturningToMain: Boolean
        get() {
            // Example: with [main, detail], the entry at index 0 is checked, so leaving detail
            // returns to the main screen.
            return if (activities.size > 1) {
                val previousActivity = activities[activities.size - 2]
                previousActivity.javaClass.simpleName == "AppMainActivity"
            } else {
                false
            }
        }

    override fun onActivityPaused(activity: Activity) {
        observers.forEach {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        observers.forEach {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The count goes up before the check, so only the move from 0 to 1 reports the foreground.
        startedCount++
        observers.forEach {
            if (startedCount == 1) {
                it.onForeground(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        observers.forEach {
            it.onDestroyed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Nothing to do
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: with two started activities, stopping one leaves 1 and reports nothing, and
        // stopping the other leaves 0 and reports the background.
        startedCount--
        observers.forEach {
            if (startedCount <= 0) {
                it.onBackground(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        observers.forEach {
        }
    }
}
