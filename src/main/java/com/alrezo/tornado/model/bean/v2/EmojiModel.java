package com.alrezo.tornado.model.bean.v2;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.telmetra.emojilib.bean.Emoji;

/**
 * One cell of the emoji grid: type 0 holds an emoji, other types are header rows without one.
 */
public class EmojiModel extends BaseAbsModel implements MultiItemEntity {
    private final int itemType;
    /**
     * Also reachable as a public field; getEmoji returns the same reference.
     */
    public final Emoji Emoji;

    public EmojiModel(int itemType, Emoji emoji) {
        this.itemType = itemType;
        this.Emoji = emoji;
    }

    public Emoji getEmoji() {
        return Emoji;
    }

    @Override
    public int getItemType() {
        // Picks the adapter's layout for this cell: 0 for an emoji, other values for header rows.
        return itemType;
    }
}
