package com.alrezo.tornado.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Pinyin of names for the contact list: the full pinyin and the initials of each character,
 * comma-separated and in lower case, and the index letter under which a name is listed.
 */
public class Cn2Py {

    /** Each character's pinyin in lower case, joined by commas ("张三" gives "zhang,san"). */
    public static String getFullPinYin(String text) {
        StringBuilder builder = new StringBuilder();
        // A null text throws here; an empty one gives "".
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) builder.append(',');
            builder.append(Pinyin.INSTANCE.toPinyin(text.charAt(i)).toLowerCase());
        }
        return builder.toString();
    }

    /** The first letter of each character's pinyin in lower case, joined by commas ("张三" gives "z,s"). */
    public static String getIndexPinYin(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = Pinyin.INSTANCE.toPinyin(text.charAt(i)).toLowerCase();
            if (i > 0) builder.append(',');
            // A character with empty pinyin leaves an empty slot between the commas.
            if (!pinyin.isEmpty()) builder.append(pinyin.charAt(0));
        }
        return builder.toString();
    }

    /** The upper-case letter that a name is listed under, or "#" when it does not start with a letter. */
    public static String getRootChar(String text) {
        if (text == null || text.isEmpty()) return "#";
        // Only the first character decides the index letter.
        String pinyin = Pinyin.INSTANCE.toPinyin(text.charAt(0)).toUpperCase();
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        // Anything outside A–Z, such as a digit, is listed under "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
