/*
 * Models a tree of DataBean nodes under one top-level list; each node's subList holds its
 * children, and ExpandableAdapter reads them through getChildren and tracks open state through
 * isExpanded and setExpand.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

import android.text.TextUtils;

import com.zalvavan.zongzhi.packageModule.adapter.ExpandableAdapter;

import java.util.List;

public class ProjectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements ExpandableAdapter.IExpandableNode {

        private String name;
        private String id;
        private String zhufxzh;
        private String caijzht;
        /**
         * transient keeps expanded out of Java serialization, so restored nodes start with it
         * false.
         */
        private transient boolean expanded;
        private String clickable;

        private List<DataBean> subList;

        public boolean isHouse() {
            // TextUtils.equals handles null, so a node whose clickable is null or any value other
            // than "1" reports false.
            return TextUtils.equals("1", clickable);
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getZhufxzh() {
            return zhufxzh;
        }

        public String getCaijzht() {
            return caijzht;
        }

        public List<DataBean> getSubList() {
            return subList;
        }

        @Override
        public <T extends ExpandableAdapter.INode> List<T> getChildren() {
            // Casts the same list without copying it; returns null when subList was never set.
            return (List<T>) subList;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpand(boolean expand) {
            expanded = expand;
        }


        @Override
        public String getLevel() {
            return null;
        }
    }
}
