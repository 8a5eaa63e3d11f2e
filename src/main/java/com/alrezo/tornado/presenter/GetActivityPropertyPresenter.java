/*
 * Loads activity properties from a remote source and passes them to the view. A response whose
 * result equals "success" goes to onSuccess as the whole model. Any other result reports its error
 * field through onFailure, as does an unavailable response. Nothing is reported while view is
 * null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetActivityPropertyView;
import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteActivityPropertySource;

public class GetActivityPropertyPresenter extends AbstractBaseSourcePresenter<GetActivityPropertyView, RemoteActivityPropertySource>{
    public GetActivityPropertyPresenter(GetActivityPropertyView view) {
        super(view);
    }

    @Override
    protected RemoteActivityPropertySource createSource() {
        return new RemoteActivityPropertySource();
    }

    /**
     * Takes no parameters; each call starts a new request, and each response is handled on its
     * own.
     */
    public void getActivityProperty(){
        source.getActivityProperty(new MyBaseCallback<ActivityPropertyModel>() {
            @Override
            public void onLoaded(ActivityPropertyModel activityPropertyModel) {
                if (view != null){
                    // The comparison is exact and case-sensitive, so "Success" would be reported
                    // as a failure.
                    if (activityPropertyModel.getResult().equals("success")){
                        view.onSuccess(activityPropertyModel);
                    }else {
                        view.onFailure(activityPropertyModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (view != null){
                    view.onFailure(errStr);
                }
            }
        });
    }
}
