package com.zalvavan.zongzhi.ZZModule.yinshipin.other;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;

/**
 * Hold to record. Pressing starts recording into savePath/saveName; while the finger is down the
 * elapsed time and the input level are reported every 100 ms. Sliding the finger up above the
 * button marks the recording for cancelling (sliding back undoes that); letting go then throws it
 * away, otherwise it is kept and reported with its length. A recording that fails to start or stop
 * is reported as cancelled.
 */
public class RecordButton extends AppCompatButton {

    /**
     * Told how a recording ended and when the finger enters or leaves the cancel area.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, long audioDuration);

        void readCancel();

        void noCancel();

        void onCanceled();
    }

    /**
     * Told of the finger and, while recording, of the elapsed time (ms) and the input level.
     */
    public interface RecordProgressListener {
        void onActionDown();

        void onActionMove();

        void onActionUp();

        void onTime(long time);

        void onAmplitude(int amplitude);
    }

    private static final long TICK = 100;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSavePath;
    private String mSaveName = "record.mp3";
    private OnFinishedRecordListener mFinishedListener;
    private RecordProgressListener mProgressListener;
    private MediaRecorder mRecorder;
    private long mStartTime;
    private boolean mCancel;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            if (mProgressListener != null) {
                mProgressListener.onTime(System.currentTimeMillis() - mStartTime);
                int amplitude = 0;
                try {
                    amplitude = mRecorder.getMaxAmplitude();
                } catch (RuntimeException ignored) {
                }
                mProgressListener.onAmplitude(amplitude);
            }
            mHandler.postDelayed(this, TICK);
        }
    };

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSavePath(String savePath) {
        this.mSavePath = savePath;
    }

    public void setSaveName(String saveName) {
        this.mSaveName = saveName;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.mFinishedListener = listener;
    }

    public void setRecordProgressListener(RecordProgressListener listener) {
        this.mProgressListener = listener;
    }

    private File target() {
        return new File(mSavePath == null ? getContext().getFilesDir().getPath() : mSavePath, mSaveName);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mProgressListener != null) {
                    mProgressListener.onActionDown();
                }
                mCancel = false;
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mProgressListener != null) {
                    mProgressListener.onActionMove();
                }
                boolean cancel = event.getY() < 0;
                if (cancel != mCancel) {
                    mCancel = cancel;
                    if (mFinishedListener != null) {
                        if (cancel) {
                            mFinishedListener.readCancel();
                        } else {
                            mFinishedListener.noCancel();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mProgressListener != null) {
                    mProgressListener.onActionUp();
                }
                finishRecording(mCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        File file = target();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
        mStartTime = System.currentTimeMillis();
        mHandler.postDelayed(mTicker, TICK);
    }

    private void finishRecording(boolean cancel) {
        mHandler.removeCallbacks(mTicker);
        long duration = System.currentTimeMillis() - mStartTime;
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // Let go too soon for any audio: the file is no recording.
                cancel = true;
            }
            mRecorder.release();
            mRecorder = null;
        } else {
            // Recording never started: nothing to report as recorded, and the file is left as it was.
            if (mFinishedListener != null) {
                mFinishedListener.onCanceled();
            }
            return;
        }
        File file = target();
        if (cancel) {
            if (file.exists()) {
                file.delete();
            }
            if (mFinishedListener != null) {
                mFinishedListener.onCanceled();
            }
        } else if (mFinishedListener != null) {
            mFinishedListener.onFinishedRecord(file.getAbsolutePath(), duration);
        }
    }
}
