/*
 * Plays one video URL in an embedded GSY player inside a fragment, with its own pause, resume,
 * rotation and fullscreen handling. newInstance stores the URL in the arguments and onCreate reads
 * it back. onCreateView binds the player and hides its built-in back, title, start and fullscreen
 * controls, and lazyLoad configures and starts playback. Player callbacks and lifecycle methods
 * set the isPlay and isPause flags, which decide whether a rotation switches to fullscreen and
 * whether the player is released when the view is destroyed. OrientationUtils stays disabled until
 * the video is prepared or enters fullscreen.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.top_content;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.utils.LLog;
import com.alrezo.view.video.LandLayoutVideo;

public class VideoFragment extends BaseFragment {

    private static final String TAG = VideoFragment.class.getSimpleName();
    /**
     * Key under which newInstance stores the URL and onCreate reads it back.
     */
    private static final String ARGS_URL = "args_url";

    private Unbinder unbinder;

    @BindView(R.id.video_player)
    LandLayoutVideo mVideoPlayer;

    OrientationUtils mOrientationUtils;

    /**
     * isPlay becomes true once the player is prepared or a start or resume is clicked, and nothing
     * here resets it to false. isPause is set by stop, play error, completion, a failed start and
     * onPause, and cleared by start or resume clicks and by onResume.
     */
    private boolean isPause;
    private boolean isPlay;

    private String mVideoUrl;

    /**
     * Create the fragment through this factory: onCreate reads the URL from getArguments(), so a
     * fragment built without arguments fails there.
     */
    public static VideoFragment newInstance(String videoUrl) {
        Bundle args = new Bundle();
        args.putString(ARGS_URL, videoUrl);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoUrl = getArguments().getString(ARGS_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself. Binding must come before any use of mVideoPlayer below.
        View rootView = inflater.inflate(R.layout.simple_player_view_player, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        //隐藏返回、标题、开始和全屏按钮
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getStartButton().setVisibility(View.GONE);

        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(getActivity(), mVideoPlayer);
        //初始化不打开外部的旋转
        mOrientationUtils.setEnable(false);
        return rootView;
    }

    /**
     * Player setup is deferred to this BaseFragment hook rather than done in onCreateView.
     */
    @Override
    protected void lazyLoad() {
        initPlayerView();
    }

    private void initPlayerView() {
        // A null or empty URL skips setup entirely, leaving the player unconfigured and isPlay
        // false, so the later lifecycle calls act on an idle player.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            LLog.d(TAG, "initPlayerView：" + mVideoUrl);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures on the player are off, and a dismiss time of 1 hides the controls
            // almost immediately. setStartAfterPrepared(true) with setCacheWithPlay(false) plays
            // the stream as soon as it is prepared, without caching it.
            gsyVideoOption.setIsTouchWiget(false)
                    .setNeedShowWifiTip(true)
                    .setRotateViewAuto(true)
                    .setLockLand(false)
                    .setDismissControlTime(1)
                    .setHideKey(true)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSoundTouch(false)
                    .setUrl(mVideoUrl)
                    .setStartAfterPrepared(true)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onClickResume(String url, Object... objects) {
                            super.onClickResume(url, objects);
                            isPlay = true;
                            isPause = false;
                        }

                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            super.onClickStartIcon(url, objects);
                            isPlay = true;
                            isPause = false;
                        }

                        @Override
                        public void onClickStop(String url, Object... objects) {
                            super.onClickStop(url, objects);
                            isPause = true;
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                            isPause = true;
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            mOrientationUtils.setEnable(true);
                            // Preparation is what first sets isPlay, which both
                            // onConfigurationChanged and onDestroyView check.
                            isPlay = true;
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            mOrientationUtils.setEnable(true);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            // After playback completes, isPause is set and the player UI returns
                            // to its initial state, so a later rotation no longer forces
                            // fullscreen.
                            super.onAutoComplete(url, objects);
                            isPause = true;
                            mVideoPlayer.initUIState();
                        }

                        @Override
                        public void onClickBlank(String url, Object... objects) {
                            super.onClickBlank(url, objects);
                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {
                            super.onClickStartError(url, objects);
                            isPause = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //非全屏禁止旋转
                            mOrientationUtils.setEnable(false);
                            if (mOrientationUtils != null) {
                                // backToProtVideo returns the screen to portrait after leaving
                                // fullscreen.
                                mOrientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener(new LockClickListener() {
                // Locking the fullscreen player disables rotation and unlocking enables it again,
                // so a locked player keeps its orientation.
                @Override
                public void onClick(View view, boolean lock) {
                    if (mOrientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        mOrientationUtils.setEnable(!lock);
                    }
                }
            }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    LLog.d(TAG, " progress " + progress
                            + " secProgress " + secProgress
                            + " currentPosition " + currentPosition
                            + " duration " + duration);
                }
            }).build(mVideoPlayer);
            // startPlayLogic runs from a runnable posted to the player view 10 ms later, not
            // synchronously right after build.
            mVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //开始播放
                    mVideoPlayer.startPlayLogic();
                }
            }, 10);
        }
    }


    /**
     * Returns the fullscreen window player while one exists and otherwise the embedded one, so
     * pause, resume and release reach whichever player is showing.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }


    /**
     * A rotation hands the new configuration to the player only while a video has started and is
     * not paused. The player also receives the activity, mOrientationUtils and two true flags.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause, and isPause is then set, so a rotation while
        // the fragment is in the background does not force fullscreen.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        // isPause is cleared even if playback never started; onConfigurationChanged also requires
        // isPlay, so that case still does nothing.
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a player that has started is released directly. Then the callback is cleared, the
        // orientation listener released and every GSY video released globally. unbind comes last
        // because it nulls mVideoPlayer.
        if (isPlay) {
            getCurPlay().release();
        }
        mVideoPlayer.setVideoAllCallBack(null);
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();
        unbinder.unbind();
    }


    /**
     * Forces landscape through OrientationUtils, then opens the fullscreen window with both the
     * action bar and the status bar hidden. Both fields are set in onCreateView, so this must run
     * after it.
     */
    public void enterFullscreen() {
        //直接横屏
        mOrientationUtils.resolveByClick();

        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        mVideoPlayer.startWindowFullscreen(getActivity(), true, true);
    }


    /**
     * pauseVideo and replayVideo act on the static GSYVideoManager's current playback, not on
     * mVideoPlayer directly.
     */
    public void pauseVideo() {
        GSYVideoManager.onPause();
    }

    public void replayVideo() {
        GSYVideoManager.onResume();
    }
}
