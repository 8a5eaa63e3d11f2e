/*
 * Requests the advertisement list from a remote source and hands the whole model to the view when
 * the result is "success". Any other result, or an unavailable response, reports an error string.
 * Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAdvListView;
import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAdvListViewSource;

public class GetAdvListViewPresenter extends AbstractBaseSourcePresenter<GetAdvListView, RemoteGetAdvListViewSource> {
    public GetAdvListViewPresenter(GetAdvListView view) {
        super(view);
    }

    @Override
    protected RemoteGetAdvListViewSource createSource() {
        return new RemoteGetAdvListViewSource();
    }

    /**
     * Takes no parameters; each call starts a separate request.
     */
    public void getAdvList() {
        source.getAdvList(new MyBaseCallback<GetAdvListModel>() {
            @Override
            public void onLoaded(GetAdvListModel getAdvListModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (getAdvListModel.getResult().equals("success")) {
                        view.onSuccess(getAdvListModel);
                    } else {
                        view.onFailure(getAdvListModel.getError());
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
