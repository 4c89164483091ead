/* Stand-in for the Agora RTC SDK (io.agora.rtc 3.x; its served AAR holds only device libraries): the channel events an engine reports. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: 0 the user left (quit). */
    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }
}
