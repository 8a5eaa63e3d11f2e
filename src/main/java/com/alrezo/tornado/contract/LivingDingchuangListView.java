package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.livinglist.LivingListModel;

/**
 * Declares the success callback, which carries a LivingListModel, and the failure callback, which
 * carries an error string.
 */
public interface LivingDingchuangListView extends BaseView{
    void getLivingDingchuangListSuccess(LivingListModel livingListModel);
    void getLivingDingchuangListFail(String error);
}
