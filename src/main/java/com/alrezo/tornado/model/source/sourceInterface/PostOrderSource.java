package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 提交订单上传订单给后台
 */
public interface PostOrderSource {
    /**提交订单上传订单给后台
     * @param cartIds    购物车ids
     * @param addressId   地址ID
     * @param remark     备注
     * @param callback
     */
    void postOrders(String cartIds, String addressId, String remark,
                     MyBaseCallback<AbsBaseModel<PostOrdersModel>> callback);
}
