/*
 * Uses the same DingchuangListModel as DingchuangListView; failure passes only a message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;

public interface AllDingchuangListView extends BaseView {
    void getAllDingchuangListSuccess(DingchuangListModel model);
    void getAllDingchuangListFail(String msg);
}
