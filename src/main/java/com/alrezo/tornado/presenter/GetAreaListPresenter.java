/*
 * Requests the area list from a remote source and passes it to the view. A "success" result
 * delivers the whole model. Any other result, or an unavailable response, reports an error string.
 * Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAreaListView;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAreaListSource;

public class GetAreaListPresenter extends AbstractBaseSourcePresenter<GetAreaListView, RemoteGetAreaListSource> {
    public GetAreaListPresenter(GetAreaListView view) {
        super(view);
    }

    @Override
    protected RemoteGetAreaListSource createSource() {
        return new RemoteGetAreaListSource();
    }

    /**
     * Takes no parameters; each call starts a separate request.
     */
    public void getAreaList() {
        source.getAreaList(new MyBaseCallback<GetAreaListModel>() {
            @Override
            public void onLoaded(GetAreaListModel getAreaListModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (getAreaListModel.getResult().equals("success")) {
                        view.onSuccess(getAreaListModel);
                    } else {
                        view.onFailure(getAreaListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (view != null) {
                    view.onFailure(errStr);
                }
            }
        });
    }
}
