// Stand-in for the Agora RTC SDK (io.agora.rtc, not served): plain; no video, no network.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
}
