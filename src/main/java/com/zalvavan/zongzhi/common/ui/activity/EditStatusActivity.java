/*
 * Base activity for screens that create, edit or preview a record. Before subclass setup runs it
 * reads the mode from the launching intent, falling back to a default. After setup it applies
 * preview handling when the mode is preview.
 */
package com.zalvavan.zongzhi.common.ui.activity;

import android.os.Bundle;

import com.zalvavan.zongzhi.packageModule.util.PreviewInjector;

public abstract class EditStatusActivity extends CommonWithToolbarActivity {

    public static final String PARAMS_MODE = "Mode";

    public int mode;

    public interface Mode{
        int MODE_CREATE = 0;
        int MODE_EDIT = 1;
        int MODE_PREVIEW = 2;
    }


    /**
     * Sealed with final so every subclass gets the same order. The mode is set before doCreate so
     * subclasses can read it, and preview handling runs after doCreate so the subclass's views
     * already exist.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(PARAMS_MODE,defaultMode());
        doCreate(savedInstanceState);
        initModeStatus();
    }

    private void initModeStatus() {
        if(Mode.MODE_PREVIEW == mode)
            PreviewInjector.setPagePreview2(this);
    }

    /**
     * Used when the intent has no "Mode" extra; subclasses may override it, for example to default
     * to create.
     */
    protected int defaultMode() {
        return Mode.MODE_EDIT;
    }

    protected abstract void doCreate(Bundle savedInstanceState);

}
