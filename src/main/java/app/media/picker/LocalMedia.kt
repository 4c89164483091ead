/*
 * Holds one image row read from the media store, with an optional preloaded thumbnail, and
 * compares by value over every field. MediaAdapter relies on this equality to find an item in its
 * selection list.
 */
package app.media.picker

import android.graphics.Bitmap
import android.net.Uri

class LocalMedia(
    val id: Long,
    val name: String,
    val size: Long,
    val uri: Uri,
    val thumbBitmap: Bitmap?,
    val path: String,
    val height: Int,
    val width: Int,
    val bucketId: Long,
    val bucket: String,
    val mineType: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalMedia) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (uri != other.uri) return false
        // The thumbnail takes part in equality through Bitmap's own equals, so two otherwise equal
        // rows with separately loaded bitmaps may not match.
        if (thumbBitmap != other.thumbBitmap) return false
        if (path != other.path) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (bucketId != other.bucketId) return false
        if (bucket != other.bucket) return false
        if (mineType != other.mineType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + uri.hashCode()
        // A null thumbnail contributes 0, matching equals, which treats two null thumbnails as
        // equal.
        result = 31 * result + (thumbBitmap?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        // Int fields are added without hashCode calls, since an Int's hash is its own value.
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + bucketId.hashCode()
        result = 31 * result + bucket.hashCode()
        result = 31 * result + mineType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalMedia(id=$id, name=$name, size=$size, uri=$uri, thumbBitmap=$thumbBitmap, path=$path, height=$height, width=$width, bucketId=$bucketId, bucket=$bucket, mineType=$mineType)"
    }
}
