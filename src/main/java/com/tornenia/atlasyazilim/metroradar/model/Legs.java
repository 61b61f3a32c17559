package com.tornenia.atlasyazilim.metroradar.model;

import java.util.List;

/**
 * One leg of a route, between two consecutive points of the request.
 */
public class Legs {

    private List<Steps> steps;

    public List<Steps> getSteps() {
        return steps;
    }
}
