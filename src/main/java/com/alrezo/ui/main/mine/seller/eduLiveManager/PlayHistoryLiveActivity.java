/*
 * Plays a recorded broadcast: the main stream goes through a Tencent TXLivePlayer into anchorView,
 * while one of several camera streams plays in an IjkVideoView that the user can step through and
 * swap with the main view as the large picture. Callers open it with intentThere or intentThere2,
 * whose extras onCreate reads back before building the views and starting the camera stream. The
 * main stream starts only from the play button: checkPlayUrl picks mPlayType from the URL, and
 * startPlayRtmp then starts the player, whose events update the seek bar. When the course is not
 * bought, a delayed handler message ends the free preview, stops the main stream and opens a
 * payment dialog. A payment-success event from EventBus starts the stream again.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.PayDiaLogFragment;
import com.alrezo.utils.Debug;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayHistoryLiveActivity extends BaseActivity implements ITXLivePlayListener {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.play_progress)
    LinearLayout playProgress;
    @BindView(R.id.play_start)
    TextView playStart;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.duration)
    TextView txtDuration;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;

    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;
    @BindView(R.id.camera_view)
    IjkVideoView cameraView;
    @BindView(R.id.leftArrey)
    ImageView leftArrey;
    @BindView(R.id.rightArrey)
    ImageView rightArrey;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.iview_fullscreen_camera)
    ImageView iviewFullscreenCamera;
    @BindView(R.id.iview_fullscreen_anchor)
    ImageView iviewFullscreenAnchor;
    /**主播视频区域vdhLayout*/
    @BindView(R.id.vdhlayout_anchor)
    VDHLayout vdhlayoutAnchor;
    /**主播视频区域layout*/
    @BindView(R.id.rlayout_anchor)
    RelativeLayout rlayoutAnchor;
    /**摄像头区域vdhLayout*/
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    /**摄像头区域layout*/
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;

    /**
     * Intent extra keys shared by the two intentThere methods and onCreate; a key missing from the
     * intent makes onCreate fall back to false, 0 or 0f.
     */
    private static final String PLAYURL_KEY = "PLAYURL_KEY";
    private static final String CAMERAURLLIST_KEY = "CAMERAURLLIST_KEY";
    private static final String ISBOUGHT_KEY = "ISBOUGHT_KEY";
    private static final String COURSEID_KEY = "COURSEID_KEY";
    private static final String VODPRICE_KEY = "VODPRICE_KEY";

    //是否启用硬件解码
    private boolean mHWDecode = false;
    /**
     * Passed to the player on every startPlayRtmp; onCreate fixes them to full-fill and portrait.
     */
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    /**
     * mVideoPlay is true once a start succeeded and is cleared by stop or end events; mVideoPause
     * is the user's pause toggle and only means something while mVideoPlay is true.
     */
    private boolean mVideoPlay;
    private boolean mStartSeek = false;
    private boolean mVideoPause = false;
    /**
     * Set by checkPlayUrl from the URL and passed to startPlay; it stays 0 until a URL has passed
     * the check, so the VOD-only branches in onStop and onResume do nothing before the first play.
     */
    private int mPlayType = 0;
    private TXLivePlayer mLivePlayer = null;

    /**
     * Index into cameraUrlList of the stream shown in cameraView; cameraNum caches the list size
     * so the arrow handlers know where the last index is.
     */
    private int currentCameraPosition = 0;
    private ArrayList<String> cameraUrlList = new ArrayList<>();
    private String playUrl = "";

    /**
     * When a freshly bought course is opened, no free-time message is scheduled.
     */
    private boolean isBought;
    /**
     * Set when the free-time message arrives while isActivityOnStop is true, so onRestart can stop
     * playback and show the payment dialog instead.
     */
    private boolean showPlayDialog;
    private boolean isActivityOnStop;
    private int courseID;
    private int cameraNum;
    private float vodPrice;
    private PayDiaLogFragment payDiaLogFragment;
    private TXLivePlayConfig mPlayConfig;
    private MyOrientoinListener myOrientoinListener;
    private String currentCameraFlv;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Runs on the main thread. Message 100 is the end of the free preview scheduled in onCreate
     * and is cleared in onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ToastUtil.showToast("免费观看时间到");
                    LLog.d("handleMessages", "观看时间到");
                    if (!isActivityOnStop) {
                        stopPlayRtmp();
                        // The dialog text embeds the float price, so for example a price of 9.9
                        // appears as 需要支付9.9元才能继续观看.
                        payDiaLogFragment = new PayDiaLogFragment(2, courseID, "需要支付" + vodPrice + "元才能继续观看");
                        payDiaLogFragment.show(getSupportFragmentManager(), "payDiaLogFragment");
                    } else {
                        showPlayDialog = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.btnPlay)
    void paly() {
        initPlay();
    }

    /**
     * Swaps which stream is large: the camera layout takes the full measured size of its VDHLayout
     * and is moved to child index 0 (drawn first, behind), while the anchor layout shrinks to a
     * third of the screen width and is re-added at index 1 so it draws on top.
     */
    @OnClick(R.id.iview_fullscreen_camera)
    void fullscreenCamera() {
        isfullCamera = true;
        ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams rlayoutAnchorParams = rlayoutAnchor.getLayoutParams();

        rlayoutCameraParams.width = vdhlayoutCamera.getMeasuredWidth();
        rlayoutCameraParams.height = vdhlayoutCamera.getMeasuredHeight();

        fixedWith_anchor = ScreenUtils.getWidth(this) / 3;
        // The anchor keeps its current aspect ratio. For a 1080 px wide screen and a 1080x608
        // anchorView, the width is 360 and the ratio is about 0.563, giving a height of 202.
        float biliAnchor = ((float) anchorView.getHeight() / anchorView.getWidth());
        fixedheight_anchor = (int) (biliAnchor * fixedWith_anchor);

        rlayoutAnchorParams.width = fixedWith_anchor;
        rlayoutAnchorParams.height = fixedheight_anchor;
        LLog.d("fullscreenCamera", rlayoutAnchorParams.width + "  " + rlayoutAnchorParams.height);

        // Both views are removed and re-added in this order because addView with an index sets
        // drawing order; the later index is painted above the earlier one.
        rlayoutParent.removeView(vdhlayoutAnchor);
        rlayoutParent.removeView(vdhlayoutCamera);
        rlayoutParent.addView(vdhlayoutCamera, 0);
        rlayoutParent.addView(vdhlayoutAnchor, 1);
        rlayoutCamera.setLayoutParams(rlayoutCameraParams);
        iviewFullscreenCamera.setVisibility(View.GONE);
        rlayoutAnchor.setLayoutParams(rlayoutAnchorParams);
        iviewFullscreenAnchor.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of fullscreenCamera: the anchor fills the area and goes behind, and the camera
     * returns to the small size stored by initRlayoutCamera and is drawn on top. Those stored
     * sizes are 0 until the delayed runnable in initRlayoutCamera has run.
     */
    @OnClick(R.id.iview_fullscreen_anchor)
    void fullscreenAnchor() {
        // Read by MyOrientoinListener; with false the rotation handling does nothing.
        isfullCamera = false;
        ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams rlayoutAnchorParams = rlayoutAnchor.getLayoutParams();

        rlayoutAnchorParams.width = vdhlayoutCamera.getMeasuredWidth();
        rlayoutAnchorParams.height = vdhlayoutCamera.getMeasuredHeight();

        rlayoutCameraParams.width = fixedWith_camera;
        rlayoutCameraParams.height = fixedheight_camera;
        LLog.d("fullscreenAnchor", rlayoutCameraParams.width + "  " + rlayoutCameraParams.height);
        rlayoutParent.removeView(vdhlayoutCamera);
        rlayoutParent.removeView(vdhlayoutAnchor);
        rlayoutParent.addView(vdhlayoutAnchor, 0);
        rlayoutParent.addView(vdhlayoutCamera, 1);
        rlayoutCamera.setLayoutParams(rlayoutCameraParams);
        iviewFullscreenCamera.setVisibility(View.VISIBLE);
        rlayoutAnchor.setLayoutParams(rlayoutAnchorParams);
        iviewFullscreenAnchor.setVisibility(View.GONE);
    }


    /**
     * Steps back one camera. Bounds are kept by the arrow visibility: the left arrow is hidden at
     * index 0, and the right arrow is shown again because stepping back always leaves a camera to
     * the right.
     */
    @OnClick(R.id.leftArrey)
    void toLastCamera() {
        if (rightArrey.getVisibility() == View.GONE) {
            rightArrey.setVisibility(View.VISIBLE);
        }
        currentCameraPosition--;
        currentCameraFlv = cameraUrlList.get(currentCameraPosition);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        if (currentCameraPosition == 0) {
            leftArrey.setVisibility(View.GONE);
        }
    }

    /**
     * Steps forward one camera and hides the right arrow on the last index. With 3 cameras, moving
     * from 1 to 2 makes 2 + 1 == 3, so the right arrow disappears.
     */
    @OnClick(R.id.rightArrey)
    void toNextCamera() {
        if (leftArrey.getVisibility() == View.GONE) {
            leftArrey.setVisibility(View.VISIBLE);
        }
        currentCameraPosition++;
        currentCameraFlv = cameraUrlList.get(currentCameraPosition);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        if (currentCameraPosition + 1 == cameraNum) {
            rightArrey.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.title_back)
    void titleBack() {
        finish();
    }

    /**
     * Starts the screen without course ID or price, so onCreate reads 0 for both; with isBuught
     * false, the payment dialog would then show a price of 0.0.
     */
    public static void intentThere(Context context, String playUrl, ArrayList<String> cameraUrlList, boolean isBuught) {
        Intent intent = new Intent(context, PlayHistoryLiveActivity.class);
        intent.putExtra(PLAYURL_KEY, playUrl);
        intent.putStringArrayListExtra(CAMERAURLLIST_KEY, cameraUrlList);
        intent.putExtra(ISBOUGHT_KEY, isBuught);
        context.startActivity(intent);
    }

    /**
     * Full variant used when a free preview with a price is needed; the double price is narrowed
     * to float for the extra.
     */
    public static void intentThere2(Context context, String playUrl, ArrayList<String> cameraUrlList, boolean isBuught, int courseID, double vodPrice) {
        Intent intent = new Intent(context, PlayHistoryLiveActivity.class);
        intent.putExtra(PLAYURL_KEY, playUrl);
        intent.putStringArrayListExtra(CAMERAURLLIST_KEY, cameraUrlList);
        intent.putExtra(ISBOUGHT_KEY, isBuught);
        intent.putExtra(COURSEID_KEY, courseID);
        // read back with getFloatExtra, so it must be stored as float
        intent.putExtra(VODPRICE_KEY, (float) vodPrice);
        context.startActivity(intent);
    }


    /**
     * ButterKnife.bind must come before any view access, and the intent extras must be read before
     * initView, because initView uses cameraNum to decide whether the right arrow is visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history_live);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        cameraUrlList = getIntent().getStringArrayListExtra(CAMERAURLLIST_KEY);
        cameraNum = cameraUrlList.size();
        playUrl = getIntent().getStringExtra(PLAYURL_KEY);
        isBought = getIntent().getBooleanExtra(ISBOUGHT_KEY, false);
        courseID = getIntent().getIntExtra(COURSEID_KEY, 0);
        vodPrice = getIntent().getFloatExtra(VODPRICE_KEY, 0);
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        myOrientoinListener = new MyOrientoinListener(PlayHistoryLiveActivity.this);
        myOrientoinListener.enable();
        // The preview lasts 120 * 1000 ms (two minutes) in release builds and 3200 ms when
        // Debug.isDebug is set.
        if (!isBought) {
            if (!Debug.isDebug) {
                handler.sendEmptyMessageDelayed(100, 120 * 1000);
            } else {
                handler.sendEmptyMessageDelayed(100, 3200);
            }
        }
        // initView builds the loading dialog and the TXLivePlayer that every later play call uses,
        // so it must run before the play button can be pressed; initIJKPlayer starts the camera
        // stream at once.
        initView();
        initIJKPlayer();
    }

    /**
     * Handles only the camera player; the main stream is paused in onStop. native_profileEnd pairs
     * with native_profileBegin in initIJKPlayer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraView.isBackgroundPlayEnabled()) {
            cameraView.stopPlayback();
            cameraView.release(true);
            cameraView.stopBackgroundPlay();
        } else {
            cameraView.stopBackgroundPlay();
        }
        cameraView.pause();
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Only VOD types (FLV, HLS, MP4) are paused here; a local-file stream and a stream that was
     * never started are left alone, and the video view is always told to pause.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        }
        if (anchorView != null) {
            anchorView.onPause();
        }
    }

    /**
     * Unregisters from EventBus to match the register in onCreate, and removes pending handler
     * messages so the free-time message cannot fire after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLivePlayer.stopPlay(true);
        anchorView.onDestroy();
        if (myOrientoinListener!=null){
            myOrientoinListener.disable();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The camera is restarted only if it had already played some of its stream. The main stream is
     * resumed only when it was playing and the user had not paused it, which mirrors the pause in
     * onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView.getCurrentPosition() > 0) {
            cameraView.start();
        }
        if (mVideoPlay && !mVideoPause) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                }
            }
        }
        if (anchorView != null) {
            anchorView.onResume();
        }
    }

    /**
     * Shows the payment dialog that the handler put off while the activity was stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (showPlayDialog) {
            stopPlayRtmp();
            payDiaLogFragment.show(getSupportFragmentManager(), "payDiaLogFragment");
        }
    }

    /**
     * Called on the main thread for every FirstEvent posted while the activity is registered; only
     * the message string PAY_SUCCESS_ACTION restarts the main stream, and PAY_FAIL_ACTION changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            startPlayRtmp();
        } else if (firstEvent.getMsg().equals("PAY_FAIL_ACTION")) {
        }
    }


    /**
     * Player callback that drives the UI: the first frame closes the loading dialog and logs
     * startup time, progress events move the seek bar and time labels, and disconnect or end
     * events stop the player and reset state so the next button press starts playback again.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        LLog.d("播放回调：", "onPlayEvent:" + event + "\n_" + param.toString());
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {     //视频播放开始
            myLoadingDialog.closeDialog();
            long endTime = System.currentTimeMillis();
            // Time from a successful startPlay in startPlayRtmp to the first rendered frame, in
            // milliseconds.
            long diff = (endTime - mStartPlayTS);
            Log.d("AutoMonitor", "PlayFirstRender," + "cost=" + diff);

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {  //播放进度
            // While the user drags the seek bar, player progress is ignored so it does not pull
            // the thumb away from the finger.
            if (mStartSeek) {
                return;
            }
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            long curTS = System.currentTimeMillis();

            //避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // mTrackingTouchTS is also updated for each accepted progress event, so labels and the
            // seek bar are refreshed at most once per 500 ms, not only after a drag.
            mTrackingTouchTS = curTS;
            if (seekbar != null) {
                seekbar.setProgress(progress);
            }
            if (playStart != null) {
                // Progress and duration are treated as whole seconds; for example a progress of
                // 125 shows as 02:05.
                playStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }
            if (txtDuration != null) {
                txtDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            }
            if (seekbar != null) {
                // The seek bar maximum is the duration in seconds, so bar positions map straight
                // to the seconds passed to seek.
                seekbar.setMax(duration);
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {  //网络断开或视频播放结束
            ToastUtil.showToast(param.getString(TXLiveConstants.EVT_MSG));
            myLoadingDialog.closeDialog();
            // stopPlayRtmp detaches this listener before stopping, so no further events arrive for
            // this play.
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
            if (playStart != null) {
                playStart.setText("00:00");
            }
            if (seekbar != null) {
                seekbar.setProgress(0);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            myLoadingDialog.showDialog();
        }
        // Any negative event code is toasted with its message, on top of the handling above.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            myLoadingDialog.closeDialog();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        LLog.e("播放回调：", "onNetStatus:" + bundle);
    }

    /**
     * One-time setup; the player is created only if none exists, so the same instance is reused by
     * every start and stop.
     */
    private void initView() {
        initRlayoutCamera();
        titleCenter.setText("历史直播");
        myLoadingDialog = new MyLoadingDialog(this);
        mPlayConfig = new TXLivePlayConfig();
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }
        // The right arrow is shown only when there is more than one camera.
        if (cameraNum > 1) {
            rightArrey.setVisibility(View.VISIBLE);
        }
        // onProgressChanged also fires for player-driven progress, which keeps the start label in
        // step with the bar. The seek on release uses the bar value in seconds, and the timestamp
        // makes the progress handler skip events for the next 500 ms.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                playStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mLivePlayer != null) {
                    mLivePlayer.seek(seekBar.getProgress());
                }
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
    }

    /**
     * Play button state machine. When stopped, it starts and sets mVideoPlay only if startPlayRtmp
     * succeeded. When playing a VOD or local type, it toggles pause and resume. Any other type is
     * stopped outright, which sets mVideoPlay back to false.
     */
    private void initPlay() {
        Log.e("initPlay", "click playbtn " + "isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);
        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4
                    || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                    btnPlay.setBackgroundResource(R.drawable.play_pause);
                } else {
                    mLivePlayer.pause();
                    btnPlay.setBackgroundResource(R.drawable.play_start);
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            if (startPlayRtmp()) {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    /**
     * The listener is detached before stopPlay so events from the stopping player do not reach
     * onPlayEvent. The button always shows the start icon afterwards.
     */
    private void stopPlayRtmp() {

        btnPlay.setBackgroundResource(R.drawable.play_start);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Returns true only when the URL passed checkPlayUrl and startPlay returned 0. The player is
     * given the view, listener, decoding, rotation, render mode and config again on each call, so
     * a restart after stopPlayRtmp starts from the same settings.
     */
    private boolean startPlayRtmp() {
        // The loading dialog is shown before the URL check, and is closed again when the check or
        // startPlay fails.
        myLoadingDialog.showDialog();
        boolean result = false;
        if (!checkPlayUrl(playUrl)) {
            myLoadingDialog.closeDialog();
            return result;
        }
        btnPlay.setBackgroundResource(R.drawable.play_pause);

        mLivePlayer.setPlayerView(anchorView);

        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);
        // mPlayType here is the value checkPlayUrl has just set for this URL.
        int ret = mLivePlayer.startPlay(playUrl, mPlayType);
        if (ret != 0) {
            btnPlay.setBackgroundResource(R.drawable.play_start);
            myLoadingDialog.closeDialog();
            return result;
        }
        myLoadingDialog.showDialog();
        mStartPlayTS = System.currentTimeMillis();
        result = true;
        return result;
    }

    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式和本地播放方式（绝对路径，如\"/sdcard/test.mp4\"）!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!(playUrl.startsWith("http://") || playUrl.startsWith("https://"))) {
            if (playUrl.startsWith("/")) {
                if (playUrl.contains(".mp4") || playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
                } else {
                    Toast.makeText(getApplicationContext(), "播放地址不合法，目前本地播放器仅支持播放mp4，flv格式文件", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (playUrl.contains(".flv")) {
            mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
        } else if (playUrl.contains(".m3u8")) {
            mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
        } else if (playUrl.toLowerCase().contains(".mp4")) {
            mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        } else {
            Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads the native libraries and starts the first camera stream at index 0 if there is one.
     * With an empty list, only a toast is shown and cameraView is never given a path.
     */
    private void initIJKPlayer() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        if (cameraUrlList.size() > 0) {
            currentCameraFlv = cameraUrlList.get(0);
            currentCameraPosition = 0;
            cameraView.setVideoPath(cameraUrlList.get(0));
            cameraView.start();
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    // Errors are ignored once the view is detached from its window. Error code 200
                    // keeps the camera area visible; any other code hides it and reports failure.
                    if (cameraView.getWindowToken() != null) {
                        if (framework_err != 200) {
                            ToastUtil.showToast("获取摄像头失败");
                            vdhlayoutCamera.setVisibility(View.GONE);
                        }
                    }
                    // Returning true marks the error as handled for the player.
                    return true;
                }
            });
        } else {
            ToastUtil.showToast("农场摄像头没有播放流");
        }
    }

    /**
     * Deferred 300 ms so cameraView has been laid out and getHeight is not 0. The small camera box
     * is half the screen width, and its height works out to about cameraView's own height: on a
     * 1080 px screen with a 300 px tall view, the width is 540 and the ratio is 300/540, giving
     * roughly 300.
     */
    private void initRlayoutCamera() {
        cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isfullCamera = false;
                ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
                fixedWith_camera = ScreenUtils.getWidth(PlayHistoryLiveActivity.this) / 2;
                float biliCamera = ((float) cameraView.getHeight() / fixedWith_camera);
                fixedheight_camera = (int) (biliCamera * fixedWith_camera);
                rlayoutCameraParams.width = fixedWith_camera;
                rlayoutCameraParams.height = fixedheight_camera;
                rlayoutCamera.setLayoutParams(rlayoutCameraParams);
            }
        }, 300);

    }


    /**
     * Start time of the last successful startPlay and time of the last seek release or accepted
     * progress update, both in System.currentTimeMillis units.
     */
    private long mStartPlayTS = 0;
    private long mTrackingTouchTS = 0;

    private boolean isfullCamera = false;
    /**
     * Small-size camera and anchor dimensions, set by initRlayoutCamera and fullscreenCamera and
     * reused when the layouts are swapped back.
     */
    private int fixedheight_camera;
    private int fixedWith_camera;
    private int fixedheight_anchor;
    private int fixedWith_anchor;
    private String TAG = "MyOrientoinListener";

    /**
     * Receives raw device angles in degrees and, only while the camera is the large view, switches
     * the activity between portrait (angles near 0) and landscape (angles between 225 and 315) and
     * resizes the camera box to match.
     */
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            Log.d(TAG, "orention" + orientation);
            // newConfig stays 0 if reading the configuration fails. The value 1 is
            // Configuration.ORIENTATION_PORTRAIT, so landscape is applied only when the activity
            // is still in portrait, and the portrait branch runs when it is not.
            int newConfig = 0;
            try {
                newConfig = getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }
            if (isfullCamera) {
                // The bounds are exclusive, so exact angles of 45, 135, 225 and 315 match no
                // branch and change nothing.
                if ((orientation >= 0 && orientation < 45) || (orientation > 315)) {
                    //设置竖屏
                    if ((newConfig != 1 && orientation != 9)) {
                        Log.d(TAG, "设置竖屏");
                        ScreenUtils.setFullscreen(PlayHistoryLiveActivity.this, false);
                        rlayoutTitlebar.setVisibility(View.VISIBLE);
                        PlayHistoryLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
                        rlayoutCameraParams.width = ScreenUtils.getWidth(PlayHistoryLiveActivity.this);
                        // In portrait the camera spans the screen width and takes the VDHLayout's
                        // measured height; the anchor fullscreen button is shown again.
                        rlayoutCameraParams.height = vdhlayoutCamera.getMeasuredHeight();
                        rlayoutCamera.setLayoutParams(rlayoutCameraParams);
                        iviewFullscreenAnchor.setVisibility(View.VISIBLE);
                    }
                } else if (orientation > 225 && orientation < 315) {
                    //设置横屏
                    Log.d(TAG, "设置横屏");
                    if (newConfig == 1) {
                        // Landscape hides the status bar and title bar and sizes the camera box to
                        // the full screen width and height; the anchor fullscreen button is hidden
                        // so the views cannot be swapped in this mode.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        rlayoutTitlebar.setVisibility(View.GONE);
                        PlayHistoryLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
                        rlayoutCameraParams.width = ScreenUtils.getWidth(PlayHistoryLiveActivity.this);
                        rlayoutCameraParams.height = ScreenUtils.getHeight(PlayHistoryLiveActivity.this);
                        rlayoutCamera.setLayoutParams(rlayoutCameraParams);
                        iviewFullscreenAnchor.setVisibility(View.GONE);
                    }

                } else if (orientation > 45 && orientation < 135) {
                    // Reversed orientations are only logged and do not change the layout.
                    Log.d(TAG, "反向横屏");

                } else if (orientation > 135 && orientation < 225) {
                    Log.d(TAG, "反向竖屏");
                }
            }

        }
    }


}
