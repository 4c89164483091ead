/*
 * Packs many single-argument callbacks into one class. Each companion instance fixes a kind, and
 * invoke dispatches on that kind alone. Several kinds only cast the argument and return Unit, so
 * their whole effect is a type check that throws on a wrong argument. The other kinds map the
 * argument to a value, build a map, name a type, format a map entry or return an iterator.
 */
package app.home

import android.view.View
import app.ads3.AdRevenueSender
import app.ads3.CloseLogger
import app.callback2.RemoveParams
import emoji.EmojiManager
import app.emoji.EmojiRange
import app.item.ItemData
import com.torletor.logic.http.response.list.ReportData
import com.torletor.logic.http.response.profile.ProfileAlbum
import com.torletor.logic.http.response.user.UserTag
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Single-argument callbacks; [kind] selects the body that runs.
 */
class ReportDefaults(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 2 and 7 only convert a Number and drop the result, so a null or
            // non-Number argument makes the cast throw.
            0 -> {
                (p1 as Number).toLong()
                return Unit
            }
            1 -> {
                (p1 as Number).toLong()
                return Unit
            }
            2 -> {
                (p1 as Number).toInt()
                return Unit
            }
            3 -> {
                // The argument must be a View; System.exit(0) then ends the process, and the throw
                // below runs only if exit returns.
                val status = p1 as View
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            4 -> {
                // Kinds 4 to 6 accept only a ProfileAlbum and return Unit; kinds 9 and 11 do the
                // same for ReportData, and kind 10 does the same for UserTag.
                val src = p1 as ProfileAlbum
                return Unit
            }
            5 -> {
                val src = p1 as ProfileAlbum
                return Unit
            }
            6 -> {
                val src = p1 as ProfileAlbum
                return Unit
            }
            7 -> {
                (p1 as Number).toInt()
                return Unit
            }
            8 -> {
                // The RemoveParams is wrapped in an AdRevenueSender and passed with
                // CloseLogger.scope to hm.z_2.x; this branch returns Unit whatever that call does.
                val adInfo = p1 as RemoveParams
                hm.z_2.x(CloseLogger.scope, null, 0, AdRevenueSender(adInfo, null), 3)
                return Unit
            }
            9 -> {
                val count = p1 as ReportData
                return Unit
            }
            10 -> {
                val mode = p1 as UserTag
                return Unit
            }
            11 -> {
                val rows = p1 as ReportData
                return Unit
            }
            12 -> {
                // The fm.d_2 argument must also be an fm.f_2. The text from its a.group() is
                // looked up in EmojiManager. A hit returns an EmojiRange built from the start and
                // end positions through x.p_2.l0, with 1 added to its t value. A miss returns
                // null.
                val month = p1 as fm.d_2
                val emojiMap = EmojiManager.emojiMap
                val name = month as fm.f_2
                val value = EmojiManager.findEmoji(name.a.group())
                if (value != null) {
                    val pos = name.a.start()
                    val endIndex = name.a.end()
                    return EmojiRange(value, xj.f_2(x.p_2.l0(pos, endIndex).n, x.p_2.l0(pos, endIndex).t + 1))
                }
                return null
            }
            13 -> {
                val value = p1 as ItemData
                // Kinds 13 to 15 read an ItemData: kind 13 returns its hashCode, kind 14 its
                // primary.value and kind 15 its secondary.
                return value.hashCode()
            }
            14 -> {
                val duration = p1 as ItemData
                return duration.primary.value
            }
            15 -> {
                val direction = p1 as ItemData
                return direction.secondary
            }
            16 -> {
                // Kinds 16 and 18 make the same r7.e0_2.j call on the class; they differ only in
                // the third argument, false here and true in kind 18.
                val cls = p1 as Class<Any>
                return r7.e0_2.j(bk.b_2.a(cls), hj.q_2.n, false, hj.q_2.n)
            }
            17 -> {
                val interval = p1 as Class<*>
                // The class argument is only cast, so each call returns a new, empty
                // ConcurrentHashMap whatever class is passed.
                return ConcurrentHashMap<Any, Any>()
            }
            18 -> {
                val cls = p1 as Class<Any>
                return r7.e0_2.j(bk.b_2.a(cls), hj.q_2.n, true, hj.q_2.n)
            }
            19 -> {
                val cls = p1 as Class<Any>
                return bk.a0_2(cls)
            }
            20 -> {
                val cls = p1 as Class<Any>
                return bk.s0_2(cls)
            }
            21 -> {
                val method = p1 as Method
                // Kind 21 names a Method by its return type, using the same nk.d_2.b call that
                // kinds 22 and 27 apply to a class directly.
                val returnType = method.returnType
                return nk.d_2.b(returnType)
            }
            22 -> {
                val type = p1 as Class<Any>
                return nk.d_2.b(type)
            }
            23 -> {
                val descriptor = p1 as hk.x_2
                // Kinds 23 and 24 join two texts for a descriptor with " | " between them; they
                // differ in the descriptor type they accept and in calling bk.w1_2.c or bk.w1_2.b.
                return hl.k_2.e.w(descriptor) + " | " + bk.w1_2.c(descriptor).a()
            }
            24 -> {
                val descriptor = p1 as hk.q0_2
                return hl.k_2.e.w(descriptor) + " | " + bk.w1_2.b(descriptor).a()
            }
            25 -> {
                val node = p1 as hk.f1_2
                val a = bk.v1_2.a
                // Kinds 25 and 26 share one body: the node must also be a kk.a1_2, and bk.v1_2.d
                // is applied to its type.
                val type = (node as kk.a1_2).getType()
                return bk.v1_2.d(type)
            }
            26 -> {
                val node = p1 as hk.f1_2
                val a = bk.v1_2.a
                val type = (node as kk.a1_2).getType()
                return bk.v1_2.d(type)
            }
            27 -> {
                val type = p1 as Class<Any>
                return nk.d_2.b(type)
            }
            28 -> {
                val entry = p1 as Map.Entry<String, Any>
                val value = entry.value
                // Arrays of every primitive kind, and object arrays, go through contentToString so
                // their elements show. For example, key "ids" with an IntArray of 1 and 2 gives
                // ids=[1, 2]. Nested arrays inside an object array are not expanded.
                val rendered = when (value) {
                    is BooleanArray -> value.contentToString()
                    is CharArray -> value.contentToString()
                    is ByteArray -> value.contentToString()
                    is ShortArray -> value.contentToString()
                    is IntArray -> value.contentToString()
                    is FloatArray -> value.contentToString()
                    is LongArray -> value.contentToString()
                    is DoubleArray -> value.contentToString()
                    is Array<*> -> value.contentToString()
                    else -> value.toString()
                }
                // A plain value uses toString; for example, key "size" with value 3 gives size=3.
                return entry.key + "=" + rendered
            }
            else -> {
                // Kind 29, and any kind outside 0 to 28 including negatives, returns the iterator
                // of its em.j_2 argument.
                val parts = p1 as em.j_2<*>
                return parts.iterator()
            }
        }
    }

    /**
     * Each instance is created once with a fixed kind, and only that kind decides what it does;
     * for example, Identity holds kind 0, which converts a Number and returns Unit.
     */
    companion object {
        val Identity = ReportDefaults(0)
        val LongIgnorer = ReportDefaults(1)
        val IntIgnorer = ReportDefaults(2)
        val ExitHalter = ReportDefaults(3)
        val ClassMapper = ReportDefaults(4)
        val AlbumSinkB = ReportDefaults(5)
        val AlbumSinkC = ReportDefaults(6)
        val IntIgnorer2 = ReportDefaults(7)
        val AdRevenueSink = ReportDefaults(8)
        val ReportDataSink = ReportDefaults(9)
        val UserTagSink = ReportDefaults(10)
        val ReportDataSink2 = ReportDefaults(11)
        val MatchMapper = ReportDefaults(12)
        val HashCodeMapper = ReportDefaults(13)
        val ComparableMapper = ReportDefaults(14)
        val ComparableMapper2 = ReportDefaults(15)
        val ClassMapper2 = ReportDefaults(16)
        val ConcurrentMapFactory = ReportDefaults(17)
        val ClassMapper3 = ReportDefaults(18)
        val ReflectiveClassWrapper = ReportDefaults(19)
        val ReflectiveClassWrapper2 = ReportDefaults(20)
        val ReturnTypeNamer = ReportDefaults(21)
        val ClassNamer = ReportDefaults(22)
        val DescriptorNamer = ReportDefaults(23)
        val DescriptorNamer2 = ReportDefaults(24)
        val TypeNamer = ReportDefaults(25)
        val TypeNamer2 = ReportDefaults(26)
        val ClassNamer2 = ReportDefaults(27)
        val EntryFormatter = ReportDefaults(28)
        val IteratorMapper = ReportDefaults(29)
    }
}
