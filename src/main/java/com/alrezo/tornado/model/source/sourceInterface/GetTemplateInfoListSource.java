/*
 * Paged template request whose callback receives an AbsBaseModel wrapping a list of
 * MultiSpecificationBean, the same nested type that GetSpecificationSource returns singly.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.List;

public interface GetTemplateInfoListSource {
    void getTemplateInfoListSource(int page, int amount, MyBaseCallback<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>> callBack);
}
