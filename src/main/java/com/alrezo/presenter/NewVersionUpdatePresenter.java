/*
 * Asks the remote source whether an update exists for a version number and passes the reply to the
 * view. The view and source fields are inherited from AbstractBaseSourcePresenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.NewVersionUpdateView;
import com.alrezo.model.bean.NewVersionUpdateModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteNewVersionUpdateSource;

public class NewVersionUpdatePresenter extends AbstractBaseSourcePresenter<NewVersionUpdateView, RemoteNewVersionUpdateSource> {
    public NewVersionUpdatePresenter(NewVersionUpdateView tView) {
        super(tView);
    }

    /**
     * Overrides the base class's source hook and returns a new RemoteNewVersionUpdateSource on
     * every call.
     */
    @Override
    protected RemoteNewVersionUpdateSource createSource() {
        return new RemoteNewVersionUpdateSource();
    }

    /**
     * versionNo is sent as given. A result of exactly "success" delivers the
     * NewVersionUpdateModel, and any other result or transport error calls onFailure with the
     * error text.
     */
    public void newVersionUpdate(int versionNo) {
        source.newVersionUpdate(versionNo, new MyBaseCallback<NewVersionUpdateModel>() {
            @Override
            public void onLoaded(NewVersionUpdateModel model) {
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
