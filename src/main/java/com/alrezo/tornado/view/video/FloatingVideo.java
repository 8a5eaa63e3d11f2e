/*
 * A floating-window video player built on StandardGSYVideoPlayer that sets itself up without the
 * base init, using its own layout, error label and play, pause and error icons. Preparing first
 * tells any listener already on the manager that playback completed, then registers this view,
 * requests transient audio focus and starts loading. The two completion handlers reset the state,
 * clear manager listeners when not fullscreen, and give up audio focus. As in the other player,
 * setSupportMulti(true) routes manager lookup through CustomManager under a key made of TAG,
 * mPlayPosition and mPlayTag, and the mute flag is applied again after each preparation.
 */
package com.alrezo.tornado.view.video;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.videomanager.CustomManager;

public class FloatingVideo extends StandardGSYVideoPlayer {

    /**
     * Private, so keys start with "FloatingVideo" and differ from EmptyControlVideo keys for the
     * same position and tag.
     */
    private static final String TAG = FloatingVideo.class.getSimpleName();

    private boolean mute;

    public FloatingVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FloatingVideo(Context context) {
        super(context);
    }

    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean supportMulti;
    private TextView mTextViewErrorInfo;

    @Override
    protected void init(Context context) {

        // getActivityContext is overridden below to return getContext, so this uses the view's own
        // context whenever it is non-null.
        if (getActivityContext() != null) {
            mContext = getActivityContext();
        } else {
            mContext = context;
        }

        // Delay for the control-hide timer started in startAfterPrepared.
        mDismissControlTime = 500;

        // Inflation must come before the findViewById calls below, which read views from the
        // inflated layout.
        initInflate(mContext);

        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        mTextViewErrorInfo = (TextView) findViewById(R.id.text_view_error_info);

        // In layout-editor preview, setup stops here, so the screen size and mAudioManager stay
        // unset.
        if (isInEditMode())
            return;

        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        // startPrepare and both completion handlers request or abandon focus through this manager.
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        //避免多屏幕时候的声音问题
        onAudioFocusChangeListener = focusChange -> {
        };
    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();

        startDismissControlViewTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_floating_video;
    }


    @Override
    protected void updateStartImage() {
        if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
            mTextViewErrorInfo.setText("视频异常");
            mTextViewErrorInfo.setVisibility(VISIBLE);
        } else {
            mTextViewErrorInfo.setVisibility(GONE);
        }
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.exo_controls_pause);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.attention);
            } else {
                imageView.setImageResource(R.drawable.exo_controls_play);
            }

            int dp6 = ScreenUtils.dp2px(6.0F).intValue();
            imageView.setPadding(dp6, dp6, dp6, dp6);
        } else {
            super.updateStartImage();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        try {
            // Applies the stored mute flag now that a player has been prepared.
            getGSYVideoManager().getPlayer().setNeedMute(mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSupportMulti() {
        return supportMulti;
    }

    public void setSupportMulti(boolean supportMulti) {
        this.supportMulti = supportMulti;
    }

    public String getKey() {
        if(mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if(TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        // Position 3 and tag "list" give "FloatingVideo3list"; the checks above only log and never
        // stop the key being built.
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {

        if (supportMulti) {
            // Fetches the per-key CustomManager, passes it the application context, then returns
            // the manager for the same key.
            CustomManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
            return CustomManager.getCustomManager(getKey());
        } else {
            return super.getGSYVideoManager();
        }
    }

    @Override
    protected void startPrepare() {
        // Any listener already on the manager gets onCompletion first, so a player that was using
        // it resets before this view takes over.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        // This view becomes the listener, and the tag and position are set on the manager, before
        // preparation starts.
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        // The listener installed in init ignores focus changes, so losing this transient focus
        // later does not change playback.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mBackUpPlayingBufferState = -1;
        // Preparation uses this view's url, headers, looping, speed and cache settings, and the
        // preparing state is set only after this request.
        getGSYVideoManager().prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    public void onAutoCompletion() {
        // Unlike onCompletion, this keeps the main listener and clears only the last listener when
        // not fullscreen.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);

        mSaveChangeViewTIme = 0;
        if (!mIfCurrentIsFullscreen)
            getGSYVideoManager().setLastListener(null);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();

        // The callback fires only if this view is still the manager's current listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        // Goes back to the normal state, and when not fullscreen it clears both the listener and
        // the last listener.
        setStateAndUi(CURRENT_STATE_NORMAL);

        mSaveChangeViewTIme = 0;
        //如果不是全屏，在complete的时候清空listener
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        // The stored video width and height on the manager are reset to 0 on completion.
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);

        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
    }
    @Override
    protected Context getActivityContext() {
        // Returns the view's own context, which init then uses for inflation, display metrics and
        // the audio service.
        return getContext();
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Unlike EmptyControlVideo, a failure here is printed; the flag still takes effect in
     * onPrepared.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        try {
            getGSYVideoManager().getPlayer().setNeedMute(mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
