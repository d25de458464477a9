// Stand-in for the FlycoTabLayout library (com.flyco.tablayout, not served): the row of tabs the
// three tab layouts share. A tap selects a tab and calls the OnTabSelectListener; each tab carries
// a MsgView badge (showMsg, showDot, hideMsg).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.List;

/**
 * Unlike the library's three tab layouts, nothing here draws an indicator, underline or divider;
 * tabs are plain views.
 */
abstract class TabStrip extends FrameLayout {

    /**
     * The library's default text colours are white and translucent white; these fixed greys
     * replace them.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final boolean scrollable;
    protected OnTabSelectListener listener;
    protected int currentTab;
    private float tabWidthDp;
    private int iconGravity = Gravity.TOP;

    /** Titles and icons of the tabs shown; icons may be null. */
    private List<String> titles;
    private int[] selectedIcons;
    private int[] unselectedIcons;

    /**
     * The tl_ XML attributes the library reads from attrs are ignored, so colours, text sizes and
     * badge styling are the fixed values set in this class.
     */
    TabStrip(Context context, AttributeSet attrs, boolean scrollable) {
        super(context, attrs);
        this.scrollable = scrollable;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (scrollable) {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(tabsContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    /** Fixed tab width in dp. */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        buildTabs();
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
        buildTabs();
    }

    /** Called when a tab is tapped. */
    protected void onTabClick(int position) {
        if (currentTab != position) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    protected void setTabs(List<String> titles, int[] selectedIcons, int[] unselectedIcons) {
        this.titles = titles;
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        if (titles == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < titles.size(); i++) {
            FrameLayout tab = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            boolean horizontal = iconGravity == Gravity.LEFT || iconGravity == Gravity.RIGHT;
            content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            TextView title = new TextView(context);
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            boolean hasIcon = selectedIcons != null && (selectedIcons[i] != 0 || unselectedIcons[i] != 0);
            icon.setVisibility(hasIcon ? VISIBLE : GONE);
            if (iconGravity == Gravity.RIGHT || iconGravity == Gravity.BOTTOM) {
                content.addView(title);
                content.addView(icon);
            } else {
                content.addView(icon);
                content.addView(title);
            }
            tab.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            MsgView msg = new MsgView(context);
            msg.setGravity(Gravity.CENTER);
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.parseColor("#FD481F"));
            msg.setBackground(round);
            msg.setVisibility(GONE);
            LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            tab.addView(msg, msgParams);

            LinearLayout.LayoutParams params;
            if (tabWidthDp > 0) {
                params = new LinearLayout.LayoutParams(dp(tabWidthDp), ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (scrollable) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tab.setPadding(dp(20), 0, dp(20), 0);
            } else {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabsContainer.addView(tab, params);
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            ViewGroup tab = (ViewGroup) tabsContainer.getChildAt(i);
            tab.setSelected(selected);
            LinearLayout content = (LinearLayout) tab.getChildAt(0);
            for (int j = 0; j < content.getChildCount(); j++) {
                View child = content.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
                } else if (child instanceof ImageView && selectedIcons != null) {
                    ((ImageView) child).setImageResource(selected ? selectedIcons[i] : unselectedIcons[i]);
                }
            }
        }
    }

    public MsgView getMsgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the number on the tab's badge. */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        // Zero or a negative number is shown as text here; the library's badge turns into a small
        // dot for num of 0 or less.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        int size = dp(16);
        msg.setMinWidth(size);
        msg.setMinHeight(size);
        msg.setPadding(dp(3), 0, dp(3), 0);
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    /** Shows the badge as a dot without a number. */
    public void showDot(int position) {
        MsgView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        msg.setText("");
        msg.setMinWidth(0);
        msg.setMinHeight(0);
        msg.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        lp.width = dp(8);
        lp.height = dp(8);
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /** Moves the badge right of the tab's centre by leftPadding dp and up by bottomPadding dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        msg.setTranslationX(dp(leftPadding));
        msg.setTranslationY(-dp(bottomPadding));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
