// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** The routes a walking search found. */
public class WalkingRouteResult extends SearchResult {
    private List<WalkingRouteLine> routeLines = new ArrayList<>();

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }

    public void setRouteLines(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }
}
