/*
 * Carries one patrol point of a day's punch details: its name, address and coordinates, whether it
 * was punched and when, and its picture strings. It is a bean of getters and setters with no
 * logic. Being Serializable, it can be put into an Intent or a Bundle as a whole.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One patrol point of a day's punches (/rest/qsx/dddk/getDaKXQ): the point, whether and when it was punched, and the photos.
 */
public class LocationPunchedDetailsBean implements Serializable {

    private String name;
    private String address;
    /**
     * Latitude and longitude are strings, so code that places the point on a map must parse them,
     * and a null or non-numeric value fails at that step.
     */
    private String latitude;
    private String longitude;
    /**
     * A boolean defaults to false, so a point whose flag was never set reads as not punched.
     */
    private boolean punched;
    private String punchedTime;
    /**
     * Typed as ArrayList rather than List, so a caller of setPictures must pass an ArrayList.
     */
    private java.util.ArrayList<String> pictures;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isPunched() {
        return punched;
    }

    public void setPunched(boolean punched) {
        this.punched = punched;
    }

    public String getPunchedTime() {
        return punchedTime;
    }

    public void setPunchedTime(String punchedTime) {
        this.punchedTime = punchedTime;
    }

    public java.util.ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(java.util.ArrayList<String> pictures) {
        this.pictures = pictures;
    }
}
