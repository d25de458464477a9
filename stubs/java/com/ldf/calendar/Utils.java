// Stand-in for the com.ldf.calendar library (not served): the day markers shared by the day
// renderers, keyed by the caller's date text.
package com.ldf.calendar;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(Map<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : new HashMap<>(data);
    }
}
