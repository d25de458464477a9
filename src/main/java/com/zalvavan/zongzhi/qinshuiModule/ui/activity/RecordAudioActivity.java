/*
 * Records an audio clip and returns it to the activity that started this screen. initAudioRecorder
 * sets where RecordButton saves the clip and registers this activity for its callbacks.
 * RecordButton then calls back with elapsed time, amplitude, cancel hints and the finished clip;
 * these callbacks update the timer text, the wave view and the visibility of the controls. The
 * confirm button sends audioFilePath and audioDuration back as the result, and the close button
 * finishes without a result.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.RecordButton;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.AudioWaveView;

import java.io.File;
import java.util.Locale;

/**
 * 文件名：RecordAudioActivity
 * 功能描述：音频录制页面
 */
public class RecordAudioActivity extends CommonWithToolbarActivity implements
        RecordButton.OnFinishedRecordListener,
        RecordButton.RecordProgressListener {

    @BindView(R.id.rb_recordaudio_record)
    RecordButton mRecordButton;
    @BindView(R.id.tv_recordaudio_time)
    TextView mTimeView;
    @BindView(R.id.wsv_recordaudio_wave)
    AudioWaveView mWaveView;
    @BindView(R.id.iv_recordaudio_close)
    View mCloseView;
    @BindView(R.id.iv_recordaudio_confirm)
    View mConfirmView;
    @BindView(R.id.tv_recordaudio_notice)
    TextView mNoticeView;
    @BindView(R.id.group_recordaudio_record)
    Group mRecordGroup;

    /**
     * Empty path and zero duration until onFinishedRecord runs. Confirming before that returns
     * these defaults.
     */
    private String audioFilePath = "";
    private long audioDuration = 0L;
    public static final String PARAMS_AUDIO_PATH = "AudioFilePath";
    public static final String PARAMS_AUDIO_NAME = "AudioFileName";
    public static final String PARAMS_AUDIO_DURATION = "AudioDuration";
    private final Handler handler = new Handler();
    /**
     * Used as the result code in setResult, not as a request code, so callers must compare the
     * result code with this value rather than with RESULT_OK.
     */
    public static final int CODE = 1126;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(RecordAudioActivity.this);
        setCenterText("音频录制");
        initAudioRecorder();
    }

    private void initAudioRecorder() {
        // Creates the shared save directory if needed, so RecordButton can write into it.
        File rootFile = new File(CommonHomeActivity.filename, "");
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        String fileName = getIntent().getStringExtra(PARAMS_AUDIO_NAME);
        if (TextUtils.isEmpty(fileName)) {
            mRecordButton.setSavePath(rootFile.getPath());
            mRecordButton.setSaveName("zz_jg.mp3");
        } else {
            // A given name gets the extension added if it lacks it, so "note" becomes "note.mp3".
            // With no name, every recording reuses the default file name in the same folder.
            if (!fileName.endsWith(".mp3")) {
                fileName += ".mp3";
            }
            mRecordButton.setSavePath(rootFile.getPath());
            mRecordButton.setSaveName(fileName);
        }
        mRecordButton.setOnFinishedRecordListener(this);
        mRecordButton.setRecordProgressListener(this);
    }

    @OnClick(R.id.iv_recordaudio_confirm)
    public void onConfirmClick() {
        Intent intent = new Intent();
        intent.putExtra(PARAMS_AUDIO_PATH, audioFilePath);
        intent.putExtra(PARAMS_AUDIO_DURATION, audioDuration);
        setResult(CODE, intent);
        finish();
    }

    @OnClick(R.id.iv_recordaudio_close)
    public void onCloseClick() {
        finish();
    }


    /**
     * Both overloads open this screen for a result. The second one also passes the file name that
     * initAudioRecorder reads.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RecordAudioActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int requestCode, String fileName) {
        Intent intent = new Intent(activity, RecordAudioActivity.class);
        intent.putExtra(PARAMS_AUDIO_NAME, fileName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFinishedRecord(String audioPath, long audioDuration) {
        this.audioFilePath = audioPath;
        this.audioDuration = audioDuration;

        mConfirmView.setVisibility(View.VISIBLE);
        mCloseView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE hides the recording controls but keeps their layout space, so
        // the confirm and close buttons do not shift.
        mRecordGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActionDown() {
        // Pressing the record button again hides confirm and close until the next recording
        // finishes.
        mConfirmView.setVisibility(View.GONE);
        mCloseView.setVisibility(View.GONE);
    }

    @Override
    public void onActionMove() {

    }

    @Override
    public void onActionUp() {

    }

    /**
     * time is in milliseconds. For example, 3725000 gives 3725 seconds, which is second 5, minute
     * 62 % 60 = 2 and hour 1, shown as "01:02:05". Hours are not wrapped.
     */
    @Override
    public void onTime(long time) {
        int hour, minute, second;
        second = (int) (time / 1000L);
        second = second % 60;
        minute = (int) ((time / 1000L / 60) % 60);
        hour = (int) (time / 1000L / 3600);
        mTimeView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
    }

    @Override
    public void onAmplitude(final int amplitude) {
        // Each amplitude is drawn 80 ms after it arrives. The handler was built on the thread that
        // created the activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // amplitude / 100 is integer division, so values below 200 give 0. For example,
                // 1000 gives 10 and therefore 20 * log10(10) = 20, while 250 gives 2 and therefore
                // about 6.02.
                final double finalDecibel = amplitude / 100 > 1
                        ? 20 * Math.log10(amplitude / 100)
                        : 0;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaveView.drawAudioLevel(finalDecibel);
                    }
                });
            }
        }, 80);
    }

    @Override
    public void readCancel() {
        mNoticeView.setText(R.string.zeffect_recordbutton_releasing_finger_to_cancal_send);
    }

    @Override
    public void noCancel() {
        mNoticeView.setText(R.string.zeffect_recordbutton_finger_up_to_cancal_send);
    }

    @Override
    public void onCanceled() {
        // Clears the cancel hint and shows the recording controls again after a cancelled
        // recording.
        mNoticeView.setText("");
        ToastUtils.showShortToast("录音已取消");
        mRecordGroup.setVisibility(View.VISIBLE);
    }
}
