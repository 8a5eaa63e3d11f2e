/*
 * Sends a new quantity for one shopping-cart entry to the remote source and passes the reply to
 * the view. The constructor stores the view, registers it through attachPresenter and creates the
 * source. Callbacks check the stored view field, so after detachPresenter has nulled it, late
 * replies are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ModityShopcarSingleView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteModityShopcarSingleSource;
import com.alrezo.model.source.sourceInterface.ModityShopcarSingleSource;

public class ModityShopcarSinglePresenter extends BasePresenter<ModityShopcarSingleView> {
    private ModityShopcarSingleView modityShopcarSingleView;
    private RemoteModityShopcarSingleSource remoteModityShopcarSingleSource;

    public ModityShopcarSinglePresenter(ModityShopcarSingleView modityShopcarSingleView) {
        this.modityShopcarSingleView = modityShopcarSingleView;
        attachPresenter(this.modityShopcarSingleView);
        remoteModityShopcarSingleSource = new RemoteModityShopcarSingleSource();
    }

    /**
     * keyID picks the entry and digit is the value sent for it. Both go to the source unchanged,
     * and the reply is handled asynchronously in the callback.
     */
    public void modityShopcarSingle(int keyID, int digit) {
        this.remoteModityShopcarSingleSource.modityShopcarSingle(keyID, digit, new ModityShopcarSingleSource.ModityShopcarSingleSourceCallback() {
            public void onLoaded(BaseModel baseModel) {
                if (ModityShopcarSinglePresenter.this.modityShopcarSingleView != null) {
                    // Only the exact result "success" counts as success. Every other value,
                    // including an unexpected one, goes to modityShopcarSingleFail with the
                    // model's error text.
                    if (baseModel.getResult().equals("success")) {
                        ModityShopcarSinglePresenter.this.modityShopcarSingleView.modityShopcarSingleSuccess(baseModel);
                    } else {
                        ModityShopcarSinglePresenter.this.modityShopcarSingleView.modityShopcarSingleFail(baseModel.getError());
                    }
                }
            }

            // A transport failure reaches the same fail method as a non-success result, so the
            // view cannot tell the two apart.
            public void onNotAvailable(String error) {
                if (ModityShopcarSinglePresenter.this.modityShopcarSingleView != null) {
                    ModityShopcarSinglePresenter.this.modityShopcarSingleView.modityShopcarSingleFail(error);
                }
            }
        });
    }

    /**
     * Nulling the field turns every pending or later reply into a no-op.
     */
    public void detachPresenter() {
        this.modityShopcarSingleView = null;
    }
}
