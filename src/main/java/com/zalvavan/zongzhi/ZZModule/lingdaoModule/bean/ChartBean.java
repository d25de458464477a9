package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * Staffing figures of one area, as /rest/lingd/jgdw/{code} returns them: the headcount, the
 * staff in post, and the breakdowns the dashboard draws (by sub-area, post type, sex, age band and
 * education). Each breakdown item carries its name, its value and, for areas, the area code.
 */
public class ChartBean {
    private int total;
    private int org;
    private List<ClimepieMyMessageBean> climepie;
    private List<OrgpieMyMessageBean> orgpie;
    private List<SexualpieMyMessageBean> sexualpie;
    private List<AgebarMyMessageBean> agebar;
    private List<EdupieMyMessageBean> edupie;

    public int getTotal() {
        return total;
    }

    public int getOrg() {
        return org;
    }

    public List<ClimepieMyMessageBean> getClimepie() {
        return climepie;
    }

    public List<OrgpieMyMessageBean> getOrgpie() {
        return orgpie;
    }

    public List<SexualpieMyMessageBean> getSexualpie() {
        return sexualpie;
    }

    public List<AgebarMyMessageBean> getAgebar() {
        return agebar;
    }

    public List<EdupieMyMessageBean> getEdupie() {
        return edupie;
    }

    /**
     * One sub-area: its name, its code (drill-down target) and its headcount.
     */
    public static class ClimepieMyMessageBean {
        private String name;
        private String code;
        private int value;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }
    }

    public static class OrgpieMyMessageBean {
        private String name;
        private String code;
        private int value;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }
    }

    public static class SexualpieMyMessageBean {
        private String name;
        private String code;
        private int value;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * One age band: total headcount and the split into men (nan) and women (nv).
     */
    public static class AgebarMyMessageBean {
        private String name;
        private int value;
        private int nan;
        private int nv;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int getNan() {
            return nan;
        }

        public int getNv() {
            return nv;
        }
    }

    public static class EdupieMyMessageBean {
        private String name;
        private String code;
        private int value;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }
    }
}
