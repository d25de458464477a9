// Stand-in for the LFilePicker library (not served): hands back the file the system property zongzhi.file names.
package com.leon.lfilepickerlibrary.utils;

/** Keys of the picker's result. */
public class Constant {
    /** Result extra: ArrayList<String> of the picked file paths. */
    public static final String RESULT_INFO = "paths";
}
