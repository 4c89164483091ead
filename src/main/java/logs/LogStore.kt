package logs

import bytes.LogBytes

/**
 * A store of timestamped log lines; app.call.util.CallHelper is the no-op one.
 */
interface LogStore {
    fun writeToLog(timestamp: Long, message: String?)

    fun getLogBytes(): LogBytes?

    fun getLogText(): String?

    fun closeLog()
}
