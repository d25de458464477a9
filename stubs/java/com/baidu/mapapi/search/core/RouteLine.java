// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.core;

import java.util.List;

/** A route: start, end, steps, length (m) and time (s). */
public class RouteLine<T extends RouteStep> {
    private RouteNode starting;
    private RouteNode terminal;
    private List<T> steps;
    private int distance;
    private int duration;
    private String title;

    public RouteNode getStarting() {
        return starting;
    }

    public void setStarting(RouteNode starting) {
        this.starting = starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public void setTerminal(RouteNode terminal) {
        this.terminal = terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    public void setSteps(List<T> steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
