/*
 * Submits shop edits through a remote source and routes each reply to a field-specific view
 * callback. The key-value overload records the key in mKey and switches on the captured key in
 * both the loaded and the unavailable path, so each field name picks its matching Success or Fail
 * method. Keys other than the five listed fall back to the generic onSuccess/onFailure. The
 * address overload sends six location strings and reports only through the address callbacks.
 * detachPresenter nulls the stored view so that later replies are discarded.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModifyShopInfoView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteModifyShopInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.ModifyShopInfoSource;

public class ModifyShopInfoPresenter extends BasePresenter<ModifyShopInfoView> {
    private ModifyShopInfoView modifyShopInfoView;
    private RemoteModifyShopInfoSource remoteModifyShopInfoSource;
    /**
     * Key of the most recent key-value request, read through getKey. Each call overwrites it, so
     * with two requests in flight it holds the later key, while each callback still switches on
     * the key its own request captured.
     */
    private String mKey;

    public ModifyShopInfoPresenter(ModifyShopInfoView modifyShopInfoView) {
        this.modifyShopInfoView = modifyShopInfoView;
        // The view is registered with the base class and also kept locally; the callbacks below
        // read only the local field.
        attachPresenter(modifyShopInfoView);
        remoteModifyShopInfoSource = new RemoteModifyShopInfoSource();
    }

    /**
     * key is final so that the anonymous callback can switch on it; replies are matched to the key
     * they were sent with, not to mKey.
     */
    public void modifyShopInfo(final String key, String value) {
        mKey = key;
        remoteModifyShopInfoSource.modifyShopInfo(key, value, new ModifyShopInfoSource.ModifyShopInfoCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (modifyShopInfoView != null) {
                    // Only the literal results "success" and "fail" are handled; any other result
                    // string reaches neither branch, and the view gets no callback for that reply.
                    if (baseModel.getResult().equals("success")) {
                        // Example: modifyShopInfo("phone", v) answered with "success" calls
                        // ModifyShopContactSuccess, while an unlisted key such as "email" falls to
                        // default and calls onSuccess.
                        switch (key) {
                            case "shopName":
                                modifyShopInfoView.ModifyShopNameSuccess(baseModel);
                                break;
                            case "phone":
                                modifyShopInfoView.ModifyShopContactSuccess(baseModel);
                                break;
                            case "typeID":
                                modifyShopInfoView.ModifyType1Success(baseModel);
                                break;
                            case "typeID2":
                                modifyShopInfoView.ModifyType2Success(baseModel);
                                break;
                            case "logoUrl":
                                modifyShopInfoView.ModifyShopLogoSuccess(baseModel);
                                break;
                            default:
                                modifyShopInfoView.onSuccess(baseModel);
                                break;
                        }
                    } else if (baseModel.getResult().equals("fail")) {
                        // Mirrors the success switch key for key and passes the error text; typeID
                        // and typeID2 use ModifyType1ContactFail and ModifyType2ContactFail.
                        switch (key) {
                            case "shopName":
                                modifyShopInfoView.ModifyShopNameFail(baseModel.getError());
                                break;
                            case "phone":
                                modifyShopInfoView.ModifyShopContactFail(baseModel.getError());
                                break;
                            case "typeID":
                                modifyShopInfoView.ModifyType1ContactFail(baseModel.getError());
                                break;
                            case "typeID2":
                                modifyShopInfoView.ModifyType2ContactFail(baseModel.getError());
                                break;
                            case "logoUrl":
                                modifyShopInfoView.ModifyShopLogoFail(baseModel.getError());
                                break;
                            default:
                                modifyShopInfoView.onFailure(baseModel.getError());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (modifyShopInfoView != null) {
                    // A transport failure carries no model, so the error string is routed with the
                    // same key mapping as a "fail" result.
                    switch (key) {
                        case "shopName":
                            modifyShopInfoView.ModifyShopNameFail(error);
                            break;
                        case "phone":
                            modifyShopInfoView.ModifyShopContactFail(error);
                            break;
                        case "typeID":
                            modifyShopInfoView.ModifyType1ContactFail(error);
                            break;
                        case "typeID2":
                            modifyShopInfoView.ModifyType2ContactFail(error);
                            break;
                        case "logoUrl":
                            modifyShopInfoView.ModifyShopLogoFail(error);
                            break;
                        default:
                            modifyShopInfoView.onFailure(error);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Address update. The six strings are passed in this order, and mKey is left untouched, so
     * getKey still returns the key of the last key-value request.
     */
    public void modifyShopInfo(String province, String city, String area, String address, String longitude, String latitude) {
        remoteModifyShopInfoSource.modifyShopInfo(province, city, area, address, longitude, latitude, new ModifyShopInfoSource.ModifyShopInfoCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (modifyShopInfoView != null) {
                    // The same two-result check as the key-value path: a result other than
                    // "success" or "fail" produces no view call.
                    if (baseModel.getResult().equals("success"))
                        modifyShopInfoView.ModifyShopAddressSuccess(baseModel);
                    else if (baseModel.getResult().equals("fail"))
                        modifyShopInfoView.ModifyShopAddressFail(baseModel.getError());
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (modifyShopInfoView != null)
                    modifyShopInfoView.ModifyShopAddressFail(error);
            }
        });
    }

    @Override
    public void detachPresenter() {
        modifyShopInfoView = null;
    }

    /**
     * Returns null until the key-value overload has run at least once.
     */
    public String getKey() {
        return mKey;
    }
}
