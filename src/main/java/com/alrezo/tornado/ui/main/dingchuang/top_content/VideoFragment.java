/*
 * Shows one video, whose URL is passed as a fragment argument, in a GSYVideoPlayer-based player
 * view. newInstance stores the URL, onCreate reads it back, and onCreateView binds the player and
 * hides its built-in buttons. The lazyLoad hook inherited from BaseFragment then configures and
 * starts playback. Player callbacks keep the isPlay and isPause flags up to date;
 * onConfigurationChanged reads them to decide whether a rotation should switch to full screen.
 * onPause, onResume and onDestroyView forward lifecycle events to whichever player is currently
 * showing, embedded or full-window.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import android.content.res.Configuration;
import android.os.Bundle;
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
import com.alrezo.tornado.provider.ParseQiniuUrlKt;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.video.LandLayoutVideo;

public class VideoFragment extends BaseFragment{

    private static final String TAG = VideoFragment.class.getSimpleName();
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARGS_URL = "args_url";
    private String mVideoUrl;

    private Unbinder unbinder;

    @BindView(R.id.video_player)
    LandLayoutVideo mVideoPlayer;

    /**
     * Use this instead of the constructor. onCreate calls getArguments() without a null check, so
     * a fragment created without arguments would fail there.
     */
    public static VideoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_URL, url);

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty URL is accepted here; initPlayerView returns early for it, so nothing is
        // played.
        mVideoUrl = getArguments().getString(ARGS_URL);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because the fragment machinery adds the returned view to
        // the container.
        View view = inflater.inflate(R.layout.simple_player_view_player, container, false);
        // Fills mVideoPlayer; the returned Unbinder is released as the last step of onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        // Start and full-screen buttons are hidden because playback is started from code and full
        // screen is entered through enterFullscreen.
        mVideoPlayer.getStartButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);

        // Rotation handling starts disabled so turning the device before the video is prepared
        // does nothing; onPrepared and onEnterFullscreen enable it.
        mOrientationUtils = new OrientationUtils(getActivity(), mVideoPlayer);
        mOrientationUtils.setEnable(false);

        return view;
    }

    @Override
    protected void lazyLoad() {
        initPlayerView();
    }

    private void initPlayerView() {
        // With no URL the player is never built or started, so isPlay stays false and
        // onDestroyView skips release().
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }
        LLog.d(TAG, "initPlayerView：" + mVideoUrl);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The URL handed to the player is the result of parse2Qiniu4video, not the raw argument.
        // The video starts once prepared, without play-while-caching.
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
                .setUrl(ParseQiniuUrlKt.parse2Qiniu4video(mVideoUrl))
                .setStartAfterPrepared(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        // Resume and start both mark the video as playing and not paused, which
                        // lets onConfigurationChanged react to rotation.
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
                        // Stop only sets isPause; isPlay stays true, so onDestroyView still
                        // releases the player.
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
                        // Rotation is enabled only once the video is prepared, and from then on
                        // isPlay is true.
                        mOrientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        mOrientationUtils.setEnable(true);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        isPause = true;
                        // After the video finishes, the UI is reset and isPause is set, so a later
                        // rotation no longer triggers full screen.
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
                        // Leaving full screen disables rotation again and returns the screen to
                        // portrait.
                        mOrientationUtils.setEnable(false);
                        if (mOrientationUtils != null) {
                            mOrientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // A locked screen disables rotation-triggered changes; unlocking enables
                        // them again.
                        if (mOrientationUtils != null) {

                            //配置屏幕的横竖屏是否可以触发
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        // Only logs each progress tick; no state is changed here.
                        LLog.d(TAG, " progress " + progress
                                + " secProgress " + secProgress
                                + " currentPosition " + currentPosition
                                + " duration " + duration);
                    }
                })
                .build(mVideoPlayer);

        // Playback starts from a message posted to the player view with a 10 ms delay, after build
        // has applied the options on the UI thread.
        mVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoPlayer.startPlayLogic();
            }
        }, 10);
    }

    /**
     * Package-private and shared by onCreateView, the player callbacks, the lifecycle methods and
     * enterFullscreen.
     */
    OrientationUtils mOrientationUtils;

    private boolean isPause;

    /**
     * Returns the full-window player while full screen is showing, otherwise the embedded one, so
     * pause, resume and release reach the player that is visible.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }

    private boolean isPlay;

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
        // Pauses the visible player before the base class runs, then records the paused state.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the visible player only if playback ever started or was prepared.
        if (isPlay) {
            getCurPlay().release();
        }

        // Detaches the callback so late player events do not touch this fragment after its view is
        // gone.
        mVideoPlayer.setVideoAllCallBack(null);

        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }

        GSYVideoManager.releaseAllVideos();

        // Unbinds last because the steps above still use mVideoPlayer; after this the field is
        // null.
        unbinder.unbind();
    }

    // 点击全屏
    public void enterFullscreen() {
        // Rotates the screen to landscape before the player opens its full-window copy.
        mOrientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        mVideoPlayer.startWindowFullscreen(getActivity(), true, true);
    }

    // 暂停播放
    public void pauseVideo() {
        // Acts through the static GSYVideoManager rather than mVideoPlayer, and does not change
        // isPause.
        GSYVideoManager.onPause();
    }

    // 重新播放
    public void replayVideo() {
        GSYVideoManager.onResume();
    }


}
