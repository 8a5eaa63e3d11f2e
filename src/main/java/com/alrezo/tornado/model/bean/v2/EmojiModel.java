package com.alrezo.tornado.model.bean.v2;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EmojiModel extends BaseAbsModel {
    private EmojiBean emoji;

    public EmojiBean getEmoji() {
        return emoji;
    }

    public static class EmojiBean extends BaseAbsModel {
        private String imageUri;

        public String getImageUri() {
            return imageUri;
        }
    }
}
