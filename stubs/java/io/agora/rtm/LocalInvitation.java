// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): plain; no network, no peers.
package io.agora.rtm;

/** A call invitation this user sends. */
public class LocalInvitation {

    private final String calleeId;
    private String channelId;
    private String content;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LocalInvitation{calleeId=" + calleeId + ", channelId=" + channelId + ", content=" + content + "}";
    }
}
