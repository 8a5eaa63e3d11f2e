/*
 * Fetches the specification data for one multi-specification key ID and hands the
 * SpecificationModel or an error message to the view. It creates its own remote source in the
 * constructor and relies on the inherited view field, which both callback paths check for null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetSpecificationView;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetSpecificationSource;

public class GetSpecificationPresenter extends AbstractBasePresenter<GetSpecificationView> {
    private RemoteGetSpecificationSource mRemoteGetSpecificationSource;

    public GetSpecificationPresenter(GetSpecificationView tView) {
        super(tView);
        mRemoteGetSpecificationSource = new RemoteGetSpecificationSource();
    }

    /**
     * Each call makes one request. Results are delivered only through the callback, not returned.
     */
    public void getSpecification(int goodsMultiSpecificationKeyID) {
        mRemoteGetSpecificationSource.getSpecification(goodsMultiSpecificationKeyID, new MyBaseCallback<SpecificationModel>() {
            @Override
            public void onLoaded(SpecificationModel model) {
                if (view != null) {
                    // Any result other than "success" is reported with the model's error text.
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
