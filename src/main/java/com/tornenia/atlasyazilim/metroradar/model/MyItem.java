/*
 * A map cluster point whose position is fixed at construction. Title and snippet are set only by
 * the four-argument constructor, and the SeferInfo only by the three-argument constructor or
 * setSeferInfo; each stays null otherwise.
 */
package com.tornenia.atlasyazilim.metroradar.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyItem implements ClusterItem {
    /**
     * Built once from the given lat/lng and never replaced, so a moved item needs a new instance.
     */
    private final LatLng mPosition;
    private  String mTitle;
    private  String mSnippet;
    private SeferInfo seferInfo;
    public MyItem(double lat, double lng, SeferInfo seferInfo) {
        mPosition = new LatLng(lat, lng);
        this.seferInfo = seferInfo;
    }
    public MyItem(double lat, double lng, String title, String snippet) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }
    public MyItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }
    @Override
    public LatLng getPosition() {
        return mPosition;
    }
    @Override
    public String getTitle() {
        return mTitle;
    }
    @Override
    public String getSnippet() {
        return mSnippet;
    }
    public SeferInfo getSeferInfo() {
        return seferInfo;
    }
    public void setSeferInfo(SeferInfo seferInfo) {
        this.seferInfo = seferInfo;
    }
}
