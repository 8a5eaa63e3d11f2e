/*
 * Fetches commodity details for one key ID and forwards them to a GetDetailsInfoWithIdView. The
 * constructor hands the view to AbstractBasePresenter and creates the remote source it keeps. Each
 * setGetDetailsInfoWithId call issues a request whose callback sends a "success" model to
 * onSuccess, and every other outcome's error text to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetDetailsInfoWithIdView;
import com.alrezo.tornado.model.bean.DetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetDetailsInfoWithIdSource;

public class GetDetailsInfoWithIdPresenter extends AbstractBasePresenter<GetDetailsInfoWithIdView> {

    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private RemoteGetDetailsInfoWithIdSource mRemoteGetDetailsInfoWithIdSource;

    public GetDetailsInfoWithIdPresenter(GetDetailsInfoWithIdView getDetailsInfoWithIdView){
        super(getDetailsInfoWithIdView);
        mRemoteGetDetailsInfoWithIdSource = new RemoteGetDetailsInfoWithIdSource();
    }

    /**
     * Despite its name this stores nothing; it only starts a request whose outcome reaches the
     * view through the callback.
     */
    public void setGetDetailsInfoWithId(int commodityDetailsKeyID){
        mRemoteGetDetailsInfoWithIdSource.getDetailsInfoWithId(commodityDetailsKeyID, new MyBaseCallback<DetailModel>() {
            @Override
            public void onLoaded(DetailModel detailModel) {
                if (view != null){
                    if (detailModel.getResult().equals("success")){
                        view.onSuccess(detailModel);
                    } else {
                        view.onFailure(detailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }
}
