// Stand-in for the com.yanzhenjie.recyclerview.swipe 1.x library (not served).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
