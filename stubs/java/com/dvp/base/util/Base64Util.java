// Stand-in for the com.dvp.base library (not served): Base64 text of bytes.
package com.dvp.base.util;

public class Base64Util {

    /** Standard Base64 with padding and no line breaks ("a:b" -> "YTpi"). */
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
