// Stand-in for the Agora RTC SDK (io.agora.rtc, not served): plain; no video, no network.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
