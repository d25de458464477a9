// Stand-in for the FlycoDialog library (com.flyco.dialog, not served): a dialog with a title over a
// list of DialogMenuItem entries; a tap on an entry calls the OnOperItemClickL with its position.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class NormalListDialog extends Dialog {

    private final ArrayList<DialogMenuItem> contents;
    private final TextView titleView;
    private final ListView listView;
    private final LinearLayout content;
    private float itemTextSizeSp = 15f;
    private BaseAnimatorSet showAnim;
    private OnOperItemClickL onOperItemClickL;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> baseItems) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.contents = baseItems;

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        content.setBackground(bg);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(dp(18), dp(10), 0, dp(10));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(Color.parseColor("#303030"));
        titleView.setText("提示");
        content.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setAdapter(new ItemAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public NormalListDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalListDialog titleTextSize_SP(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public NormalListDialog titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        titleView.setBackgroundColor(color);
        return this;
    }

    public NormalListDialog itemTextSize(float size) {
        itemTextSizeSp = size;
        return this;
    }

    public NormalListDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    /** The dialog closes at once when dismissed, so the exit animation is not played. */
    public NormalListDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // 80% of the screen's width, as the library's list dialog.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (showAnim != null) {
            showAnim.playOn(content);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public Object getItem(int position) {
            return contents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is only a text view with mOperName. The library's row also shows the
            // entry's mResId as an icon beside the text when it is non-zero, so icons set by
            // callers are not drawn here.
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            text.setText(contents.get(position).mOperName);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSizeSp);
            text.setTextColor(Color.parseColor("#303030"));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(dp(18), dp(10), dp(18), dp(10));
            return text;
        }
    }
}
