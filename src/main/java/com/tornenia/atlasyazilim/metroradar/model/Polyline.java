package com.tornenia.atlasyazilim.metroradar.model;

/**
 * A step's polyline; points is in the encoded polyline format that MainActivity decodes.
 */
public class Polyline {

    private String points;

    public String getPoints() {
        return points;
    }
}
