/*
 * Callback for a click on a tree node, passing that node and its position.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.listener;

import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view.Node;

/**
 * Description: 节点点击接口
 */
public interface OnTreeNodeClickListener<T, B> {
    void onClick(Node<T, B> node, int position);
}
