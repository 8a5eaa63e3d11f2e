/*
 * Fetch of one ExpressTemplateModel by int id, wrapped in AbsNewBaseModel and delivered through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取物流单品运费模板
 */
public interface GetFreightManagementDetailInfoSource {

    void getFreightManagementDetailInfo(int id, MyBaseCallback<AbsNewBaseModel<ExpressTemplateModel>> myBaseCallback);
}
