/*
 * Deletes freight templates by a string of key IDs and reports to a DeleteTemplateView.
 * createSource builds the remote source used through the inherited source field, and
 * deleteTemplate records the IDs before sending the request, so getFreightManagementKeyIds returns
 * the IDs of the most recent call even while its reply is pending.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeleteTemplateView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeleteTemplateSource;

/**
 * 删除模板
 *
 * */
public class DeleteTemplatePresenter extends AbstractBaseSourcePresenter<DeleteTemplateView, RemoteDeleteTemplateSource> {

    public DeleteTemplatePresenter(DeleteTemplateView deleteTemplateView) {
        super(deleteTemplateView);
    }

    @Override
    protected RemoteDeleteTemplateSource createSource() {
        return new RemoteDeleteTemplateSource();
    }

    /**
     * Holds the IDs passed to the latest deleteTemplate call; null until the first call.
     */
    private String freightManagementKeyIds;

    public void deleteTemplate(String freightManagementKeyIds) {
        this.freightManagementKeyIds=freightManagementKeyIds;
        source.deleteTemplate(freightManagementKeyIds, new MyBaseCallback<AbsNewBaseModel<String>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<String> baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        // On success the whole model is handed to the view; any other result
                        // passes only its error text.
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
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

    public String getFreightManagementKeyIds() {
        return freightManagementKeyIds;
    }
}
