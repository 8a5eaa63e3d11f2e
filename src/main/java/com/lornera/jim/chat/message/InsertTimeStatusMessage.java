/*
 * Timeline marker message that holds only a display description. encode returns an empty array and
 * decode ignores its input, so the description is not carried through serialization.
 */
package com.lornera.jim.chat.message;

import com.raldazo.im.model.MessageContent;

/**
 * 时间轴消息
 */
public class InsertTimeStatusMessage extends MessageContent {

    private String mMessageType;

    private String mContent;
    private String description;


    //忽略消息本身的内部属性
    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    public InsertTimeStatusMessage() {
    }

    public InsertTimeStatusMessage(String description) {
        // The constructor and setDescription both keep mContent equal to description.
        this.description = description;
        this.mContent = description;
    }

    public void setDescription(String description) {
        this.description = description;
        this.mContent = description;
    }

    public String description() {
        return description;
    }

    @Override
    public void decode(byte[] data) {
    }


}
