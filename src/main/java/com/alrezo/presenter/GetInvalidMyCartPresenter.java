/*
 * Requests one page of data from RemoteGetInvalidMyCartSource and reports the model or an error
 * message to a GetInvalidMyCartView. The view passes through the AbstractBasePresenter constructor
 * and is read back through the inherited view field. Each callback tests that field for null
 * before calling it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetInvalidMyCartView;
import com.alrezo.model.bean.InvalidMyCartModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetInvalidMyCartSource;

public class GetInvalidMyCartPresenter extends AbstractBasePresenter<GetInvalidMyCartView> {
    private RemoteGetInvalidMyCartSource mSource;

    public GetInvalidMyCartPresenter(GetInvalidMyCartView tView) {
        super(tView);
        mSource = new RemoteGetInvalidMyCartSource();
    }

    public void getInvalidMyCart(int page) {
        mSource.getInvalidMyCart(page, new MyBaseCallback<InvalidMyCartModel>() {

            @Override
            public void onLoaded(InvalidMyCartModel model) {
                if (view != null) {
                    // Only an exact "success" result reaches onSuccess; any other result passes
                    // the model's error along.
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
