/* Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API): call invitation events, for the caller (Local...) and the callee (Remote...). */
package io.agora.rtm;

public interface RtmCallEventListener {
    void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation);

    void onLocalInvitationAccepted(LocalInvitation localInvitation, String response);

    void onLocalInvitationRefused(LocalInvitation localInvitation, String response);

    void onLocalInvitationCanceled(LocalInvitation localInvitation);

    /** errorCode: 1 the callee is offline, 3 the invitation expired unanswered. */
    void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);

    void onRemoteInvitationReceived(RemoteInvitation remoteInvitation);

    void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation);

    void onRemoteInvitationRefused(RemoteInvitation remoteInvitation);

    void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation);

    /** errorCode: 3 the invitation expired unanswered. */
    void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode);
}
