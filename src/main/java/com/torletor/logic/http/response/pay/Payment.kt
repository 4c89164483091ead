/*
 * Describes one payment method from the server and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the six fields in a fixed order, and the parcel constructor
 * reads them back in that same order, so any field added or reordered on one side must be matched
 * on the other.
 */
package com.torletor.logic.http.response.pay

import android.os.Parcel
import android.os.Parcelable

import app.annotations.FieldName

data class Payment(
    val name: String,
    val text: String,
    @FieldName("settle_style")
    val settleStyle: Int,
    val icon: String,
    val type: Int,
    @FieldName("minimum_limit")
    val minimumLimit: String?
) : Parcelable {
    /**
     * Reads in writeToParcel order and throws if name, text or icon comes back null; only
     * minimumLimit may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeInt(settleStyle)
        parcel.writeString(icon)
        parcel.writeInt(type)
        parcel.writeString(minimumLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds each Payment through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
