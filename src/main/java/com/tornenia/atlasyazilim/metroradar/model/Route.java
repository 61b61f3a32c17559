/*
 * Gson model for one route entry, with each field filled from the upper-case JSON key in its
 * SerializedName annotation. Every value, including SIRANO, STOPHOUR, PASIVEFLAG and the
 * coordinates, is kept as a String, so callers parse them themselves. A key absent from the JSON
 * leaves its field null.
 */
package com.tornenia.atlasyazilim.metroradar.model;

import com.google.gson.annotations.SerializedName;

public class Route {

    @SerializedName("SIRANO")
    private String siraNo;

    @SerializedName("STOPNAME")
    private String stopName;

    @SerializedName("STOPHOUR")
    private String stopHour;

    @SerializedName("PASIVEFLAG")
    private String pasiveFlag;

    /**
     * Coordinates arrive as text and must be parsed, for example with Double.parseDouble, before a
     * LatLng can be built from them.
     */
    @SerializedName("LATITUDE")
    private String latitude;

    @SerializedName("LONGITUDE")
    private String longitude;

    public String getSiraNo() {
        return siraNo;
    }

    public void setSiraNo(String siraNo) {
        this.siraNo = siraNo;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public String getStopHour() {
        return stopHour;
    }

    public void setStopHour(String stopHour) {
        this.stopHour = stopHour;
    }

    public String getPasiveFlag() {
        return pasiveFlag;
    }

    public void setPasiveFlag(String pasiveFlag) {
        this.pasiveFlag = pasiveFlag;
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
}
