package com.lornera.app.v3.chat.profile

/** 添加好友按钮状态 */
enum class FriendAddState {
    /**
     * The entry used while the friend state is still unknown.
     */
    LOADING, // 加载中
    NONE, // 已经是好友了
    APPLIED, // 已经申请了,没有结果
    CAN_ADD, // 可以申请了
    CANNOT_ADD, // 不能申请
}
