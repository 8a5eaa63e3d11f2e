/*
 * Specializes AbstractBaseView with QrCodeModel as its type argument and declares no further
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.QrCodeModel;

public interface GetQRCodeView extends AbstractBaseView<QrCodeModel> {

}
