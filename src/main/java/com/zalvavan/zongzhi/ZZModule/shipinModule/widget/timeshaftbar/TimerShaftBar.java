/*
 * Draws a two-hour window of time centred on the play time, with a fixed line at the centre.
 * Recorded segments appear as bars in the top half, with hour ticks and labels below. The player
 * pushes its position through setPlayCalendar, which is ignored while a finger is down. A drag
 * shifts the play time by pixels times milliseconds per pixel, and lifting the finger reports the
 * result through the listener. setRefereshPlayTimeWithPlayer clears the drag flag so player
 * updates apply again.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A horizontal timeline of playback. The play time sits under the fixed centre line; the recorded
 * segments are drawn as bars, with an hour scale below. Dragging moves the time and, when the
 * finger is lifted, reports the new time to the listener.
 */
public class TimerShaftBar extends View implements TimerShaftInterface {

    /**
     * Told when the user starts dragging the timeline and where it was let go.
     */
    public interface TimerShaftBarListener {
        void onTimerShaftBarDown();

        void onTimerShaftBarPosChanged(Calendar calendar);
    }

    /**
     * Milliseconds shown across the full width.
     */
    private static final long VISIBLE_SPAN = 2 * 60 * 60 * 1000L;

    private final Paint mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRegionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<TimerShaftRegionItem> mItems = new ArrayList<>();
    /**
     * Starts at the current time until setPlayCalendar supplies the player's position.
     */
    private long mPlayTime = System.currentTimeMillis();
    private TimerShaftBarListener mListener;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, ACTION_CANCEL or setRefereshPlayTimeWithPlayer.
     * While it is set, player updates are dropped so they do not overwrite the drag.
     */
    private boolean mDragging;
    private float mLastX;

    public TimerShaftBar(Context context) {
        super(context);
        init();
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerShaftBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mScalePaint.setColor(Color.rgb(153, 153, 153));
        mScalePaint.setTextSize(10 * density);
        mScalePaint.setStrokeWidth(density);
        mRegionPaint.setColor(Color.rgb(76, 176, 255));
        mCenterPaint.setColor(Color.rgb(255, 109, 81));
        mCenterPaint.setStrokeWidth(2 * density);
    }

    @Override
    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items) {
        // null becomes an empty list so onDraw can iterate without a check. A non-null list is
        // kept as given, so later changes to it show on the next redraw.
        mItems = items == null ? new ArrayList<TimerShaftRegionItem>() : items;
        invalidate();
    }

    @Override
    public void setPlayCalendar(Calendar calendar) {
        if (!mDragging && calendar != null) {
            mPlayTime = calendar.getTimeInMillis();
            invalidate();
        }
    }

    @Override
    public void setRefereshPlayTimeWithPlayer() {
        mDragging = false;
        invalidate();
    }

    @Override
    public void setTimerShaftLayoutListener(TimerShaftBarListener timerShaftLayoutListener) {
        mListener = timerShaftLayoutListener;
    }

    private float msPerPixel() {
        // At a width of 1920 px, 7,200,000 / 1920 gives 3750 ms per pixel. Before layout the width
        // is 0, and 1 is returned so nothing divides by zero.
        return getWidth() == 0 ? 1 : (float) VISIBLE_SPAN / getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                mLastX = event.getX();
                if (mListener != null) {
                    mListener.onTimerShaftBarDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves time back. For example, 100 px to the right at 3750 ms per
                // pixel subtracts 375,000 ms (6.25 minutes), so earlier time comes under the
                // centre line.
                mPlayTime -= (long) ((event.getX() - mLastX) * msPerPixel());
                mLastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mPlayTime);
                    // Only the final position is reported; moves in between only redraw.
                    mListener.onTimerShaftBarPosChanged(calendar);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0) {
            return;
        }
        float perPixel = msPerPixel();
        // Half of VISIBLE_SPAN is one hour, so the window runs from one hour before the play time
        // to one hour after it.
        long left = mPlayTime - VISIBLE_SPAN / 2;
        long right = mPlayTime + VISIBLE_SPAN / 2;
        for (TimerShaftRegionItem item : mItems) {
            // Skips segments wholly outside the window. Segments that overlap it are clipped to
            // 0..width below.
            if (item.getEndTime() < left || item.getStartTime() > right) {
                continue;
            }
            float x1 = Math.max(0, (item.getStartTime() - left) / perPixel);
            float x2 = Math.min(width, (item.getEndTime() - left) / perPixel);
            canvas.drawRect(x1, 0, x2, height / 2f, mRegionPaint);
        }
        Calendar tick = Calendar.getInstance();
        tick.setTimeInMillis(left);
        // Rounds down to the start of the hour of the left edge, so the first tick can fall left
        // of the view. For example, a left edge at 09:40 gives a 09:00 tick at a negative x.
        tick.set(Calendar.MINUTE, 0);
        tick.set(Calendar.SECOND, 0);
        tick.set(Calendar.MILLISECOND, 0);
        while (tick.getTimeInMillis() <= right) {
            float x = (tick.getTimeInMillis() - left) / perPixel;
            canvas.drawLine(x, height / 2f, x, height * 0.7f, mScalePaint);
            canvas.drawText(String.format(Locale.CHINA, "%02d:00", tick.get(Calendar.HOUR_OF_DAY)), x, height * 0.95f, mScalePaint);
            // Steps one hour per tick, so the two-hour window gets two or three ticks.
            tick.add(Calendar.HOUR_OF_DAY, 1);
        }
        // Drawn last so the centre line sits on top of the bars and ticks.
        canvas.drawLine(width / 2f, 0, width / 2f, height, mCenterPaint);
    }
}
