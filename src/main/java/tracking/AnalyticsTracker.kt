/*
 * Sends analytics events through a ThinkingAnalyticsSDK instance and an optional app id, both
 * assigned by callers to sdk and appId. Every path builds a JSONObject of properties, adds app_id
 * when it is set and hands the object to sdk. While sdk is null nothing is sent, and any exception
 * is printed and the event dropped. The Map overloads copy their input into a HashMap or
 * LinkedHashMap and delegate.
 */
package tracking

import android.os.Bundle
import cn.thinkingdata.android.TDUpdatableEvent
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import org.json.JSONArray
import org.json.JSONObject

object AnalyticsTracker {

    var sdk: ThinkingAnalyticsSDK? = null
    var appId: Int? = null

    fun track(eventName: String) {
        try {
            val json = JSONObject()
            appId?.let {
                json.put("app_id", it)
            }
            sdk?.track(eventName, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackWithMap(eventName: String, props: HashMap<*,*>) {
        try {
            val json = JSONObject()
            // Collections become JSON arrays and other values go in as they are; a non-String key
            // throws, which drops the whole event.
            props.forEach { entry ->
                if (entry.value is Collection<*>) {
                    val ary = JSONArray()
                    (entry.value as Collection<*>).forEach { ary.put(it) }
                    json.put(entry.key as String, ary)
                } else {
                    json.put(entry.key as String, entry.value)
                }
            }
            // It is put after the properties, so it overrides any app_id they carry.
            appId?.let { json.put("app_id", it) }
            sdk?.track(eventName, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackCallLog(eventId: String, props: LinkedHashMap<*, *>) {
        try {
            val json = JSONObject()
            val firebaseBundle = Bundle()
            props.forEach { entry ->
                if (entry.value is Collection<*>) {
                    val ary = JSONArray()
                    (entry.value as Collection<*>).forEach { ary.put(it) }
                    json.put(entry.key as String, ary)
                } else {
                    json.put(entry.key as String, entry.value)
                }
                firebaseBundle.putString(entry.key as String, entry.value.toString())
            }
            appId?.let { json.put("app_id", it) }
            // Sent as an updatable call_log_v16 event keyed by eventId, so calls sharing an
            // eventId target the same record.
            val upEvent = TDUpdatableEvent("call_log_v16", json, eventId)
            sdk?.track(upEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** [trackWithMap] for callers holding any map of properties. */
    fun track(eventName: String, props: Map<String, *>) = trackWithMap(eventName, HashMap(props))

    /**
     * Same as the Map overload of track.
     */
    fun logEvent(eventName: String, props: Map<String, *>) = trackWithMap(eventName, HashMap(props))

    /** [trackCallLog] for callers holding any map of properties. */
    fun logDetailedEvent(eventId: String, props: Map<String, *>) = trackCallLog(eventId, LinkedHashMap(props))

    fun trackTimeline(eventId: String, props: Map<String, *>) = trackCallLog(eventId, LinkedHashMap(props))
}
