// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.maps.Utils;

import android.content.Context;

import java.io.File;

/** Folders the map SDK uses. */
public class UtilsFolder {

    /** The tile cache folder (created if missing), ending with a separator. */
    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "mapcache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
