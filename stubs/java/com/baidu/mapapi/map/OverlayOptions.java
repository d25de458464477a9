// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

/** The description of an overlay, handed to BaiduMap.addOverlay. */
public abstract class OverlayOptions {

    /** The overlay these options describe. */
    abstract Overlay createOverlay();
}
