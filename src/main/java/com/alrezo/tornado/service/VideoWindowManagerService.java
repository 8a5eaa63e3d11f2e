/*
 * Shows a floating window over other apps that plays one stream URL in one of two layouts: a 16:9
 * camera view or a portrait anchor view, both in a layout inflated once. intentThere packs the
 * IDs, the URL and the mode into an Intent and starts the service. onCreate builds the view and
 * the window params once. Each onStartCommand then picks a mode, sizes the window, starts playback
 * and attaches the window. Touch listeners on the visible video view drag the window by rewriting
 * the shared mLayoutParams. stopSelf from either button or a STOP_VIDEO_SERVICE event leads to
 * onDestroy, which stops playback and removes the window.
 */
package com.alrezo.tornado.service;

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

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.IjkVideoView_16_9;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 悬浮窗
 */

public class VideoWindowManagerService extends Service{

    private String TAG = VideoWindowManagerService.class.getSimpleName();
    private IjkVideoView_16_9 mJjkVideoCameraView;
    private IjkVideoView mIjkVideoAnchorView;
    private ImageView iviewCLoseWindow, iviewBackGroup;
    private ImageView iviewVideo;
    private ProgressBar loding;
    private TXLivePlayer mLivePlayer = null;
    private TXLivePlayConfig mPlayConfig;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private int mPlayType = 0;
    private boolean mVideoPlay;
    private boolean mVideoPause;
    public StringBuffer mLogMsg = new StringBuffer("");
    private boolean mHWDecode = false;
    private long mStartPlayTS = 0;
    private ImageView iviewJumpVideo;
    WindowManager mWndowManager;
    /**
     * Shared by onCreate, both init*View methods and the drag listeners; a size or position
     * written here reaches the screen only through addView or updateViewLayout.
     */
    WindowManager.LayoutParams mLayoutParams;
    View view;
    private boolean isPlayAnchor;
    /**
     * Finger offset inside the view at ACTION_DOWN, with the status bar height added to Y; moves
     * subtract it from raw screen coordinates so the window keeps the same offset from the finger.
     */
    private float mStartX;
    private float mStartY;
    private Context mContext;
    public final static String PLAYANCHORLIVE_SERVICE = "PLAYANCHORLIVE_SERVICE";
    public final static String STOP_VIDEO_SERVICE = "STOP_VIDEO_SERVICE";
    public final static String MERCHANTID = "MERCHANTID";
    public final static String KEYID = "KEYID";
    public final static String PLAYURL = "PLAYURL";
    public final static String ISPLAYANCHOR = "ISPLAYANCHOR";
    public final static String MERCHANTMONITORINGLISTID = "MERCHANTMONITORINGLISTID";
    /**
     * Raw down point, and the total displacement computed from it on ACTION_UP.
     */
    private float down_value_x;
    private float down_value_y;
    private float move_value_x;
    private float move_value_y;
    /**
     * Filled from the latest start intent; keyID and merchantMonitoringListID are what the jump
     * button passes on.
     */
    private int merchantMonitoringListID;
    private int merchantID;
    private int keyID;
    private String playUrl;
    /**
     * Holds the last Intent built by intentThere, shared across all callers.
     */
    public static Intent intent;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be driven through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * If the service is already running, this reaches onStartCommand on the same instance with the
     * new extras, and onCreate does not run again.
     */
    public static void intentThere(Context context, int keyID, int merchantID, String path, int merchantMonitoringListID,
                                   boolean isPlayAnchor) {
        intent = new Intent(context, VideoWindowManagerService.class);
        intent.putExtra(KEYID, keyID);
        intent.putExtra(MERCHANTID, merchantID);
        intent.putExtra(PLAYURL, path);
        intent.putExtra(MERCHANTMONITORINGLISTID, merchantMonitoringListID);
        intent.putExtra(ISPLAYANCHOR, isPlayAnchor);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LLog.d(TAG, "onCreate");
        // Registered for the service's whole lifetime and unregistered in onDestroy, so
        // stopService can end it from anywhere that posts a FirstEvent.
        EventBus.getDefault().register(this);
        mWndowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent; the same view instance is handed to the window manager on every
        // start.
        view = LayoutInflater.from(this).inflate(R.layout.videowindowmanager_layout, null);
        iviewCLoseWindow = (ImageView) view.findViewById(R.id.iview_closewindow);
        mJjkVideoCameraView = (IjkVideoView_16_9) view.findViewById(R.id.ijk_video);
        mIjkVideoAnchorView = (IjkVideoView) view.findViewById(R.id.ijk_video_anchor);
        loding = (ProgressBar) view.findViewById(R.id.loading);
        // Stays visible until the player reports that rendering has started.
        loding.setVisibility(View.VISIBLE);
        iviewBackGroup = (ImageView) view.findViewById(R.id.iview_backgroup);
        iviewJumpVideo = (ImageView) view.findViewById(R.id.iview_jump_video);
        iviewJumpVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full player screen with the IDs from the latest start, then stops the
                // service so onDestroy takes the window down.
                DingchuangVideoPlayActivity2.intentThere2(VideoWindowManagerService.this, keyID, merchantMonitoringListID);
                stopSelf();
            }
        });

        //获取LayoutParams对象
        mLayoutParams = new WindowManager.LayoutParams();

        //设置悬浮窗类型为TYPE_SYSTEM_ALERT
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        //设置悬浮窗图片格式
        mLayoutParams.format = PixelFormat.RGBA_8888;
        /*
          flag 是一些标志位,这里主要用到FLAG_NOT_FOCUSABLE 代表你的悬浮窗是不可以被设置焦点的，
          就不能接收并处理键盘事件。
           */
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        /*
         gravity代表起始点位置，这里我们设置的是左上角
         */
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        /*
          这里是xy的坐标，当gravity设置了起始点之后，X、Y确定了新的起始点基础上相对于他的位置  ，例如我gravity设置为左上角，那么xy相对的就是左上角，
          也就是说，我设置x轴为100,y轴100，那么他相对左上角那个点就是x轴偏右100px，y轴偏下100px
         */
        mLayoutParams.x = ScreenUtils.getWidth(this);
        // With LEFT|TOP gravity, these offsets put the window's top-left corner at the screen's
        // full width and at its height less the status bar; width and height are only set later by
        // initCameraView or initAnchorView.
        mLayoutParams.y = ScreenUtils.getHeight(this) - ScreenUtils.getStatusBarHeight(this);
        LLog.d(TAG, mLayoutParams.x + "___" + mLayoutParams.y);
        iviewCLoseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭后悬浮窗就会消失
                stopSelf();
            }
        });
        // Returning false leaves the event unconsumed, so the click listener above still fires.
        iviewCLoseWindow.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LLog.d(TAG, "onStartCommand");
        // A null intent skips all setup, so the window is neither added nor updated.
        if (intent != null) {
            // Missing extras fall back to 0 and false, so a start without ISPLAYANCHOR selects
            // camera mode.
            merchantID = intent.getIntExtra(MERCHANTID, 0);
            keyID = intent.getIntExtra(KEYID, 0);
            merchantMonitoringListID = intent.getIntExtra(MERCHANTMONITORINGLISTID, 0);
            isPlayAnchor = intent.getBooleanExtra(ISPLAYANCHOR, false);
            // The other view's playback is stopped first, so a start that switches mode leaves
            // only one stream playing.
            if (isPlayAnchor) {
                mJjkVideoCameraView.stopPlayback();
                initAnchorView();
                // PLAYURL must be present, because initIJKPlayerAnchor and initIJKPlayerCamera
                // call length() on it.
                initIJKPlayerAnchor(intent.getStringExtra(PLAYURL));
            } else {
                mIjkVideoAnchorView.stopPlayback();
                initCameraView();
                initIJKPlayerCamera(intent.getStringExtra(PLAYURL));
            }
            // A second start reaches addView with a view that is already attached; the exception
            // is caught here and the existing window is updated with the new layout params.
            try {
                //将xml布局文件添加到窗口中
                mWndowManager.addView(view, mLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    mWndowManager.updateViewLayout(view, mLayoutParams);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The system will not recreate the service after killing it, so it only runs while started
        // explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both players are stopped whatever mode was last used.
        mJjkVideoCameraView.stopPlayback();
        mIjkVideoAnchorView.stopPlayback();
        // Guarded because removeView throws if the view was never attached, for example when
        // onStartCommand only ever got a null intent.
        try {
            //移除悬浮窗口
            mWndowManager.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    @Subscribe
    public void stopService(FirstEvent event) {
        // Only STOP_VIDEO_SERVICE ends the service; any other message is ignored.
        if (event.getMsg().equals(STOP_VIDEO_SERVICE)) {
            stopSelf();
        }
    }

    /**
     * 初始化 摄像头 料理人视图
     */
    private void initCameraView() {
        mJjkVideoCameraView.setVisibility(View.VISIBLE);
        mIjkVideoAnchorView.setVisibility(View.GONE);
        // Integer arithmetic: on a 1080 px wide screen, width = 1080*16/25 = 691 and height =
        // 691*9/16 = 388.
        int width = ScreenUtils.getWidth(this) * 16 / 25;
        int height = (width * 9) / 16;
        // Window and video view get the same size, so the window fits the video exactly.
        mLayoutParams.width = width;
        mLayoutParams.height = height;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mJjkVideoCameraView.getLayoutParams();
        params.width = width;
        params.height = height;
        mJjkVideoCameraView.setLayoutParams(params);
        // Set again on each start, replacing the previous listener.
        mJjkVideoCameraView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LLog.d(TAG, "ACTION_DOWN");
                        mStartX = event.getX();
                        // Worked example: touch at (100, 50) inside the view, status bar 60, then
                        // a move to raw (500, 800) gives window x = 500-100 = 400 and y = 800-110
                        // = 690.
                        mStartY = event.getY() + ScreenUtils.getStatusBarHeight(VideoWindowManagerService.this);
                        move_value_x = 0;
                        move_value_y = 0;
                        down_value_x = event.getRawX();
                        down_value_y = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LLog.d(TAG, "ACTION_MOVE");
                        //getX和getY是相对View本身的坐标
                        //getRawX和getRawY是相对手机屏幕的坐标
                        mLayoutParams.x = (int) (event.getRawX() - mStartX);
                        // Coordinates are truncated to int and are not clamped to the screen here.
                        mLayoutParams.y = (int) (event.getRawY() - mStartY);
                        try {
                            //手指移动的时候更新小悬浮窗的位置
                            mWndowManager.updateViewLayout(view, mLayoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LLog.d(TAG, "ACTION_UP");
                        // Net drag distance from the down point to the release point, in raw
                        // screen pixels.
                        move_value_x = event.getRawX() - down_value_x;
                        move_value_y = event.getRawY() - down_value_y;

                        break;
                    default:
                        break;
                }
                // Consuming every event makes the view keep receiving the MOVE and UP events of
                // the gesture.
                return true;
            }
        });
    }

    /**
     * 初始化 主播视图
     */
    private void initAnchorView() {
        mIjkVideoAnchorView.setVisibility(View.VISIBLE);
        mJjkVideoCameraView.setVisibility(View.GONE);
        // Portrait sizing: on a 1080 px wide screen, width = 1080*9/25 = 388 and height = 388*16/9
        // = 689.
        int width = ScreenUtils.getWidth(this) * 9 / 25;
        int height = (width * 16) / 9;
        mLayoutParams.width = width;
        mLayoutParams.height = height;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIjkVideoAnchorView.getLayoutParams();
        params.width = width;
        params.height = height;
        mIjkVideoAnchorView.setLayoutParams(params);
        // Same drag handling as the camera view, writing into the same mLayoutParams and offset
        // fields.
        mIjkVideoAnchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LLog.d(TAG, "ACTION_DOWN");
                        mStartX = event.getX();
                        mStartY = event.getY() + ScreenUtils.getStatusBarHeight(VideoWindowManagerService.this);
                        move_value_x = 0;
                        move_value_y = 0;
                        down_value_x = event.getRawX();
                        down_value_y = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LLog.d(TAG, "ACTION_MOVE");
                        //getX和getY是相对View本身的坐标
                        //getRawX和getRawY是相对手机屏幕的坐标
                        mLayoutParams.x = (int) (event.getRawX() - mStartX);
                        mLayoutParams.y = (int) (event.getRawY() - mStartY);
                        try {
                            //手指移动的时候更新小悬浮窗的位置
                            mWndowManager.updateViewLayout(view, mLayoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    /**
     * 初始化ijk 摄像头视图
     *
     * @param playUrl 播放地址
     */
    private void initIJKPlayerCamera(final String playUrl) {
        // An empty URL skips playback and listener setup, so the spinner and background stay
        // visible.
        if (playUrl.length() > 0) {
            mJjkVideoCameraView.setVideoPath(playUrl);
            mJjkVideoCameraView.start();
            mJjkVideoCameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // getWindowToken is non-null only while the view is attached, so errors
                    // arriving after the window is removed are ignored.
                    if (mJjkVideoCameraView != null && mJjkVideoCameraView.getWindowToken() != null) {
                        // Any error code other than 200 restarts the same URL and shows the
                        // spinner again; code 200 is only consumed.
                        if (what != 200) {
                            ToastUtil.showToastDebug("获取摄像头失败");
                            mJjkVideoCameraView.setVideoPath(playUrl);
                            mJjkVideoCameraView.start();
                            loding.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning true marks the error as handled.
                    return true;
                }
            });
            mJjkVideoCameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    switch (what) {
                        // Only the rendering-start event hides the spinner and background; other
                        // info codes are just logged.
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: //3
                            loding.setVisibility(View.GONE);
                            iviewBackGroup.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // Returning false reports the info event as not handled here.
                    return false;
                }
            });
        }
    }

    /**
     * 初始化ijk 主播视图
     *
     * @param playUrl 播放地址
     */
    private void initIJKPlayerAnchor(final String playUrl) {
        // As with the camera player, an empty URL leaves the anchor view idle with the spinner
        // still showing.
        if (playUrl.length() > 0) {
            mIjkVideoAnchorView.setVideoPath(playUrl);
            mIjkVideoAnchorView.start();
            mIjkVideoAnchorView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // Anchor errors are consumed without a retry and without changing spinner
                    // visibility.
                    if (mIjkVideoAnchorView != null && mIjkVideoAnchorView.getWindowToken() != null) {
                    }
                    return true;
                }
            });
            mIjkVideoAnchorView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    switch (what) {
                        // Unlike the camera player, any info code hides the spinner and
                        // background, including the first one reported.
                        default:

                            loding.setVisibility(View.GONE);
                            iviewBackGroup.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
        }
    }
}
