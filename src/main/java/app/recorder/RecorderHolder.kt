package app.recorder

import android.media.MediaRecorder
import java.io.File

/**
 * The voice note being recorded: its recorder (set once recording has started) and the file it
 * writes to.
 */
object RecorderHolder {
    var recorder: MediaRecorder? = null
    var outputFile: File? = null
}
