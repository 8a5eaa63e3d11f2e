/*
 * Specializes AbstractBaseView with GetFreightHomeInfoModel as its type argument and declares
 * nothing else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;

public interface GetFreightHomeInfoView extends AbstractBaseView<GetFreightHomeInfoModel> {

}
