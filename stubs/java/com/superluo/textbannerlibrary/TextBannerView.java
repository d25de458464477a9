// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary, not served): one line of
// text at a time, a TextView per item in a ViewFlipper that turns every 3 s until stopped; a tap
// calls the listener with the text shown and its position.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    private final ViewFlipper flipper;
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener listener;
    /** Set by stopViewAnimator; until then the texts turn as soon as there are two. */
    private boolean stopped;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(3000);
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(this.datas.get(i));
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            final int position = i;
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(TextBannerView.this.datas.get(position), position);
                    }
                }
            });
            flipper.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!stopped && this.datas.size() > 1) {
            flipper.startFlipping();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        stopped = false;
        if (datas.size() > 1) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        stopped = true;
        flipper.stopFlipping();
    }
}
