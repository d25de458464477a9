package com.zalvavan.zongzhi.ZZModule.shangbaomodule.util;

import java.io.File;
import java.io.FileInputStream;

/**
 * File helpers for the recorded media of the report forms.
 */
public class EditUtils {

    /**
     * The size of the file in bytes, 0 when it does not exist.
     */
    public static long getFileSize(File file) throws Exception {
        if (file == null || !file.exists()) {
            return 0;
        }
        FileInputStream fis = new FileInputStream(file);
        try {
            return fis.getChannel().size();
        } finally {
            fis.close();
        }
    }
}
