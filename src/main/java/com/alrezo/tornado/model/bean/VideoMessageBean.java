package com.alrezo.tornado.model.bean;

import android.text.SpannableString;

import java.io.Serializable;

public class VideoMessageBean implements Serializable {
    public String content;
    public String name;
    /**
     * SpannableString is not Serializable, so serializing this bean with a non-null contentArStr
     * fails.
     */
    public SpannableString contentArStr; // 评论的内容

}
