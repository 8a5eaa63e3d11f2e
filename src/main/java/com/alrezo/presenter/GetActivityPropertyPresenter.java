/*
 * Loads the activity property data from a remote source, with no request parameters, and forwards
 * it to the view. AbstractBaseSourcePresenter holds the view and source fields, and createSource
 * returns the RemoteActivityPropertySource it uses.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetActivityPropertyView;
import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteActivityPropertySource;

/**
 * @decribe 获取营销中心属性 Presenter
 */
public class GetActivityPropertyPresenter extends AbstractBaseSourcePresenter<GetActivityPropertyView, RemoteActivityPropertySource> {
    public GetActivityPropertyPresenter(GetActivityPropertyView tView) {
            super(tView);
}

    @Override
    protected RemoteActivityPropertySource createSource() {
            return new RemoteActivityPropertySource();
                        }

    public void getActivityProperty() {
            // A "success" result sends the model to onSuccess. Any other result sends the model's
            // error text to onFailure, as does a source failure with its own message. Nothing is
            // sent once view is null.
            source.getActivityProperty(new MyBaseCallback<ActivityPropertyModel>() {
                @Override
                public void onLoaded(ActivityPropertyModel model) {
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
