/*
 * Groups seven separately typed sections of one record into a single object, each held as a
 * reference that its setter replaces and its getter returns unchanged. Any section may be null
 * when never set, so readers check each one before use. Java serialization of this object also
 * writes every non-null section, which requires each of those section types to be serializable.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import com.zalvavan.zongzhi.packageModule.domain.HomeownerBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.InflowBean;
import com.zalvavan.zongzhi.packageModule.domain.LeaseInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.LeftBehindInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.OverseasPersonnelInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelBasicInformationBean;

import java.io.Serializable;

public class PplHouseRecordDetailBean implements Serializable {

    private HomeownerBean wzxx;
    private OverseasPersonnelInfoBean jwry;
    /**
     * Typed as the nested BasicInformationBean of PersonnelBasicInformationBean, not the outer
     * class, so only that inner part is stored here.
     */
    private PersonnelBasicInformationBean.BasicInformationBean jbxx;
    private HouseholdRegisterInfoBean hjxx;
    private InflowBean ldxx;
    private LeftBehindInfoBean lsxx;
    private LeaseInfoBean zlxx;

    public HomeownerBean getWzxx() {
        return wzxx;
    }

    public void setWzxx(HomeownerBean wzxx) {
        this.wzxx = wzxx;
    }

    public OverseasPersonnelInfoBean getJwry() {
        return jwry;
    }

    public void setJwry(OverseasPersonnelInfoBean jwry) {
        this.jwry = jwry;
    }

    public PersonnelBasicInformationBean.BasicInformationBean getJbxx() {
        return jbxx;
    }

    public void setJbxx(PersonnelBasicInformationBean.BasicInformationBean jbxx) {
        this.jbxx = jbxx;
    }

    public HouseholdRegisterInfoBean getHjxx() {
        return hjxx;
    }

    public void setHjxx(HouseholdRegisterInfoBean hjxx) {
        this.hjxx = hjxx;
    }

    public InflowBean getLdxx() {
        return ldxx;
    }

    public void setLdxx(InflowBean ldxx) {
        this.ldxx = ldxx;
    }

    public LeftBehindInfoBean getLsxx() {
        return lsxx;
    }

    public void setLsxx(LeftBehindInfoBean lsxx) {
        this.lsxx = lsxx;
    }

    public LeaseInfoBean getZlxx() {
        return zlxx;
    }

    public void setZlxx(LeaseInfoBean zlxx) {
        this.zlxx = zlxx;
    }


}
