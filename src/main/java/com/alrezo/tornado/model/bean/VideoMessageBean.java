package com.alrezo.tornado.model.bean;

import android.text.SpannableString;

import java.io.Serializable;

public class VideoMessageBean implements Serializable {
    public String content;
    public String name;
    /**
     * SpannableString is not Serializable, so this field is transient and is not kept when the
     * bean is serialized.
     */
    public transient SpannableString contentArStr; // 评论的内容

}
