/*
 * Plays audio files one at a time through a MediaPlayer that is rebuilt for each play and released
 * on stop. mPlayUUID names the item playing, and the completion listener is called when playback
 * ends, errors or fails to start. Setting a new listener while one exists parks the old one. The
 * next stop calls the parked listener once and clears it, so an interrupted item still learns it
 * has ended. getDuration is a static helper independent of the shared player.
 */
package com.alrezo.tornado.tim.utils;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.utils.LLog;

import java.io.File;
import java.io.FileInputStream;

public class MediaUtil {

    private static final String TAG = "MediaUtil";
    private static final MediaUtil instance = new MediaUtil();
    private MediaPlayer player;
    private OnCompletionListener mOnCompletionListener;
    private OnCompletionListener mPreOnCompletionListener;
    private String mPlayUUID;

    private MediaUtil() {
    }

    private void generatePlayer() {
        player = new MediaPlayer();
        // Clears the uuid before notifying, so the listener sees no active item.
        player.setOnCompletionListener(mp -> {
            mPlayUUID = null;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(player);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LLog.d(TAG,"onError "+what +" extra "+extra);
            //失败之后回调播放完成接口
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(null);
            }
            // Returning false makes MediaPlayer call the completion listener as well, so after an
            // error mOnCompletionListener is reached once with null and again through the
            // completion handler.
            return false;
        });
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    /**
     * Only one listener is parked: setting A, then B, then C before a stop leaves B parked and C
     * current.
     */
    public void setOnCompletionListener(final OnCompletionListener onCompletionListener) {
        //先缓存正在播放的,播放完成之后再回调
        if (mOnCompletionListener != null) {
            mPreOnCompletionListener = mOnCompletionListener;
        }
        mOnCompletionListener = onCompletionListener;
    }

    public void play(File file, String uuid) {
        if (player != null) {
            // Releases any previous player first, which also fires the parked listener.
            stop();
        }
        try {
            generatePlayer();
            mPlayUUID = uuid;
            // The stream is closed once the player has taken its file descriptor.
            try (FileInputStream is = new FileInputStream(file)) {
                player.setDataSource(is.getFD());
            }
            player.setLooping(false);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built player and clears the uuid, then the current listener is
            // told with null.
            stop();
            //失败之后回调播放完成接口
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(null);
            }
        }
    }

    public void stop() {
        try {
            //如果是播放状态，就停止
            if (player != null) {
                // The uuid is cleared before stop() is called on the player, so it stays null even
                // if that call throws.
                mPlayUUID = null;
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the parked listener fires even when there was no player or
            // stopping threw; after a normal release player is null here.
            if (this.mPreOnCompletionListener != null) {
                this.mPreOnCompletionListener.onCompletion(player);
                this.mPreOnCompletionListener = null;
            }
        }
    }

    public String getPlayUUID() {
        return mPlayUUID;
    }

    public static long getDuration(String uri) {
        // Builds a full player just to read the duration and releases it; create returns
        // null for sources it cannot open, reported as -1 like MediaPlayer's unknown duration.
        MediaPlayer mp = MediaPlayer.create(MyApplication.instance, Uri.parse(uri));
        if (mp == null) {
            return -1;
        }
        try {
            return mp.getDuration();
        } finally {
            mp.release();
        }
    }
}
