package com.zalvavan.zongzhi.ZZModule.yinshipin.other;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays the second recording of a case (the result recording) beside MediaManager, so both can be held at once. One player shared by the whole app: playSound starts a clip from
 * the beginning (a file path or an address), pause and resume hold and continue it, rest stops it
 * and forgets a pause, release frees the player.
 */
public class MediaManager2 {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static boolean ispause() {
        return isPause;
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * Stops the clip; the next play starts from the beginning.
     */
    public static void rest() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        isPause = false;
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
