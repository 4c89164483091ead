/* Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API): a call invitation as the callee receives it. */
package io.agora.rtm;

public class RemoteInvitation {
    final LocalInvitation local;
    final RtmCallManager callee;
    private final String callerId;
    private String response = "";

    RemoteInvitation(LocalInvitation local, RtmCallManager callee) {
        this.local = local;
        this.callee = callee;
        this.callerId = local.caller.client.userId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return local.getChannelId();
    }

    public String getContent() {
        return local.getContent();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
