// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a message built from elements.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long nextId = 1;
    private final List<TIMElem> elements = new ArrayList<>();
    private final long uniqueId = nextId++;
    private TIMConversation conversation;
    private String sender = "";
    private String customStr = "";
    private boolean self = true;
    private TIMMessageStatus status = TIMMessageStatus.SendSucc;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setCustomStr(String customStr) {
        this.customStr = customStr;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return null;
    }

    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return null;
    }

    public boolean isSelf() {
        return self;
    }

    private final long timestamp = System.currentTimeMillis() / 1000;

    /** Seconds since 1970 when the message was made. */
    public long timestamp() {
        return timestamp;
    }

    /**
     * Always false in this stub, while the SDK reports whether the peer has read the message.
     */
    public boolean isPeerReaded() {
        return false;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.getMsgUniqueId() == uniqueId;
    }

    /** Deletes the message locally. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        if (conversation != null) conversation.messages.remove(this);
        return true;
    }

    /** A send that could not reach the IM backend: the message stays in its conversation, failed. */
    void failedIn(TIMConversation conversation) {
        this.conversation = conversation;
        status = TIMMessageStatus.SendFail;
    }

    public TIMMessageStatus status() {
        return status;
    }
}
