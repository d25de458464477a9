// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.route;

/** A walking route search from one node to another. */
public class WalkingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;

    public WalkingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}
