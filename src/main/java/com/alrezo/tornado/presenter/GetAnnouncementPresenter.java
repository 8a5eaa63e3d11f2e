/*
 * Loads announcements from a remote source and passes them to the view. A "success" result
 * delivers the whole model. Any other result, or an unavailable response, reports an error string
 * through onFailure. Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAnnouncementView;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAnnouncementSource;

public class GetAnnouncementPresenter extends AbstractBaseSourcePresenter<GetAnnouncementView, RemoteGetAnnouncementSource> {
    public GetAnnouncementPresenter(GetAnnouncementView view) {
        super(view);
    }

    @Override
    protected RemoteGetAnnouncementSource createSource() {
        return new RemoteGetAnnouncementSource();
    }

    /**
     * Takes no parameters; each call starts a separate request.
     */
    public void getAnnouncement() {
        source.getAnnouncement(new MyBaseCallback<GetAnnouncementModel>() {
            @Override
            public void onLoaded(GetAnnouncementModel getAnnouncementModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (getAnnouncementModel.getResult().equals("success")) {
                        view.onSuccess(getAnnouncementModel);
                    } else {
                        view.onFailure(getAnnouncementModel.getError());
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
