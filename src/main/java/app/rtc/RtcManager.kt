package app.rtc

import android.content.Context
import android.util.Log
import android.view.TextureView
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the process's Agora RTC engine for the call screen: created once with the app id from the
 * server's agora config, joins and leaves the call's channel, and renders and mutes local and remote
 * video. Callers check [isInit] before using [rtcEngine].
 */
class RtcManager private constructor() {

    companion object {
        @JvmStatic
        val instance: RtcManager by lazy { RtcManager() }
    }

    var rtcEngine: RtcEngine? = null

    /** True once [init] has created the engine. */
    val isInit: Boolean
        get() = rtcEngine != null

    /** The call view models registered while a call screen is open. */
    val listeners = CopyOnWriteArrayList<Any>()

    private val handler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            Log.i("[ RtcManager ]", "onJoinChannelSuccess $channel $uid")
            listeners.filterIsInstance<RtcEventListener>().forEach { it.onJoinChannelSuccess(channel, uid) }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            Log.i("[ RtcManager ]", "onUserJoined $uid")
            listeners.filterIsInstance<RtcEventListener>().forEach { it.onUserJoined(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Log.i("[ RtcManager ]", "onUserOffline $uid $reason")
            listeners.filterIsInstance<RtcEventListener>().forEach { it.onUserOffline(uid, reason) }
        }

        override fun onError(err: Int) {
            Log.e("[ RtcManager ]", "onError $err")
            listeners.filterIsInstance<RtcEventListener>().forEach { it.onError(err) }
        }
    }

    /** Creates the engine with video enabled; later calls keep the first engine. */
    fun init(context: Context, appId: String) {
        if (rtcEngine != null) {
            return
        }
        try {
            rtcEngine = RtcEngine.create(context.applicationContext, appId, handler).also { it.enableVideo() }
        } catch (e: Exception) {
            Log.e("[ RtcManager ]", "RtcEngine create failed", e)
        }
    }

    /** Joins [channel] as [uid]; answers the engine's code (negative on failure, -1 without an engine). */
    fun joinChannel(token: String?, channel: String, uid: Int): Int {
        val engine = rtcEngine
        if (engine == null) {
            Log.e("[ RtcManager ]", "RtcManager not init")
            return -1
        }
        return engine.joinChannel(token, channel, "", uid)
    }

    /** Leaves the RTC channel; the engine stays for the next call. */
    fun unregisterEngine() {
        rtcEngine?.leaveChannel()
    }

    fun addListener(listener: Any) {
        listeners.add(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    /** A view to render local or remote video into. */
    fun createTextureView(context: Context): TextureView = RtcEngine.CreateTextureView(context)

    fun muteLocalVideo(muted: Boolean) {
        rtcEngine?.muteLocalVideoStream(muted)
    }
}
