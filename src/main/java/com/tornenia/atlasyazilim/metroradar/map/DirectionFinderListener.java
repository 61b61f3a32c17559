/*
 * DirectionFinder calls these: start once during construction, then either success with the routes
 * or failure.
 */
package com.tornenia.atlasyazilim.metroradar.map;

import com.tornenia.atlasyazilim.metroradar.model.RouteGoogle;

import java.util.List;

public interface DirectionFinderListener {
    void onDirectionFinderStart();
    void onDirectionFinderSuccess(List<RouteGoogle> route);
    void onDirectionFinderFail();
}
