/*
 * Contract for loading a mini-app QR code for an id and access token, answered asynchronously
 * through a MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetMiniAppsQrCodeSource {
    void getMiniAppsQrCode(int id, String accessToken,
                           MyBaseCallback<GetMiniAppsQrCodeModel> callback);
}
