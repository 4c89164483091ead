/*
 * Stand-in for the Agora RTM SDK (io.agora.rtm, 1.x API): call invitations between the logged-in clients
 * of this process. An invitation to a user who is not logged in fails with 1 (offline); one left
 * unanswered for 60 s expires with 3 on both sides. Accept, refuse and cancel end it. No media flows.
 */
package io.agora.rtm;

public class RtmCallManager {
    static final long INVITATION_EXPIRY_MILLIS = 60_000;

    final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(this, calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId == null) {
            RtmClient.fail(callback, 2, "not logged in");
            return;
        }
        if (invitation.remote != null || invitation.ended) {
            RtmClient.fail(callback, 5, "already sent");
            return;
        }
        RtmClient.succeed(callback);
        RtmClient callee = RtmClient.online(invitation.getCalleeId());
        if (callee == null) {
            invitation.ended = true;
            RtmClient.post(() -> {
                RtmCallEventListener l = listener;
                if (l != null) l.onLocalInvitationFailure(invitation, 1);
            });
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(invitation, callee.callManager);
        invitation.remote = remote;
        RtmClient.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationReceivedByPeer(invitation);
        });
        RtmClient.post(() -> {
            RtmCallEventListener l = remote.callee.listener;
            if (l != null) l.onRemoteInvitationReceived(remote);
        });
        RtmClient.postDelayed(() -> {
            if (invitation.ended) return;
            invitation.ended = true;
            RtmCallEventListener caller = listener;
            if (caller != null) caller.onLocalInvitationFailure(invitation, 3);
            RtmCallEventListener l = remote.callee.listener;
            if (l != null) l.onRemoteInvitationFailure(remote, 3);
        }, INVITATION_EXPIRY_MILLIS);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RemoteInvitation remote = invitation.remote;
        if (remote == null || invitation.ended) {
            RtmClient.fail(callback, 3, "already ended");
            return;
        }
        invitation.ended = true;
        RtmClient.succeed(callback);
        RtmClient.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationCanceled(invitation);
        });
        RtmClient.post(() -> {
            RtmCallEventListener l = remote.callee.listener;
            if (l != null) l.onRemoteInvitationCanceled(remote);
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> callback) {
        answer(remote, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> callback) {
        answer(remote, callback, false);
    }

    private void answer(RemoteInvitation remote, ResultCallback<Void> callback, boolean accept) {
        LocalInvitation invitation = remote.local;
        if (invitation.ended) {
            RtmClient.fail(callback, 3, "already ended");
            return;
        }
        invitation.ended = true;
        invitation.setResponse(remote.getResponse());
        RtmClient.succeed(callback);
        RtmClient.post(() -> {
            RtmCallEventListener l = listener;
            if (l == null) return;
            if (accept) l.onRemoteInvitationAccepted(remote);
            else l.onRemoteInvitationRefused(remote);
        });
        RtmClient.post(() -> {
            RtmCallEventListener l = invitation.caller.listener;
            if (l == null) return;
            if (accept) l.onLocalInvitationAccepted(invitation, invitation.getResponse());
            else l.onLocalInvitationRefused(invitation, invitation.getResponse());
        });
    }
}
