/*
 * Sends a shopping-cart specification change (cart keyID, goodsMultiSpecificationKeyID and digit)
 * through a remote source and reports the result through the inherited view field. A "success"
 * result passes the model to onSuccess. Any other result, or a source outage, passes an error
 * string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModifyShoppingCartSpecificationView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteModifyShoppingCartSpecificationSource;

public class ModifyShoppingCartSpecificationPresenter extends AbstractBasePresenter<ModifyShoppingCartSpecificationView> {

    private RemoteModifyShoppingCartSpecificationSource mSource;

    public ModifyShoppingCartSpecificationPresenter(ModifyShoppingCartSpecificationView tView) {
        super(tView);
        // One source is created per presenter and reused for every request.
        mSource = new RemoteModifyShoppingCartSpecificationSource();
    }

    public void modifyShoppingCartSpecification(int keyID, int goodsMultiSpecificationKeyID, int digit) {
        mSource.modifyShoppingCartSpecification(keyID, goodsMultiSpecificationKeyID, digit, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                // view comes from the base class; the null check lets a reply that arrives with no
                // view attached be ignored.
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
