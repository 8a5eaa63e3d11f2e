/*
 * Delivers a GroupListBean on success; the failure method ends in Error, not Fail.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupListBean;

public interface CanTuanListView extends BaseView {

    void getCanTuanListSuccess(GroupListBean model);
    void getCanTuanListError(String msg);
}
