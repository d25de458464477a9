// Stand-in for the com.youth.banner 1.x library (not served): a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
