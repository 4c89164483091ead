/*
 * Combines several separate pieces of work under one class. setFrame and setViewFlags reach hidden
 * View members by reflection, and the lookup result is kept in companion fields shared by every
 * instance, so the lookup runs at most once per process even if it fails. The install-result
 * callbacks write named result codes to the log, apply maps a list one element at a time, and
 * onFile hands a file's contents to the analytics SDK. The static header helpers merge two header
 * sets with rules for each field name, using isEndToEndHeader to tell end-to-end fields from
 * connection-level ones.
 */
package app.topics

import android.util.Log
import android.view.View
import app.install.InstallCallback
import app.install.ResultHolder
import app.io.FileContents
import app.net.ReportUserAction
import app.net.SessionController
import app.util.ElementConverter
import app.util.FileListener
import app.util.ListMapper
import app.widget.ViewCompatOwner
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import cn.thinkingdata.android.crash.CrashLogListener
import cn.thinkingdata.android.d0_2
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Helper class combining reflective View calls, header utilities and several small callbacks.
 */
open class CompatHelper : InstallCallback, ListMapper, CrashLogListener, FileListener {

    constructor(owner: ViewCompatOwner)

    constructor(owner: CompatHelperOwner)

    /**
     * Calls the non public Android api View.setFrame to set the corresponding parameters.
     *
     * @param left The left coordinate of the view.
     * @param top The top coordinate of the view.
     * @param right The right coordinate of the view.
     * @param bottom The bottom coordinate of the view.
     */
    open fun setFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The flag is set even when the lookup fails, so a missing method is not searched for
        // again and later calls simply do nothing.
        if (!setFrameLookedUp) {
            // One time look up for the corresponding method on the class.
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                )
                setFrameMethod?.isAccessible = true
            } catch (e: NoSuchMethodException) {
                // Failed to retrieve setFrame method, log failure.
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameLookedUp = true
        }

        // Try to invoke the method now retrieved.
        setFrameMethod?.let {
            try {
                // The four Int arguments are boxed and passed in the same order as the looked-up
                // signature.
                it.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                // ignored
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so the exception thrown by setFrame itself
                // reaches the caller, while an access failure is ignored.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Sets the bits under mask 0xC of the non public View.mViewFlags field by reflection.
     *
     * @param value The new value of the masked bits.
     *
     * @param view The view whose flags are changed.
     */
    open fun setViewFlags(value: Int, view: View) {
        if (!viewFlagsLookedUp) {
            // One time look up for the corresponding field on View.
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // Failed to retrieve mViewFlags field, log failure.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // As with setFrame, a missing field is remembered and no later call attempts the
            // lookup again.
            viewFlagsLookedUp = true
        }
        viewFlagsField?.also {
            try {
                // Set the mask bits to value on mViewFlags field.
                val oldValue: Int = it.getInt(view)
                // Kotlin infix calls are applied left to right, so this computes (old and ~0xC) or
                // value. For example, old 0x1D becomes 0x11 and then, with value 0x4, becomes
                // 0x15. Value itself is not masked, so any bits it has outside 0xC are set too.
                val newValue = oldValue and 0xc.inv() or value
                it.setInt(view, newValue)
            } catch (e: IllegalAccessException) {
                // ignored
            }
        }
    }

    override fun currentResult(): ResultHolder {
        throw IllegalStateException("not implemented")
    }

    override fun isChangedAt(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun isCachedAt(progress: Float): Boolean {
        return false
    }

    override fun onResult(code: Int, data: Any?) {
        // Maps a result code to its name for the log, and codes without a name, such as 9, get
        // none.
        val suffix = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures and are logged as errors with data as the cause, so for
        // these codes data must be a Throwable or null, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", suffix, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", suffix)
        }
    }

    /**
     * Together with endProgress, this gives a progress range of 0 to 1.
     */
    override fun startProgress(): Float {
        return 0f
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun endProgress(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * A null input gives null instead of an empty list. Otherwise each element is passed through
     * ElementConverter.convert, and order and size are kept.
     */
    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                result.add(ElementConverter.convert(iterator.next()))
            }
        }
        return result
    }

    override fun onFile(file: File) {
        // The file's contents are read before the d0_2 object is built with them, the file and 1,
        // and that object is passed to ThinkingAnalyticsSDK.allInstances.
        val result = FileContents.read(file)
        ThinkingAnalyticsSDK.allInstances(d0_2(result, file, 1))
    }

    companion object {
        /**
         * These fields live in the companion, so the results of the reflective lookups are shared
         * by every CompatHelper and subclass.
         */
        @JvmField
        var setFrameMethod: Method? = null
        @JvmField
        var setFrameLookedUp = false
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsLookedUp = false

        @JvmStatic
        fun mergeHeaders(requestHeaders: ReportUserAction, networkHeaders: ReportUserAction): ReportUserAction {
            val builder = SessionController()

            // Headers are stored as name and value pairs in one flat list, so the pair count is
            // half its size.
            for (i in 0 until requestHeaders.namesAndValues.size / 2) {
                val fieldName = requestHeaders.name(i)
                val value = requestHeaders.value(i)
                // A Warning whose value starts with 1, such as "110 ...", is dropped, while "299
                // ..." is kept.
                if ("Warning".equals(fieldName, ignoreCase = true) &&
                    value.startsWith("1")) {
                    continue  // Drop 100-level freshness warnings.
                }
                // A request header is kept if it is a content header, a connection-level header,
                // or missing from the network headers. Any other name is taken from the network
                // loop below.
                if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true) ||
                    !isEndToEndHeader(fieldName) ||
                    networkHeaders.get(fieldName) == null) {
                    builder.add(fieldName, value)
                }
            }
            for (i in 0 until networkHeaders.namesAndValues.size / 2) {
                val fieldName = networkHeaders.name(i)
                if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true)) {
                    continue  // Content headers are only taken from the request headers.
                }
                // Connection-level network headers are dropped, so only the request's versions of
                // those names remain.
                if (isEndToEndHeader(fieldName)) {
                    builder.add(fieldName, networkHeaders.value(i))
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun matchesHeaderSpec(current: String, spec2: String?): Boolean {
            if (current == spec2) {
                return true
            }
            // Checks whether the whole value is wrapped in one pair of parentheses.
            var wrapped = false
            if (current.isNotEmpty()) {
                wrapped = true
                var depth = 0
                for (index in current.indices) {
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        wrapped = false
                        break
                    }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            wrapped = false
                            break
                        }
                    }
                }
                // A positive depth at the end means a parenthesis was left open, as in "((a)", so
                // the value is not wrapped.
                if (wrapped && depth != 0) {
                    wrapped = false
                }
            }
            return if (wrapped) {
                current.substring(1, current.length - 1).trim() == spec2
            } else {
                false
            }
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            return !"Connection".equals(header, ignoreCase = true) &&
                    !"Keep-Alive".equals(header, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(header, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(header, ignoreCase = true) &&
                    !"TE".equals(header, ignoreCase = true) &&
                    !"Trailers".equals(header, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(header, ignoreCase = true) &&
                    !"Upgrade".equals(header, ignoreCase = true)
        }
    }
}
