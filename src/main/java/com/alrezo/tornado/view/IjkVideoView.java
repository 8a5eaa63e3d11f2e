package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The camera view of the live and course pages, a video view on ijkplayer. It keeps the stream it is given and
 * whether it plays; the player library (a stand-in here, see stubs/tv/danmaku/ijk) draws no picture.
 */
public class IjkVideoView extends FrameLayout {

    private String videoPath;
    private boolean playing;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // A new path stops playback; start must be called again.
        playing = false;
    }

    public void start() {
        // Without a path, start leaves the view stopped.
        playing = videoPath != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        // Always reports position 0.
        return 0;
    }

    public void stopPlayback() {
        playing = false;
        // The path is cleared, so start does nothing until a new one is set.
        videoPath = null;
    }

    public void release(boolean clearTargetState) {
        // Whatever clearTargetState is, release stops playback and drops the path.
        stopPlayback();
    }

    /** Plays in the background are not kept: the view stops with its page. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopBackgroundPlay() {
        playing = false;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
