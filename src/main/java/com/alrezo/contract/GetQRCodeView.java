/*
 * Binds AbstractBaseView to QrCodeModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.QrCodeModel;

public interface GetQRCodeView extends AbstractBaseView<QrCodeModel> {
}
