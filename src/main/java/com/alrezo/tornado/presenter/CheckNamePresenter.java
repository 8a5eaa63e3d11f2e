/*
 * Checks a shop name, a member name or a phone number through one remote source. The three methods
 * share one view and the same callback shape. Shop-name and member-name checks both report success
 * through checkNameSuccess. A phone check reports success through checkPhoneSuccess. Every failure
 * from any of the three goes to checkNameFail. detachPresenter nulls the view, and each callback
 * checks it first.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CheckNameView;
import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.source.remoteSource.RemoteCheckShopNameSource;
import com.alrezo.tornado.model.source.sourceInterface.CheckShopNameSource;

public class CheckNamePresenter extends BasePresenter<CheckNameView> {

    private RemoteCheckShopNameSource remoteCheckShopNameSource;
    private CheckNameView checkNameView;

    public CheckNamePresenter(CheckNameView checkNameView) {
        this.checkNameView = checkNameView;
        attachPresenter(checkNameView);
        remoteCheckShopNameSource = new RemoteCheckShopNameSource();
    }

    /**
     * strName is forwarded to checkShopName unchanged; the answer arrives asynchronously in the
     * callback.
     */
    public void checkName(String strName) {
        remoteCheckShopNameSource.checkShopName(strName, new CheckShopNameSource.CheckShopNameCallback() {
            @Override
            public void onLoaded(BaseModel2 baseModel) {
                if (checkNameView != null) {
                    // Example: result "success" calls checkNameSuccess(baseModel); result "fail"
                    // with error e calls checkNameFail(e).
                    if (baseModel.getResult().equals("success")) {
                        checkNameView.checkNameSuccess(baseModel);
                    } else {
                        checkNameView.checkNameFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (checkNameView != null) {
                    checkNameView.checkNameFail(error);
                }
            }
        });
    }

    /**
     * Same handling as checkName, but it calls checkMemberName on the source. A view that starts
     * both checks at once gets checkNameSuccess for either, so it must track which request it
     * started.
     */
    public void checkMemberName(String strMemberName) {
        remoteCheckShopNameSource.checkMemberName(strMemberName, new CheckShopNameSource.CheckShopNameCallback() {
            @Override
            public void onLoaded(BaseModel2 baseModel) {
                if (checkNameView != null) {
                    if (baseModel.getResult().equals("success")) {
                        checkNameView.checkNameSuccess(baseModel);
                    } else {
                        checkNameView.checkNameFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (checkNameView != null) {
                    checkNameView.checkNameFail(error);
                }
            }
        });
    }

    /**
     * Only the success branch differs from the name checks; failures still use checkNameFail.
     */
    public void checkPhone(String strPhone) {
        remoteCheckShopNameSource.checkPhone(strPhone, new CheckShopNameSource.CheckShopNameCallback() {
            @Override
            public void onLoaded(BaseModel2 baseModel) {
                if (checkNameView != null) {
                    if (baseModel.getResult().equals("success")) {
                        // A non-success phone result is reported through the name-failure method,
                        // so the view's checkNameFail must handle phone errors too.
                        checkNameView.checkPhoneSuccess(baseModel);
                    } else {
                        checkNameView.checkNameFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (checkNameView != null) {
                    checkNameView.checkNameFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Pending requests are not cancelled; their callbacks see the null view and return without
        // effect.
        checkNameView = null;
    }
}
