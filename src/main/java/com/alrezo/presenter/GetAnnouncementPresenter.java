/*
 * Fetches the announcement from a remote source, with no request parameters, and forwards it to
 * the view. The view and source fields belong to AbstractBaseSourcePresenter, and createSource
 * provides the RemoteGetAnnouncementSource instance.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetAnnouncementView;
import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetAnnouncementSource;

/**
 * @decribe 获取公告 Presenter
 */
public class GetAnnouncementPresenter extends AbstractBaseSourcePresenter<GetAnnouncementView, RemoteGetAnnouncementSource> {
    public GetAnnouncementPresenter(GetAnnouncementView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetAnnouncementSource createSource() {
        return new RemoteGetAnnouncementSource();
    }

    public void getAnnouncement() {
        // A result of "success" passes the whole model to onSuccess. Any other result passes its
        // error text to onFailure, and an unavailable source passes its error string there too;
        // both are skipped when view is null.
        source.getAnnouncement(new MyBaseCallback<GetAnnouncementModel>() {
            @Override
            public void onLoaded(GetAnnouncementModel model) {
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
