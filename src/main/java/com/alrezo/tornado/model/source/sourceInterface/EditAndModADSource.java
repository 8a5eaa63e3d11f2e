/*
 * One update call that sends an ad id with its shop id, title, image and link URL, with the
 * outcome reaching the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 修改落地页头部轮播图接口
 */
public interface EditAndModADSource {
    /**
     * adTitle, adImg and linkUrl are consecutive Strings, so a swapped pair compiles silently.
     */
    void editAndModAD(int adId, int shopId, String adTitle, String adImg, String linkUrl,
                      EditAndModADSourceCallback callback);
    interface EditAndModADSourceCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String message);
    }
}
