/*
 * Fetches detail data for one key ID through RemoteGetDetailsInfoWithIdSource and reports it to a
 * GetDetailsInfoWithIdView. The view is handed to the AbstractBasePresenter constructor and read
 * back through the inherited view field. Each callback checks that field for null before using it,
 * so nothing is delivered while it is null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetDetailsInfoWithIdView;
import com.alrezo.model.bean.DetailModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetDetailsInfoWithIdSource;

public class GetDetailsInfoWithIdPresenter extends AbstractBasePresenter<GetDetailsInfoWithIdView> {
    private RemoteGetDetailsInfoWithIdSource mRemoteGetDetailsInfoWithIdSource;

    public GetDetailsInfoWithIdPresenter(GetDetailsInfoWithIdView tView) {
        super(tView);
        mRemoteGetDetailsInfoWithIdSource = new RemoteGetDetailsInfoWithIdSource();
    }

    public void setGetDetailsInfoWithId(int commodityDetailsKeyID) {
        mRemoteGetDetailsInfoWithIdSource.getDetailsInfoWithId(commodityDetailsKeyID, new MyBaseCallback<DetailModel>() {

            @Override
            public void onLoaded(DetailModel model) {
                if (view != null) {
                    // A result of "success" yields onSuccess with the whole model; anything else
                    // passes the model's error text to onFailure.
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
