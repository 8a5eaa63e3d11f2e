/*
 * Holds one on/off switch for the push-message sound, loaded from preferences in the constructor
 * of the lazily created single instance. open and close update the field and the stored preference
 * together. voiceTip always asks the EaseUI notifier to vibrate and play its tone without reading
 * the switch, so callers have to check isOpenPushVoice themselves.
 */
package easeui.utils;

import android.content.Context;

import com.alrezo.tornado.utils.PreferenceUtils;

import easeui.EaseUI;

/**
 * IM 推送消息提醒声音管理
 */
public class PushMessageTipVoiceManager implements SwitchManagerInterface {

    private static PushMessageTipVoiceManager instance;

    /**
     * The true initializer is overwritten by the stored preference in the constructor, so callers
     * never see it.
     */
    public boolean isOpenPushVoice = true;


    private PushMessageTipVoiceManager() {
        isOpenPushVoice = PreferenceUtils.getPushVoiceTip();
    }

    public static PushMessageTipVoiceManager getInstance() {
        if (instance == null) {
            instance = new PushMessageTipVoiceManager();
        }
        return instance;
    }


    //管理提醒

    @Override
    public void open() {
        // Writes the flag to the push preference that the constructor reads.
        isOpenPushVoice = true;
        PreferenceUtils.setPushVoiceTip(isOpenPushVoice);
    }

    @Override
    public void close() {
        isOpenPushVoice = false;
        PreferenceUtils.setPushVoiceTip(isOpenPushVoice);
    }


    public void voiceTip(Context context) {
        // Runs whatever the switch says, because the flag is not consulted here.
        EaseUI.getInstance().getNotifier().vibrateAndPlayTone();
    }
}
