/*
 * Parses a type 3 match-call payload from "user_match_call" into channel, token and remote id,
 * plus optional fake-video details. channel is read from the "project" key. fakeVideoInfo is
 * replaced only when "fake_video_content" exists, so a later parse without it keeps the earlier
 * object. channel, token and remoteId have public setters, unlike fakeVideoInfo.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=3
 */
class MatchCallNotify :  Notification2 () {

    var channel: String ?= null
    var token: String ?= null
    var remoteId: Long ?= null
    var fakeVideoInfo: FakeVideoContent ?= null
        private set

    /**
     * As an inner class, each instance keeps a reference to the MatchCallNotify that created it.
     */
    inner class FakeVideoContent(val belongRemoteId: Long, val endTime: Long, val videoUrl: String) {
        override fun toString(): String {
            return "FakeVideoContent(belongRemoteId=$belongRemoteId, endTime=$endTime, videoUrl=$videoUrl)"
        }
    }

    override fun toString(): String {
        return "MatchCallNotify(channel=$channel, token=$token, remoteId=$remoteId, fakeVideoInfo=$fakeVideoInfo)"
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            val mcObj = obj.optJSONObject("user_match_call")
            if (mcObj != null) {

                channel = mcObj.optString("project")
                token = mcObj.optString("token")
                // optLong returns 0 for a missing or non-numeric remote_id, so remoteId is 0
                // rather than null once "user_match_call" is present.
                remoteId = mcObj.optLong("remote_id")

                val fakeVideoObj = mcObj.optJSONObject("fake_video_content")
                if (fakeVideoObj != null) {
                    // The three values default to 0, 0 and "" when their keys are missing, and the
                    // object is still created.
                    val belongRemoteId = fakeVideoObj.optLong("belong_remote_id")
                    val endTime = fakeVideoObj.optLong("end_time")
                    val videoUrl = fakeVideoObj.optString("video_url")
                    fakeVideoInfo = FakeVideoContent(belongRemoteId, endTime, videoUrl)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun notifyType(): Int {
        return 3;
    }
}
