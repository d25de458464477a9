package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The units' answers to a case (/rest/case/info/getDbmFanK): yifk is 0 while the results are still
 * to be confirmed, and each row is one unit with its state (已反馈, 未反馈, 已回退) and, once it
 * answered, its feedback with attachments.
 */
public class DisposalResultBean {
    private int yifk;
    private List<DataBean> data;

    public int getYifk() {
        return yifk;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One unit's row. The item type picks the row layout: 1 for a unit that answered, 0 otherwise.
     */
    public static class DataBean implements MultiItemEntity {
        private String deptName;
        private String jieG;
        private FanKBean fanK;
        private int itemType;

        public String getDeptName() {
            return deptName;
        }

        public String getJieG() {
            return jieG;
        }

        public FanKBean getFanK() {
            return fanK;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * The unit's feedback: unit, who answered and when (yyyyMMddHHmmss), the opinion and the
         * attached pictures.
         */
        public static class FanKBean {
            private String danW;
            private String caoZR;
            private String caoZShJ;
            private String yiJ;
            private List<FuJBean> fuJ;

            public String getDanW() {
                return danW;
            }

            public String getCaoZR() {
                return caoZR;
            }

            public String getCaoZShJ() {
                return caoZShJ;
            }

            public String getYiJ() {
                return yiJ;
            }

            public List<FuJBean> getFuJ() {
                return fuJ;
            }

            /**
             * An attached picture; check marks it to be sent along with the confirmation.
             */
            public static class FuJBean {
                private String id;
                private String fileName;
                private boolean check;

                public String getId() {
                    return id;
                }

                public String getFileName() {
                    return fileName;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
