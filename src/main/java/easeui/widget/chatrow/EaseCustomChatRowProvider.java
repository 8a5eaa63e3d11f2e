/*
 * Lets chat lists add their own row kinds by mapping each message to a type code and a presenter.
 */
package easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

import easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
    /**
     * Tells the adapter how many extra view types to reserve.
     */
    int getCustomChatRowTypeCount();

    /**
     * 返回规定的类型码
     */
    int getCustomChatRowType(EMMessage message);
}
