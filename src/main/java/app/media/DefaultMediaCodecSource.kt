/*
 * Carries a nullable UserDetail as a UserActionResult, with data-class equality and copy.
 */
package app.media

import android.hardware.camera2.CaptureResult
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import h.o_2
import j2.g_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import n2.r_2
import u.g0_2
import support.b1_2
import support.j1_2
import support.k_2
import support.l_2
import support.m_2
import ya.p0_2

/**
 * Shared implementation of several interfaces; [kind] selects the variant used by [apply_2].
 */
open class DefaultMediaCodecSource(@JvmField var kind: Int) :
    h.z_2, o.k2_2, w.n_2, k.a_2, l3.n_2, y2.v_2, i3.q_2, l3.j_2, p3.f_2 {

    /**
     * The argument is never stored, so only overload choice matters. An argument whose static type
     * is this ads a_2 selects kind 27, while any other argument goes to the Any? overload and gets
     * kind 24.
     */
    constructor(source: com.google.android.gms.internal.ads.a_2?) : this(27)

    constructor(source: Any?) : this(24)

    constructor() : this(23)

    override fun a(builder: x.k_2?) {
        q0.e_2.f(this, builder)
    }

    /**
     * The constructors' kinds 23, 24 and 27 all reach the else branch, so obj comes back
     * unchanged. For example, DefaultMediaCodecSource().apply_2(x) returns x.
     */
    override fun apply_2(obj: Any?): Any? {
        return when (kind) {
            7 -> {
                val item = obj as v.a_2
                try {
                    item.javaClass
                    throw NullPointerException()
                } catch (e: Throwable) {
                    item.javaClass
                    throw NullPointerException()
                }
            }
            8 -> {
                (obj as v.b_2).javaClass
                throw NullPointerException()
            }
            9 -> {
                (obj as f0.a_2).javaClass
                throw NullPointerException()
            }
            else -> obj
        }
    }

    override fun b(): j1_2 {
        return j1_2.b
    }

    override fun c(builder: b1_2?) {
    }

    override fun cancelLoad() {
    }

    override fun d(menu: o_2?, value: Boolean) {
    }

    override fun e(): Long {
        return -1L
    }

    override fun f(): Boolean {
        return false
    }

    override fun g(value: Boolean) {
    }

    /**
     * Valid indices run from 0 until getCodecCount(), because both calls read the same platform
     * codec list.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun h(value: Boolean) {
    }

    override fun i(): Long {
        throw NoSuchElementException()
    }

    /**
     * Returns true only for the exact pair feature "secure-playback" and mime "video/avc".
     * Capabilities are ignored, so ("secure-playback", "video/hevc") gives false.
     */
    override fun j(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun k(): g0_2? {
        return null
    }

    override fun l(): Long {
        throw NoSuchElementException()
    }

    // Computes the shared value only once; later calls return early.
    @Throws(IOException::class)
    override fun load() {
        // The outer monitor makes concurrent loads wait instead of computing twice. Lock b guards
        // the flag c and the value d. If m3.b_2.a() throws, c stays false and the next load tries
        // again. d is stored before c is set, so a reader that sees c true under b also sees d.
        synchronized(m3.b_2.a) {
            val lock = m3.b_2.b
            synchronized(lock) {
                if (m3.b_2.c) {
                    return
                }
            }
            val value = m3.b_2.a()
            synchronized(lock) {
                m3.b_2.d = value
                m3.b_2.c = true
            }
        }
    }

    override fun n(menu: o_2?): Boolean {
        return false
    }

    override fun o(): CaptureResult? {
        // There is no capture result to report, whatever this instance's kind.
        return null
    }

    override fun p(): l_2 {
        return l_2.UNKNOWN
    }

    @Throws(IOException::class)
    override fun q(uri: Uri?, input: g_2?): Any? {
        // Only the first line is read. On an empty stream readLine yields null, and that null is
        // passed to X as is.
        return g2.z_2.X(BufferedReader(InputStreamReader(input)).readLine())
    }

    override fun r(): Boolean {
        return false
    }

    override fun t(): m_2 {
        return m_2.UNKNOWN
    }

    override fun u(): Int {
        return 1
    }

    override fun v(): k_2 {
        return k_2.UNKNOWN
    }

    override fun m(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun s(value: g0_2?): Boolean {
        return false
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return timeUs
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun next(): Boolean {
        return false
    }

    open fun refresh() {
    }

    open fun isActive(): Boolean {
        return false
    }

    open fun handleText(spannable: Spannable?): Boolean {
        return false
    }

    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    open fun setActive(active: Boolean) {
    }

    open fun reset() {
    }

    open fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    companion object {
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // The default bundle is used only when there is no restored state. Its entries are
            // copied one by one into a plain HashMap, and a null default gives an empty handle.
            if (restoredState == null) {
                val handle: SavedStateHandle
                if (defaultState == null) {
                    handle = SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    handle = SavedStateHandle(map)
                }
                return handle
            }
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // The restored bundle must hold parallel "keys" and "values" lists of equal length.
            // Otherwise an IllegalStateException is thrown, so a missing list or a size mismatch
            // such as 3 against 2 is rejected.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order. Keys ["a","b"] with values [v1,v2] become
            // {a=v1, b=v2}, and a key that is not a String fails the cast.
            val map = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (index in 0 until size) {
                map[keys[index] as String] = values[index]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun encodeToBytes(durationUs: Long, items: p0_2): ByteArray {
            // Each item becomes a Bundle through r_2(11), and the list keeps the items' iteration
            // order. The list is stored under "c" and the duration under "d".
            val converter = r_2(11)
            val list = ArrayList<Bundle?>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                list.add(converter.apply(iterator.next()) as Bundle?)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", list)
            bundle.putLong("d", durationUs)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            // The bytes are taken by marshall before recycle, because the parcel must not be used
            // after it returns to the pool.
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun getInstance(): o7.a_2 {
            // Creates the instance in the static field v on the first call and returns that stored
            // instance on every later call.
            if (o7.a_2.v == null) {
                o7.a_2.v = o7.a_2()
            }
            return o7.a_2.v!!
        }
    }
}
