// Stand-in for ShareSDK (cn.sharesdk, not served): plain; no share platform is installed, nothing is shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

/** Keeps what the app sets; show() has no platform to offer, so it does nothing. */
public class OnekeyShare {

    private String title;
    private String text;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
    }
}
