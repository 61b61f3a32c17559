package com.tornenia.atlasyazilim.metroradar.model;

/**
 * One step of a leg, with its encoded polyline.
 */
public class Steps {

    private Polyline polyline;

    public Polyline getPolyline() {
        return polyline;
    }
}
