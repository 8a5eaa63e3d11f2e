/*
 * Holds one comment's nickname and text; contentArStr is transient, so Java serialization drops
 * it.
 */
package com.alrezo.model.bean;

import android.text.SpannableString;

import java.io.Serializable;

public class VideoMessageBean implements Serializable {
    public String name; //用户昵称
    public String content; // 评论内容
    public transient SpannableString contentArStr;  //带表情的内容
}
