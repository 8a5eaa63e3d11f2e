package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;

/**
 * 消息模板 验证模板名称
 */
public interface CheckTemplateNameView extends AbstractBaseView<AbsNewBaseModel<String>> {

}
