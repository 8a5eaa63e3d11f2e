/*
 * Checks for an app update by sending versionNo through a source supplied by the createSource
 * override and used via the inherited source field. A NewVersionUpdateModel whose result is
 * "success" goes whole to onSuccess. Any other result, or an outage, gives onFailure an error
 * string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.NewVersionUpdateView;
import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteNewVersionUpdateSource;

public class NewVersionUpdatePresenter extends AbstractBaseSourcePresenter<NewVersionUpdateView, RemoteNewVersionUpdateSource> {

    public NewVersionUpdatePresenter(NewVersionUpdateView tView) {
        super(tView);
    }

    @Override
    protected RemoteNewVersionUpdateSource createSource() {
        return new RemoteNewVersionUpdateSource();
    }

    /**
     * versionNo is forwarded unchanged; the update decision is read from the returned model by the
     * view, not here.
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
