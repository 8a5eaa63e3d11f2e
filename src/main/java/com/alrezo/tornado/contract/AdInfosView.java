/*
 * Success hands back an AdInfosModel, and failure hands back a plain message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;

//获取浏览广告
public interface AdInfosView extends BaseView {
    void getAdInfosSuccess(AdInfosModel list);

    void getAdInfosFail(String msg);
}
