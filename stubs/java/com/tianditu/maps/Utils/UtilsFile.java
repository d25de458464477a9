// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.maps.Utils;

import java.io.File;

/** File helpers of the map SDK. */
public class UtilsFile {

    /** Deletes everything inside the folder (the folder itself stays); a file is deleted. */
    public static void deleteFiles(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteFiles(child.getAbsolutePath());
                    }
                    child.delete();
                }
            }
        } else if (file.exists()) {
            file.delete();
        }
    }
}
