// Stand-in for the com.yanzhenjie.recyclerview.swipe 1.x library (not served): a RecyclerView
// whose rows open a menu built by the SwipeMenuCreator, on a sideways fling or smoothOpenRightMenu;
// the menu's buttons (in a popup over the row's edge) call the SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private PopupWindow openMenu;
    private final GestureDetector flingDetector;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Menus open here only on a sideways fling; the library's rows follow the finger while
        // they are dragged.
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                View row = findChildViewUnder(down.getX(), down.getY());
                if (row == null) {
                    return false;
                }
                // A fling to the left pulls out the right menu, a fling to the right the left one.
                int position = getChildAdapterPosition(row);
                return openMenu(position, velocityX < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** Opens the right-side menu of the row at this adapter position, as a swipe to the left would. */
    public void smoothOpenRightMenu(int position) {
        openMenu(position, RIGHT_DIRECTION);
    }

    public void smoothCloseMenu() {
        if (openMenu != null) {
            // Dismissed at once in this stub; the library scrolls the row back to close its menu.
            openMenu.dismiss();
            openMenu = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        flingDetector.onTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        flingDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    private boolean openMenu(final int adapterPosition, final int direction) {
        smoothCloseMenu();
        ViewHolder holder = findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null || menuCreator == null) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, holder.getItemViewType());
        List<SwipeMenuItem> items = (direction == RIGHT_DIRECTION ? right : left).getMenuItems();
        if (items.isEmpty()) {
            return false;
        }
        View row = holder.itemView;
        int rowHeight = row.getHeight();
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int totalWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            if (item.background != 0) {
                button.setBackgroundResource(item.background);
            }
            button.setText(item.text);
            button.setTextColor(item.textColor);
            int height = item.height == ViewGroup.LayoutParams.MATCH_PARENT ? rowHeight : item.height;
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, height));
            totalWidth += item.width;
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuRecyclerView.this,
                                direction, menuPosition, adapterPosition));
                    }
                }
            });
        }
        PopupWindow popup = new PopupWindow(menuView, totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        int xOffset = direction == RIGHT_DIRECTION ? row.getWidth() - totalWidth : 0;
        popup.showAsDropDown(row, xOffset, -rowHeight);
        openMenu = popup;
        return true;
    }
}
