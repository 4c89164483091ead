/*
 * Groups stateless helpers that share no state and need no call order. They convert small integer
 * codes to upper-case names, assert nullable holders and then read or change their options and
 * stored integers, write an EXIF flash tag, work out a view's size, move text between string
 * builders, and wrap logging and ARouter navigation. Most non-null assertions here throw
 * NullPointerException when a caller passes null, rather than returning a fallback. Only
 * writeFlashTag calls another helper, readinessName, to build its warning text.
 */
package helpers

import android.util.Log
import android.view.ViewGroup
import app.call.util.ApiCallWrapper
import app.call.util.LazyUtils
import app.core.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import app.size.FixedSize
import app.size.SizeDefaults
import app.size.TransformationContext
import app.size.ViewSizeProvider
import app.sort.ExifBuilder
import com.applovin.impl.mediation.debugger.ui.events.DispatchTask
import com.ironsource.EntryKey
import com.ironsource.IntPair
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronLog
import logging.LogUtil
import reader.ValueReader
import support.BlockUserAction
import support.CallStatusRepository
import support.ConfigHolder
import support.ExifSource
import support.ImmutableOptions
import support.OptionKey
import support.OptionsBuilder

object RouterHelper {

    /**
     * Returns the stored boolean for tag; a null read becomes a NullPointerException carrying
     * message, so callers never get a default.
     */
    fun requireBoolean(value: ValueReader, tag: Int, message: String): Boolean =
        value.readBoolean(tag) ?: throw NullPointerException(message)

    /**
     * Appends errorValue directly to messageId, so "code=" and 5 are logged as "code=5" under tag.
     */
    fun logWarning(messageId: String, errorValue: Int, tag: String) {
        Log.w(tag, messageId + errorValue)
    }

    /**
     * Both null gives the shared EMPTY options. Otherwise the builder starts as a copy of target,
     * or empty, and then every key of source is put in with its type and value, so source entries
     * are applied after target's.
     */
    fun mergeOptions(source: BlockUserAction?, target: BlockUserAction?): ImmutableOptions {
        if (source == null && target == null) return ImmutableOptions.EMPTY
        val builder = if (target != null) OptionsBuilder.from(target) else OptionsBuilder.create()
        if (source != null) {
            for (key in source.keys()) {
                builder.put(key, source.typeOf(key), source.valueOf(key))
            }
        }
        return ImmutableOptions.build(builder)
    }

    /**
     * Codes start at 1. Any unmapped code, including 0, returns the four-character string "null",
     * not a null reference, and the other name converters below follow the same rule.
     */
    fun constraintTypeName(constraintId: Int): String = when (constraintId) {
        1 -> "UNKNOWN"
        2 -> "HORIZONTAL_DIMENSION"
        3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"
        5 -> "RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "BASELINE"
        else -> "null"
    }

    fun jsonTokenName(tokenType: Int): String = when (tokenType) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun sessionStateName(stateCode: Int): String = when (stateCode) {
        1 -> "PENDING_OPEN"
        2 -> "OPENING"
        3 -> "OPEN"
        4 -> "CLOSING"
        5 -> "CLOSED"
        else -> "null"
    }

    fun flexibilityName(flexibilityCode: Int): String = when (flexibilityCode) {
        1 -> "INFLEXIBLE"
        2 -> "FLEXIBLE_UPPER_BOUND"
        3 -> "FLEXIBLE_LOWER_BOUND"
        else -> "null"
    }

    fun errorName(errorCode: Int): String = when (errorCode) {
        1 -> "ERROR"
        else -> "null"
    }

    fun readinessName(readinessCode: Int): String = when (readinessCode) {
        1 -> "UNKNOWN"
        2 -> "NONE"
        3 -> "READY"
        4 -> "FIRED"
        else -> "null"
    }

    fun resolutionModeName(modeCode: Int): String = when (modeCode) {
        1 -> "VGA"
        2 -> "PREVIEW"
        3 -> "RECORD"
        4 -> "MAXIMUM"
        5 -> "NOT_SUPPORT"
        else -> "null"
    }

    /**
     * These option accessors assert managedData is non-null and act directly on the result of its
     * options().
     */
    fun hasKey(managedData: ConfigHolder?, key: OptionKey): Boolean = managedData!!.options().contains(key)

    fun removeListener(managedData: ConfigHolder?, listener: DispatchTask?) {
        managedData!!.options().removeListener(listener)
    }

