/*
 * Shows a draggable video window floating over other apps and plays one stream in it, either a
 * wide 16:9 camera feed or a tall anchor feed. A caller starts it through intentThere, which packs
 * ids, the URL and a mode flag into the start intent. onCreate inflates the layout and builds the
 * window parameters, and each onStartCommand picks a mode, sizes the window, starts playback and
 * then adds or updates the view. Both touch listeners share the grab-offset fields and write
 * straight into the shared window parameters while dragging. The window is removed in onDestroy,
 * which the close button, the jump button, a STOP_VIDEO_SERVICE event or a close command message
 * reach through stopSelf.
 */
package com.alrezo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.IjkVideoView_16_9;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import easeui.ui.EaseChatFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the chat fragment's message listener so that a command message can close the floating
 * window.
 */
public class VideoWindowManagerService extends Service implements EaseChatFragment.MessageLisenter {

    public VideoWindowManagerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients must start this service rather than bind to it, because binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private String TAG = "VideoWindowManagerService";
    /**
     * Holds the last start intent built by intentThere; as a static field it is shared by every
     * caller.
     */
    public static Intent intent;

    /**
     * Window parameters shared by onCreate, both view-sizing methods and the drag listeners; each
     * change reaches the screen only through addView or updateViewLayout.
     */
    WindowManager.LayoutParams mLayoutParams;
    WindowManager mWndowManager;
    View view;
    private ImageView iviewCLoseWindow;
    private IjkVideoView_16_9 mJjkVideoCameraView;
    private IjkVideoView mIjkVideoAnchorView;
    private ProgressBar loding;

    private boolean mVideoPlay;
    private boolean mVideoPause;

    private ImageView iviewBackGroup;
    private ImageView iviewVideo;
    private ImageView iviewJumpVideo;

    /**
     * Extra keys for the start intent; onStartCommand reads them back, using 0 or false when one
     * is absent.
     */
    public static final String KEYID = "KEYID";
    public static final String MERCHANTID = "MERCHANTID";
    public static final String PLAYURL = "PLAYURL";
    public static final String MERCHANTMONITORINGLISTID = "MERCHANTMONITORINGLISTID";
    public static final String ISPLAYANCHOR = "ISPLAYANCHOR";

    public static final String PLAYANCHORLIVE_SERVICE = "PLAYANCHORLIVE_SERVICE";
    /**
     * Message text that, posted inside a FirstEvent, makes stopService end this service.
     */
    public static final String STOP_VIDEO_SERVICE = "STOP_VIDEO_SERVICE";

    private Context mContext;

    /**
     * Passed on with merchantMonitoringListID when the jump button opens the full player.
     */
    private int keyID;

    private int merchantID;
    private int merchantMonitoringListID;
    private String playUrl;
    private boolean isPlayAnchor;

    /**
     * Finger position inside the video view at ACTION_DOWN, with the status bar height added to y;
     * ACTION_MOVE subtracts it from raw screen coordinates so the window keeps the same grab point
     * under the finger.
     */
    private float mStartX;
    private float mStartY;

    private float down_value_x;//手指落下时的x轴坐标
    private float down_value_y;//手指落下时的y轴坐标

    /**
     * Reset to zero on ACTION_DOWN and set on ACTION_UP to the total raw distance the finger
     * travelled.
     */
    private float move_value_x;//手指移动时的x轴上的偏移量
    private float move_value_y;//手指移动时的y轴上的偏移量


    /**
     * Builds the start intent, keeps it in the static field and starts the service; if the service
     * is already running, Android calls onStartCommand again, which switches the mode and restarts
     * playback.
     */
    public static void intentThere(Context mContext, int key, int merchantID, String playUrl, int merchantMonitoringListID, boolean isPlayAnchorLive) {
        intent = new Intent(mContext, VideoWindowManagerService.class);
        intent.putExtra(KEYID, key);
        intent.putExtra(MERCHANTID, merchantID);
        intent.putExtra(PLAYURL, playUrl);
        intent.putExtra(MERCHANTMONITORINGLISTID, merchantMonitoringListID);
        intent.putExtra(ISPLAYANCHOR, isPlayAnchorLive);

        mContext.startService(intent);
    }

