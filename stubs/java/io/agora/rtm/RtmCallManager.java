// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): plain; no network, no peers.
package io.agora.rtm;

/** Accepts invitations and answers each call's callback with onSuccess; no peer ever answers. */
public class RtmCallManager {

    RtmCallManager() {
    }

    /** Nothing raises call events here, so the listener is not kept. */
    public void setEventListener(RtmCallEventListener listener) {
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        succeed(callback);
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }
}
