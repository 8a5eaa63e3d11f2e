/*
 * Hosts the product video on a goods detail page using the GSY video player library. The content
 * model arrives through the arguments; onCreateView sets the player up only when the model has a
 * video URL, with the product image as its cover. Player callbacks and the host's calls
 * (pauseVideo, replayVideo, visibility changes, onPause) update the isPlay and isPause flags and
 * report them through VideoPlayCallbacks. Those flags decide whether rotation is forwarded to the
 * player. The host can also show or hide a floating small window, kept in mGSYBaseVideoPlayer, and
 * can pass back presses to onBackPressed.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.view.video.LandLayoutVideo;

public class GoodsVideoMergeFragment extends Fragment {

    private static final String BEAN = "COMMODITY_CONTENT_BEAN";
    private static final String TAG = GoodsVideoMergeFragment.class.getSimpleName();
    private Unbinder unbinder;

    private CommodityContentGroupModel mContentBean;
    /**
     * Set to true when the video is prepared, started or resumed; no code here ever sets it back
     * to false.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Created only when a video URL exists, so it stays null for products without video, which the
     * null checks below rely on.
     */
    private OrientationUtils mOrientationUtils;
    private VideoPlayCallbacks mVideoPlayCallbacks;
    /**
     * The floating small-window player; non-null only between showMinVideoDialog and
     * hideMinVideoDialog or onDestroyView.
     */
    private GSYBaseVideoPlayer mGSYBaseVideoPlayer;

    @BindView(R.id.video_player)
    LandLayoutVideo mVideoPlayer;

    public static GoodsVideoMergeFragment newInstance(CommodityContentGroupModel bean) {

        Bundle args = new Bundle();
        args.putSerializable(BEAN, bean);
        GoodsVideoMergeFragment fragment = new GoodsVideoMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            mContentBean = (CommodityContentGroupModel) getArguments().getSerializable(BEAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.simple_player_view_player, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Without a non-empty URL the player stays in the layout unconfigured, and the fullscreen
        // button gets no listener.
        if(mContentBean.getContent().getCommodityDetailsModel().getGoodsVideoURL()!= null
                && mContentBean.getContent().getCommodityDetailsModel().getGoodsVideoURL().length() > 0){
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(mContentBean.getContent().getCommodityDetailsModel().getGoodsImg()).into(imageView);

            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.getBackButton().setVisibility(View.GONE);

            mOrientationUtils = new OrientationUtils(getActivity(), mVideoPlayer);
            // Rotation is switched on in onEnterFullscreen and off again in onQuitFullscreen and
            // while the lock is on.
            mOrientationUtils.setEnable(false);

            //外部辅助的旋转，帮助全屏
            //初始化不打开外部的旋转

            //增加封面
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Controls hide after 2000 ms, playback is cached as it streams, and a lock button is
            // offered in fullscreen.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setNeedShowWifiTip(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setDismissControlTime(2000)
                    .setHideKey(true)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(mContentBean.getContent().getCommodityDetailsModel().getGoodsVideoURL())
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Resuming clears isPause, so onConfigurationChanged will forward rotation
                        // again.
                        @Override
                        public void onClickResume(String url, Object... objects) {
                            super.onClickResume(url, objects);
                            isPlay = true;
                            isPause = false;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPlay();
                            }
                        }

                        // A start from the start icon marks the video as playing and tells the
                        // host.
                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            super.onClickStartIcon(url, objects);
                            isPlay = true;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPlay();
                            }
                        }

                        // Stopping counts as a pause for the rotation gate and for the host.
                        @Override
                        public void onClickStop(String url, Object... objects) {
                            super.onClickStop(url, objects);
                            isPause = true;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPause();
                            }
                        }

                        // A playback error is treated like a pause, so the host's play state does
                        // not stay on.
                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                            isPause = true;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPause();
                            }
                        }

                        // Reaching the prepared state also counts as playing, even when playback
                        // began automatically.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            isPlay = true;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPlay();
                            }
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            mOrientationUtils.setEnable(true);
                        }

                        // At the end of the video the player UI is reset, but the host gets no
                        // onPause call here.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            isPause = true;
                            mVideoPlayer.initUIState();
                        }

                        // A tap on a blank area enters fullscreen the same way the fullscreen
                        // button does.
                        @Override
                        public void onClickBlank(String url, Object... objects) {
                            super.onClickBlank(url, objects);
                            mOrientationUtils.resolveByClick();
                            mVideoPlayer.startWindowFullscreen(getActivity(), true, true);
                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {
                            super.onClickStartError(url, objects);
                            isPause = true;
                            if(mVideoPlayCallbacks != null){
                                mVideoPlayCallbacks.onPause();
                            }
                        }

                        // Rotation is disabled before returning the screen to portrait.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            mOrientationUtils.setEnable(false);
                            if (mOrientationUtils != null) {
                                mOrientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener(new LockClickListener() {
                // Rotation is allowed only while the screen is not locked.
                @Override
                public void onClick(View view, boolean lock) {
                    if (mOrientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        mOrientationUtils.setEnable(!lock);
                    }
                }
            }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                // Only logs progress; nothing else depends on it.
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    LLog.d(TAG, " progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                }
            }).build(mVideoPlayer);
            // resolveByClick turns the screen to landscape before the player is moved into the
            // fullscreen window.
            mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    mOrientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    mVideoPlayer.startWindowFullscreen(getActivity(), true, true);
                }
            });
        }
        return inflate;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded only while a video has started and has not since been paused.
        // isPause is cleared again when playback is resumed.
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }

    /**
     * Returns true when it consumed the back press. Fullscreen is left first. When a video was set
     * up, backToProtVideo returning non-zero means it went back to portrait. Only when no video
     * was set up does it ask GSYVideoManager to leave a window fullscreen, and an exception there
     * is printed and treated as not consumed.
     */
    public boolean onBackPressed() {
        if (mVideoPlayer != null && mVideoPlayer.isIfCurrentIsFullscreen()) {
            mVideoPlayer.onBackFullscreen();
            return true;
        }else if (mOrientationUtils != null) {
            if (mOrientationUtils.backToProtVideo() != 0) {
                return true;
            }
        }else{
            try {
                if (GSYVideoManager.backFromWindowFull(getActivity())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A shown small window is released first. That also calls releaseAllVideos, which stops
        // every player managed by GSYVideoManager. The page's own player is released either way.
        if (mGSYBaseVideoPlayer != null) {
            mGSYBaseVideoPlayer.setVideoAllCallBack(null);
            mGSYBaseVideoPlayer= null;
            GSYVideoManager.releaseAllVideos();
        }
        // Release must come before unbind, because unbinding sets mVideoPlayer to null.
        mVideoPlayer.release();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser) {
            if (mVideoPlayer != null) {
                GSYVideoManager.onPause();
                isPause = true;
                if(mVideoPlayCallbacks != null){
                    mVideoPlayCallbacks.onPause();
                }
            }
        }
    }

    /**
     * Every time the fragment pauses, playback is paused through the manager, even if nothing is
     * playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        isPause = true;
        if(mVideoPlayCallbacks != null){
            mVideoPlayCallbacks.onPause();
        }
    }

    /**
     * Host-driven pause, with the same steps as onPause.
     */
    public void pauseVideo(){
        GSYVideoManager.onPause();
        isPause = true;
        if(mVideoPlayCallbacks != null){
            mVideoPlayCallbacks.onPause();
        }
    }

    public void replayVideo(){
        // Resuming only applies when the player is currently in the paused state.
        if(mVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            GSYVideoManager.onResume();
            isPlay = true;
            isPause = false;
            if(mVideoPlayCallbacks != null){
                mVideoPlayCallbacks.onPlay();
            }
        }
    }

    /**
     * Acts only while the player is in state 2 and no small window is shown. The window's long
     * side is half of pixels[0], and its other side keeps the video's aspect ratio. For example,
     * with pixels[0] of 1080 and a 1920x1080 video, the point is (540, 540*1080/1920 = 303); with
     * a 720x1280 video it is (303, 540). Division is done left to right on ints.
     */
    public void showMinVideoDialog(){
        if(mVideoPlayer.getCurrentState() == 2){
            if(mGSYBaseVideoPlayer == null){
                int[] pixels = ScreenUtils.getScreenSize(getContext(), false);
                int videoWidth = mVideoPlayer.getGSYVideoManager().getCurrentVideoWidth();
                int videoHeight = mVideoPlayer.getGSYVideoManager().getCurrentVideoHeight();
                Point point;
                if(videoWidth < videoHeight){
                    point = new Point(pixels[0]/2 * videoWidth / videoHeight, pixels[0]/2);
                }else{
                    point = new Point(pixels[0]/2, pixels[0]/2 * videoHeight / videoWidth);
                }
                mGSYBaseVideoPlayer = mVideoPlayer.showSmallVideo(point, true, true);
                mGSYBaseVideoPlayer.getBackButton().setVisibility(View.GONE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mGSYBaseVideoPlayer.getLayoutParams();
                // For example, 1080 - 540 = 540 pushes the window against the right edge; the top
                // sits 80 pixels below the status bar.
                int marginLeft = pixels[0] - point.x;
                int marginBottom = pixels[1] - point.y;
                lp.setMargins(marginLeft, CommonUtil.getStatusBarHeight(getActivity()) + 80, 0, marginBottom);
                mGSYBaseVideoPlayer.setLayoutParams(lp);
            }
        }
    }

    /**
     * Does nothing when no window is shown; callbacks are detached before the window is hidden.
     */
    public void hideMinVideoDialog(){
        if(mGSYBaseVideoPlayer != null){
            mGSYBaseVideoPlayer.setVideoAllCallBack(null);
            mGSYBaseVideoPlayer = null;
            mVideoPlayer.hideSmallVideo();
        }
    }

    /**
     * May be null; every notification site checks for null first.
     */
    public void setVideoPlayCallbacks(VideoPlayCallbacks videoPlayCallbacks){
        mVideoPlayCallbacks = videoPlayCallbacks;
    }

    /**
     * Lets the host follow play and pause, for example to stop other media on the page.
     */
    public interface VideoPlayCallbacks{
        void onPlay();
        void onPause();
    }
}
