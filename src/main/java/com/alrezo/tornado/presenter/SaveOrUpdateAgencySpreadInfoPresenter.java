/*
 * Saves or updates the agency's promotion details: a share image URL, a vertical image URL and the
 * share text. The three strings go unchanged to a source that the base class gets from
 * createSource. The reply is checked for a "success" result. Success hands the model to the view,
 * and any other outcome gives onFailure a message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SaveOrUpdateAgencySpreadInfoView;
import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSaveOrUpdateAgencySpreadInfoSource;

public class SaveOrUpdateAgencySpreadInfoPresenter extends AbstractBaseSourcePresenter<SaveOrUpdateAgencySpreadInfoView, RemoteSaveOrUpdateAgencySpreadInfoSource> {

    public SaveOrUpdateAgencySpreadInfoPresenter(SaveOrUpdateAgencySpreadInfoView view) {
        super(view);
    }

    @Override
    protected RemoteSaveOrUpdateAgencySpreadInfoSource createSource() {
        return new RemoteSaveOrUpdateAgencySpreadInfoSource();
    }

    public void saveOrUpdateAgencySpreadInfo(String shareImageUrl, String verticalImageUrl, String shareContent) {
        // Whether the call saves or updates is not decided here. All three values are always sent
        // as given.
        source.saveOrUpdateAgencySpreadInfo(shareImageUrl, verticalImageUrl, shareContent, new MyBaseCallback<AgencySpreadInfoModel>() {
            @Override
            public void onLoaded(AgencySpreadInfoModel model) {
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
                    // This path handles failures that produced no model, passing only the source's
                    // message.
                    view.onFailure(error);
                }
            }
        });
    }
}
