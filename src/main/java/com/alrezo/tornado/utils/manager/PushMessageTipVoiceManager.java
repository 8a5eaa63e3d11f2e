package com.alrezo.tornado.utils.manager;

import com.alrezo.tornado.utils.PreferenceUtils;

/**
 * 推送消息提醒声音管理: whether a push notification plays the default sound and vibration, as the
 * user stored it (PreferenceUtils.getPushVoiceTip).
 */
public class PushMessageTipVoiceManager {

    private static PushMessageTipVoiceManager instance;

    public boolean isOpenPushVoice;

    private PushMessageTipVoiceManager() {
        // Read once when the singleton is made; later preference changes are not seen unless
        // isOpenPushVoice is set.
        isOpenPushVoice = PreferenceUtils.getPushVoiceTip();
    }

    public static PushMessageTipVoiceManager getInstance() {
        if (instance == null) {
            instance = new PushMessageTipVoiceManager();
        }
        return instance;
    }
}
