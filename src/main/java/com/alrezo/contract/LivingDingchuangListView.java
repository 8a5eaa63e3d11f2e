/*
 * Callback pair: getLivingDingchuangListFail takes a message, and getLivingDingchuangListSuccess
 * takes a LivingListModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.livinglist.LivingListModel;

public interface LivingDingchuangListView extends BaseView {
    void getLivingDingchuangListFail(String msg);

    void getLivingDingchuangListSuccess(LivingListModel result);
}
