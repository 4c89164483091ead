/*
 * Acts as a zero-argument callback that sends the launch activity to a destination chosen by
 * eventType and then finishes that activity.
 */
package app.home

import com.torletor.main.AppLaunchActivity
import config.PayConfig
import router.navigate
import router.navigateFrom

internal class LaunchRedirect(
    private val activity: AppLaunchActivity,
    private val eventType: Int
) : () -> Unit {
    override fun invoke() {
        when (eventType) {
            // Selectors 0 and 2 pass the launching intent's extras on to the PayConfig route;
            // every other value goes to the login route without extras.
            0, 2 -> {
                val extras = activity.intent.extras

                navigateFrom(
                    activity,
                    PayConfig.routePath,
                    null,
                    extras
                )

                activity.finish()
            }

            else -> {
                navigate(
                    "/login/LoginActivity",
                    null
                )

                activity.finish()
            }
        }
    }
}
