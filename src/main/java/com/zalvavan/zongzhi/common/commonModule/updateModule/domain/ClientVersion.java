package com.zalvavan.zongzhi.common.commonModule.updateModule.domain;

import java.io.Serializable;

/**
 * A version of the app offered for update: version, application code, description, whether the
 * update is mandatory ("0" no), download URL, APK file name and update time. Passed to the update
 * screens as the extra "cv".
 */
public class ClientVersion implements Serializable {

    private String version;
    private String applicationCode;
    private String description;
    private String isMandatory;
    private String url;
    private String apkName;
    private String updateTime;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
