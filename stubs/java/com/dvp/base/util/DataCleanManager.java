// Stand-in for the com.dvp.base library (not served): sizes of cached files.
package com.dvp.base.util;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    /** Total bytes of the files under file (0 when it does not exist). */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /** Bytes as text: below 1 KB "<n>Byte" (0 gives "0.0Byte"), else KB, MB, GB or TB with two decimals. */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return size + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(Double.toString(tb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
