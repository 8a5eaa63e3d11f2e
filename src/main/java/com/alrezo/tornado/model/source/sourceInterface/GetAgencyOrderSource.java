/*
 * One paged query in which page, pageSize and status are boxed Integers and so may be null,
 * followed by a keyword, a time range and a primitive int type.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取代理商订单列表或提现列表
 */
public interface GetAgencyOrderSource {

    void getAgencyOrderList(Integer page, Integer pageSize, String keyword, Integer status,
                      String startTime, String endTime, int type, MyBaseCallback<AgencyOrderModel> myBaseCallback);
}
