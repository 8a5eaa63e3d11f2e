package com.alrezo.tornado.model.bean;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Description: 新闻model的基类
 */
abstract public class XcModel extends BaseAbsModel implements MultiItemEntity {

    // 资讯
    public static final int TYPE_ARTICLE = 0;
    // 直播
    public static final int TYPE_LIVE = 1;

}
