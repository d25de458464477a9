// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The map's centre (target), zoom level, rotation and overlook. */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float rotate, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom + ", rotate: " + rotate + ", overlook: " + overlook;
    }

    /** Builds a status; fields left unset keep the map's current value when applied. */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float rotate = Float.NaN;
        private float overlook = Float.NaN;

        public Builder() {
        }

        public Builder(MapStatus status) {
            target = status.target;
            zoom = status.zoom;
            rotate = status.rotate;
            overlook = status.overlook;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate, overlook);
        }
    }

    /** This status with the unset fields (null target, NaN numbers) taken from current. */
    MapStatus mergeInto(MapStatus current) {
        return new MapStatus(
                target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : Math.max(3f, Math.min(21f, zoom)),
                Float.isNaN(rotate) ? current.rotate : rotate,
                Float.isNaN(overlook) ? current.overlook : overlook);
    }
}
