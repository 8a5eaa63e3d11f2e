/*
 * Loads one page of footprint data by page number and page size, delivering a
 * MyFootprintSuperModel on success or an error string on failure to the callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;

/**
 * description :足迹数据接口
 */
public interface MyFootprintSource {
    interface GetMyFootprintCallback {
        void onMyFootprintLoaded(MyFootprintSuperModel model);
        void onMyFootprintNotAvailable(String error);
    }

    /**
     * 获取我的足迹数据
     */
    void getMyFootprint(int pageNum,int pageSize, GetMyFootprintCallback callback);
}
