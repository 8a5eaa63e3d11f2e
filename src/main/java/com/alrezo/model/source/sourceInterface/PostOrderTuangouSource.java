/*
 * Declares two order posts, start-group and join-group. Each has its own callback type, although
 * both deliver a TuangouOrderModel. Two older variants remain, marked @Deprecated.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;

public interface PostOrderTuangouSource {

    /**
     * Takes an int goodsId, which the deprecated postOrderStartpintuan lacks entirely.
     */
    void postOrderStartGroup(int loginId,String goodsNum,int goodsId,String addressId,String remark,int goodsSpecifications,int pinTuan,PostOrderStartpintuanCallback postOrderStartpintuanCallback);

    /**
     * Compared with the deprecated postOrderCantuan, goodsId here is an int, and a groupId String
     * is added.
     */
    void postOrderJoinGroup(int loginId, String goodsNum, int goodsId,String groupId, String addressId, String remark, String userId, int goodsSpecifications, PostOrderCantuanCallback postOrderCantuanCallback);
    interface PostOrderStartpintuanCallback {
        void onLoaded(TuangouOrderModel tuangouOrderModel);

        void onNotAvailable(String msg);
    }

    interface PostOrderCantuanCallback {
        void onLoaded(TuangouOrderModel tuangouOrderModel);

        void onNotAvailable(String msg);
    }


    /**
     * Both deprecated variants reuse the callback types of their newer counterparts, so moving to
     * the new calls needs no new callback implementation.
     */
    @Deprecated
    void postOrderCantuan(int loginId, String goodsNum, String goodsId, String addressId, String remark, String userId,int goodsSpecifications,PostOrderCantuanCallback postOrderCantuanCallback);

    @Deprecated
    void postOrderStartpintuan(int loginId, String goodsNum, String addressId, String remark, int goodsSpecifications,int pinTuan,PostOrderStartpintuanCallback postOrderStartpintuanCallback);


}