    /**
     * -1 is returned when the key is absent; the trailing assertion throws if the repository still
     * yields null.
     */
    fun readIntOrNegative(storage: CallStatusRepository?): Int =
        storage!!.getOrDefault(CallStatusRepository.KEY_INT_OR_NEGATIVE, -1)!!

    /**
     * There is no default here, so a missing KEY_INT value throws from the non-null assertion.
     */
    fun readIntValue(storage: CallStatusRepository?): Int {
        return storage!!.get(CallStatusRepository.KEY_INT)!!
    }

    fun readIntOrZero(storage: CallStatusRepository?): Int =
        storage!!.getOrDefault(CallStatusRepository.KEY_INT_OR_ZERO, 0)!!

    /**
     * A flashState of 1 writes nothing. Other states go through ServiceLocator.mapFlash, where
     * ordinals 1, 2 and 3 give Flash values 32, 0 and 1, and any other ordinal logs a warning and
     * returns without adding tags. Example: ordinal 3 gives 1, which has bit 0 set, so LightSource
     * "4" is added before Flash "1"; ordinal 1 gives 32, which has bit 0 clear, so only Flash "32"
     * is written.
     */
    fun writeFlashTag(source: ExifSource, builder: ExifBuilder) {
        val flashState = source.flashState()
        if (flashState != 1) {
            val ordinal = ServiceLocator.mapFlash(flashState)

            val flashValue = when (ordinal) {
                1 -> 32
                2 -> 0
                3 -> 1
                else -> {
                    ApiCallWrapper.warn("ExifData", "Unknown flash state: " + readinessName(flashState))
                    return
                }
            }

            // Bit 0 set means the flash fired.
            val firedBit = flashValue and 1

            val tags = builder.tags
            if (firedBit == 1) {
                builder.addTag("LightSource", 4.toString(), tags)
            }
            builder.addTag("Flash", flashValue.toString(), tags)
        }
    }

    fun getOption(managedData: ConfigHolder?, key: OptionKey?): Any? = managedData!!.options().get(key)

    fun setOption(managedData: ConfigHolder?, key: OptionKey?, value: Any?): Any? =
        managedData!!.options().set(key, value)

    /**
     * Width is resolved before height, and a null width returns early without reading height.
     * Missing layout params count as MATCH_PARENT.
     */
    fun computeLayoutParams(provider: ViewSizeProvider?): TransformationContext? {
        val v = provider!!.view

        val lp = v.layoutParams
        val rawW = lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val measuredW = v.width

        val pad = if (provider.subtractPadding) v.paddingLeft + v.paddingRight else 0

        var widthSize: LazyUtils? = SizeDefaults.WRAP_CONTENT

        // WRAP_CONTENT keeps the default. Any other value first tries the declared size minus
        // padding; MATCH_PARENT (-1) is never positive there, so it falls back to the measured
        // size minus padding. Example: declared 200 with padding 10+10 gives FixedSize(180), while
        // MATCH_PARENT with a measured width of 0 gives null, so the method returns null.
        if (rawW != ViewGroup.LayoutParams.WRAP_CONTENT) {
            val tentative = rawW - pad
            if (tentative > 0) {
                widthSize = FixedSize(tentative)
            } else {
                val afterPad = measuredW - pad
                widthSize = if (afterPad > 0) {
                    FixedSize(afterPad)
                } else {
                    null
                }
            }
        }

        if (widthSize == null) return null

        val rawH = v.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val measuredH = v.height

        val verticalPad = if (provider.subtractPadding) {
            v.paddingTop + v.paddingBottom
        } else {
            0
        }

        var heightSize: LazyUtils? = SizeDefaults.WRAP_CONTENT
        // Height follows the same rule as width, using the vertical padding.
        if (rawH != ViewGroup.LayoutParams.WRAP_CONTENT) {
            val hTentative = rawH - verticalPad
            if (hTentative > 0) {
                heightSize = FixedSize(hTentative)
            } else {
                val afterPadH = measuredH - verticalPad
                heightSize = if (afterPadH > 0) {
                    FixedSize(afterPadH)
                } else {
                    null
                }
            }
        }

        if (heightSize == null) return null

        return TransformationContext(widthSize, heightSize)
    }

