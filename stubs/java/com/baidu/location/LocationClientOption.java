// Stand-in for the Baidu location SDK (not served): the fix comes from system properties, see LocationClient.
package com.baidu.location;

/** Settings of a LocationClient. scanSpan >= 1000 ms means a fix every scanSpan ms. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors, Fuzzy_Locating
    }

    /**
     * Of these settings only scanSpan changes what LocationClient does here; the rest are stored
     * and can be read back, but nothing acts on them, unlike in the Baidu SDK, where they control
     * GPS use, address lookup and time-out. The address comes from zongzhi.location.addr whether
     * or not isNeedAddress is set.
     */
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan = 0;
    private boolean isNeedAddress = false;
    private boolean openGps = false;
    private boolean locationNotify = false;
    private boolean isNeedLocationDescribe = false;
    private boolean isNeedLocationPoiList = false;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private boolean enableSimulateGps = false;
    private boolean isNeedAltitude = false;
    private int timeOut = 12000;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        locationMode = other.locationMode;
        coorType = other.coorType;
        scanSpan = other.scanSpan;
        isNeedAddress = other.isNeedAddress;
        openGps = other.openGps;
        locationNotify = other.locationNotify;
        isNeedLocationDescribe = other.isNeedLocationDescribe;
        isNeedLocationPoiList = other.isNeedLocationPoiList;
        ignoreKillProcess = other.ignoreKillProcess;
        ignoreCacheException = other.ignoreCacheException;
        enableSimulateGps = other.enableSimulateGps;
        isNeedAltitude = other.isNeedAltitude;
        timeOut = other.timeOut;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        isNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        isNeedLocationPoiList = need;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        enableSimulateGps = enable;
    }

    public void setIsNeedAltitude(boolean need) {
        isNeedAltitude = need;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
