package com.zalvavan.zongzhi.packageModule.finals;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.domain.PolicyCategoryBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.zhengce.domain.ZcxcUnReadBean;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    // agora.io appid
    public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    /**
     * These are not final, so they are not compile-time constants. They cannot serve as switch
     * case labels, and any code may reassign them.
     */
    public static int CALL_IN = 1 ;
    public static int CALL_OUT = 2 ;

    public static final String INFORMATION_COLLECTION_DATATYPE_DEFAULT = "1";

    /**
     * Period codes are the strings "1" to "6". Compare them with equals, never ==.
     */
    public interface TemporaryMissionPeriod {
        String PERIOD_DAILY = "1"; // 日度
        String PERIOD_WEEKLY = "2"; // 周度
        String PERIOD_TEN_DAYS = "3"; // 旬度
        String PERIOD_MONTHLY = "4"; // 月度
        String PERIOD_QUARTERLY = "5"; // 季度
        String PERIOD_YEARLY = "6"; // 年度
    }

    public interface InformationCollectionId {
        String INSURANCE = "1";
        String FAMILY_PLANNING = "2";
        String HOUSING = "3";
        String PENSION = "4";
        String DINE_TOGETHER = "5";
        /**
         * Lists the five ids in ascending order. A new id must be added here too, or anything
         * iterating ID_ARRAY will not see it.
         */
        String[] ID_ARRAY = {INSURANCE, FAMILY_PLANNING, HOUSING, PENSION, DINE_TOGETHER};
    }

    public interface MssqStatus {
        // 是否有效 0默认 1有效 2无效
        String NORMAL = "0";
        String VALID = "1";
        String INVALID = "2";
    }

    /**
     * Codes include "3.1" and "3.2", so they must stay strings. Parsing them as integers would
     * fail.
     */
    public interface FanZhaStatus {
        String VALID = "1";
        String INVALID = "2";
        String ZDBJ = "3.1";
        String ZDBJ_qzsb = "3.2";
        String WZDBJ = "4";
        String QTDQBJ = "5";
        String YJA = "6";
    }

    public interface InspectStatus {
        // 是否有效 0默认 1有效 2无效
        String NORMAL = "0";
        String VALID = "1";
        String PARTID = "3";
        String INVALID = "2";
    }

    public interface SingInStatus {
        //是否正常打卡?0:正常;1：节假日,
        String NORMAL = "0";
        String HOLIDAYS = "1";
    }

    /**
     * Builds a new list on every call. Which categories appear and in what order depends only on
     * the adds below; unread only sets counts. A null list, an empty list or an id that matches no
     * category leaves the counts as the constructor set them.
     */
    public static List<PolicyCategoryBean> getPolicyPropagandaData(List<ZcxcUnReadBean> unread) {
        List<PolicyCategoryBean> data = new ArrayList<>();
        // The third argument is the department code from DepartmentId, e.g. 水务 uses "3"
        // (WATER_CONSERVANCY). Declaration order has no effect on display: zrzy ("8") is declared
        // before ybbz ("7").
        PolicyCategoryBean renshe = new PolicyCategoryBean("人社", "402880f46ed5492a016ed551f89a0002", "1", R.mipmap.zc_renshepng, R.mipmap.zc_zise, R.mipmap.icon_zx3);
        PolicyCategoryBean shichang = new PolicyCategoryBean("市场监管", "402880f46ed5492a016ed552eacd0003", "2", R.mipmap.zc_shicahng, R.mipmap.zc_lans, R.mipmap.icon_zx6);
        PolicyCategoryBean shuili = new PolicyCategoryBean("水务", "402880f46ed5492a016ed552fa650004", "3", R.mipmap.zc_shuili, R.mipmap.zc_lanse, R.mipmap.icon_zx5);
        PolicyCategoryBean shuiwu = new PolicyCategoryBean("税务", "402880f46ed5492a016ed5530f440005", "4", R.mipmap.zc_shuiwu, R.mipmap.zc_fen, R.mipmap.icon_zx4);
        PolicyCategoryBean wjw = new PolicyCategoryBean("卫健委", "402880f46ed5492a016ed55327d40006", "5", R.mipmap.zc_wjt, R.mipmap.zc_djs, R.mipmap.icon_zx1);
        PolicyCategoryBean zrzy = new PolicyCategoryBean("自然资源", "402880f46ed5492a016ed5536f790009", "8", R.mipmap.zc_zrzy, R.mipmap.zc_ls, R.mipmap.icon_zx9);
        PolicyCategoryBean ybbz = new PolicyCategoryBean("医疗保障", "402880f46ed5492a016ed55357c60008", "7", R.mipmap.zc_yiliao, R.mipmap.zc_fense, R.mipmap.icon_zx8);
        PolicyCategoryBean hb = new PolicyCategoryBean("环保", "402880f46ed5492a016ed55389cf000a", "9", R.mipmap.zc_huanbao, R.mipmap.zc_lvse, R.mipmap.icon_zx7);

        PolicyCategoryBean zzb = new PolicyCategoryBean("组织部", "4028801973e1d32a01750c0e51280505", "10", R.mipmap.zc_zuzhibu, R.mipmap.zc_lvse, R.mipmap.icon_zx11);
        PolicyCategoryBean tw = new PolicyCategoryBean("团委", "4028801973e1d32a01750c0ede080507", "12", R.mipmap.zc_tuanwei, R.mipmap.zc_lvse, R.mipmap.icon_zx12);
        PolicyCategoryBean tyjr = new PolicyCategoryBean("退役军人", "4028801973e1d32a01750c0e97f70506", "11", R.mipmap.zc_tuiyijunren, R.mipmap.zc_lvse, R.mipmap.icon_zx13);
        PolicyCategoryBean tzb = new PolicyCategoryBean("统战部", "4028801973e1d32a01750c0f17200508", "13", R.mipmap.zc_tongzhan, R.mipmap.zc_lvse, R.mipmap.icon_zx14);
        PolicyCategoryBean sifa = new PolicyCategoryBean("司法", "4028801973e1d32a01750c0f3d840509", "14", R.mipmap.zc_sifa, R.mipmap.zc_lvse, R.mipmap.icon_zx15);
        PolicyCategoryBean jiaoyu = new PolicyCategoryBean("教育", "4028801973e1d32a01750c0f5824050a", "15", R.mipmap.zc_jiaoyu, R.mipmap.zc_lvse, R.mipmap.icon_zx16);
        PolicyCategoryBean linyecaoyuan = new PolicyCategoryBean("林业草原", "2c908c99751fad98017520b4cd93000b", "18", R.mipmap.zc_linye, R.mipmap.zc_lvse, R.mipmap.icon_zx17);
        PolicyCategoryBean gongan = new PolicyCategoryBean("公安", "2c908c99751123f5017511523a02000b", "16", R.mipmap.zc_gongan, R.mipmap.zc_lvse, R.mipmap.icon_zx18);
        PolicyCategoryBean minzheng = new PolicyCategoryBean("民政", "2c908c99751123f5017511536830000d", "17", R.mipmap.zc_minzheng, R.mipmap.zc_lvse, R.mipmap.icon_zx19);

        // These entries use the codes "19" to "37", matching DepartmentId CANLIAN through JIAOTONG
        // one to one.
        PolicyCategoryBean cl = new PolicyCategoryBean("残联", "ff8080817aaa1fb1017aad57e0e5000a", "19", R.mipmap.cl, R.mipmap.zc_lvse, R.mipmap.icon_zc_cl_19);
        PolicyCategoryBean fl = new PolicyCategoryBean("妇联", "ff8080817aaa1fb1017aad57e0e5000b", "20", R.mipmap.fl, R.mipmap.zc_lvse, R.mipmap.icon_zc_fl_20);
        PolicyCategoryBean xzhshp = new PolicyCategoryBean("行政审批", "ff8080817aaa1fb1017aad57e0e5000c", "21", R.mipmap.xzhshp, R.mipmap.zc_lvse, R.mipmap.icon_zc_xzhshp_21);
        PolicyCategoryBean ncny = new PolicyCategoryBean("农业农村", "ff8080817aaa1fb1017aad57e0e5000d", "22", R.mipmap.ncny, R.mipmap.zc_lvse, R.mipmap.icon_zx_ncny_22);
        PolicyCategoryBean sthj = new PolicyCategoryBean("生态环境", "ff8080817aaa1fb1017aad57e0e5000e", "23", R.mipmap.sthj, R.mipmap.zc_lvse, R.mipmap.icon_zx_sthj_23);
        PolicyCategoryBean tj = new PolicyCategoryBean("统计", "ff8080817aaa1fb1017aad57e0e5000f", "24", R.mipmap.tj, R.mipmap.zc_lvse, R.mipmap.icon_zx_tj_24);
        PolicyCategoryBean wl = new PolicyCategoryBean("文旅", "ff8080817aaa1fb1017aad57e0e5000g", "25", R.mipmap.wl, R.mipmap.zc_lvse, R.mipmap.icon_zx_wl_25);
        PolicyCategoryBean xf = new PolicyCategoryBean("消防救援", "ff8080817aaa1fb1017aad57e0e5000h", "26", R.mipmap.xf, R.mipmap.zc_lvse, R.mipmap.icon_zx_xf_26);
        PolicyCategoryBean xuanc = new PolicyCategoryBean("宣传部", "ff8080817aaa1fb1017aad57e0e5000i", "27", R.mipmap.xuanch, R.mipmap.zc_lvse, R.mipmap.icon_zx_xuanch_27);
        PolicyCategoryBean xinf = new PolicyCategoryBean("信访", "ff8080817aaa1fb1017aad57e0e5000j", "28", R.mipmap.xinf, R.mipmap.zc_lvse, R.mipmap.icon_zx_xinf_28);
        PolicyCategoryBean yingj = new PolicyCategoryBean("应急", "ff8080817aaa1fb1017aad57e0e5000k", "29", R.mipmap.yingj, R.mipmap.zc_lvse, R.mipmap.icon_zx_yingj_29);
        PolicyCategoryBean zhengfaw = new PolicyCategoryBean("政法委", "ff8080817aaa1fb1017aad57e0e5000l", "30", R.mipmap.zhengfaw, R.mipmap.zc_lvse, R.mipmap.icon_zx_zhengfaw_30);
        PolicyCategoryBean fay = new PolicyCategoryBean("法院", "ff8080817aaa1fb1017aad57e0e5000m", "31", R.mipmap.fay, R.mipmap.zc_lvse, R.mipmap.icon_zx_fay_31);
        PolicyCategoryBean jianchay = new PolicyCategoryBean("检察院", "ff8080817aaa1fb1017aad57e0e5000n", "32", R.mipmap.jianchay, R.mipmap.zc_lvse, R.mipmap.icon_zx_jianchay_32);
        PolicyCategoryBean fagaiw = new PolicyCategoryBean("发改委", "ff8080817aaa1fb1017aad57e0e5000o", "33", R.mipmap.fagaiw, R.mipmap.zc_lvse, R.mipmap.icon_zx_fagaiw_33);
        PolicyCategoryBean gongx = new PolicyCategoryBean("工信", "ff8080817aaa1fb1017aad57e0e5000p", "34", R.mipmap.gongx, R.mipmap.zc_lvse, R.mipmap.icon_zx_gongx_34);
        PolicyCategoryBean caiz = new PolicyCategoryBean("财政", "ff8080817aaa1fb1017aad57e0e5000q", "35", R.mipmap.caizh, R.mipmap.zc_lvse, R.mipmap.icon_zx_caizh_35);
        PolicyCategoryBean zhuj = new PolicyCategoryBean("住建", "ff8080817aaa1fb1017aad57e0e5000r", "36", R.mipmap.zhuj, R.mipmap.zc_lvse, R.mipmap.icon_zx_zhuj_36);
        PolicyCategoryBean jiaot = new PolicyCategoryBean("交通", "ff8080817aaa1fb1017aad57e0e5000s", "37", R.mipmap.jiaot, R.mipmap.zc_lvse, R.mipmap.icon_zx_jiaot_37);

        // Skipped when unread is null. An empty list skips the loop as well.
        if (unread != null) {
            for (int i = 0; i < unread.size(); i++) {
                ZcxcUnReadBean unReadBean = unread.get(i);
                String id = unReadBean.getId();
                String cnt = unReadBean.getCnt();

                // The category ids are distinct, so at most one branch runs per entry and branch
                // order does not matter. A category without a branch here never gets a count. A
                // repeated id calls setUnReadNum again, so the later entry is applied last.
                if (wjw.getId().equals(id)) {
                    wjw.setUnReadNum(cnt);
                } else if (zrzy.getId().equals(id)) {
                    zrzy.setUnReadNum(cnt);
                } else if (ybbz.getId().equals(id)) {
                    ybbz.setUnReadNum(cnt);
                } else if (shuili.getId().equals(id)) {
                    shuili.setUnReadNum(cnt);
                } else if (renshe.getId().equals(id)) {
                    renshe.setUnReadNum(cnt);
                } else if (shichang.getId().equals(id)) {
                    shichang.setUnReadNum(cnt);
                } else if (shuiwu.getId().equals(id)) {
                    shuiwu.setUnReadNum(cnt);
                } else if (hb.getId().equals(id)) {
                    hb.setUnReadNum(cnt);
                } else if (zzb.getId().equals(id)) {
                    zzb.setUnReadNum(cnt);
                } else if (tw.getId().equals(id)) {
                    tw.setUnReadNum(cnt);
                } else if (tyjr.getId().equals(id)) {
                    tyjr.setUnReadNum(cnt);
                } else if (tzb.getId().equals(id)) {
                    tzb.setUnReadNum(cnt);
                } else if (sifa.getId().equals(id)) {
                    sifa.setUnReadNum(cnt);
                } else if (jiaoyu.getId().equals(id)) {
                    jiaoyu.setUnReadNum(cnt);
                } else if (linyecaoyuan.getId().equals(id)) {
                    linyecaoyuan.setUnReadNum(cnt);
                } else if (gongan.getId().equals(id)) {
                    gongan.setUnReadNum(cnt);
                } else if (minzheng.getId().equals(id)) {
                    minzheng.setUnReadNum(cnt);
                } else if (cl.getId().equals(id)) {
                    cl.setUnReadNum(cnt);
                } else if (fl.getId().equals(id)) {
                    fl.setUnReadNum(cnt);
                } else if (xzhshp.getId().equals(id)) {
                    xzhshp.setUnReadNum(cnt);
                } else if (ncny.getId().equals(id)) {
                    ncny.setUnReadNum(cnt);
                } else if (sthj.getId().equals(id)) {
                    sthj.setUnReadNum(cnt);
                } else if (tj.getId().equals(id)) {
                    tj.setUnReadNum(cnt);
                } else if (wl.getId().equals(id)) {
                    wl.setUnReadNum(cnt);
                } else if (xf.getId().equals(id)) {
                    xf.setUnReadNum(cnt);
                } else if (xuanc.getId().equals(id)) {
                    xuanc.setUnReadNum(cnt);
                } else if (xinf.getId().equals(id)) {
                    xinf.setUnReadNum(cnt);
                } else if (yingj.getId().equals(id)) {
                    yingj.setUnReadNum(cnt);
                } else if (zhengfaw.getId().equals(id)) {
                    zhengfaw.setUnReadNum(cnt);
                } else if (fay.getId().equals(id)) {
                    fay.setUnReadNum(cnt);
                } else if (jianchay.getId().equals(id)) {
                    jianchay.setUnReadNum(cnt);
                } else if (fagaiw.getId().equals(id)) {
                    fagaiw.setUnReadNum(cnt);
                } else if (gongx.getId().equals(id)) {
                    gongx.setUnReadNum(cnt);
                } else if (caiz.getId().equals(id)) {
                    caiz.setUnReadNum(cnt);
                } else if (zhuj.getId().equals(id)) {
                    zhuj.setUnReadNum(cnt);
                } else if (jiaot.getId().equals(id)) {
                    jiaot.setUnReadNum(cnt);
                }
            }
        }
        // 组装政策宣传展示顺序
        data.add(zzb);//组织部
        data.add(xuanc);//宣传部
        data.add(tzb);//统战部
        data.add(zhengfaw);//政法委
        data.add(fay);//法院
        data.add(jianchay);//检察院
        data.add(gongan);//公安
        data.add(sifa);//司法
        data.add(xinf);//信访
        data.add(fagaiw);//发改委
        data.add(jiaoyu);//教育
        data.add(gongx);//工信
        data.add(minzheng);//民政
        data.add(caiz);//财政
        data.add(renshe);//人社
        data.add(zrzy);//自然资源
        data.add(sthj);//生态环境
        data.add(zhuj);//住建
        data.add(jiaot);//交通
        data.add(shuili);//水务
        data.add(linyecaoyuan);//林业草原
        data.add(ncny);//农业农村
        data.add(tj);//统计
        data.add(wl);//文旅
        data.add(wjw);//卫健委
        data.add(tyjr);//退役军人
        data.add(yingj);//应急
        data.add(shichang);//市场监管
        data.add(xzhshp);//行政审批
        data.add(shuiwu);//税务
        data.add(xf);//消防救援
        data.add(tw);//团委
        data.add(fl);//妇联
        data.add(cl);//残联

        // Always 34 entries, in the same order on every call.
        return data;
    }

    /**
     * Codes are strings, not ints. getPolicyPropagandaData passes the matching code as each
     * category's third argument.
     */
    public interface DepartmentId {
        String COMPREHENSIVE_GOVERNANCE = "0";
        String HUMAN_SOCIETY = "1";
        String MARKET_SUPERVISION = "2";
        String WATER_CONSERVANCY = "3";
        String TAX = "4";
        String HEALTH_SPORT = "5";
        String CULTURAL_TOURISM = "6";
        String MEDICAL_INSURANCE = "7";
        String NATURAL_RESOURCES = "8";
        String ENVIRONMENTAL_PROTECTION = "9";
        String ORGANIZATION_DEPARTMENT = "10";
        String VETERANS = "11";
        String YOUTH_LEAGUE = "12";
        String UNITED_FRONT = "13";
        String JUDICIAL = "14";
        String EDUCATION = "15";
        String PUBLIC_SECURITY = "16";
        String CIVIL_AFFAIRS = "17";
        String FORESTRY = "18";
        String CANLIAN = "19";
        String FULIAN = "20";
        String XINGZHENSHENPI = "21";
        String NONGCUNNONGYE = "22";
        String SHENGTAIHUANJING = "23";
        String TONGJI = "24";
        String WENLV = "25";
        String XIANFANG = "26";
        String XUANCHUAN = "27";
        String XINFANG = "28";
        String YINGJI = "29";
        String ZHENGFAWEI = "30";
        String FAYAUN = "31";
        String JIANCHAYUAN = "32";
        String FAGAIWEI = "33";
        String GONGXIN = "34";
        String CAIZHENG = "35";
        String ZHUJIAN = "36";
        String JIAOTONG = "37";
    }
}
