/*
 * Success delivers a GroupListBean, and errors arrive as a message through getCanTuanListError.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupListBean;

//查询某商品可拼团的拼团列表
public interface CanTuanListView extends BaseView {
    void getCanTuanListSuccess(GroupListBean g);

    void getCanTuanListError(String msg);
}
