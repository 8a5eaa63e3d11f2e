package com.alrezo.tornado.model.bean.v2;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EmojiModel extends BaseAbsModel {
    private String emoji;

    public String getEmoji() {
        return emoji;
    }
}
