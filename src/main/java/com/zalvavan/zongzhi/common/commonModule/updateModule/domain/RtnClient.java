/*
 * Mutable bean of the version reply in which every field is a String with a plain getter and
 * setter; nothing is parsed, checked or defaulted, so fields absent from the reply stay null.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.domain;

/**
 * Reply of /rest/xtgl/xzbanbenguanli/getVersion: the newest version (version, text shown in the
 * settings, application code, description, mandatory flag "0"/"1" and the upload id of the APK).
 */
public class RtnClient {

    private String version;
    private String versionInfo;
    private String applicationCode;
    private String description;
    /**
     * The mandatory flag stays text and is not turned into a boolean here, so null or any value
     * other than "0" or "1" is kept as received.
     */
    private String isMandatory;
    /**
     * Holds whatever the reply carries for the APK; this class neither builds nor checks a URL
     * from it.
     */
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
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
}
