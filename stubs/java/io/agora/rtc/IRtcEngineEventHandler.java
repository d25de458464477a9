// Stand-in for the Agora RTC SDK (io.agora.rtc, not served): plain; no video, no network.
package io.agora.rtc;

/** The engine's event handler; the stand-in engine raises no events. */
public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        /** Users in the channel. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
