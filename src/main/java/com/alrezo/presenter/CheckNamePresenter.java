/*
 * Sends a shop name, a member name or a phone number to RemoteCheckShopNameSource for checking and
 * routes the reply to a CheckNameView. All three methods follow one pattern. A loaded model whose
 * result is "success" goes to a success callback, and any other result, or an unavailable source,
 * goes to checkNameFail with an error string. The name and member-name checks share
 * checkNameSuccess, while the phone check reports through checkPhoneSuccess. Every callback first
 * tests the view field, which detachPresenter nulls.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CheckNameView;
import com.alrezo.model.bean.BaseModel2;
import com.alrezo.model.source.remoteSource.RemoteCheckShopNameSource;
import com.alrezo.model.source.sourceInterface.CheckShopNameSource;

public class CheckNamePresenter extends BasePresenter<CheckNameView> {
    /**
     * One source instance, created in the constructor, serves all three checks, so several checks
     * can be pending at once, each with its own callback object.
     */
    private RemoteCheckShopNameSource remoteCheckShopNameSource;
    private CheckNameView checkNameView;

    public CheckNamePresenter(CheckNameView checkNameView) {
        this.checkNameView = checkNameView;
        attachPresenter(this.checkNameView);
        remoteCheckShopNameSource = new RemoteCheckShopNameSource();
    }

    public void checkName(String strName) {
        remoteCheckShopNameSource.checkShopName(strName, new CheckShopNameSource.CheckShopNameCallback() {

            @Override
            public void onLoaded(BaseModel2 model) {
                if (checkNameView != null) {
                    if (model.getResult().equals("success")) {
                        checkNameView.checkNameSuccess(model);
                    } else {
                        checkNameView.checkNameFail(model.getError());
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
     * Member-name results reuse checkNameSuccess, so a view that runs both name checks at once
     * cannot tell from the callback which one passed.
     */
    public void checkMemberName(String strMemberName) {
        remoteCheckShopNameSource.checkMemberName(strMemberName, new CheckShopNameSource.CheckShopNameCallback() {

            @Override
            public void onLoaded(BaseModel2 model) {
                if (checkNameView != null) {
                    if (model.getResult().equals("success")) {
                        checkNameView.checkNameSuccess(model);
                    } else {
                        checkNameView.checkNameFail(model.getError());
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
     * Only the success path differs from checkName: a passing phone check calls checkPhoneSuccess,
     * and failures still go to checkNameFail.
     */
    public void checkPhone(String strPhone) {
        remoteCheckShopNameSource.checkPhone(strPhone, new CheckShopNameSource.CheckShopNameCallback() {

            @Override
            public void onLoaded(BaseModel2 model) {
                if (checkNameView != null) {
                    if (model.getResult().equals("success")) {
                        checkNameView.checkPhoneSuccess(model);
                    } else {
                        checkNameView.checkNameFail(model.getError());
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
        // Once the view is cleared, every pending callback above becomes a no-op.
        checkNameView = null;
    }

}
