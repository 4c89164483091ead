/* Stand-in for the Agora RTM SDK's channel listener (io.agora.rtm 1.x): the member calls this build makes. */
package io.agora.rtm;

public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
}
