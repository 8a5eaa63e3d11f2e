/*
 * Pairs an int image ID with an image name in public fields.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    public int  imgID;
    public String imgName;
}
