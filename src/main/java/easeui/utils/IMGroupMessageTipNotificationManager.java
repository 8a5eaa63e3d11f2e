/*
 * Holds one on/off switch for group-message notification tips. The switch is read from preferences
 * when the lazily created single instance is constructed. Each open or close updates both the
 * field and the stored preference, so the setting survives restarts.
 */
package easeui.utils;

import com.alrezo.tornado.utils.PreferenceUtils;

/**
 * IM消息提醒气泡通知管理
 */
public class IMGroupMessageTipNotificationManager implements SwitchManagerInterface {

    private static IMGroupMessageTipNotificationManager instance;

    /**
     * Read from preferences once, when getInstance first constructs the instance; because it is
     * public, a direct write changes only memory and not the stored preference.
     */
    public boolean isOpenIMGroupNotifycation = PreferenceUtils.getImGroupNotifycationTip();

    private IMGroupMessageTipNotificationManager() {
    }

    public static IMGroupMessageTipNotificationManager getInstance() {
        if (instance == null) {
            instance = new IMGroupMessageTipNotificationManager();
        }
        return instance;
    }


    //管理提醒

    @Override
    public void open() {
        isOpenIMGroupNotifycation = true;
        PreferenceUtils.setImGroupNotifycationTip(isOpenIMGroupNotifycation);
    }

    @Override
    public void close() {
        isOpenIMGroupNotifycation = false;
        PreferenceUtils.setImGroupNotifycationTip(isOpenIMGroupNotifycation);
    }



}
