package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 发布动态
 */

public interface ReleaseTheDynamicSource {
    /**
     * Callback for a dynamic post; a success returns only the base status model.
     */
    interface ReleaseTheDynamicCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String error);
    }
    /***
     * @param contentType 内容 0 纯文字 ，1 图片 ，2 视频 ，3文字+ 图片 ，4文字 + 视频
     * @param title   动态标题
     * @param permission 权限 (1<<all 所有好友 可见)  。(0 << my)：私人
     * @param isPrivate 是否公开 0 公开 ,  1 私有
     * @param content  动态内容
     * @param mediaUrl  图片或视频地址
     * @param lat  纬度
     * @param lng  经度*/
    void releaseTheDynamic( int contentType, String title, int permission, int isPrivate,
                           String content, String mediaUrl, double lat, double lng, ReleaseTheDynamicCallback callback);
}
