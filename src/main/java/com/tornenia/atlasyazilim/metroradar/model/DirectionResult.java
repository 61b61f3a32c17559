package com.tornenia.atlasyazilim.metroradar.model;

import java.util.List;

/**
 * Gson model of the directions answer: routes[].legs[].steps[].polyline.points.
 */
public class DirectionResult {

    private List<RouteGoogle> routes;

    public List<RouteGoogle> getRoutes() {
        return routes;
    }
}
