/*
 * Loads the JingPai list for a type id as an AdvListModel and reports it to the view. createSource
 * supplies the remote source, and getJingPaiList passes it the type id and a callback. The
 * callback sends a "success" model to onSuccess and routes any other result's error, or an
 * unavailable source's message, to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetJingPaiListView;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetJingPaiListSource;

public class GetJingPaiListPresenter extends AbstractBaseSourcePresenter<GetJingPaiListView, RemoteGetJingPaiListSource> {


    public GetJingPaiListPresenter(GetJingPaiListView tView) {
        super(tView);
    }


    @Override
    protected RemoteGetJingPaiListSource createSource() {
        return new RemoteGetJingPaiListSource();
    }

    public void getJingPaiList(int typeID){
        source.getJingPaiList(typeID, new MyBaseCallback<AdvListModel>() {
            @Override
            public void onLoaded(AdvListModel model) {
                // The null check drops results once view is unset.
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
