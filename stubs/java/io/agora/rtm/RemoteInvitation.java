// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): plain; no network, no peers.
package io.agora.rtm;

/** A call invitation another user sent to this one. */
public class RemoteInvitation {

    private final String callerId;
    private final String channelId;
    private final String content;
    private String response;

    public RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "RemoteInvitation{callerId=" + callerId + ", channelId=" + channelId + ", content=" + content + "}";
    }
}
