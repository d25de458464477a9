// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

/** A walking route and its steps. */
public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    /** One walking step: entrance, exit, heading and instructions. */
    public static class WalkingStep extends RouteStep {
        private RouteNode entrance;
        private RouteNode exit;
        private int direction;
        private String instructions;

        public RouteNode getEntrance() {
            return entrance;
        }

        public void setEntrance(RouteNode entrance) {
            this.entrance = entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public void setExit(RouteNode exit) {
            this.exit = exit;
        }

        /** Heading in degrees clockwise from north. */
        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
