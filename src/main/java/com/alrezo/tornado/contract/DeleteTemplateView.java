package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;

/**
 * 消息模板 删除模板
 */
public interface DeleteTemplateView extends AbstractBaseView<AbsNewBaseModel<String>> {


}
