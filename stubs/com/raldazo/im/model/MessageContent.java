// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the base of every message content; subclasses encode and
// decode their own data.
package com.raldazo.im.model;

public abstract class MessageContent {

    /** How a message is kept: NONE is not stored, IS_SAVE is stored locally. */
    public enum MessageFlag {
        NONE(0),
        IS_SAVE(1);

        private final int mValue;

        MessageFlag(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    protected String mContentType;

    public abstract byte[] encode();

    public abstract void decode(byte[] data);

    public String getContentType() {
        return mContentType;
    }

    /** Text shown for the message in the conversation list. */
    public String conversationDigest() {
        return "";
    }

    public int getFlags() {
        return MessageFlag.IS_SAVE.getValue();
    }
}
