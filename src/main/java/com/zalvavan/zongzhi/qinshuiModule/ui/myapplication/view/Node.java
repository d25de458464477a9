package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree list. id and pId link a node to its parent; level is the depth, 0 for a
 * root. T is the type of the ids, B the payload carried by the node.
 */
public class Node<T, B> {

    private T id;
    private T pId;
    private String name;
    private int level;
    private boolean isExpand = false;
    /**
     * Arrow icon; -1 for a leaf, which has none.
     */
    private int icon = -1;
    private List<Node> children = new ArrayList<>();
    private Node parent;
    public B bean;

    public Node() {
    }

    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(T id, T pId, String name, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public T getpId() {
        return pId;
    }

    public void setpId(T pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public B getBean() {
        return bean;
    }

    public void setBean(B bean) {
        this.bean = bean;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        return parent == null || parent.isExpand();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Depth from the root, counted through the parents.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing a node collapses its whole subtree.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }
}
