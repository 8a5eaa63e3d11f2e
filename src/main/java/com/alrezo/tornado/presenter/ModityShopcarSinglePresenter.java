/*
 * Changes a single shopping-cart entry, given keyID and digit, through a remote source and reports
 * back to a view kept in a local field that is also registered with the base class. A "success"
 * result passes the model to modityShopcarSingleSuccess; any other result, and any source outage,
 * sends error text to modityShopcarSingleFail. detachPresenter nulls the local field, after which
 * replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModityShopcarSingleView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteModityShopcarSingleSource;
import com.alrezo.tornado.model.source.sourceInterface.ModityShopcarSingleSource;

public class ModityShopcarSinglePresenter extends BasePresenter<ModityShopcarSingleView>{

    /**
     * Local view reference read by the callbacks; it is set in the constructor and cleared in
     * detachPresenter.
     */
    private ModityShopcarSingleView modityShopcarSingleView;
    private RemoteModityShopcarSingleSource remoteModityShopcarSingleSource;

    public ModityShopcarSinglePresenter(ModityShopcarSingleView modityShopcarSingleView) {
        this.modityShopcarSingleView = modityShopcarSingleView;
        attachPresenter(modityShopcarSingleView);
        remoteModityShopcarSingleSource = new RemoteModityShopcarSingleSource();
    }

    /**
     * keyID and digit go to the source unchanged; nothing is validated here, so zero or negative
     * values reach the source as given.
     */
    public void modityShopcarSingle(int keyID, int digit){
        remoteModityShopcarSingleSource.modityShopcarSingle(keyID, digit, new ModityShopcarSingleSource.ModityShopcarSingleSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (modityShopcarSingleView != null) {
                    if (baseModel.getResult().equals("success"))
                        modityShopcarSingleView.modityShopcarSingleSuccess(baseModel);
                    else
                        modityShopcarSingleView.modityShopcarSingleFail(baseModel.getError());
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (modityShopcarSingleView != null)
                    modityShopcarSingleView.modityShopcarSingleFail(error);
            }
        });

    }

    @Override
    public void detachPresenter() {
        modityShopcarSingleView = null;
    }


}
