// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Result of a kind of route search the stand-in never runs. */
public class BikingRouteResult extends SearchResult {
}
