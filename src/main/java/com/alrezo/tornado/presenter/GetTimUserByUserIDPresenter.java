/*
 * Looks up a TIM user record by user ID through the remote source and reports it to the view. The
 * base class holds the view and the source built by createSource. The callback turns a "success"
 * result into onSuccess, and any other result, or an unavailable source, into onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetTimUserByUserIDSource;

public class GetTimUserByUserIDPresenter extends AbstractBaseSourcePresenter<GetTimUserByIDView,RemoteGetTimUserByUserIDSource> {
    public GetTimUserByUserIDPresenter(GetTimUserByIDView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetTimUserByUserIDSource createSource() {
        return new RemoteGetTimUserByUserIDSource();
    }

    /**
     *
     * @param  userID 用户id
     */
    public void getTimUserByUserID(String userID) {
        source.getTimUserByUserID(userID, new MyBaseCallback<TimUserByUserIDModel>() {
            @Override
            public void onLoaded(TimUserByUserIDModel mResponse) {
                if (view != null) {
                    // Any result other than exactly "success" counts as failure and forwards
                    // getError().
                    if (mResponse.getResult().equals("success")) {
                        view.onSuccess(mResponse);
                    }else {
                        view.onFailure(mResponse.getError());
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
