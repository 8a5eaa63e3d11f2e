/*
 * Delivers a DingchuangListModel on success, the same type AllDingchuangListView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;

public interface DingchuangListView extends BaseView {
    void getDingchuangListSuccess(DingchuangListModel model);
    void getDingchuangListFail(String msg);
}
