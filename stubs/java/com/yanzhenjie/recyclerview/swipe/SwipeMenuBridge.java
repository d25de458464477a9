// Stand-in for the com.yanzhenjie.recyclerview.swipe 1.x library (not served):
// tells a menu-item listener which row, which side and which item was clicked.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int position, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}. */
    public int getDirection() {
        return direction;
    }

    /** The item's place in its menu. */
    public int getPosition() {
        return position;
    }

    /** The row's adapter position. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }
}
