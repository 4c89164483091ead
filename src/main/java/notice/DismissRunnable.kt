package notice

import com.torletor.main.notify.AppMessageNotifyView

/**
 * Takes the banner [view] away from its activity when its time is up; the manager clears [view]
 * when it dismisses the banner itself.
 */
class DismissRunnable : Runnable {
    var view: AppMessageNotifyView? = null

    override fun run() {
        view?.getTarget()?.let { AppMessageNotifyManager.dismiss(it) }
    }
}
