/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc 3.x), whose served AAR holds only device libraries. Engines
 * of one process meet in channels by name: joining reports onJoinChannelSuccess to the joiner and
 * onUserJoined to each side for the other; leaving reports onLeaveChannel, and onUserOffline to those who
 * stay. Events are posted to the main looper. No media flows: the video and audio calls only keep state.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static int nextUid = 10000;
    private static Handler handler;

    private final IRtcEngineEventHandler eventHandler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean destroyed;
    public boolean videoEnabled;
    public boolean previewing;
    public boolean localAudioMuted;
    public boolean localAudioEnabled = true;
    public boolean localVideoMuted;
    public VideoCanvas localVideo;
    public final Map<Integer, VideoCanvas> remoteVideos = new HashMap<>();
    public int channelProfile;
    public int clientRole;
    public CameraCapturerConfiguration cameraConfiguration;

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Each call makes an engine of its own, so a test can hold the other side's. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Ends every engine of the process, silently, as the real call ends the one a process has. */
    public static synchronized void destroy() {
        for (RtcEngine engine : ENGINES) {
            engine.destroyed = true;
        }
        for (RtcEngine engine : ENGINES) {
            if (engine.channel != null) {
                CHANNELS.get(engine.channel).remove(engine);
                engine.channel = null;
            }
        }
        ENGINES.clear();
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    /** uid 0 lets the engine pick one. Returns 0, or -17 while already in a channel. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17;
        }
        synchronized (RtcEngine.class) {
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            channel = channelName;
            joinedAt = System.currentTimeMillis();
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            int joined = uid;
            post(this, h -> h.onJoinChannelSuccess(channelName, joined, 0));
            for (RtcEngine other : members) {
                int otherUid = other.uid;
                post(other, h -> h.onUserJoined(joined, 0));
                post(this, h -> h.onUserJoined(otherUid, 0));
            }
            members.add(this);
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        synchronized (RtcEngine.class) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            int left = uid;
            for (RtcEngine other : members) {
                post(other, h -> h.onUserOffline(left, 0));
            }
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            post(this, h -> h.onLeaveChannel(stats));
            channel = null;
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localVideo = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteVideos.put(canvas.uid, canvas);
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        cameraConfiguration = config;
        return 0;
    }

    /** 0 communication, 1 live broadcasting. */
    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /** 1 broadcaster, 2 audience. */
    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    private interface Event {
        void deliver(IRtcEngineEventHandler handler);
    }

    private static synchronized void post(RtcEngine engine, Event event) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(() -> {
            if (!engine.destroyed && engine.eventHandler != null) event.deliver(engine.eventHandler);
        });
    }
}
