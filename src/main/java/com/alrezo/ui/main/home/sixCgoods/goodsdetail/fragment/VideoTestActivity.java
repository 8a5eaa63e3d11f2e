/*
 * Test screen that plays one remote video in an IjkVideoView: one button loads and starts it, one
 * pauses it, one opens MainActivity and finishes this screen. The isPlay flag is shared by the
 * click handlers and the completion listener to decide whether start or pause is allowed. onCreate
 * loads the native player libraries and begins profiling, and release undoes this from onDestroy.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 用来测试 ijkPlay 播放
 */
@Deprecated
public class VideoTestActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    IjkVideoView videoView;

    /**
     * True from a start click until a pause click or playback completion; starts false.
     */
    private boolean isPlay;

    @OnClick(R.id.btn1)
    void clickbtn1() {
        // Each start sets the path again before calling start, so a repeat press while playing is
        // ignored.
        if (!isPlay) {
            videoView.setVideoPath("http://media.example:80/resource/2017/10/24/29a196a8-e.mp4");
            videoView.start();
            isPlay = true;
        }
    }

    @OnClick(R.id.btn2)
    void clickbtn2() {
        if (isPlay) {
            videoView.pause();
            isPlay = false;
        }
    }

    @OnClick(R.id.btn)
    void clickbtn() {
        Intent intent = new Intent(VideoTestActivity.this, MainActivity.class);
        startActivity(intent);
        VideoTestActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must come before the listener setup below, which dereferences videoView.
        ButterKnife.bind(this);
        //ijk player 初始化
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (videoView != null) {
                    isPlay = false;
                    ToastUtil.showToast("播放完成");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();

    }

    public void release() {
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            // Ends the profiling begun in onCreate.
            IjkMediaPlayer.native_profileEnd();
            videoView.release(true);
            LLog.d("releasessss", "release");
        }
    }

}
