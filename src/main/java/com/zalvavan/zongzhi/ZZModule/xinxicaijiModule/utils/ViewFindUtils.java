/*
 * Finds child views by id; hold caches each lookup in a SparseArray stored as the parent's tag,
 * while find calls findViewById every time.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T hold(View v, int id) {
        // The parent's tag must be unset or this cache, or the cast fails.
        SparseArray<View> viewHolder = (SparseArray<View>) v.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            v.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = v.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View v, int id) {
        return (T) v.findViewById(id);
    }
}
