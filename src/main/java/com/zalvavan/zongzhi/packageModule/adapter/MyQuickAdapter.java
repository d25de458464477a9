/*
 * Draggable adapter for any item type whose convert binds nothing, so rows show their layout
 * exactly as inflated.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyQuickAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {


    public MyQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        initAdapter();
    }

    /**
     * Called from the constructor so the animation count is set before any row binds.
     */
    private void initAdapter() {
        //打开或关闭第一次条目加载动画
        setNotDoAnimationCount(1000);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {

    }
}
