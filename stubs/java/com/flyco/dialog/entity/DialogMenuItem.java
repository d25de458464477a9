// Stand-in for the FlycoDialog library (com.flyco.dialog, not served): one entry of a list dialog.
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    /** Kept with the entry for the caller (the app keeps a code here); not drawn. */
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }
}
