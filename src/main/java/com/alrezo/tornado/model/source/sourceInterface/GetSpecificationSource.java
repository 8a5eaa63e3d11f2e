/*
 * Lookup by specification ID whose callback receives an AbsBaseModel wrapping one
 * MultiSpecificationBean, a type nested deep inside CommodityContentGroupModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetSpecificationSource {
    void getSpecification(int specificationID, MyBaseCallback<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> callBack);
}
