/*
 * Specializes AbstractBaseView with an AbsNewBaseModel holding a List of the CityListBean nested
 * under GetAreaListModel's province entries.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;

import java.util.List;

public interface GetAreasListView extends AbstractBaseView<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>> {

}
