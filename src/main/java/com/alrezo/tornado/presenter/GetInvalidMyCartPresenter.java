/*
 * Loads one page of invalid entries in the user's cart and reports it to the view. The page number
 * goes to a remote source made with the presenter. A model whose result equals "success" goes to
 * onSuccess; otherwise its error goes to onFailure, and an unavailable source forwards its error
 * string. If view is null the response is dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetInvalidMyCartView;
import com.alrezo.tornado.model.bean.InvalidMyCartModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetInvalidMyCartSource;

public class GetInvalidMyCartPresenter extends AbstractBasePresenter<GetInvalidMyCartView> {
    private RemoteGetInvalidMyCartSource mSource = new RemoteGetInvalidMyCartSource();

    public GetInvalidMyCartPresenter(GetInvalidMyCartView tView) { super(tView); }

    public void getInvalidMyCart(int page) {
        mSource.getInvalidMyCart(page, new MyBaseCallback<InvalidMyCartModel>() {
            @Override
            public void onLoaded(InvalidMyCartModel model) {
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
