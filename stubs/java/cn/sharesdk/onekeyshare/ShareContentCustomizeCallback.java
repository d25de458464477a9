// Stand-in for ShareSDK (cn.sharesdk, not served): plain; no share platform is installed, nothing is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
