/*
 * Turns shop-setting edits into remote update requests and routes each reply to the matching
 * success or failure method of the view. The constructor keeps the view, registers it with
 * attachPresenter and creates the remote source, so both request methods can be called right after
 * construction. Replies arrive through anonymous callbacks that read the view field. Once
 * detachPresenter has nulled that field, later replies are dropped instead of reaching a view. The
 * single-field overload picks the view method by the edited key. The address overload always
 * reports to the address methods.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ModifyShopInfoView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteModifyShopInfoSource;
import com.alrezo.model.source.sourceInterface.ModifyShopInfoSource;

public class ModifyShopInfoPresenter extends BasePresenter<ModifyShopInfoView> {
    /**
     * Held separately from anything the base class keeps, because every callback checks and uses
     * this field. Only detachPresenter clears it.
     */
    private ModifyShopInfoView modifyShopInfoView;
    private RemoteModifyShopInfoSource remoteModifyShopInfoSource;

    /**
     * The view is stored before attachPresenter is called, so the base class gets the same
     * instance the callbacks will use.
     */
    public ModifyShopInfoPresenter(ModifyShopInfoView modifyShopInfoView) {
        this.modifyShopInfoView = modifyShopInfoView;
        attachPresenter(this.modifyShopInfoView);
        remoteModifyShopInfoSource = new RemoteModifyShopInfoSource();
    }

    /**
     * Sends one key/value change to the remote source. key and value are final because the
     * anonymous callback reads key when the reply arrives. userID and merchantID are passed
     * through unchanged.
     */
    public void modifyShopInfo(final int userID, int merchantID, final String key, final String value) {
        this.remoteModifyShopInfoSource.modifyShopInfo(userID, merchantID, key, value, new ModifyShopInfoSource.ModifyShopInfoCallback() {
            public void onLoaded(BaseModel baseModel) {
                if (ModifyShopInfoPresenter.this.modifyShopInfoView != null) {
                    // The branch depends on both the result string and the key. For example,
                    // result "success" with key "shopName" calls ModifyShopNameSuccess, while
                    // "fail" with "typeID" calls ModifyType1ContactFail. Any other result text, or
                    // a key outside the five listed, calls no view method.
                    if (baseModel.getResult().equals("success") && key.equals("phone")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopContactSuccess(baseModel);
                    } else if (baseModel.getResult().equals("success") && key.equals("shopName")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopNameSuccess(baseModel);
                    } else if (baseModel.getResult().equals("success") && key.equals("logoUrl")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopLogoSuccess(baseModel);
                    } else if (baseModel.getResult().equals("success") && key.equals("typeID")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType1Success(baseModel);
                    } else if (baseModel.getResult().equals("success") && key.equals("typeID2")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType2Success(baseModel);
                    } else if (baseModel.getResult().equals("fail") && key.equals("phone")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopContactFail(baseModel.getError());
                    } else if (baseModel.getResult().equals("fail") && key.equals("shopName")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopNameFail(baseModel.getError());
                    } else if (baseModel.getResult().equals("fail") && key.equals("logoUrl")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopLogoFail(baseModel.getError());
                    } else if (baseModel.getResult().equals("fail") && key.equals("typeID")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType1ContactFail(baseModel.getError());
                    } else if (baseModel.getResult().equals("fail") && key.equals("typeID2")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType2ContactFail(baseModel.getError());
                    }
                }
            }

            // A transport-level failure is routed by key alone, using the same fail methods as a
            // "fail" result. A key outside the five listed is dropped here too.
            public void onNotAvailable(String error) {
                if (ModifyShopInfoPresenter.this.modifyShopInfoView != null) {
                    if (key.equals("phone")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopContactFail(error);
                    } else if (key.equals("shopName")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopNameFail(error);
                    } else if (key.equals("logoUrl")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopLogoFail(error);
                    } else if (key.equals("typeID")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType1ContactFail(error);
                    } else if (key.equals("typeID2")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyType2ContactFail(error);
                    }
                }
            }
        });
    }

    /**
     * Overload that sends the full address plus coordinates as strings in one request. Every reply
     * goes to the address methods whatever field changed.
     */
    public void modifyShopInfo(int userID, int merchantID, String province, String city, String area, String address, String longitude, String latitude) {
        this.remoteModifyShopInfoSource.modifyShopInfo(userID, merchantID, province, city, area, address, longitude, latitude, new ModifyShopInfoSource.ModifyShopInfoCallback() {
            public void onLoaded(BaseModel baseModel) {
                if (ModifyShopInfoPresenter.this.modifyShopInfoView != null) {
                    // Only "success" and "fail" are handled. Any other result text reaches no view
                    // method.
                    if (baseModel.getResult().equals("success")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopAddressSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopAddressFail(baseModel.getError());
                    }
                }
            }

            public void onNotAvailable(String error) {
                if (ModifyShopInfoPresenter.this.modifyShopInfoView != null) {
                    ModifyShopInfoPresenter.this.modifyShopInfoView.ModifyShopAddressFail(error);
                }
            }
        });
    }

    /**
     * Clearing the field makes pending callbacks skip the view.
     */
    public void detachPresenter() {
        this.modifyShopInfoView = null;
    }
}
