package com.lornera.app.v3.chat

/** 当前触控所在区域 */
enum class ActiveZone {
    /**
     * NONE means the touch is outside every action zone, so releasing does nothing.
     */
    NONE,       // 无
    CANCEL,     // 取消
    SEND,       // 发送
    TRANSCRIBE, // 转文字
}
