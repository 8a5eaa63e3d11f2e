/*
 * Wraps a TIM message whose first element is a sound element and shows it as a chat bubble with a
 * speaker icon and the clip duration. Tapping the bubble runs playAudio. It stops whichever of the
 * two players is busy, and stops only that player if the tapped message is the one already
 * playing. Otherwise it plays the local copy, downloading it first if needed. The playing bubble's
 * frame animation is kept in a field so that completion listeners and a second tap can reset it to
 * its first frame.
 */
package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.adapter.ChatAdapter;
import com.alrezo.tornado.tim.utils.FileUtil;
import com.alrezo.tornado.tim.utils.MediaPcmUtil;
import com.alrezo.tornado.tim.utils.MediaUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;

import java.io.File;

/**
 * tim的语音信息
 */

public class VoiceMessage extends Message {
    private static final String TAG = "VoiceMessage";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Animation of the bubble last started by play; stopAnimation does nothing while it is still
     * null.
     */
    private AnimationDrawable mFrameAnimatio;

    /**
     * 通过消息构造语音消息
     */
    public VoiceMessage(TIMMessage message) {
        // Wraps an existing message as is; later methods cast its element 0 to TIMSoundElem, so a
        // message whose first element has another type fails with ClassCastException there.
        this.message = message;
    }

    /**
     * 通过语音路径构造消息
     */
    public VoiceMessage(long duration, String fileName) {
        // Builds a new outgoing message with one sound element that points at an audio file on
        // disk.
        this.message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(fileName);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * 从音频缓冲创建一段语音消息
     */
    public VoiceMessage(long duration, byte[] data) {
        // Same as the path constructor, except the sound element carries the audio bytes in memory
        // instead of a file path.
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setData(data);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        if(checkRevoke(viewHolder))return;  //检查是否是消息撤回，是则消息展示撤回
        //消息内容区域布局
        LinearLayout ll = new LinearLayout(MyApplication.instance);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);

        //语音图标布局
        final ImageView image = new ImageView(MyApplication.instance);
        // The cast below relies on both of these background resources being frame animations.
        image.setBackgroundResource(message.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
        final AnimationDrawable frameAnimatio = (AnimationDrawable) image.getBackground();

        //语音时长布局
        TextView time = new TextView(MyApplication.instance);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        time.setTextColor(MyApplication.instance.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // The duration comes from the sound element, so a 5 second clip shows as 5’.
        time.setText(String.valueOf(((TIMSoundElem) message.getElement(0)).getDuration()) + "’");

        //设置语音布局参数
        int height;
        int width;
        // The icon is 14 by 18 dp, converted to pixels with the screen density; at density 2.0
        // that gives 28 by 36 px.
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());

        //消息内容区域布局参数
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(width, height);

        //自己发送的消息时长在左、图标在右，对方的相反
        if (message.isSelf()) {
            ll.addView(time);
            // Margins are raw pixels, unlike the dp-based icon size above.
            paramsImage.setMargins(10, 0, 0, 0);
            image.setLayoutParams(paramsImage);
            ll.addView(image);
        } else {
            image.setLayoutParams(paramsImage);
            ll.addView(image);
            paramsText.setMargins(10, 0, 0, 0);
            time.setLayoutParams(paramsText);
            ll.addView(time);
        }
        //移除旧的view
        clearView(viewHolder);
        //加入自定义view
        getBubbleView(viewHolder).addView(ll);
        // The listener is set on the bubble itself, replacing any listener bound to this recycled
        // holder, and hands this bubble's own animation to playAudio.
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(frameAnimatio);
            }
        });
        //发送状态
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String result = getRevokeSummary();
        if (result != null) {
            return result;
        }
        // A voice message that is not revoked always summarizes to the same resource string,
        // whatever its duration.
        return MyApplication.instance.getString(R.string.summary_voice);
    }

    /**
     * 播放语音消息
     */
    public void playAudio(final  AnimationDrawable frameAnimatio) {

        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);

        // A busy PCM player is handled first: tapping the message it is playing stops it and ends
        // here, while tapping any other message stops it and goes on to start this one.
        if (MediaPcmUtil.getInstance().isPlaying()) {
            if (elem.getUuid().equals(MediaPcmUtil.getInstance().getPlayUUID())) {   //当前播放的语音被点击，停止播放
                stopAnimation();
                MediaPcmUtil.getInstance().stop();
                return;
            }
            MediaPcmUtil.getInstance().stop();
            
        }

        // The general player counts as active while it holds a non-empty UUID, and it is toggled
        // the same way.
        if (!TextUtils.isEmpty(MediaUtil.getInstance().getPlayUUID())) {
            if (elem.getUuid().equals(MediaUtil.getInstance().getPlayUUID())) {   //当前播放的语音被点击，停止播放
                stopAnimation();
                MediaUtil.getInstance().stop();
                return;
            }
            MediaUtil.getInstance().stop();
        }

        // The cached file is looked up by the element's UUID, so one download serves every later
        // tap on the same message.
        File file = FileUtil.getVoiceFile(MyApplication.instance,elem.getUuid());
        if (file!=null&&file.exists()){
            //本地已有语音文件则直接播放，否则先下载，下载成功后再播放
            play(elem,frameAnimatio);
            return;
        }

        // FileUtil creates the target file and the SDK writes into it asynchronously; playAudio
        // returns before the download finishes.
        File audioFile = FileUtil.createVoiceFile(MyApplication.instance, elem.getUuid());

        elem.getSoundToFile(audioFile.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {//获取语音失败
                LLog.d(TAG, "onError " + code + " s " + desc);
                // Deleting the file keeps the exists check above from treating a failed download
                // as cached; the toast says the voice has expired.
                audioFile.delete();
                ToastUtil.showToast("语音已过期");
            }

            @Override
            public void onSuccess() {
                // play resolves the file again by UUID through FileUtil.getVoiceFile instead of
                // using audioFile.
                play(elem,frameAnimatio);
            }
        });



    }

    private void stopAnimation() {
        if (mFrameAnimatio == null)return;
        mFrameAnimatio.stop();
        // Rewinds to frame 0 so the icon shows its first frame instead of whichever frame it
        // stopped on.
        mFrameAnimatio.selectDrawable(0);
    }

    private void play(final TIMSoundElem elem,  AnimationDrawable frameAnimatio){
        //播放动画
        mFrameAnimatio  = frameAnimatio;

        try {
            File file = FileUtil.getVoiceFile(MyApplication.instance, elem.getUuid());
            // The file's header string picks the player: a match with this fixed value goes to
            // MediaPcmUtil, and anything else goes to MediaUtil.
            if("00000000".equals(MediaPcmUtil.getFileHeader(file.getAbsolutePath()))){
                // Each branch sets its completion listener before starting, so the animation stops
                // when playback ends on its own.
                MediaPcmUtil.getInstance().setOnCompletionListener(player->{
                    stopAnimation();
                });
                mFrameAnimatio.start();
                MediaPcmUtil.getInstance().play(file.getAbsolutePath(),elem.getUuid());


            }else{
                MediaUtil.getInstance().setOnCompletionListener(player->{
                    stopAnimation();
                });
                mFrameAnimatio.start();
                MediaUtil.getInstance().play(file,elem.getUuid());
            }


        } catch (Exception e) {
            // Exceptions from the file lookup or from either player are printed and swallowed
            // here.
            e.printStackTrace();
        }
    }



}
