/*
 * Pauses and resumes the shared PeriodicTaskRunner when a dialog opens or closes. Values of
 * TimerEvent other than these two are ignored.
 */
package app.call

import android.util.Log
import app.callback.DefaultErrorCallback
import app.events.TimerEvent
import app.events.TimerEvents
import app.image.DefaultSuccessCallback
import app.scheduler.PeriodicTaskRunner

class TimerEventHandler {

    /**
     * 处理计时事件:弹出弹框，计时需要暂停
     */
    fun handle(event: TimerEvent) {
        when (event) {
            TimerEvents.PAUSE_IN_DIALOG -> {
                // 切换到弹框状态，开始暂停计时器
                Log.d("TAG", "CallActivity,PauseTimerInDialogEvent-暂停计时")
                // The pause happens only if the runner is running, so a repeated pause event is
                // harmless.
                if (PeriodicTaskRunner.isRunning()) {
                    PeriodicTaskRunner.pause()
                }
            }

            TimerEvents.RESUME_LEAVE_DIALOG -> {
                // 弹框关闭，恢复计时器
                Log.d("TAG", "CallActivity,ResumeTimerLeaveDialogEvent：leftTime:${PeriodicTaskRunner.getTimeoutSeconds()} ")
                // The resume is not guarded; the interceptor and checker are fetched again on each
                // resume.
                val interceptor = DefaultErrorCallback.getInterceptor()
                val checker = DefaultSuccessCallback.getChecker()
                PeriodicTaskRunner.resume(interceptor, checker)
            }
        }
    }
}
