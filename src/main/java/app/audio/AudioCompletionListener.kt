package app.audio

import androidx.fragment.app.FragmentActivity
import com.torletor.uibase.media.audio.AudioRecordView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ActivityTracker

/**
 * Runs once the recorder has started: shows the record dialog and counts the recording time of
 * [view] in whole seconds (its recordJob, cancelled when the finger is lifted).
 */
class AudioCompletionListener(private val view: AudioRecordView) : () -> Unit {

    override fun invoke() {
        (ActivityTracker.topActivity as? FragmentActivity)?.let { view.getRecordDialog().showOn(it) }
        view.recordTime = 0
        view.recordJob?.cancel()
        view.recordJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(1000)
                view.recordTime++
            }
        }
    }
}
