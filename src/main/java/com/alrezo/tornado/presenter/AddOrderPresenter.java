/*
 * Sends an order for one goods id, a multi-specification key id and a digit value to the remote
 * order source, then reports exactly one outcome to the view. A result equal to "success" calls
 * onSuccess with the model; any other result calls onFailure with the model's error, and no reply
 * calls onFailure with the source's error text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddOrderView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddOrderSource;

public class AddOrderPresenter extends AbstractBasePresenter<AddOrderView> {

    /**
     * Created together with the presenter, so every addOrder call on one presenter goes through
     * this single source object.
     */
    private RemoteAddOrderSource mSource = new RemoteAddOrderSource();

    public AddOrderPresenter(AddOrderView tView) {
        super(tView);
    }

    public void addOrder(int goodsID, int goodsMultiSpecificationKeyID, int digit) {
        mSource.addOrder(goodsID, goodsMultiSpecificationKeyID, digit, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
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
