/*
 * Specializes AbstractBaseView with an AbsNewBaseModel wrapping a HashMap keyed by Integer with
 * FreightInfoModel values.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;

import java.util.HashMap;

public interface GetGoodsShippingInfoView extends AbstractBaseView<AbsNewBaseModel<HashMap<Integer,FreightInfoModel>>> {

}
