// Stand-in for ShareSDK (cn.sharesdk, not served): plain; no share platform is installed, nothing is shared.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