    /**
     * Codes 2 and 4 give true and codes 1 and 3 give false; any other code throws
     * NullPointerException.
     */
    fun isActiveFlag(value: Int): Boolean {
        val NOT_STARTED = 1
        val ACTIVE = 2
        val ENDED = 3
        val PAUSED = 4

        return when (value) {
            PAUSED -> true
            NOT_STARTED, ENDED -> false
            ACTIVE -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Here codes 3 and 4 give true and codes 1 and 2 give false; other codes throw
     * NullPointerException.
     */
    fun isRecordingState(value: Int): Boolean {
        val NOT_STARTED = 1
        val ACTIVE = 2
        val ENDED = 3
        val PAUSED = 4

        return when (value) {
            PAUSED -> true
            NOT_STARTED, ACTIVE -> false
            ENDED -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Swaps 1 and 2, maps 3 to 0, and throws NullPointerException for anything else.
     */
    fun invertIndex(index: Int): Int {
        val FIRST = 1
        val SECOND_OR_OTHER = 2
        val ZERO = 3

        return when (index) {
            FIRST -> SECOND_OR_OTHER
            SECOND_OR_OTHER -> FIRST
            ZERO -> 0
            else -> throw NullPointerException()
        }
    }

    /**
     * Example: src 5, srcOffset 1, scale 2 and dstOffset 3 give (5 - 1) * 2 + 3 = 11.
     */
    fun scaleAndOffset(src: Float, srcOffset: Float, scale: Float, dstOffset: Float): Float =
        (src - srcOffset) * scale + dstOffset

    fun computeOffset(index: Int, stride: Int, constant: Int, scale: Int): Int =
        (index * stride + constant) * scale

    /**
     * offset is added to the size, so -1 reads the last element; offsets outside -size..-1 throw
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(list: List<*>, offset: Int): Any? =
        list[list.size + offset]

    fun appendHex(hashCode: Int, sb: StringBuilder?): String {
        sb!!.append(Integer.toHexString(hashCode))
        return sb.toString()
    }

    fun concatWithLong(prefix: String, value: Long): String = "$prefix$value"

    fun appendObjectAndString(sb: StringBuilder?, middleValue: Any?, suffix: String): String {
        sb!!.append(middleValue)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendStringAndChar(sb: StringBuilder?, text: String, delimiter: Char): String {
        sb!!.append(text)
        sb.append(delimiter)
        return sb.toString()
    }

    /**
     * The three flush helpers append their parts to sb, copy the whole of sb's text into the
     * target buffer, and return a new builder seeded with finalString. sb itself stays filled, and
     * a null finalString throws.
     */
    fun flushIntoBuffer(sb: StringBuilder?, intValue: Int, afterInt: String, resultSb: StringBuffer?, finalString: String?): StringBuilder? {
        sb!!.append(intValue)
        sb.append(afterInt)
        resultSb!!.append(sb.toString())
        return StringBuilder(finalString!!)
    }

    fun flushIntoBufferStrings(sb: StringBuilder?, firstPart: String, beforeString: String, resultSb: StringBuffer?, finalString: String?): StringBuilder? {
        sb!!.append(firstPart)
        sb.append(beforeString)
        resultSb!!.append(sb.toString())
        return StringBuilder(finalString!!)
    }

    fun flushIntoBuilder(sb: StringBuilder?, partOne: String, targetSb: StringBuilder?, finalString: String?): StringBuilder? {
        sb!!.append(partOne)
        targetSb!!.append(sb.toString())
        return StringBuilder(finalString!!)
    }

    /**
     * The entry is keyed by second and holds key and value as its pair; an existing entry for the
     * same EntryKey is replaced.
     */
    fun putPair(
        key: Int,
        value: Int,
        map: java.util.HashMap<EntryKey, IntPair>,
        second: EntryKey
    ) {
        map[second] = IntPair(key, value)
    }

    /**
     * message is passed first and adNetwork joined with instanceType second, so "net" and 2 become
     * "net2".
     */
    fun logInfo(adNetwork: String, instanceType: Int, message: String) {
        LogUtil.log(message, adNetwork + instanceType)
    }

    /**
     * Builds a route for the path, attaches one Long and one String extra, and starts navigation
     * at once.
     */
    @JvmStatic
    fun navigateWithExtras(
        router: String,
        firstKey: String,
        firstVal: Long,
        secondKey: String,
        secondVal: String
    ) {
        ARouter.getInstance().build(router)
            .withLong(firstKey, firstVal)
            .withString(secondKey, secondVal)
            .navigation()
    }

    /**
     * adInfo is appended to the caller's envelope, so that builder keeps the added text after
     * logging.
     */
    @JvmStatic
    fun logAdInfo(envelope: StringBuilder, adInfo: AdInfo, logger: IronLog) {
        envelope.append(adInfo)
        logger.info(envelope.toString())
    }
}
