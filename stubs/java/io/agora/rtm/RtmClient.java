// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): plain; no network, no peers.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Login and logout always succeed; the only peer online is the account logged in here. */
public class RtmClient {

    private final RtmCallManager callManager = new RtmCallManager();
    private String account;

    private RtmClient() {
    }

    /**
     * appId and listener are ignored, so no connection, message or token-expiry callback ever
     * fires, unlike the SDK, which reports these through the listener.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient();
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (this) {
            account = userId;
        }
        RtmCallManager.succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (this) {
            account = null;
        }
        RtmCallManager.succeed(callback);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        Map<String, Boolean> status = new HashMap<>();
        synchronized (this) {
            for (String peerId : peerIds) {
                status.put(peerId, peerId != null && peerId.equals(account));
            }
        }
        if (callback != null) callback.onSuccess(status);
    }

    public void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        RtmCallManager.succeed(callback);
    }
}
