/*
 * Builds a text summary for a group system message. Any revoke summary comes first; otherwise the
 * subtype of the first element picks a fixed label. Display and saving are left empty.
 */
package com.alrezo.tornado.tim.model;

import android.content.Context;

import com.alrezo.tornado.tim.adapter.ChatAdapter;
import com.tencent.TIMElem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMMessage;

/**
 * 群组系统消息类，根据系统消息的子类型定制消息摘要
 */
public class GroupSystemMessage extends Message {

    /**
     * Only the inherited message field is set; no other state is prepared.
     */
    public GroupSystemMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Leaves the view holder untouched.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {

    }

    /**
     * A non-null revoke summary takes priority over any subtype label.
     */
    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) return revokeSummary;
        // Assumes the first element is a group system element; any other element type makes the
        // cast throw ClassCastException.
        TIMElem elem = message.getElement(0);
        TIMGroupSystemElem groupSystemElem = (TIMGroupSystemElem) elem;
        // Each listed subtype maps to a fixed Chinese label. A subtype not listed reaches default
        // and yields an empty summary rather than null.
        switch (groupSystemElem.getSubtype()) {
            case TIM_GROUP_SYSTEM_ADD_GROUP_ACCEPT_TYPE:
                return "你申请加群被同意";
            case TIM_GROUP_SYSTEM_ADD_GROUP_REFUSE_TYPE:
                return "你申请加群被拒绝";
            case TIM_GROUP_SYSTEM_ADD_GROUP_REQUEST_TYPE:
                return "申请加群请求（只有管理员会收到）";
            case TIM_GROUP_SYSTEM_CANCEL_ADMIN_TYPE:
                return "取消管理员(被取消者接收)";
            case TIM_GROUP_SYSTEM_CREATE_GROUP_TYPE:
                return "创建群消息（初始成员能够收到）";
            case TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE:
                return "群被解散（全员能够收到）";
            case TIM_GROUP_SYSTEM_GRANT_ADMIN_TYPE:
                return "设置管理员(被设置者接收)";
            case TIM_GROUP_SYSTEM_INVITED_TO_GROUP_TYPE:
                return "邀请加群（被邀请者能够收到）";
            case TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE:
                return "被管理员踢出群（只有被踢的人能够收到）";
            case TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE:
                return "主动退群（主动退群者能够收到）";
            case TIM_GROUP_SYSTEM_REVOKE_GROUP_TYPE:
                return "群已被回收(全员接收)";
            case TIM_GROUP_SYSTEM_INVITE_TO_GROUP_REQUEST_TYPE:
                return "邀请入群请求（被邀请者接收）";
            case TIM_GROUP_SYSTEM_INVITATION_ACCEPTED_TYPE:
                return "邀请加群被同意(只有发出邀请者会接收到)";
            case TIM_GROUP_SYSTEM_INVITATION_REFUSED_TYPE:
                return "邀请加群被拒绝(只有发出邀请者会接收到)";
            default:
                return "";
        }
    }

    /**
     * Empty, so calling save stores nothing for this message type.
     */
    @Override
    public void save() {

    }
}
