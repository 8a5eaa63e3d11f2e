/*
 * Success delivers a DingchuangListModel, the same model AllDingchuangListView passes to its
 * onSuccess callback.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;

//查看定创列表
public interface DingchuangListView extends BaseView {
    void getDingchuangListSuccess(DingchuangListModel list);
    void getDingchuangListFail(String msg);
}
