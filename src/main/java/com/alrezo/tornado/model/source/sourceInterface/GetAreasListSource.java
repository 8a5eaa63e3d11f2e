/*
 * Lookup by aId answered with a List of CityListBean, the innermost type nested under
 * GetAreaListModel, wrapped in AbsNewBaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.List;

public interface GetAreasListSource {

    void getAreas(String aId, MyBaseCallback<AbsNewBaseModel<List<GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean>>> myBaseCallback);
}
