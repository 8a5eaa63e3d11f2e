/*
 * Submits a news item for a merchant and reports the outcome to a CreateNewsView. createNews
 * passes all nine arguments to RemoteCresteNewsSource in the same order. A "success" result calls
 * createNewsSuccess, a "fail" result or an unavailable source calls createNewsFail, and any other
 * result calls nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CreateNewsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteCresteNewsSource;
import com.alrezo.model.source.sourceInterface.CresteNewsSource;

public class CreateNewsPresenter extends BasePresenter<CreateNewsView> {
    private CreateNewsView createNewsView;
    private RemoteCresteNewsSource remoteCresteNewsSource;

    public CreateNewsPresenter(CreateNewsView createNewsView) {
        // The explicit super() runs the same no-argument constructor Java would call anyway.
        super();
        this.createNewsView = createNewsView;
        attachPresenter(this.createNewsView);
        remoteCresteNewsSource = new RemoteCresteNewsSource();
    }

    /**
     * Four int and five String parameters share types, so a call with two of them swapped still
     * compiles and sends the wrong value in that field.
     */
    public void createNews(int merchantID, String title, int typeID, int typeID2, String newsImg, String description, String content ,String MerchantNotice, int keyID) {
        remoteCresteNewsSource.createNews(merchantID, title, typeID, typeID2, newsImg, description, content,MerchantNotice, keyID, new CresteNewsSource.CresteNewsSourceCallback() {
            @Override
            public void onLoaded(BaseModel model) {
                if (createNewsView != null) {
                    if (model.getResult().equals("success")) {
                        createNewsView.createNewsSuccess(model);
                    } else if (model.getResult().equals("fail")) {
                        createNewsView.createNewsFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (createNewsView != null) {
                    createNewsView.createNewsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        createNewsView = null;
    }
}
