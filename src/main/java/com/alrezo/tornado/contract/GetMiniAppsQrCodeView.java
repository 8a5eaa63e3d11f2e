/*
 * Specializes AbstractBaseView with GetMiniAppsQrCodeModel as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;

public interface GetMiniAppsQrCodeView extends AbstractBaseView<GetMiniAppsQrCodeModel> {

}
