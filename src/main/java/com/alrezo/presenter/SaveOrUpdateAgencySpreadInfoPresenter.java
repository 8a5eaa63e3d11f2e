/*
 * Saves or updates promotion info made of two image strings and a text, then reports the returned
 * AgencySpreadInfoModel or an error to the view. This presenter does not build its source in the
 * constructor. Instead it overrides createSource to return the remote source and calls the
 * inherited source field, whose type is that same class.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SaveOrUpdateAgencySpreadInfoView;
import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSaveOrUpdateAgencySpreadInfoSource;

public class SaveOrUpdateAgencySpreadInfoPresenter extends AbstractBaseSourcePresenter<SaveOrUpdateAgencySpreadInfoView, RemoteSaveOrUpdateAgencySpreadInfoSource>{

    public SaveOrUpdateAgencySpreadInfoPresenter(SaveOrUpdateAgencySpreadInfoView tView) {
        super(tView);
    }

    @Override
    protected RemoteSaveOrUpdateAgencySpreadInfoSource createSource() {
        return new RemoteSaveOrUpdateAgencySpreadInfoSource();
    }

    /**
     * imageOne and imageTwo are forwarded in that order; nothing here checks that either is
     * non-empty.
     */
    public void saveOrUpdateAgencySpreadInfo(String imageOne, String imageTwo, String content) {
        source.saveOrUpdateAgencySpreadInfo(imageOne, imageTwo, content, new MyBaseCallback<AgencySpreadInfoModel>() {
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
                    view.onFailure(error);
                }
            }
        });
    }
}
