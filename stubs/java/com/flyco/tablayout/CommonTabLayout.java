// Stand-in for the FlycoTabLayout library (com.flyco.tablayout, not served): tabs with a title
// and optional icons, filled from CustomTabEntity items.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    /**
     * An empty list gives no tabs here; the library throws IllegalStateException for a null or
     * empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        int[] selected = new int[tabEntities.size()];
        int[] unselected = new int[tabEntities.size()];
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            titles.add(entity.getTabTitle());
            selected[i] = entity.getTabSelectedIcon();
            unselected[i] = entity.getTabUnselectedIcon();
        }
        setTabs(titles, selected, unselected);
    }
}
