/*
 * One album entry, flagged private and/or video, that can be carried in an Android Parcel or
 * through Java serialization.
 */
package com.torletor.logic.http.response.user

import android.os.Parcel
import android.os.Parcelable
import app.annotations.FieldName

data class UserAlbum(
    val image: String,
    @FieldName("is_private")
    val isPrivate: Boolean,
    @FieldName("is_video")
    val isVideo: Boolean
) : Parcelable, java.io.Serializable {
    /**
     * Reads the image and then two bytes, in the same order writeToParcel writes them; any nonzero
     * byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // Each Boolean takes one byte, 1 or 0.
        parcel.writeByte(if (isPrivate) 1 else 0)
        parcel.writeByte(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UserAlbum> {
        override fun createFromParcel(parcel: Parcel): UserAlbum {
            return UserAlbum(parcel)
        }

        override fun newArray(size: Int): Array<UserAlbum?> {
            return arrayOfNulls(size)
        }
    }


}
