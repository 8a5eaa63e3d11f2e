package com.alrezo.tornado.tim.model;

import com.tencent.TIMMessage;

/**
 * Wraps an IM message in the message class of its first element; null for kinds the chat does
 * not show.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        // Null or empty messages have nothing to show.
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        // Only the first element decides the class. Text and face both become TextMessage, which
        // renders both kinds.
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                // Callers must handle null; NormalConversation shows an empty summary.
                return null;
        }
    }
}
