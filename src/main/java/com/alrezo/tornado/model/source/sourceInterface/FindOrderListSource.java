/*
 * Declares two order list queries that return the same AbsBaseModel<MergeOrderListContentModel>;
 * the second one adds an int shopId.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取订单列表接口
 */
public interface FindOrderListSource {
    void findOrderList(int status, int page, String keyword,
                       String startTime, String endTime, MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>> myBaseCallback);

    /**
     * Here page is a boxed Integer, so null can be passed, unlike the int page of findOrderList,
     * and status comes after keyword instead of first.
     */
    void findMerchantOrderList(int shopId, Integer page, String keyword, int status,
                      String startTime, String endTime, MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>> myBaseCallback);
}
