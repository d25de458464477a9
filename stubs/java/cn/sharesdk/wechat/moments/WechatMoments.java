// Stand-in for ShareSDK (cn.sharesdk, not served): plain; no share platform is installed, nothing is shared.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
