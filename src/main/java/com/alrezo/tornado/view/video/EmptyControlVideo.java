/*
 * A video player view built on StandardGSYVideoPlayer that ignores swipe and double-tap gestures,
 * shows an error label, and uses its own play, pause and error icons. It also keeps a mute flag
 * that is applied again after each preparation. When setSupportMulti(true) is set, manager lookup,
 * fullscreen return, release and the fullscreen and small-window ids all go through CustomManager
 * keyed by getKey(), so mPlayPosition and mPlayTag should be set before those calls. Detaching the
 * view from its window calls release(), and setNotReleaseWhenCompletion(true) stops the base
 * completion handling when playback ends.
 */
package com.alrezo.tornado.view.video;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.videomanager.CustomManager;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    /**
     * Prefix of every key built by getKey; it stays this class's simple name even in subclasses.
     */
    public static final String TAG = EmptyControlVideo.class.getSimpleName();

    /**
     * Wanted mute state, kept here so onPrepared can apply it to a player that did not exist when
     * setMute ran.
     */
    private boolean mute;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chooses between a per-key CustomManager and the base manager in getGSYVideoManager,
     * backFromFull, releaseVideos, getFullId and getSmallId.
     */
    private boolean mSupportMulti;
    private TextView mTextViewErrorInfo;

    public boolean isSupportMulti() {
        return mSupportMulti;
    }

    public void setSupportMulti(boolean supportMulti) {
        mSupportMulti = supportMulti;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * The flag is stored first and then applied to the current player; any exception there is
     * ignored, and onPrepared applies the flag again.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        try {
            getGSYVideoManager().getPlayer().setNeedMute(mute);
        } catch (Exception e) {

        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Integer division runs before the multiply, so a 1080-pixel-wide screen gives 1080 / 16 =
        // 67, then 67 * 9 = 603 rather than 607.5, as the minimum height of a 16:9 area.
        findViewById(R.id.relative_layout).setMinimumHeight(ScreenUtils.getWidth(getContext()) / 16 * 9);
        mTextViewErrorInfo = (TextView) findViewById(R.id.text_view_error_info);
        // Delay used by the control-hide timer that startAfterPrepared starts.
        mDismissControlTime = 100;
        //避免多屏幕时候的声音问题
        onAudioFocusChangeListener = focusChange -> {
        };
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        try {
            // The player exists once prepared, so the stored mute flag reliably takes effect here
            // even if setMute's earlier attempt failed.
            getGSYVideoManager().getPlayer().setNeedMute(mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();

        // Starting the hide timer as soon as playback begins makes shown controls disappear
        // without any user input.
        startDismissControlViewTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }


    @Override
    protected void updateStartImage() {
        // The error label is visible only in the error state and hidden in every other state.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
            mTextViewErrorInfo.setText("视频异常");
            mTextViewErrorInfo.setVisibility(VISIBLE);
        } else {
            mTextViewErrorInfo.setVisibility(GONE);
        }
        // A null button, as left by showSmallVideo, fails this test and falls through to the base
        // handling.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.exo_controls_pause);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.attention);
            } else {
                imageView.setImageResource(R.drawable.exo_controls_play);
            }

            // The same 6 dp padding goes on every side, whichever icon was chosen.
            int dp6 = ScreenUtils.dp2px(6.0F).intValue();
            imageView.setPadding(dp6, dp6, dp6, dp6);
        } else {
            super.updateStartImage();
        }
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {

        // Looks up the CustomManager for this player's key, gives it the application context
        // rather than the view's, and returns the manager for the same key; both lookups call
        // getKey, so the key must not change between them.
        if (mSupportMulti) {
            CustomManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
            return CustomManager.getCustomManager(getKey());
        } else {
            return super.getGSYVideoManager();
        }

    }

    @Override
    protected boolean backFromFull(Context context) {

        if (mSupportMulti) {
            // In multi mode, leaving fullscreen is resolved through the manager for this player's
            // key.
            return CustomManager.backFromWindowFull(context, getKey());
        } else {
            return super.backFromFull(context);
        }

    }

    @Override
    protected void releaseVideos() {

        if (mSupportMulti) {
            // Only the videos under this player's key are released in multi mode.
            CustomManager.releaseAllVideos(getKey());
        } else {
            super.releaseVideos();
        }

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast narrows the base result to this class and adds no other behaviour.
        EmptyControlVideo emptyControlVideo = (EmptyControlVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        return emptyControlVideo;
    }

    @Override
    protected int getFullId() {
        if (mSupportMulti) {
            // Multi mode uses custom_full_id for the fullscreen view instead of the base id;
            // getSmallId does the same with custom_small_id.
            return R.id.custom_full_id;
        } else {
            return super.getFullId();
        }

    }

    @Override
    protected int getSmallId() {
        if (mSupportMulti) {
            return R.id.custom_small_id;
        } else {
            return super.getSmallId();
        }

    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //hide and detach the start button in the small window
        EmptyControlVideo emptyControlVideo = (EmptyControlVideo) super.showSmallVideo(size, actionBar, statusBar);
        // Hiding and then nulling the start button on the small-window copy makes its later
        // updateStartImage calls skip the icon logic.
        emptyControlVideo.mStartButton.setVisibility(GONE);
        emptyControlVideo.mStartButton = null;
        return emptyControlVideo;
    }


    public String getKey() {

        // Both checks only log an error; the key is still built, so position 3 and tag "list" give
        // "EmptyControlVideo3list".
        if(mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if(TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TAG + mPlayPosition + mPlayTag;
    }

    /**
     * 禁用滑动调节进度、音量和亮度
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float moveRelativeX, float moveRelativeY) {
        // Clearing all three flags without calling the base method means a drag never seeks and
        // never changes volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calling release after the base detach ties playback to the view being attached to a
        // window.
        release();
    }


    /**
     * When true, onAutoCompletion does nothing, so the state and UI stay as they were at the end
     * of playback.
     */
    private boolean mNotReleaseWhenCompletion;


    public boolean isNotReleaseWhenCompletion() {
        return mNotReleaseWhenCompletion;
    }

    public void setNotReleaseWhenCompletion(boolean notReleaseWhenCompletion) {
        mNotReleaseWhenCompletion = notReleaseWhenCompletion;
    }

    @Override
    public void onAutoCompletion() {
        if (mNotReleaseWhenCompletion) {

        } else {
            super.onAutoCompletion();
        }
    }
}
