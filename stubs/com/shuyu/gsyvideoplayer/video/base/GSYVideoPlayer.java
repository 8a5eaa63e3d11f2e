// Stand-in for GSYVideoPlayer of GSYVideoPlayer (com.shuyu.gsyvideoplayer, refused by the registry): the player view
// with its back, title, start and full-screen controls, here on media3's PlayerView (so a layout slot that the app's
// media3 pages bind as a PlayerView can hold it). It keeps the address it is set up with and its play state; no
// stream is fetched and no picture is drawn, so it never reaches playing on its own.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends PlayerView {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private int currentState = CURRENT_STATE_NORMAL;
    private int stateBeforePause = CURRENT_STATE_NORMAL;
    private GSYSampleCallBack videoAllCallBack;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        startButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(backButton);
        addView(titleTextView);
        addView(startButton);
        addView(fullscreenButton);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Takes the address that the option builder gives; the player goes back to its first state. */
    public void setUp(String url) {
        this.url = url;
        currentState = CURRENT_STATE_NORMAL;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /** Starts preparing the address set up (nothing is fetched here), and becomes the manager's current player. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartError(url);
            }
            return;
        }
        GSYVideoManager.setCurrent(this);
        currentState = CURRENT_STATE_PREPAREING;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url);
        }
    }

    public void onVideoPause() {
        if (currentState != CURRENT_STATE_NORMAL && currentState != CURRENT_STATE_PAUSE) {
            stateBeforePause = currentState;
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = stateBeforePause;
        }
    }

    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.clearCurrent(this);
    }

    public void initUIState() {
        currentState = CURRENT_STATE_NORMAL;
    }

    /** There is no separate full-screen window: the player stays in its place. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    /**
     * Always returns null and opens no window, unlike the library, which returns the new
     * full-screen player.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    /**
     * Does nothing here, whereas the library enters or leaves full screen on rotation.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
