package com.zalvavan.zongzhi.ZZModule.shijianxuanze.picker;

import android.app.Activity;

import java.util.List;

/**
 * The app's single-wheel option picker; its listener is an interface, so a screen can take the
 * pick itself.
 */
public class OptionPicker extends cn.qqtheme.framework.picker.OptionPicker {

    /**
     * Told the index and text of the picked option.
     */
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(final OnOptionPickListener listener) {
        super.setOnOptionPickListener(listener == null ? null : new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                listener.onOptionPicked(index, item);
            }
        });
    }
}
