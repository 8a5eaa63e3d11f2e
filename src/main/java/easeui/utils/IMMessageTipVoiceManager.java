/*
 * Holds one on/off switch for the IM message sound. The switch is loaded from preferences when the
 * lazily created single instance is built, and each open or close writes it back to storage.
 * voiceTip consults the switch before asking the EaseUI notifier to vibrate and play its tone.
 */
package easeui.utils;

import android.content.Context;

import com.alrezo.tornado.utils.PreferenceUtils;

import easeui.EaseUI;

/**
 * IM消息提醒声音管理
 */
public class IMMessageTipVoiceManager implements SwitchManagerInterface {

    private static IMMessageTipVoiceManager instance;

    /**
     * Loaded once when the instance is constructed; open and close keep it equal to the stored
     * preference.
     */
    public boolean isOpenIMVoice = PreferenceUtils.getImVoiceTip();

    private IMMessageTipVoiceManager() {
    }

    public static IMMessageTipVoiceManager getInstance() {
        if (instance == null) {
            instance = new IMMessageTipVoiceManager();
        }
        return instance;
    }


    //管理提醒

    @Override
    public void open() {
        isOpenIMVoice = true;
        PreferenceUtils.setImVoiceTip(isOpenIMVoice);
    }

    @Override
    public void close() {
        isOpenIMVoice = false;
        PreferenceUtils.setImVoiceTip(isOpenIMVoice);
    }


    /**
     * Does nothing while the switch is off; otherwise the notifier obtained from the EaseUI
     * singleton handles vibration and sound.
     */
    public void voiceTip(Context context) {
        if (isOpenIMVoice) {
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone();
        }
    }
}
