package com.zalvavan.zongzhi.main.util;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public class DeleteFileUtil {

    private DeleteFileUtil() {
    }

    /**
     * @return true when the path no longer exists afterwards (also when it never existed)
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        return deleteRecursively(file);
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }
}
