// Stand-in for the Agora RTC SDK (io.agora.rtc, not served): plain; no video, no network.
package io.agora.rtc.video;

import android.view.View;

/** Where a user's video is drawn. */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
