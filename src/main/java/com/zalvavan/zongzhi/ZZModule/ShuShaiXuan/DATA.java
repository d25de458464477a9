/*
 * Represents one node of a tree of selectable, collapsible items. Each node carries its display
 * text, id, parent id, value and type, plus checked, expanded and checkbox flags that start as
 * unchecked, expanded and shown. Outside code fills in the parent link and the child list. The
 * recursive queries (ancestor test, level, collapsed-ancestor test) walk up through the parent
 * link, so they only give meaningful answers after that linking. Equality compares ids alone, and
 * the duplicate checks in the child and parent lists rely on that.
 */
package com.zalvavan.zongzhi.ZZModule.ShuShaiXuan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DATA implements Serializable {
    public String name;
    public String id;
    public String parentid;
    /**
     * Single parent used by every upward walk; null marks a root.
     */
    private DATA parent = null;
    /**
     * getChildrens returns this list itself, so a caller that modifies the returned list changes
     * this node's children.
     */
    private final List<DATA> data = new ArrayList<DATA>();
    private boolean isChecked = false;
    private boolean isExpand = true;
    private boolean hasCheckBox = true;
    public String value;
    public String type;
    /**
     * Holds no two nodes with the same id, because setParents skips any node already present by
     * id.
     */
    private final List<DATA> parents = new ArrayList<DATA>();


    public DATA(String name, String parentid,String Cur_id) {
        this.name = name;
        this.parentid = parentid;
        this.id=Cur_id;
    }
   public DATA(String name,String value, String parentid,String Cur_id,String type) {
      this.name = name;
        this.value=value;
        this.parentid = parentid;
        this.id=Cur_id;
        this.type=type;
    }
    /**
     * The checked flag is seeded from isChild.
     */
    public DATA(String name, String value, String parentid,String Cur_id,boolean isChild,boolean isParent) {
        this.name = name;
        this.value = value;
        this.parentid = parentid;
        this.id=Cur_id;
        this.value = value;
            this.isChecked=isChild;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置父节点
     */
    public void setParents(DATA parents2) {
        // Null is ignored, and a node whose id is already in the list is not added again; the
        // single parent link is left untouched.
        if (parents2 != null) {
            if (!this.parents.contains(parents2)) {
                this.parents.add(parents2);
            }
        }
    }

    /**
     * 得到父节点
     */
    public DATA getParent() {
        return parent;
    }

    /**
     * 设置父节点
     */
    public void setParent(DATA parent) {
        this.parent = parent;
    }

    /**
     * 得到子节点
     */
    public List<DATA> getChildrens() {
        return data;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


    public boolean isExplaned() {
        return isExpand;
    }

    public void setExplaned(boolean isExplaned) {
        this.isExpand = isExplaned;
    }

    public boolean hasCheckBox() {
        return hasCheckBox;
    }

    public void setHasCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 添加子节点（已存在则不重复添加）
     *
     * @param n     要添加的子节点
     */
    public void addNode(DATA n) {
        // contains compares ids through equals, so a different object with an id already present
        // is not added.
        if (!data.contains(n))
         data.add(n);
    }

    /**
     * 删除子节点
     */
    public void removeNode(DATA n) {
        // Removes the first child whose id equals n's id, not necessarily the same object.
        data.remove(n);
    }

    /**
     *删除指定位置的子节点
     */
    public void removeNode(int index) {
        // Throws IndexOutOfBoundsException when index is outside the child list.
        data.remove(index);
    }


    /**
     * 清除所有子节点
     */
    public void clears() {
        data.clear();
    }

    /**
     * 如果某节点是此节点的祖先节点，返回 true 否则无关系，返回false
     */
    public boolean isParent(DATA n) {
        // Climbs one parent per call: with chain A above B above C, C.isParent(A) checks B, then
        // A, and returns true; a node is never its own ancestor.
        if (parent == null) {
            return false;
        }
        if (parent.equals(n)) {
            return true;
        }
        return parent.isParent(n);
    }

    /**
     * 返回此节点的层次 根为0，子为其父+1
     *
     * @return int:节点的层次
     */
    public int getLevel() {
        // Recomputed from the chain on every call: a root gives 0, its child 1, its grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 如果其中一个父是折叠状态，就为真，否则为假
     */
    public boolean isParentCollapsed() {
        if (parent == null) {
            return false;
        }
        // Only ancestors count; a node whose own flag is collapsed is not itself hidden by this
        // test.
        if (!parent.isExplaned()) {
            return true;
        }
        return parent.isParentCollapsed();
    }

    /**
     * 是否是叶子节点
     *
     * @return boolean
     */
    public boolean isLeaf() {
        // A node is a leaf exactly when its child list is empty, whatever its position in the
        // tree.
        return data.size() < 1;
    }

    @Override
    public boolean equals(Object o) {
        // Two nodes are equal when their ids match, whatever their names or links; the argument
        // must be a DATA and this node's id must be non-null, or the cast or the call throws.
        DATA   da=(DATA) o;
        return id.equals(da.getId());
    }
}
