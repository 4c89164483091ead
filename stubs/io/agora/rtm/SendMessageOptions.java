/* Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API): options of a peer message (kept, not acted on). */
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
