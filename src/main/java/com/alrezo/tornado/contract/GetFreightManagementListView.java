/*
 * Specializes AbstractBaseView with an AbsNewBaseModel wrapping a List of ExpressTemplateModel,
 * the list form of the detail view's type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;

import java.util.List;

public interface GetFreightManagementListView extends AbstractBaseView<AbsNewBaseModel<List<ExpressTemplateModel>>> {

}
