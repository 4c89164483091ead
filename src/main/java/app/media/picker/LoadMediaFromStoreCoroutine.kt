/*
 * Queries the shared image store for every external image, newest first, and turns each row into a
 * LocalMedia with a content URI and a small thumbnail. The work is blocking; LoadMediaCoroutine
 * runs it on the IO dispatcher. A null cursor yields an empty list, and a failed thumbnail leaves
 * that item's bitmap null without dropping the item.
 */
package app.media.picker

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.util.Size

class LoadMediaFromStoreCoroutine(
    private val resolver: ContentResolver
) {
    operator fun invoke(): List<LocalMedia> {
        val mediaList = mutableListOf<LocalMedia>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.MIME_TYPE,
        )
        // DATE_ADDED descending puts the most recently added images first.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        // Null selection and arguments ask for all rows; the query itself may return null.
        val cursor: Cursor? = resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )

        // use closes the cursor even if reading throws; a null cursor skips the loop and the empty
        // list is returned.
        cursor?.use {
            // Column indices are looked up once before the loop; getColumnIndexOrThrow throws if
            // the provider lacks any projected column.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val pathColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val widthColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
            val heightColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
            val mineTypeColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE)
            val bucketIdColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // A null name, path, bucket name or MIME type is read as an empty string, since
                // LocalMedia takes non-null values.
                val name = it.getString(nameColumn) ?: ""
                val size = it.getLong(sizeColumn)
                val path = it.getString(pathColumn) ?: ""
                val bucketId = it.getLong(bucketIdColumn)
                val bucketName = it.getString(bucketNameColumn) ?: ""
                val width = it.getInt(widthColumn)
                val height = it.getInt(heightColumn)
                val mineType = it.getString(mineTypeColumn) ?: ""

                // Builds the item's content URI by appending the row id to the external images
                // URI.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )

                val thumbnail = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q the resolver builds a thumbnail of about 240 by 240
                        // pixels.
                        resolver.loadThumbnail(uri, Size(240, 240), null)
                    } else {
                        // Older releases use the legacy micro thumbnail lookup by row id.
                        MediaStore.Images.Thumbnails.getThumbnail(
                            resolver,
                            id,
                            MediaStore.Images.Thumbnails.MICRO_KIND,
                            null
                        )
                    }
                } catch (e: Exception) {
                    // Any thumbnail error is printed and the item is still added with a null
                    // bitmap, for which MediaAdapter falls back to ImageLoader with the path.
                    e.printStackTrace()
                    null
                }

                mediaList.add(
                    LocalMedia(
                        id = id,
                        name = name,
                        size = size,
                        uri = uri,
                        thumbBitmap = thumbnail,
                        path = path,
                        height = height,
                        width = width,
                        bucketId = bucketId,
                        bucket = bucketName,
                        mineType = mineType,
                    )
                )
            }
        }

        return mediaList
    }
}
