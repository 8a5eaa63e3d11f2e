/*
 * Holds one on/off switch for single-chat notification tips. The switch is read from preferences
 * when the lazily created single instance is constructed. Each open or close updates the field and
 * the stored preference together, so the setting is kept across restarts.
 */
package easeui.utils;

import com.alrezo.tornado.utils.PreferenceUtils;

/**
 * IM消息提醒气泡通知管理
 */
public class IMSingleMessageTipNotificationManager implements SwitchManagerInterface {

    private static IMSingleMessageTipNotificationManager instance;

    /**
     * Read from preferences once, at construction; a direct write to this public field is not
     * persisted, unlike open and close.
     */
    public boolean isOpenIMSingleNotifycation = PreferenceUtils.getImSingleNotifycationTip();

    private IMSingleMessageTipNotificationManager() {
    }

    public static IMSingleMessageTipNotificationManager getInstance() {
        if (instance == null) {
            instance = new IMSingleMessageTipNotificationManager();
        }
        return instance;
    }


    //管理提醒

    @Override
    public void open() {
        isOpenIMSingleNotifycation = true;
        PreferenceUtils.setImSingleNotifycationTip(isOpenIMSingleNotifycation);
    }

    @Override
    public void close() {
        isOpenIMSingleNotifycation = false;
        PreferenceUtils.setImSingleNotifycationTip(isOpenIMSingleNotifycation);
    }

}
