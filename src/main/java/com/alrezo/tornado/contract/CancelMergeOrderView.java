package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;

/**
 * 取消合并支付
 */
public interface CancelMergeOrderView extends AbstractBaseView<AbsNewBaseModel<String>> {


}
