/*
 * Shows a tree of nodes in a flat RecyclerView adapter list: mData holds each node followed, in
 * preorder, by those of its descendants that are currently visible. The add, set and replace paths
 * run data through flatData. flatData always walks the children of plain nodes, and walks those of
 * expandable nodes only when the node's expanded flag is set or a forcing flag is passed. expand
 * and collapse flip that flag on the node, insert or remove the flattened subtree right after it,
 * and add the header count to turn mData indexes into adapter positions. remove and setData first
 * strip a node together with its visible descendants.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 此适配器为包含层级类型, 使用的是列表模拟树形图：节点及其已展开的子节点被平铺到数据源中
 * <p>
 * remove(int) 和 setData(int, E) 的调用逻辑都为先删除原先节点及其子节点，然后加入最新数据
 */
public abstract class ExpandableAdapter<E extends ExpandableAdapter.INode> extends MyQuickAdapter<E> {

    /**
     * The list goes to super as null and then through setNewData, so it is flattened by this class
     * before being stored. A null or empty list skips that call. The type delegate is installed
     * first so each row's view type comes from getItemType.
     */
    public ExpandableAdapter(int layoutResId, List<E> data) {
        super(layoutResId, null);
        setMultiTypeDelegate(new MultiType());
        if (!isCollectionNullOrEmpty(data)) {
            setNewData(data);
        }
    }

    @Override
    public void setNewData(List<E> data) {
        // Each add path flattens before delegating, so an added node arrives with its visible
        // descendants placed right after it.
        super.setNewData(flatData(data));
    }

    @Override
    public void addData(Collection<? extends E> newData) {
        super.addData(flatData(newData));
    }

    @Override
    public void addData(int position, Collection<? extends E> newData) {
        super.addData(position, flatData(newData));
    }

    @Override
    public void addData(E data) {
        super.addData(flatData(data));
    }

    @Override
    public void addData(int position, E data) {
        super.addData(position, flatData(data));
    }

