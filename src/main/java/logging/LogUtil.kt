/*
 * Logs a message at info level; the message comes before the tag.
 */
package logging

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(message: String, tag: String) {
        Log.i(tag, message)
    }
}
