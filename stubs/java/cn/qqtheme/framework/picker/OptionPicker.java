// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks one of a list of strings: one wheel whose value is the item index.
 * See WheelPicker for driving it from a test.
 */
public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex = 0;
    private NumberPicker column;
    private OnOptionPickListener onOptionPickListener;

    /** Told the chosen index and item when "确定" of the default header is clicked. */
    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    /** Selects the first item equal to item; an unknown item leaves the selection. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            if (column != null) {
                setLabels(column, items.toArray(new String[0]), index);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The selected item, or null when the list is empty. */
    public String getSelectedItem() {
        int index = getSelectedIndex();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected List<NumberPicker> makeColumns() {
        column = makeLabelColumn(items.toArray(new String[0]), selectedIndex);
        List<NumberPicker> list = new ArrayList<>();
        list.add(column);
        return list;
    }

    @Override
    protected void onWheelChanged(NumberPicker changed) {
        if (changed == column) {
            selectedIndex = changed.getValue();
        }
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null && !items.isEmpty()) {
            onOptionPickListener.onOptionPicked(getSelectedIndex(), getSelectedItem());
        }
    }
}