    @Override
    public void remove(int position) {
        // removeAt counts the node plus its visible descendants, e.g. 3 for a node showing two
        // children. Header rows sit before mData index 0, so their count is added to get the
        // adapter position.
        int removeListNodeCount = removeAt(position);
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), removeListNodeCount);
        // Passing 0 turns this into a full refresh only when the removal emptied the list.
        compatibilityDataSizeChanged(0);
    }

    @Override
    public void setData(int index, E data) {
        int removeListNodeCount = removeAt(index);
        List<E> newListNode = flatData(data);
        mData.addAll(index, newListNode);
        int dataIndex = index + getHeaderLayoutCount();
        // Example: a node showing two children (3 rows) replaced by a collapsed node (1 row) gives
        // 3 removed then 1 inserted at the same position. Equal counts are sent as a single range
        // change instead.
        if (removeListNodeCount == newListNode.size()) {
            notifyItemRangeChanged(dataIndex, removeListNodeCount);
        } else {
            notifyItemRangeRemoved(dataIndex, removeListNodeCount);
            notifyItemRangeInserted(dataIndex, newListNode.size());
        }
    }

    @Override
    public void replaceData(Collection<? extends E> newData) {
        // 不是同一引用才替换列表
        if (newData != mData) {
            super.replaceData(flatData(newData));
        }
    }

    /**
     * size is the data count that forces a full refresh; remove passes 0.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param position 指定父节点的位置,会递归删掉子节点
     * @return 删除全部元素的个数
     */
    private int removeAt(int position) {
        // A position at or past the end removes nothing and reports 0.
        if (position >= mData.size()) {
            return 0;
        }
        // 1. remove child
        int child = removeChildAt(position);
        // 2. remove parent
        mData.remove(position);
        return child + 1;
    }

    /**
     * 移除指定父节点的所有子节点 不改变原始数据,只是改变显示列表内容
     * 在树上的描述,指移除全部下级节点
     *
     * @param position 数据源中节点的位置
     * @return 子节点个数
     */
    private int removeChildAt(int position) {
        if (position >= mData.size()) {
            return 0;
        }
        INode node = mData.get(position);
        // A null child list counts as empty, so a leaf removes nothing.
        List childrenNode = node.getChildren();
        if (isCollectionNullOrEmpty(childrenNode)) {
            return 0;
        }

        int removeChild = 0;
        // An expandable node has rows below it only while expanded. Children of a plain node are
        // always flattened in by flatData, so they are always removed here.
        if (node instanceof IExpandableNode) {
            IExpandableNode expandableNode = (IExpandableNode) node;
            // 如果展开了，把递归它的子节点全部移出列表
            if (expandableNode.isExpanded()) {
                List<E> temp = flatData(childrenNode);
                // removeAll drops every element equal to one in temp, wherever it sits in mData,
                // so the returned count assumes each node appears once in the list.
                mData.removeAll(temp);
                removeChild = temp.size();
            }
        } else {
            List<E> temp = flatData(childrenNode);
            mData.removeAll(temp);
            removeChild = temp.size();
        }
        return removeChild;
    }

    /**
     * 展开所有的数据
     *
     * @param node 节点
     * @return flatten 的数据
     */
    private List<E> flatData(E node) {
        return flatData(node, null);
    }


    /**
     * 给定最高级的节点,展开指定的node 对其所有子子孙孙节点都会进行指定expand标志
     *
     * @param node           给定的节点
     * @param changeExpanded  是否改变展开项和 给定的值对应
     * @return flatten 的数据
     */
    private List<E> flatData(E node, Boolean changeExpanded) {
        List<E> res = new ArrayList<>();
        // A null node yields an empty list.
        if (null == node) {
            return res;
        }
        res.addAll(flatData(Collections.singletonList(node), changeExpanded));
        return res;
    }
    /**
     * 整理一个列表的扩张
     *
     * @param list 数据
     * @return 展开所有可以展开的节点
     */
    private List<E> flatData(Collection<? extends E> list) {
        return flatData(list, null);
    }
    /**
     * 整理一个列表的扩张
     *
     * @param list          即将展开的列表
     * @param changeExpanded 非空时把列表中全部可展开节点的展开状态设为该值
     */

    private List<E> flatData(Collection<? extends E> list, Boolean changeExpanded) {
        List<E> res = new ArrayList<>();
        if (null == list) {
            return res;
        }
        for (E item : list) {
            // Each item is added before its descendants, matching the order the rows show on
            // screen.
            res.add(item);
            if (item instanceof IExpandableNode) {
                IExpandableNode dateInfo = (IExpandableNode) item;
                // 展开全部子节点、或当前节点展开均展开子节点
                if ((null != changeExpanded && changeExpanded) || dateInfo.isExpanded()) {
                    List childList = dateInfo.getChildren();
                    if (!isCollectionNullOrEmpty(childList)) {
                        res.addAll(flatData(childList, changeExpanded));
                    }
                }
                // 改变当前节点的展开状态
                if (null != changeExpanded) {
                    // 改变展开属性
                    dateInfo.setExpand(changeExpanded);
                }
            } else {
                // A non-expandable node has no collapsed state, so its children are always
                // flattened in.
                List childList = item.getChildren();
                if (!isCollectionNullOrEmpty(childList)) {
                    res.addAll(flatData(childList, changeExpanded));
                }
            }
        }
        return res;
    }

    /**
     * @param position 数据源中合并节点的位置
     * @return 收起mData中的数据个数
     */
    private int collapse(int position, boolean changeSubNodeExpanded, boolean animate, boolean notify, Object parentPayload) {
        // position is an mData index. dataIndex adds the header rows for the notify calls.
        INode nodeIndex = mData.get(position);
        if (nodeIndex instanceof IExpandableNode) {
            IExpandableNode wrapContentNode = (IExpandableNode) nodeIndex;
            if (wrapContentNode.isExpanded()) {
                // 改变合并状态
                wrapContentNode.setExpand(false);
                int dataIndex = position + getHeaderLayoutCount();
                // 数据源中的数据数量
                int size = 0;
                List childNodes = nodeIndex.getChildren();
                // With no children the flag still flips and only the parent row is refreshed. The
                // method returns 0, which expandAndCollapseOther treats as nothing changed.
                if (isCollectionNullOrEmpty(childNodes)) {
                    // 局部刷新父布局
                    notifyItemChanged(dataIndex, parentPayload);
                    return size;
                }
                List<E> temp;
                // True：子节点全部置为收起 ， False：子节点保持原有展开状态
                if (changeSubNodeExpanded) {
                    // False both collects the rows now visible and leaves every descendant
                    // collapsed, so a later plain expand shows only the direct children.
                    temp = flatData(childNodes, false);
                } else {
                    temp = flatData(childNodes, null);
                }
                size = temp.size();
                mData.removeAll(temp); //移除当前节点全部子节点，包括子节点的子节点
                // When notify is false, mData changes with no notification. Without animation, a
                // full refresh replaces the range events.
                if (notify) {
                    if (animate) { // 带动画的刷新，采取局部刷新
                        // 刷新当前节点
                        notifyItemChanged(dataIndex, parentPayload);
                        // The removed rows start right after the parent row and span size rows.
                        notifyItemRangeRemoved(dataIndex + 1, size);
                    } else {
                        notifyDataSetChanged();
                    }
                }
                return size;
            }
        }
        return 0;
    }

    /**
     * @param position 数据源中展开节点的位置
     * @return 展开mData中的数据个数
     */
    private int expand(int position, boolean changeSubNodeExpanded, boolean animate, boolean notify, Object parentPayload) {
        // position is an mData index, not an adapter position.
        INode nodeIndex = mData.get(position);
        if (nodeIndex instanceof IExpandableNode) {
            IExpandableNode wrapContentNode = (IExpandableNode) nodeIndex;

            if (!wrapContentNode.isExpanded()) {
                // 置为展开状态
                wrapContentNode.setExpand(true);
                int dataIndex = position + getHeaderLayoutCount();
                // 数据源中的数据数量
                int size = 0;
                List childNodes = nodeIndex.getChildren();
                if (isCollectionNullOrEmpty(childNodes)) {
                    // 局部刷新父布局
                    notifyItemChanged(dataIndex, parentPayload);
                    return size;
                }
                List<E> temp;
                // True：子节点全部展开 ， False：子节点保持原有展开状态
                if (changeSubNodeExpanded) {
                    // True opens every descendant and inserts the whole subtree. Null keeps each
                    // descendant's own flag and inserts only the rows those flags show.
                    temp = flatData(childNodes, true);
                } else {
                    temp = flatData(childNodes, null);
                }
                size = temp.size();
                // The subtree goes immediately after the node, keeping the preorder layout that
                // flatData and removeChildAt rely on.
                mData.addAll(position + 1, temp);
                if (notify) {
                    if (animate) {
                        // 刷新当前节点
                        notifyItemChanged(dataIndex, parentPayload);
                        notifyItemRangeInserted(dataIndex + 1, size);
                    } else {
                        notifyDataSetChanged();
                    }
                }
                return size;
            }
        }
        return 0;
    }

    /**
     * 收起mData中的数据个数
     *
     * @param position 合并节点的位置
     */
    public int collapse(int position, boolean animate, boolean notify, Object parentPayload) {
        // Descendant flags stay as they are. The result is the number of rows removed, or 0 if
        // nothing changed.
        return collapse(position, false, animate, notify, parentPayload);
    }

    /**
     * 展开mData中的数据个数
     *
     * @param position 展开节点的位置
     */
    public int expand(int position, boolean animate, boolean notify, Object parentPayload) {
        return expand(position, false, animate, notify, parentPayload);
    }

    /**
     * 当前未展开则展开 ，当前已展开则收起
     */
    public int expandOrCollapse(int position, boolean animate, boolean notify, Object parentPayload) {
        // A non-expandable node is left alone and reports 0.
        INode nodeIndex = mData.get(position);
        if (nodeIndex instanceof IExpandableNode) {
            IExpandableNode wrapContentNode = (IExpandableNode) nodeIndex;
            if (wrapContentNode.isExpanded()) {
                return collapse(position, false, animate, notify, parentPayload);
            } else {
                return expand(position, false, animate, notify, parentPayload);
            }
        }
        return 0;
    }

    /**
     * 展开全部子节点
     * @param position  列表的编号
     */
    public int expandAndChild(int position, boolean animate, boolean notify, Object parentPayload) {
        // Opens the node and every descendant. The result is the size of the whole subtree now
        // shown.
        return expand(position, true, animate, notify, parentPayload);

    }


    /**
     * 合并全部子节点
     * @param position  列表的编号
     */
    public int collapseAndChild(int position, boolean animate, boolean notify, Object parentPayload) {
        // Closes the node and clears every descendant's flag, so a later expand shows only its
        // direct children.
        return collapse(position, true, animate, notify, parentPayload);
    }

    /**
     * 打开列表中的一项，关闭其他同级项，可以展开和合并关闭项的所有子节点
     *
     * @param position            设置打开的项目;
     *                            @param parentPayload 展开项的刷新payload,可以为空
     */
    public void expandAndCollapseOther(int position, boolean changeOpenItemSubNode, boolean changeCloseItemSubNode, boolean animate, boolean notify, Object parentPayload, Object openParentPayload) {
        // 如果点击的子项不可以展开，则直接返回。避免下面合并全部的情况发生
        int expandNum = expand(position, changeOpenItemSubNode, animate, notify, parentPayload);
        // expand returns 0 when the node is not expandable, is already open, or has no children.
        // In that case no other row is collapsed.
        if (expandNum == 0) {
            return;
        }

        // 查找当前项的父节点，进行全部合并；没有父节点的话从顶层到当前项全部合并
        int parentNode = findParentNode(position);
        // Siblings start right after the parent row, or at row 0 when the node is top level.
        int startIndex = parentNode == -1 ? 0 : parentNode + 1;
        // 合并当前项之前的项
        if (position - startIndex > 0) {
            // Each collapse shifts later rows up, so position moves with them. Example: rows
            // A(open, 2 children), a1, a2, B, C and C opened at 4: collapsing A returns 2, so
            // position becomes 2; B at 1 is then tried and the loop stops.
            do {
                int closeNum = collapse(startIndex, changeCloseItemSubNode, animate, notify, openParentPayload);
                startIndex = startIndex + 1;
                // 改变合并的position值
                position -= closeNum;
            } while (startIndex < position);
        }
        // 当前项不存在父节点，直接合并到底部；否则合并到父节点的最后一个子节点
        int endIndex;
        if (parentNode == -1) {
            // At top level every row after the opened block is a candidate sibling.
            endIndex = mData.size() - 1;
        } else {
            List nodes = mData.get(parentNode).getChildren();
            int childSize = 0;
            if (null != nodes) {
                childSize = nodes.size();
            }
            // For a nested node the end is estimated from the parent's direct child count plus the
            // rows just inserted. Example: parent at 1 with 3 children and expandNum 2 gives 6.
            endIndex = parentNode + childSize + expandNum;
        }
        // 合并当前项及其展开子项之后的项
        int index = position + expandNum;
        if (index < endIndex) {
            for (index++; index <= endIndex; index++) {
                // Closed rows get openParentPayload; the opened row received parentPayload.
                int closeNum = collapse(index, changeCloseItemSubNode, animate, notify, openParentPayload);
                // 顶层时合并后结束位置随之前移
                if (parentNode == -1) {
                    endIndex -= closeNum;
                }
            }
        }
    }

    /**
     * @param dataSource 某个节点的值
     * @return 找到了节点的地位, 如果顶层返回-1
     */
    public int findParentNode(E dataSource) {
        // Returns -1 when the node is absent or at row 0. The scan goes backwards to the nearest
        // earlier row whose children contain the node.
        int index = mData.indexOf(dataSource);
        if (index == -1 || index == 0) {
            return -1;
        }
        // indexOf and contains both match by equals, so the first equal row is the one searched
        // from.
        for (int i = index - 1; i >= 0; i--) {
            List children = mData.get(i).getChildren();
            if (children != null && children.contains(dataSource)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据当前位置找到父节点位置
     *
     * @param position 当前位置
     * @return 父节点位置
     */
    public int findParentNode(int position) {
        // position is an mData index. Only direct child lists are checked, so the result is the
        // immediate parent.
        if (position == 0) {
            return -1;
        }
        INode src = mData.get(position);
        for (int i = position - 1; i >= 0; i--) {
            List children = mData.get(i).getChildren();
            if (children != null && children.contains(src)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * must override
     *
     * @param node 获取节点type 规则。需要用户复写
     * @return 节点的布局类型
     */
    protected abstract int getItemType(E node);

    /**
     * Routes the delegate's type lookup to getItemType so subclasses pick each row's layout.
     */
    private class MultiType extends MultiTypeDelegate<E> {
        @Override
        protected int getItemType(E info) {
            return ExpandableAdapter.this.getItemType(info);
        }
    }

    /**
     * null is treated like an empty list, so getChildren may return null for leaves.
     */
    private boolean isCollectionNullOrEmpty(Collection collection) {
        if (null == collection) {
            return true;
        }
        return collection.isEmpty();
    }

    /**
     * The expanded flag lives on the node itself, so it survives re-flattening. flatData, expand
     * and collapse all read and write this flag.
     */
    public interface IExpandableNode extends INode {
        boolean isExpanded();

        void setExpand(boolean isExpand);
    }

    /**
     * getChildren lists direct children only; flatData walks the deeper levels itself.
     */
    public interface INode {
        /**
         * @return 子节点
         */
        <T extends INode> List<T> getChildren();

        String getLevel();
    }
}