    private TXLivePlayer mLivePlayer = null;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private int mPlayType = 0;
    public StringBuffer mLogMsg = new StringBuffer("");
    private TXLivePlayConfig mPlayConfig;
    private boolean mHWDecode = false;
    private long mStartPlayTS = 0;


    @Override
    public void onCreate() {
        super.onCreate();

        LLog.d(TAG, "onCreate");
        // Registered here and unregistered in onDestroy, so FirstEvent delivery lasts exactly as
        // long as the service.
        EventBus.getDefault().register(this);
        mWndowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent because the window manager, not a view group, holds this view;
        // it is only attached later in onStartCommand.
        view = LayoutInflater.from(this).inflate(R.layout.videowindowmanager_layout, null);
        iviewCLoseWindow = (ImageView) view.findViewById(R.id.iview_closewindow);
        mJjkVideoCameraView = (IjkVideoView_16_9) view.findViewById(R.id.ijk_video);
        mIjkVideoAnchorView = (IjkVideoView) view.findViewById(R.id.ijk_video_anchor);
        loding = (ProgressBar) view.findViewById(R.id.loading);
        // The loading indicator starts visible and is hidden once the player reports that it is
        // rendering.
        loding.setVisibility(View.VISIBLE);
        iviewBackGroup = (ImageView) view.findViewById(R.id.iview_backgroup);
        iviewJumpVideo = (ImageView) view.findViewById(R.id.iview_jump_video);
        iviewJumpVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current ids to the full-screen player, then closes this floating
                // window.
                DingchuangVideoPlayActivity2.intentThere2(VideoWindowManagerService.this,keyID,merchantMonitoringListID);
                stopSelf();
            }
        });


        mLayoutParams = new WindowManager.LayoutParams();

        // The system alert type lets the window draw over other apps, which needs the app's
        // overlay permission.
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the app underneath while touches on the
        // window still reach it.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Starts at the far bottom-right edge: with a 1080 x 1920 screen and a 60 px status bar, x
        // = 1080 and y = 1860.
        mLayoutParams.x = ScreenUtils.getWidth(this);
        mLayoutParams.y = ScreenUtils.getHeight(this) - ScreenUtils.getStatusBarHeight(this);
        LLog.d(TAG, mLayoutParams.x + "___" + mLayoutParams.y);
        iviewCLoseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
            }
        });

        // Returning false leaves the event unconsumed, so the click listener above still fires.
        iviewCLoseWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                return false;
            }
        });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LLog.d(TAG, "onStartCommand");

        // Showing the window depends on the intent, so a call with a null intent does nothing.
        if (intent != null) {
            merchantID = intent.getIntExtra(MERCHANTID, 0);
            keyID = intent.getIntExtra(KEYID, 0);
            merchantMonitoringListID = intent.getIntExtra(MERCHANTMONITORINGLISTID, 0);
            isPlayAnchor = intent.getBooleanExtra(ISPLAYANCHOR, false);

            // The mode is chosen on each start: true shows the portrait anchor view and false the
            // 16:9 camera view, and each init method sizes mLayoutParams before the add or update
            // below uses them.
            if (isPlayAnchor) {
                initAnchorView();
                initIJKPlayerAnchor(intent.getStringExtra(PLAYURL));
            } else {
                initCameraView();
                initIJKPlayerCamera(intent.getStringExtra(PLAYURL));
            }
            // The view is added on the first start command with a non-null intent. A later start
            // while the window is already shown only updates its layout.
            if (view.getParent() == null) {
                mWndowManager.addView(view, mLayoutParams);
            } else {
                mWndowManager.updateViewLayout(view, mLayoutParams);
            }
        }
        // Not sticky: if the process is killed, the service is not restarted, so the window
        // returns only through a new intentThere.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister first so that no stop event arrives while the window is being torn down.
        EventBus.getDefault().unregister(this);
        // Removes the overlay window so that it goes away together with the service.
        mWndowManager.removeView(view);

        stopSelf();
    }

    @Subscribe
    public void stopService(FirstEvent firstEvent) {
        // Only the exact STOP_VIDEO_SERVICE text stops the service; other FirstEvent messages are
        // ignored.
        if (firstEvent.getMsg().equals(STOP_VIDEO_SERVICE)) {
            stopSelf();
        }
    }

    private void initCameraView() {
        mJjkVideoCameraView.setVisibility(View.VISIBLE);
        mIjkVideoAnchorView.setVisibility(View.GONE);

        // The width is 16/25 of the screen and the height keeps 16:9; on a 1080 px screen, integer
        // division gives 1080*16/25 = 691 and 691*9/16 = 388.
        int mLayoutParamsWidth = ScreenUtils.getWidth(this) * 16 / 25;
        int mLayoutParamsHeight = mLayoutParamsWidth * 9 / 16;

        mLayoutParams.width = mLayoutParamsWidth;
        mLayoutParams.height = mLayoutParamsHeight;

        // The cast relies on the camera view's parent in the layout being a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mJjkVideoCameraView.getLayoutParams();

        params.width = mLayoutParamsWidth;
        params.height = mLayoutParamsHeight;

        mJjkVideoCameraView.setLayoutParams(params);

        mJjkVideoCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LLog.d(TAG, "ACTION_DOWN");

                        mStartX = event.getX();
                        // Raw coordinates are screen-based while getX and getY are relative to the
                        // view. Example: raw y 800, view y 50 and a 60 px status bar give mStartY
                        // 110, so the window's y becomes 690.
                        mStartY = event.getY() + ScreenUtils.getStatusBarHeight(VideoWindowManagerService.this);

                        move_value_x = 0f;
                        move_value_y = 0f;

                        //手指触摸后记录手指落下时的x轴坐标
                        down_value_x = event.getRawX();
                        //手指触摸后记录手指落下时的y轴坐标
                        down_value_y = event.getRawY();


                        break;

                    case MotionEvent.ACTION_MOVE:
                        LLog.d(TAG, "ACTION_MOVE");
                        // Example: a grab at view x 40 with the finger now at raw x 500 puts the
                        // window's left edge at 460.
                        mLayoutParams.x = (int) (event.getRawX() - mStartX);
                        mLayoutParams.y = (int) (event.getRawY() - mStartY);
                        mWndowManager.updateViewLayout(view, mLayoutParams);

                        break;

                    case MotionEvent.ACTION_UP:
                        LLog.d(TAG, "ACTION_UP");
                        move_value_x = event.getRawX() - down_value_x;
                        move_value_y = event.getRawY() - down_value_y;

                        break;

                    default:
                        break;
                }
                // Returning true consumes the whole gesture, so ACTION_MOVE and ACTION_UP keep
                // arriving here.
                return true;
            }
        });


    }

    private void initAnchorView() {
        mIjkVideoAnchorView.setVisibility(View.VISIBLE);
        mJjkVideoCameraView.setVisibility(View.GONE);

        // The anchor window is 9/25 of the screen width and 16:9 tall: a 1080 px screen gives 388
        // px wide and 388*16/9 = 689 px high.
        int mLayoutParamsWidth = ScreenUtils.getWidth(this) * 9 / 25;
        int mLayoutParamsHeight = mLayoutParamsWidth * 16 / 9;

        mLayoutParams.width = mLayoutParamsWidth;
        mLayoutParams.height = mLayoutParamsHeight;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIjkVideoAnchorView.getLayoutParams();

        params.width = mLayoutParamsWidth;
        params.height = mLayoutParamsHeight;

        mIjkVideoAnchorView.setLayoutParams(params);

        // Uses the same drag handling and offset fields as the camera view; the other view is
        // GONE, so only this one receives touches.
        mIjkVideoAnchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LLog.d(TAG, "ACTION_DOWN");

                        mStartX = event.getX();
                        mStartY = event.getY() + ScreenUtils.getStatusBarHeight(VideoWindowManagerService.this);

                        move_value_x = 0f;
                        move_value_y = 0f;

                        //手指触摸后记录手指落下时的x轴坐标
                        down_value_x = event.getRawX();
                        //手指触摸后记录手指落下时的y轴坐标
                        down_value_y = event.getRawY();


                        break;

                    case MotionEvent.ACTION_MOVE:
                        LLog.d(TAG, "ACTION_MOVE");
                        mLayoutParams.x = (int) (event.getRawX() - mStartX);
                        mLayoutParams.y = (int) (event.getRawY() - mStartY);
                        mWndowManager.updateViewLayout(view, mLayoutParams);

                        break;

                    case MotionEvent.ACTION_UP:
                        LLog.d(TAG, "ACTION_UP");
                        move_value_x = event.getRawX() - down_value_x;
                        move_value_y = event.getRawY() - down_value_y;

                        break;

                    default:
                        break;
                }
                return true;
            }
        });


    }


    private void initIJKPlayerCamera(final String playUrl) {
        // An empty URL leaves the view idle with the loading indicator still showing.
        if (playUrl.length() > 0) {
            mJjkVideoCameraView.setVideoPath(playUrl);
            mJjkVideoCameraView.start();
            // The listener is attached after start, and errors are acted on only while the view is
            // still attached to a window.
            mJjkVideoCameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    if (mJjkVideoCameraView != null && mJjkVideoCameraView.getWindowToken() != null) {
                        // Error code 200 is consumed without a retry.
                        if (framework_err == 200) {
                            return true;
                        } else {
                            // retry the stream on any other error
                            ToastUtil.showToastDebug("获取摄像头失败");
                            // Each such error reopens the same URL and shows the loading indicator
                            // again until rendering starts.
                            mJjkVideoCameraView.setVideoPath(playUrl);
                            mJjkVideoCameraView.start();
                            loding.setVisibility(View.VISIBLE);

                            return true;
                        }
                    }
                    // Every branch returns true, which reports the error to the player as handled.
                    return true;
                }
            });

            mJjkVideoCameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    switch (what) {
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                            return false;
                        // Only the first rendered video frame hides the loading indicator and the
                        // placeholder background; buffering events leave both as they are.
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            loding.setVisibility(View.GONE);
                            iviewBackGroup.setVisibility(View.GONE);
                            return false;
                        case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                            return false;
                    }
                    return false;
                }
            });


        }
    }

    private void initIJKPlayerAnchor(final String playUrl) {
        if (playUrl.length() > 0) {
            mIjkVideoAnchorView.setVideoPath(playUrl);
            mIjkVideoAnchorView.start();
            mIjkVideoAnchorView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    // Errors on the anchor stream are reported as handled but trigger no retry.
                    if (mIjkVideoAnchorView != null && mIjkVideoAnchorView.getWindowToken() != null) {
                        if (framework_err == 200) {

                        }
                        return true;
                    }

                    return true;
                }
            });

            mIjkVideoAnchorView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    // any info event hides the loading indicator and background
                    loding.setVisibility(View.GONE);
                    iviewBackGroup.setVisibility(View.GONE);
                    return false;
                }
            });


        }
    }


    /**
     * Ordinary chat messages are ignored.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // The cast relies on every message passed here carrying a command body.
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            LLog.d("onCmdMessageReceived", "body2:" + cmdMsgBody.action());
            // The start action does nothing here; only the close action ends the service and its
            // window.
            if (cmdMsgBody.action().equals("cmd_action_start_live_dingchuang")) {
            } else if (cmdMsgBody.action().equals("cmd_action_close_live_dingchuang")) {
                stopSelf();
            }

        }
    }
}
