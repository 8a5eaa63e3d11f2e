package org.webrtc.ali.voiceengine.earback;

/**
 * 硬件耳返控制接口
 */
public interface HardwareEarbackController {

    /**
     * 设置耳返音量
     *
     * @param volume earback volume
     * @return result code
     */
    int setHardwareEarbackVolume(final int volume);

    /**
     * 使用或者禁用耳返功能
     *
     * @param enable whether enable hardware earback
     * @return result code
     */
    int enableHardwareEarback(final boolean enable);

    /**
     * 销毁硬件耳返必备条件
     */
    void destroy();

    /**
     * 初始化硬件耳返必备条件
     */
    void init();

    /**
     * 当前设备硬件耳返能力检测
     *
     * @return 硬件耳返是否支持
     */
    boolean isHardwareEarbackSupported();


}
