package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;

/**
 * 合并支付订单 确认发货
 */
public interface DeliverMergeOrderView extends AbstractBaseView<AbsBaseModel<String>> {


}
