/*
 * Plays back a recorded live session: the main stream at playUrl runs in a TXLivePlayer drawn into
 * anchorView, while camera streams from a list play in the ijkplayer-based cameraView, which the
 * arrow buttons step through. The launch extras carry the URLs, the purchase flag, the course id
 * and the price. When the course is not bought, a delayed Handler message ends free viewing: it
 * stops the main stream and shows a PayDiaLogFragment, or sets a flag so onRestart shows it. A
 * pay-success EventBus event starts the stream again. Two fullscreen buttons swap which view is
 * large and which floats small, and an orientation listener rotates the screen only while the
 * camera is the large view.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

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
import android.widget.SeekBar;
import android.widget.Toast;

import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.ActivityPlayHistoryLiveBinding;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.PayDiaLogFragment;
import com.alrezo.tornado.utils.Debug;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayHistoryLiveActivity extends BaseDartBarActivity {

    private ActivityPlayHistoryLiveBinding mBinding;
    /**
     * Extra keys shared by intentThere/intentThere2, which write them, and onCreate, which reads
     * them back.
     */
    private static final String PLAYURL_KEY = "PLAYURL_KEY";
    private static final String CAMERAURLLIST_KEY = "CAMERAURLLIST_KEY";
    private static final String COURSEID_KEY = "COURSEID_KEY";
    private static final String ISBOUGHT_KEY = "ISBOUGHT_KEY";
    private static final String VODPRICE_KEY = "VODPRICE_KEY";
    /**
     * True while the camera view is the large one; MyOrientoinListener only rotates the screen
     * when this is set.
     */
    private boolean isfullCamera;
    /**
     * Small camera size, computed once in initRlayoutCamera and reused when the anchor fullscreen
     * button shrinks the camera again.
     */
    private int fixedheight_camera;
    private int fixedWith_camera;
    /**
     * Small anchor size, recomputed each time the camera fullscreen button is pressed.
     */
    private int fixedheight_anchor;
    private int fixedWith_anchor;
    /**
     * Read by the handler to choose between showing the pay dialog now and deferring it to
     * onRestart through showPlayDialog.
     */
    private boolean isActivityOnStop;
    private boolean isBought;
    /**
     * Stays 0 when the activity was started through intentThere, which puts no course id.
     */
    private int courseID;
    private int cameraNum;
    private float vodPrice;
    /**
     * Set by the handler when the free time ends while isActivityOnStop is true; onRestart then
     * stops playback and shows the dialog.
     */
    private boolean showPlayDialog;
    /**
     * Created only in the handler, so onRestart can show it only after message 100 has been
     * handled.
     */
    private PayDiaLogFragment payDiaLogFragment;
    private MyLoadingDialog myLoadingDialog;
    private String TAG = "MyOrientoinListener";

    /**
     * 播放相关参数
     */
    private boolean mHWDecode = false;                  // 是否选择硬解码
    private boolean mStartSeek = false;                // 是否点击拖动进度条
    private boolean mVideoPlay;                        // 点击开始播放  标识
    private boolean mVideoPause = false;               // 点击暂停
    /**
     * Starts at 0; checkPlayUrl overwrites it before startPlay, and onStop, onResume and initPlay
     * compare it with the player's play-type constants.
     */
    private int mPlayType = 0;             //直播

    /**
     * Render mode and rotation set in onCreate and applied to the player in startPlayRtmp.
     */
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;

    private TXLivePlayer mLivePlayer = null;
    private TXLivePlayConfig  mPlayConfig;

    /**
     * Index into cameraUrlList of the camera now playing; only the arrow buttons change it after
     * initIJKPlayer sets it to 0.
     */
    private int currentCameraPosition = 0;//当前在播放第几个摄像头
    /**
     * Replaced in onCreate by the list from the intent, so the empty list created here is not the
     * one used.
     */
    private ArrayList<String> cameraUrlList = new ArrayList<>();
    private String playUrl = "";//直播回访地址
    private String currentCameraFlv;//当前摄像头的地址
    private MyOrientoinListener myOrientoinListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = initViewBinding(ActivityPlayHistoryLiveBinding.class);
        EventBus.getDefault().register(this);
        // size() is read right away, so every launch must put this extra; both launcher methods
        // do.
        cameraUrlList = getIntent().getStringArrayListExtra(CAMERAURLLIST_KEY);
        cameraNum = cameraUrlList.size();
        playUrl = getIntent().getStringExtra(PLAYURL_KEY);
        isBought = getIntent().getBooleanExtra(ISBOUGHT_KEY,false);
        courseID = getIntent().getIntExtra(COURSEID_KEY,0);
        // The price arrives as a double extra and is narrowed to float; it is 0 when intentThere
        // was used.
        vodPrice = (float) getIntent().getDoubleExtra(VODPRICE_KEY,0);

        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;

        // Enabled here and disabled in onDestroy; it reacts only while isfullCamera is true.
        myOrientoinListener = new MyOrientoinListener(this);
        myOrientoinListener.enable();
        // Without a purchase, message 100 fires after 1000*60*2 = 120000 ms in normal builds and
        // ends the free viewing.
        if(!isBought){
            if (!Debug.isDebug){//debug模式为3.2秒
                handler.sendEmptyMessageDelayed(100,1000*60*2);
            }else {
                handler.sendEmptyMessageDelayed(100,1000*160/50);
            }

        }



        // initView must come first: it creates mLivePlayer and myLoadingDialog and schedules the
        // camera layout sizing.
        initView();
        initIJKPlayer();
    }
    /**
     * Puts no course id or price, so onCreate falls back to 0 for both and the pay message shows a
     * price of 0.0.
     */
    public static void intentThere(Context context, String playUrl, ArrayList<String>cameraUrls,boolean isBought){
        Intent  intent = new Intent(context,PlayHistoryLiveActivity.class);
        intent.putExtra(PLAYURL_KEY,playUrl);
        intent.putStringArrayListExtra(CAMERAURLLIST_KEY,cameraUrls);
        intent.putExtra(ISBOUGHT_KEY,isBought);
        context.startActivity(intent);
    }
    /**
     * Full launcher; the course id and price reach the pay dialog built in the handler.
     */
    public static void intentThere2(Context context, String playUrl, ArrayList<String>cameraUrls,boolean isBought,int courseID,double vodPrice){
        Intent  intent = new Intent(context,PlayHistoryLiveActivity.class);
        intent.putExtra(PLAYURL_KEY,playUrl);
        intent.putStringArrayListExtra(CAMERAURLLIST_KEY,cameraUrls);
        intent.putExtra(ISBOUGHT_KEY,isBought);
        intent.putExtra(COURSEID_KEY,courseID);
        intent.putExtra(VODPRICE_KEY,vodPrice);
        context.startActivity(intent);
    }
    @Override
    public void onPause() {
        super.onPause();

        // Both branches end background play; only when it was enabled is the camera player also
        // stopped and released first.
        if (mBinding.cameraView.isBackgroundPlayEnabled())
        {
            mBinding.cameraView.stopPlayback();
            mBinding.cameraView.release(true);
            mBinding.cameraView.stopBackgroundPlay();
        }
        else
        {
            mBinding.cameraView.stopBackgroundPlay();
        }
        mBinding.cameraView.pause();
        // Ends the native profiling started by native_profileBegin in initIJKPlayer.
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public void onStop() {
        super.onStop();
        //暂停点播
        if(mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)
        {
            if(mLivePlayer != null)
                mLivePlayer.pause();
        }
        if(mBinding.anchorView != null)
            mBinding.anchorView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so PayResult gets no events after destruction.
        EventBus.getDefault().unregister(this);
        mLivePlayer.stopPlay(true);
        mBinding.anchorView.onDestroy();
        if(myOrientoinListener!=null){
            myOrientoinListener.disable();
        }
        // Drops a pending message 100, so the pay dialog cannot be shown for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
            public void onResume() {
            super.onResume();
            // The camera restarts only if it had already played past position 0.
            if (mBinding.cameraView.getCurrentPosition() > 0) {
                mBinding.cameraView.start();
            }
            // The main player resumes only when the user had started it and had not paused it, so
            // a manual pause survives going to the background.
            if (mVideoPlay && !mVideoPause ) {
                if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                        || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                        || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                    if (mLivePlayer != null)
                        mLivePlayer.resume();
                }
            }

        if(mBinding.anchorView != null)
            mBinding.anchorView.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (showPlayDialog){
            stopPlayRtmp();
            payDiaLogFragment.show(getSupportFragmentManager(),"payDiaLogFragment");
        }
    }
    /**
     * Delivered on the main thread; a PAY_SUCCESS_ACTION message starts the main stream again and
     * PAY_FAIL_ACTION changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent){
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")){
            startPlayRtmp();
        }else if (firstEvent.getMsg().equals("PAY_FAIL_ACTION")){

        }
    }
    private void initView() {
        initClick();
        initRlayoutCamera();
        mBinding.include.titleCenter.setText("历史直播");
        myLoadingDialog = new MyLoadingDialog(this);
        mPlayConfig = new TXLivePlayConfig();
        // The player is created once and reused by every later startPlayRtmp call.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }
        // The right arrow appears only with two or more cameras; with one or none both arrows keep
        // their layout visibility.
        if (cameraNum > 1) mBinding.rightArrey.setVisibility(View.VISIBLE);
        mBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {//进度变化时触发
                // The value is shown as seconds in mm:ss, so 125 gives "02:05" and 6000 gives
                // "100:00".
                mBinding.playStart.setText(String.format("%02d:%02d", i / 60, i % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {//开始拖动
                // While this is true, progress events from the player leave the seek bar alone so
                // it does not jump under the finger.
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mLivePlayer != null) {
                    mLivePlayer.seek(seekBar.getProgress());
                }
                // Stamping the release time makes progress events in the next 500 ms get ignored,
                // so the bar does not snap back to the old position.
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
    }

    private void initClick(){
        mBinding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPlay();
            }
        });
        // Makes the camera the large view and shrinks the anchor into a floating window.
        mBinding.iviewFullscreenCamera.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                isfullCamera = true;
                ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();//横屏参数
                ViewGroup.LayoutParams layoutParams2 = mBinding.rlayoutAnchor.getLayoutParams();

                //设置viewCamera横屏时的尺寸
                layoutParams.width = mBinding.vdhlayoutCamera.getMeasuredWidth();
                // The large camera takes the measured size of the vdhlayoutCamera container.
                layoutParams.height = mBinding.vdhlayoutCamera.getMeasuredHeight();
                //计算viewAnchor横屏时的尺寸
                fixedWith_anchor = ScreenUtils.getWidth(PlayHistoryLiveActivity.this) / 3;
                fixedheight_anchor = (int) (((float) mBinding.anchorView.getHeight() / mBinding.anchorView.getWidth()) * fixedWith_anchor);

                //设置viewAnchor横屏时的尺寸
                layoutParams2.width = fixedWith_anchor;
                layoutParams2.height = fixedheight_anchor;
                LLog.d("fullscreenCamera", layoutParams2.width + "  " + layoutParams2.height);

                //交换图层
                mBinding.rlayoutParent.removeView(mBinding.vdhlayoutAnchor);
                mBinding.rlayoutParent.removeView(mBinding.vdhlayoutCamera);
                mBinding.rlayoutParent.addView(mBinding.vdhlayoutCamera, 0);
                mBinding.rlayoutParent.addView(mBinding.vdhlayoutAnchor, 1);

                //设置
                mBinding.rlayoutCamera.setLayoutParams(layoutParams);
                mBinding.iviewFullscreenCamera.setVisibility(View.GONE);
                mBinding.rlayoutAnchor.setLayoutParams(layoutParams2);
                mBinding.iviewFullscreenAnchor.setVisibility(View.VISIBLE);
            }
        });
        // Reverse of the camera button: the anchor takes the container's measured size and the
        // camera returns to the fixed size from initRlayoutCamera.
        mBinding.iviewFullscreenAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isfullCamera = false;

                ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();//竖屏参数
                ViewGroup.LayoutParams layoutParams2 = mBinding.rlayoutAnchor.getLayoutParams();//竖屏参数

                //设置viewAnchor竖屏时的尺寸
                layoutParams2.width = mBinding.vdhlayoutCamera.getMeasuredWidth();
                layoutParams2.height = mBinding.vdhlayoutCamera.getMeasuredHeight();
                //设置viewCamera竖屏时的尺寸
                layoutParams.width = fixedWith_camera;
                layoutParams.height = fixedheight_camera;
                LLog.d("fullscreenAnchor", layoutParams.width + "  " + layoutParams.height);

                //交换图层
                mBinding.rlayoutParent.removeView(mBinding.vdhlayoutCamera);
                mBinding.rlayoutParent.removeView(mBinding.vdhlayoutAnchor);
                mBinding.rlayoutParent.addView(mBinding.vdhlayoutAnchor, 0);
                mBinding.rlayoutParent.addView(mBinding.vdhlayoutCamera, 1);

                //设置
                mBinding.rlayoutCamera.setLayoutParams(layoutParams);
                mBinding.iviewFullscreenCamera.setVisibility(View.VISIBLE);
                mBinding.rlayoutAnchor.setLayoutParams(layoutParams2);
                mBinding.iviewFullscreenAnchor.setVisibility(View.GONE);

            }
        });
        // This handler checks no bounds: it hides itself when the index reaches 0, and that hiding
        // is what keeps the index from going negative.
        mBinding.leftArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.rightArrey.getVisibility() == View.GONE){
                    mBinding.rightArrey.setVisibility(View.VISIBLE);
                }
                currentCameraPosition--;
                currentCameraFlv = cameraUrlList.get(currentCameraPosition);
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                if (currentCameraPosition == 0){
                    mBinding.leftArrey.setVisibility(View.GONE);
                }
            }
        });
        // Example with 3 cameras: at index 1 a tap moves to 2, and 2+1 == 3 hides this arrow so
        // the index cannot pass the last entry.
        mBinding.rightArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.leftArrey.getVisibility() == View.GONE){
                    mBinding.leftArrey.setVisibility(View.VISIBLE);
                }
                currentCameraPosition++;
                currentCameraFlv = cameraUrlList.get(currentCameraPosition);
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                if (currentCameraPosition+1 == cameraNum){
                    mBinding.rightArrey.setVisibility(View.GONE);
                }
            }
        });

        mBinding.include.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Created on the main thread during construction, so handleMessage runs there; only message
     * 100, the end of free viewing, is handled.
     */
    private  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100){
                ToastUtil.showToast("免费观看时间到");
                LLog.d("handleMessages","观看时间到");
                // The dialog gets the course id and the price text, for example a vodPrice of 9.9
                // makes "需要支付9.9元才能继续观看".
                if (!isActivityOnStop){
                    stopPlayRtmp();
                    payDiaLogFragment = new PayDiaLogFragment(2,courseID,"需要支付" + vodPrice + "元才能继续观看");
                    payDiaLogFragment.show(getSupportFragmentManager(),"payDiaLogFragment");
                }else {
                    showPlayDialog = true;
                }

            }
        }
    };

    /**
     * A three-state toggle. The first tap starts playback and sets mVideoPlay only if
     * startPlayRtmp succeeded. Later taps on a VOD or local stream flip between pause and resume,
     * and on any other type they stop the stream and clear mVideoPlay.
     */
    private void initPlay(){
        Log.e("initPlay", "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);

        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4
                    || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                    mBinding.btnPlay.setBackgroundResource(R.drawable.play_pause);
                } else {
                    mLivePlayer.pause();
                    mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);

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
     * The listener is removed before stopping, so no late events update the seek bar or loading
     * dialog; mVideoPlay and mVideoPause are left to the caller.
     */
    private void stopPlayRtmp(){
        mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }
    /**
     * Start time for the first-render log in PLAY_EVT_PLAY_BEGIN.
     */
    private long mStartPlayTS = 0;
    /**
     * Time of the last accepted progress update or seek-bar release, used for the 500 ms filter.
     */
    private long mTrackingTouchTS = 0;
    /**
     * Shows the loading dialog, validates playUrl (which also sets mPlayType), binds the player to
     * anchorView, installs the listener, applies the decode and render settings, then starts. It
     * returns true only when startPlay returns 0, and every false path closes the dialog first.
     */
    private boolean startPlayRtmp(){
        myLoadingDialog.showDialog();
        if(!checkPlayUrl(playUrl)){
            myLoadingDialog.closeDialog();
            return false;
        }

        mBinding.btnPlay.setBackgroundResource(R.drawable.play_pause);
        mLivePlayer.setPlayerView(mBinding.anchorView);

        //处理播放回调
        mLivePlayer.setPlayListener(new ITXLivePlayListener()
        {
            @Override
            public void onPlayEvent(int event, Bundle param)
            {
                LLog.d("播放回调：","onPlayEvent:"+event+"\n_"+param.toString());
                // The first frame is shown, so the loading dialog closes and the time since
                // mStartPlayTS is logged.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN)
                {
                    myLoadingDialog.closeDialog();
                    long endTS = System.currentTimeMillis();

                    Log.d("AutoMonitor", "PlayFirstRender,cost="+(endTS-mStartPlayTS));
                }
                else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS)
                {
                    if (mStartSeek)
                        return;
                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

                    long curTS = System.currentTimeMillis();

                    // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
                    if (Math.abs(curTS - mTrackingTouchTS) < 500)
                    {
                        return;
                    }
                    mTrackingTouchTS = curTS;

                    if (mBinding.seekbar != null)
                    {
                        mBinding.seekbar.setProgress(progress);
                    }
                    if (mBinding.playStart != null)
                    {
                        mBinding.playStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                    }
                    if (mBinding.duration != null)
                    {
                        mBinding.duration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                    }
                    if (mBinding.seekbar != null)
                    {
                        mBinding.seekbar.setMax(duration);
                    }
                }
                else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END)
                {
                    ToastUtil.showToast(param.getString(TXLiveConstants.EVT_DESCRIPTION));
                        myLoadingDialog.closeDialog();
                        stopPlayRtmp();
                        mVideoPlay = false;
                        mVideoPause = false;
                        if (mBinding.playStart != null)
                        {
                            mBinding.playStart.setText("00:00");
                        }
                        if (mBinding.seekbar != null)
                        {
                            mBinding.seekbar.setProgress(0);
                        }
                }
                else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING)
                {
                    myLoadingDialog.showDialog();
                }

                // Negative event codes are errors; their description from the bundle is shown as a
                // toast.
                if (event < 0)
                {
                    Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_DESCRIPTION), Toast.LENGTH_SHORT).show();
                }
                else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN)
                {
                    myLoadingDialog.closeDialog();
                }

            }
            @Override
            public void onNetStatus(Bundle status)
            {
                LLog.e("播放回调：","onNetStatus:"+status);
            }
        });

        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);
        // mPlayType was set by checkPlayUrl just above, so the type matches the URL format that
        // passed validation.
        int result = mLivePlayer.startPlay(playUrl, mPlayType); // result返回值：0 success
        if (result != 0) {
            mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);
            myLoadingDialog.closeDialog();
            return false;
        }else {
            myLoadingDialog.showDialog();
        }
        mStartPlayTS = System.currentTimeMillis();
        return true;
    }

    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://")
                && !playUrl.startsWith("/"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式和本地播放方式（绝对路径，如\"/sdcard/test.mp4\"）!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (playUrl.startsWith("rtmp://")) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only by http(s) URLs with neither .flv nor .m3u8, so mp4 is the one remaining
        // accepted format here.
        if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && !playUrl.contains(".flv")
                && !playUrl.contains(".m3u8")) {
            if(playUrl.toLowerCase().contains(".mp4")){
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
            }else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (playUrl.startsWith("/")) {
            if(playUrl.contains(".mp4") || playUrl.contains(".flv")){
                mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
            }else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，目前本地播放器仅支持播放mp4，flv格式文件", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // When both .flv and .m3u8 appear, .flv is checked first and wins.
        if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            } else if (playUrl.contains(".m3u8")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            }
        }
        return true;
    }

    /**
     * Loads the native libraries, starts the first camera stream and installs the error handler;
     * an empty list only shows a toast.
     */
    private void initIJKPlayer()
    {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        if (cameraUrlList.size() > 0){
            currentCameraFlv = cameraUrlList.get(0);
            currentCameraPosition = 0;
            mBinding.cameraView.setVideoPath(cameraUrlList.get(0));
            mBinding.cameraView.start();

            mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // A failure hides the camera area only while the view is attached to a window
                    // and the code is not 200; the handler returns true in every case.
                    if (mBinding.cameraView.getWindowToken()!=null && what != 200){
                        ToastUtil.showToast("获取摄像头失败");
                        mBinding.vdhlayoutCamera.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
        }else {
            ToastUtil.showToast("农场摄像头没有播放流");
        }

    }
    /**
     * Inner class so it can reach mBinding and the activity's window and orientation calls.
     */
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            Log.d(TAG, "orention" + String.valueOf(orientation));
            // Stays 0 if reading the configuration throws.
            int requestedOrientation = 0;
            try {
                requestedOrientation = getResources().getConfiguration().orientation;
            } catch (Exception e) {

            }
            //视频部分屏幕旋转
            if (isfullCamera) {
                // Near upright (0 to 44 or above 315) restores the title bar and portrait layout
                // with the camera as wide as the screen.
                if (orientation >= 0 && orientation < 45 || orientation > 315) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && orientation != 9) {
                        Log.d(TAG, "设置竖屏");
                        ScreenUtils.setFullscreen(PlayHistoryLiveActivity.this, false);
                        mBinding.include.rlayoutTitlebar.setVisibility(View.VISIBLE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();//竖屏参数
                        layoutParams.width = ScreenUtils.getWidth(PlayHistoryLiveActivity.this);
                        layoutParams.height = mBinding.vdhlayoutCamera.getMeasuredHeight();

                        //设置
                        mBinding.rlayoutCamera.setLayoutParams(layoutParams);
                        mBinding.iviewFullscreenAnchor.setVisibility(View.VISIBLE);
                    }
                } else if (orientation > 225 && orientation < 315) {
                    Log.d(TAG, "设置横屏");
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        mBinding.include.rlayoutTitlebar.setVisibility(View.GONE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();//横屏参数
                        layoutParams.width = ScreenUtils.getWidth(PlayHistoryLiveActivity.this);
                        layoutParams.height = ScreenUtils.getHeight(PlayHistoryLiveActivity.this);

                        //设置
                        mBinding.rlayoutCamera.setLayoutParams(layoutParams);
                        mBinding.iviewFullscreenAnchor.setVisibility(View.GONE);
                    }
                } else if (orientation > 45 && orientation < 135) {
                    Log.d(TAG, "反向横屏");
                } else if (orientation > 135 && orientation < 225) {
                    Log.d(TAG, "反向竖屏");
                }
            }



        }

    }
    private void initRlayoutCamera(){
        // The 300 ms delay lets layout run first, so cameraView.getHeight() returns a measured
        // value rather than 0.
        mBinding.cameraView.postDelayed(() -> {
            isfullCamera = false;
            ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();

            fixedWith_camera = ScreenUtils.getWidth(PlayHistoryLiveActivity.this) / 2;
            // Example: screen 1080 wide and camera view 600 high gives width 540 and height
            // (600/540)*540, which is 600 after the float round trip.
            fixedheight_camera = (int) (((float) mBinding.cameraView.getHeight() / fixedWith_camera) * fixedWith_camera);
            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            mBinding.rlayoutCamera.setLayoutParams(layoutParams);
        }, 300);

    }

}
