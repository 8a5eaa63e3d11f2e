/*
 * Declares its own onSuccess and onFail because BaseView declares none, with success carrying a
 * DingchuangListModel.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;

public interface AllDingchuangListView extends BaseView {

    void onSuccess(DingchuangListModel list);

    void onFail(String msg);
}
