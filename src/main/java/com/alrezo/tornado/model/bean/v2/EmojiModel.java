package com.alrezo.tornado.model.bean.v2;

import com.alrezo.tornado.model.BaseAbsModel;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.telmetra.emojilib.bean.Emoji;

/**
 * One cell of the emoji grid: type 0 is an emoji, any other type a section header without one.
 */
public class EmojiModel extends BaseAbsModel implements MultiItemEntity {
    private int itemType;
    private Emoji emoji;

    public EmojiModel(int itemType, Emoji emoji) {
        this.itemType = itemType;
        this.emoji = emoji;
    }

    public Emoji getEmoji() {
        return emoji;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
