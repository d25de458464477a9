// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps;

/** Something shown over the map; MapView.addOverlay keeps it. */
public abstract class Overlay {
}
