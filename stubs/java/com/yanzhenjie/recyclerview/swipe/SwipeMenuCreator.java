// Stand-in for the com.yanzhenjie.recyclerview.swipe 1.x library (not served):
// fills a row's left and right menus when the row's menu is opened.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
