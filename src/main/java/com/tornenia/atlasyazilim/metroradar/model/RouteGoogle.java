package com.tornenia.atlasyazilim.metroradar.model;

import java.util.List;

/**
 * One route of the directions answer.
 */
public class RouteGoogle {

    private List<Legs> legs;

    public List<Legs> getLegs() {
        return legs;
    }
}
