/*
 * Holds one record as plain mutable fields, each with a getter and a setter, and has no logic of
 * its own. Two nested holders give the parts of the record: a coded entity (code, parent code,
 * name, numeric id) and an attachment entry (file name, physical name, size, attach name, id,
 * upload time, type). The top-level record keeps one coded entity and two lists of attachment
 * entries. Getters hand back the stored references unchanged, so a caller that edits a returned
 * list edits the record too.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

public class MaoDunXinXiBean {

    private String huaJZhZh;
    private String dangShRZhJHM;
    private String huaJQK;
    private String sheJDW;
    private String shiJXXId;
    private String huaJFSh;
    private String dangShRJZhXZh;
    private String huaJRLXFSh;
    /**
     * Kept next to the huaJFSh string; nothing here keeps the two in step, so whoever fills the
     * record decides whether they agree.
     */
    private HuaJFShEntityMyMessageBean huaJFShEntity;
    private String huaJRXM;
    /**
     * A String here, while the nested coded entity keeps its id as an int, so the two ids cannot
     * be compared directly.
     */
    private String id;
    private String shiJGM;
    /**
     * A primitive int, so a record whose value was never set reads 0, the same as an explicit
     * zero.
     */
    private int sheJRSh;
    private String dangShRXM;
    private String huaJShFChG;
    /**
     * Shares its element type with imgArr; an entry is an attachment or an image only by which of
     * the two lists holds it.
     */
    private List<AttchIdArrMyMessageBean> attchIdArr;
    private List<AttchIdArrMyMessageBean> imgArr;

    /**
     * Returns null until setImgArr is called, because no list is created by default; callers must
     * check before iterating.
     */
    public List<AttchIdArrMyMessageBean> getImgArr() {
        return imgArr;
    }

    public void setImgArr(List<AttchIdArrMyMessageBean> imgArr) {
        this.imgArr = imgArr;
    }

    public String getHuaJZhZh() {
        return huaJZhZh;
    }

    public void setHuaJZhZh(String huaJZhZh) {
        this.huaJZhZh = huaJZhZh;
    }

    public String getDangShRZhJHM() {
        return dangShRZhJHM;
    }

    public void setDangShRZhJHM(String dangShRZhJHM) {
        this.dangShRZhJHM = dangShRZhJHM;
    }

    public String getHuaJQK() {
        return huaJQK;
    }

    public void setHuaJQK(String huaJQK) {
        this.huaJQK = huaJQK;
    }

    public String getSheJDW() {
        return sheJDW;
    }

    public void setSheJDW(String sheJDW) {
        this.sheJDW = sheJDW;
    }

    public String getShiJXXId() {
        return shiJXXId;
    }

    public void setShiJXXId(String shiJXXId) {
        this.shiJXXId = shiJXXId;
    }

    public String getHuaJFSh() {
        return huaJFSh;
    }

    public void setHuaJFSh(String huaJFSh) {
        this.huaJFSh = huaJFSh;
    }

    public String getDangShRJZhXZh() {
        return dangShRJZhXZh;
    }

    public void setDangShRJZhXZh(String dangShRJZhXZh) {
        this.dangShRJZhXZh = dangShRJZhXZh;
    }

    public String getHuaJRLXFSh() {
        return huaJRLXFSh;
    }

    public void setHuaJRLXFSh(String huaJRLXFSh) {
        this.huaJRLXFSh = huaJRLXFSh;
    }

    public HuaJFShEntityMyMessageBean getHuaJFShEntity() {
        return huaJFShEntity;
    }

    public void setHuaJFShEntity(HuaJFShEntityMyMessageBean huaJFShEntity) {
        this.huaJFShEntity = huaJFShEntity;
    }

    public String getHuaJRXM() {
        return huaJRXM;
    }

    public void setHuaJRXM(String huaJRXM) {
        this.huaJRXM = huaJRXM;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShiJGM() {
        return shiJGM;
    }

    public void setShiJGM(String shiJGM) {
        this.shiJGM = shiJGM;
    }

    public int getSheJRSh() {
        return sheJRSh;
    }

    public void setSheJRSh(int sheJRSh) {
        this.sheJRSh = sheJRSh;
    }

    public String getDangShRXM() {
        return dangShRXM;
    }

    public void setDangShRXM(String dangShRXM) {
        this.dangShRXM = dangShRXM;
    }

    public String getHuaJShFChG() {
        return huaJShFChG;
    }

    public void setHuaJShFChG(String huaJShFChG) {
        this.huaJShFChG = huaJShFChG;
    }

    public List<AttchIdArrMyMessageBean> getAttchIdArr() {
        return attchIdArr;
    }

    public void setAttchIdArr(List<AttchIdArrMyMessageBean> attchIdArr) {
        this.attchIdArr = attchIdArr;
    }

    /**
     * Coded entity whose parentcode lets entries point to a parent code; the link is only stored
     * here and is never followed.
     */
    public static class HuaJFShEntityMyMessageBean {

        private String code;
        private String parentcode;
        private String name;
        /**
         * Primitive int, so an entity whose id was never set reads 0.
         */
        private int id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getParentcode() {
            return parentcode;
        }

        public void setParentcode(String parentcode) {
            this.parentcode = parentcode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Attachment entry whose fields are all Strings, size and uploadTime included, so any number
     * or time parsing is left to the caller.
     */
    public static class AttchIdArrMyMessageBean {
        private String fileName;
        private String physicalName;
        /**
         * Kept as text; for example "2048" stays the string "2048" and is never turned into a
         * number here.
         */
        private String size;
        private String attachName;
        private String id;
        private String uploadTime;
        private String attachType;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
