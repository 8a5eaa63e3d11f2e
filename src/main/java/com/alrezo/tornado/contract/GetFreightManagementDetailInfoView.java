/*
 * Specializes AbstractBaseView with an AbsNewBaseModel wrapping one ExpressTemplateModel;
 * GetFreightManagementListView wraps a list of them.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;

public interface GetFreightManagementDetailInfoView extends AbstractBaseView<AbsNewBaseModel<ExpressTemplateModel>> {

}
