/*
 * String identifiers for the two sticker games, dice and mora.
 */
package com.lornera.jim.chat.message;

class StickerGameType {
    static final String DICE = "dice";
    static final String MORA = "mora";
}
