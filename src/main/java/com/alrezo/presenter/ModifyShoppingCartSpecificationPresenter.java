/*
 * Sends a new specification choice and quantity for a shopping-cart entry to the remote source and
 * reports the outcome to the inherited view. The view comes from the AbstractBasePresenter
 * constructor. The source is created with the presenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ModifyShoppingCartSpecificationView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteModifyShoppingCartSpecificationSource;

public class ModifyShoppingCartSpecificationPresenter extends AbstractBasePresenter<ModifyShoppingCartSpecificationView> {
    private RemoteModifyShoppingCartSpecificationSource mSource = new RemoteModifyShoppingCartSpecificationSource();

    public ModifyShoppingCartSpecificationPresenter(ModifyShoppingCartSpecificationView tView) {
        super(tView);
    }

    /**
     * keyID, goodsMultiSpecificationKeyID and digit are passed to the source unchanged.
     */
    public void modifyShoppingCartSpecification(int keyID, int goodsMultiSpecificationKeyID, int digit) {
        mSource.modifyShoppingCartSpecification(keyID, goodsMultiSpecificationKeyID, digit, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                // The inherited view field is checked for null before each call. Any result other
                // than "success", not only "fail", goes to onFailure with the model's error text.
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
