/*
 * Loads one system article by its key ID and forwards it to a GetArticleDetailsView.
 * getArticleDetails passes the key to the inherited source. Its callback sends a model whose
 * result is exactly "success" to onSuccess, and sends the model's error or the source's
 * unavailability message to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetArticleDetailsView;
import com.alrezo.tornado.model.bean.SystemArticleModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetArticleDetailsSource;

public class GetArticleDetailsPresenter extends AbstractBaseSourcePresenter<GetArticleDetailsView, RemoteGetArticleDetailsSource>{
    public GetArticleDetailsPresenter(GetArticleDetailsView getArticleDetailsView) {
        super(getArticleDetailsView);
    }

    @Override
    protected RemoteGetArticleDetailsSource createSource() {
        return new RemoteGetArticleDetailsSource();
    }

    public void getArticleDetails(String keyID){
        source.getArticleDetails(keyID, new MyBaseCallback<SystemArticleModel>() {
            @Override
            public void onLoaded(SystemArticleModel systemArticleModel) {
                if (view != null){
                    // The comparison is case-sensitive: "Success" or "SUCCESS" sends the model's
                    // error text to onFailure.
                    if (systemArticleModel.getResult().equals("success")){
                        view.onSuccess(systemArticleModel);
                    } else {
                        view.onFailure(systemArticleModel.getError());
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
