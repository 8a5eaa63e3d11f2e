/*
 * Argument-free fetch of a List of ExpressTemplateModel wrapped in AbsNewBaseModel; this is the
 * element type the detail lookup returns one at a time.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.List;

/**
 * 获取运费管理列表
 */
public interface GetFreightManagementListSource {

    void getFreightManagementList(MyBaseCallback<AbsNewBaseModel<List<ExpressTemplateModel>>> myBaseCallback);
}
