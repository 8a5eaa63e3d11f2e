/*
 * Places group-buy orders, either joining an existing team or starting a new group. Join calls
 * report to PostOrderCantuanCallback and start calls to PostOrderStartpintuanCallback; both
 * receive a TuangouOrderModel or an error string. postOrderCantuan and postOrderStartpintuan are
 * marked deprecated, while postOrderJoinGroup and postOrderStartGroup reuse their callbacks.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;

/**
 * 参与团购或开团下单
 */
public interface PostOrderTuangouSource {

    /**
     * Shared by postOrderCantuan and postOrderJoinGroup, so changing it affects both the
     * deprecated and the current join call.
     */
    interface PostOrderCantuanCallback {
        void onLoaded(TuangouOrderModel model);

        void onNotAvailable(String error);
    }
    /**
     * description :参与拼团订单 （注意不是id）
     */
    @Deprecated
    void postOrderCantuan(int activityId,
                          String remarks,
                          String addressId, String goodsId, String specId, String quantity,
                          int isAnonymous,
                          PostOrderCantuanCallback callback);

    /**
     * 加入拼团，请求下单
     * @param groupBuyingTeamId
     * @param remarks
     * @param purchaseQuantity
     * @param addressId
     * @param shippingTypeId
     * @param callback
     */
    void postOrderJoinGroup(int groupBuyingTeamId,
                          String remarks,
                          int purchaseQuantity, String addressId,
                          String addValueId,String couponListData,
                          String briefCategoryId,
                          int shippingTypeId, int opinionDesiresId,
                          PostOrderCantuanCallback callback);


    /**
     * Shared by postOrderStartpintuan and postOrderStartGroup; it matches PostOrderCantuanCallback
     * in shape but is a distinct type, so a handler written for one is not accepted where the
     * other is required.
     */
    interface PostOrderStartpintuanCallback {
        void onLoaded(TuangouOrderModel model);

        void onNotAvailable(String error);
    }

    /**
     * description :开团请求下单
     * @param goodsId
     * @param remarks
     * @param addressId
     * @param specId
     * @param quantity
     * @param isAnonymous
     * @param callback
     */
    @Deprecated
    void postOrderStartpintuan(int goodsId,
                               String remarks,
                               String addressId, String specId, int quantity,
                               int isAnonymous,
                               PostOrderStartpintuanCallback callback);



    /**
     * Unlike postOrderJoinGroup, takes briefCategoryId as an int and a specId string, with no
     * addValueId or couponListData.
     */
    void postOrderStartGroup(int groupBuyingId,
                               String remarks,
                               int purchaseQuantity, String addressId, String specId,
                                int shippingTypeId, int opinionDesiresId, int briefCategoryId,
                               PostOrderStartpintuanCallback callback);




}
