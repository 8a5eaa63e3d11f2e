// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// what a chat screen is told by its ChatPresenter and what its input bar asks of it.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMUserProfile;

import java.util.List;

public interface ChatView {
    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> messages);

    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void onFriendProfileChange(TIMUserProfile profile);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendFile();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sendVideo(String fileName);

    void sending();

    void showDraft(TIMMessageDraft draft);

    void showToast(String msg);
}
