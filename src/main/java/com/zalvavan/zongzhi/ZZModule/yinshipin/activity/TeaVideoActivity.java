/*
 * onCreate binds the layout, sets the title, reads the extra and starts playback at once. onPause
 * only pauses, so returning resumes nothing by itself. onDestroy stops playback before the
 * activity is torn down. A missing or empty url leaves the titled screen with an idle player and
 * no controls.
 */
package com.zalvavan.zongzhi.ZZModule.yinshipin.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * Plays the video of a case, a local file or an address given as extra "url", with the standard
 * play/pause/seek controls.
 */
public class TeaVideoActivity extends CommonWithToolbarActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_video);
        ButterKnife.bind(this);
        setCenterText("视频播放");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        // Any string beginning with "http", https included, goes to setVideoURI. Anything else,
        // such as a path in app storage, is passed as a file path.
        if (url.startsWith("http")) {
            mVideoView.setVideoURI(Uri.parse(url));
        } else {
            mVideoView.setVideoPath(url);
        }
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
