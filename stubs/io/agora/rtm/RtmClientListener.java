/* Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API): the client's events (connection state, peer messages, token). */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    /** state: 1 disconnected, 2 connecting, 3 connected, 4 reconnecting, 5 aborted; reason: 2 login success, 6 logout, 8 remote login. */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> status);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();
}
