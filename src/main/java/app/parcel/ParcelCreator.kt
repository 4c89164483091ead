/*
 * Rebuilds objects from an Android Parcel, with one creator instance per kind index choosing which
 * type to read. createFromParcel and newArray branch on the same kind, so each index pairs a
 * reader with an array of the matching element type. Some kinds pass the parcel to the target's
 * own constructor, while others read fields here in a fixed order that must match the order they
 * were written in.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.j2_2
import androidx.recyclerview.widget.l2_2
import androidx.recyclerview.widget.n0_2
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.material.datepicker.b_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.o_2
import collect.StringArrays

/**
 * kind is fixed at construction: 0 to 28 select a listed type, and any other value, including a
 * negative one, selects c_2.
 */
class ParcelCreator(val kind: Int): Parcelable.Creator<Any?> {
    override fun createFromParcel(p: Parcel): Any = when(kind) {
        0 -> ParcelItem0(p)
        1 -> ParcelItem1(p)
        2 -> LoginResult(p)
        3 -> PaymentPresenter(p)
        4 -> ParcelItem4(p)
        // Reads a non-null string, then a nullable string, then a string array; a null first
        // string or a null array makes !! throw.
        5 -> NotifyResultCoroutine(
            p.readString()!!, p.readString(),
            StringArrays.toStringList(p.createStringArray()!!)
        )

        6 -> ParcelItem6(p)
        7 -> ParcelCallRecord(p)
        8 -> {
            val list = ArrayList<Any?>()
            // Element classes in the list are resolved through the class loader that loaded
            // TimedRange.
            p.readList(list, TimedRange::class.java.classLoader)
            RecordList(list)
        }
        9 -> TimedRange(p.readLong(), p.readLong(), p.readInt())
        10 -> ParcelRecordItem(p)
        11 -> ParcelItemA(p)
        12 -> ParcelItemE(p)
        13 -> EmptyItem()
        14 -> ParcelItemI(p)
        15 -> TimeSpan(p.readLong(), p.readLong())
        16 -> ParcelItemF(p)
        17 -> n0_2(p)
        18 -> j2_2(p)
        19 -> l2_2(p)
        20 -> ParcelImpl(p)
        // The layout is an id string, an entry count, then that many key/value string pairs; for a
        // count of 2 it reads id, 2, k1, v1, k2, v2. LinkedHashMap keeps the parcel's order, a
        // repeated key keeps the later value, and any null string throws.
        21 -> p.readString()!!.let { id ->
            val size = p.readInt()
            ParcelMapEntry(id, LinkedHashMap<String, String>(size).also { map ->
                repeat(size) { map[p.readString()!!] = p.readString()!! }
            })
        }
        22 -> ParcelItemY(p)
        23 -> WrappedParcelable(p)
        24 -> ParcelItemVF(p)
        25 -> ParcelItemVH(p)
        26 -> ParcelItemVJ(p)
        27 -> ParcelItemYB(p)
        28 -> ParcelItemEA(p)
        else -> {
            // The parcel holds three o_2 values followed by the b_2 value
            val start = p.readParcelable<o_2>(o_2::class.java.classLoader)
            val end = p.readParcelable<o_2>(o_2::class.java.classLoader)
            val openAt = p.readParcelable<o_2>(o_2::class.java.classLoader)
            val validator = p.readParcelable<b_2>(b_2::class.java.classLoader)
            // The constructor takes start, end, validator, openAt, which differs from the read
            // order; the trailing int is read last.
            c_2(start, end, validator, openAt, p.readInt())
        }
    }

    /**
     * The typed array is cast to Array<Any?>. JVM arrays are covariant, so the cast succeeds, but
     * storing an object of another type in it would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when(kind) {
        0 -> arrayOfNulls<ParcelItem0>(size)
        1 -> arrayOfNulls<ParcelItem1>(size)
        2 -> arrayOfNulls<LoginResult>(size)
        3 -> arrayOfNulls<PaymentPresenter>(size)
        4 -> arrayOfNulls<ParcelItem4>(size)
        5 -> arrayOfNulls<NotifyResultCoroutine>(size)
        6 -> arrayOfNulls<ParcelItem6>(size)
        7 -> arrayOfNulls<ParcelCallRecord>(size)
        8 -> arrayOfNulls<RecordList>(size)
        9 -> arrayOfNulls<TimedRange>(size)
        10 -> arrayOfNulls<ParcelRecordItem>(size)
        11 -> arrayOfNulls<ParcelItemA>(size)
        12 -> arrayOfNulls<ParcelItemE>(size)
        13 -> arrayOfNulls<EmptyItem>(size)
        14 -> arrayOfNulls<ParcelItemI>(size)
        15 -> arrayOfNulls<TimeSpan>(size)
        16 -> arrayOfNulls<ParcelItemF>(size)
        17 -> arrayOfNulls<n0_2>(size)
        18 -> arrayOfNulls<j2_2>(size)
        19 -> arrayOfNulls<l2_2>(size)
        20 -> arrayOfNulls<ParcelImpl>(size)
        21 -> arrayOfNulls<ParcelMapEntry<*>>(size)
        22 -> arrayOfNulls<ParcelItemY>(size)
        23 -> arrayOfNulls<WrappedParcelable>(size)
        24 -> arrayOfNulls<ParcelItemVF>(size)
        25 -> arrayOfNulls<ParcelItemVH>(size)
        26 -> arrayOfNulls<ParcelItemVJ>(size)
        27 -> arrayOfNulls<ParcelItemYB>(size)
        28 -> arrayOfNulls<ParcelItemEA>(size)
        else -> arrayOfNulls<c_2>(size)
    } as Array<Any?>
}
