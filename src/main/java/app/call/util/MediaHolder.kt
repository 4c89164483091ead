/*
 * Abstract base whose subclasses implement onTypefaceReady and onRequestFailed. Its companion
 * holds state shared by every instance. dispatchFailure and dispatchTypeface each create a
 * main-looper Handler and post a runnable built with this holder, so that runnable runs on the
 * main thread whichever thread calls them.
 */
package app.call.util

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.dispatch.TaskRunnable
import app.executor.SerialExecutor
import app.result.Failure
import app.tasks.DelayedRunnable

abstract class MediaHolder {

  companion object {

    var player: MediaPlayer? = null

    val executor = SerialExecutor(2)

    val REMOVED_TASK: AudioCompletionListener = AudioCompletionListener("REMOVED_TASK", 6, 0)
    val CLOSED_EMPTY: AudioCompletionListener = AudioCompletionListener("CLOSED_EMPTY", 6, 0)
    val NULL: AudioCompletionListener = AudioCompletionListener("NULL", 6, 0)

    val noOpCallback = BlockUserAction(5)

    /**
     * True for any method except exactly GET or HEAD. The check is case-sensitive, so "get"
     * returns true.
     */
    fun permitsRequestBody(method: String) = !(method == "GET" || method == "HEAD")

    /**
     * Rethrows the exception held by a Failure; any other value, including null, returns Unit.
     */
    fun Any?.throwIfFailed(): Unit = when (this) {
      is Failure -> throw exception
      else -> Unit
    }
  }

  fun dispatchFailure(i: Int) {
    Handler(Looper.getMainLooper()).post(DelayedRunnable(i, 0, this))
  }

  fun dispatchTypeface(typeface: Typeface?) {
    Handler(Looper.getMainLooper()).post(TaskRunnable(1, this, typeface))
  }

  abstract fun onTypefaceReady(typeface: Typeface?)

  abstract fun onRequestFailed(reason: Int)

}
