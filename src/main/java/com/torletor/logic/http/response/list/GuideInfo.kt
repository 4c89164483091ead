/*
 * Holds one guide image reference and implements Parcelable by hand, so it can travel inside a
 * Bundle or Intent.
 */
package com.torletor.logic.http.response.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.FieldName

data class GuideInfo(@FieldName("guide_index_img") val guideIndexImg: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the !! throws if the string read
     * is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guideIndexImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideInfo> {
        override fun createFromParcel(parcel: Parcel): GuideInfo {
            return GuideInfo(parcel)
        }

        override fun newArray(size: Int): Array<GuideInfo?> {
            return arrayOfNulls(size)
        }
    }
}
