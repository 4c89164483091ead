/*
 * Maps one row of the user table as a Room entity and keeps two views of the same extra data. The
 * stored `extra` column holds a JSON object string, and `extraMap` holds the same data as a map
 * that only lives in memory. Call `toMap` after loading a row to fill the map, and call `toExtra`
 * after changing the map and before saving, or the change is lost.
 */
package com.torletor.im.bean

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "user")
data class User(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @ColumnInfo(name = "uid") var uid: String,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "avatar") var avatar: String? = null,
    @ColumnInfo(name = "extra") var extra: String? = null,//json,原始数据
    @ColumnInfo(name = "time") var time: Long? = 0L,
) {

    /**
     * Room ignores this field, so it is never read from or written to the table. It stays null
     * until `toMap` runs or the caller assigns it.
     */
    @Ignore
    var extraMap: MutableMap<String, Any>? = null

    /**
     * Turns `extraMap` into a JSON string in `extra`. A null map gives an empty string. If `put`
     * throws, for example on a NaN double, the error is only printed and `extra` keeps its old
     * value.
     */
    fun toExtra() {
        if (extraMap == null) {
            extra = ""
            return
        }
        try {
            val jsonObject = JSONObject()
            for ((key, value) in extraMap!!) {
                jsonObject.put(key, value)
            }
            extra = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Always starts from a fresh empty map, so a null or empty `extra` gives an empty map. A
     * malformed string fails in the `JSONObject` constructor and also leaves the map empty. Nested
     * objects and arrays stay as `JSONObject` and `JSONArray` values.
     */
    fun toMap() {
        extraMap = mutableMapOf()
        if (TextUtils.isEmpty(extra)) {
            return
        }
        try {
            val jsonObject = JSONObject(extra!!)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                extraMap!![key] = jsonObject[key]
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
