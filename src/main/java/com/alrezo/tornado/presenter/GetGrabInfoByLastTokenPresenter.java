/*
 * Looks up grab information by a token and reports it to the attached view. The token goes
 * unchanged to the remote source from createSource. On load, a result of exactly "success" passes
 * the model to onSuccess, and anything else passes its error to onFailure. An unavailable source
 * forwards its error string the same way.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetGrabInfoByLastTokenView;
import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetGrabInfoByLastTokenSource;

public class GetGrabInfoByLastTokenPresenter extends AbstractBaseSourcePresenter<GetGrabInfoByLastTokenView, RemoteGetGrabInfoByLastTokenSource> {
    public GetGrabInfoByLastTokenPresenter(GetGrabInfoByLastTokenView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetGrabInfoByLastTokenSource createSource() {
        return new RemoteGetGrabInfoByLastTokenSource();
    }

    public void getGrabInfoByLastToken(String token) {
        source.getGrabInfoByLastToken(token,new MyBaseCallback<GrabInfoByLastTokenModel>() {
            @Override
            public void onLoaded(GrabInfoByLastTokenModel model) {
                // When view is null the response is discarded.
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
