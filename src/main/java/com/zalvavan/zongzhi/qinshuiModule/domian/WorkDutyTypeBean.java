/*
 * Wraps a list of TypesBean entries, each with id, name, knowId and creator and creation-time
 * strings. Only getters exist and both types are Serializable. types stays null when never
 * assigned.
 */
package com.zalvavan.zongzhi.qinshuiModule.domian;

import java.io.Serializable;
import java.util.List;

public class WorkDutyTypeBean implements Serializable{
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean implements Serializable{

        private String createPerson;
        private String createTime;
        private String id;
        private String knowId;
        private String name;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getCreatePerson() {
            return createPerson;
        }

        public String getId() {
            return id;
        }

        public String getKnowId() {
            return knowId;
        }
    }
}
