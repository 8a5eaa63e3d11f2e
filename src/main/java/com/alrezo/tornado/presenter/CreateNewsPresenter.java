/*
 * Submits a new news item for a merchant through RemoteCresteNewsSource and reports the outcome to
 * a CreateNewsView. The item carries a title, two type IDs, an image, a description, content, a
 * merchant notice and a key ID. A returned BaseModel with result "success" triggers
 * createNewsSuccess, one with "fail" triggers createNewsFail with its error text, and any other
 * result triggers nothing. If the source reports the call unavailable, its message also goes to
 * createNewsFail. detachPresenter clears the view so that replies arriving after detaching are
 * dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CreateNewsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteCresteNewsSource;
import com.alrezo.tornado.model.source.sourceInterface.CresteNewsSource;

/**
 * 创建 新闻 Presenter
 */
public class CreateNewsPresenter extends BasePresenter<CreateNewsView> {

    private RemoteCresteNewsSource remoteCresteNewsSource;

    private CreateNewsView createNewsView;

    public CreateNewsPresenter(CreateNewsView createNewsView) {
        this.createNewsView = createNewsView;

        attachPresenter(createNewsView);

        remoteCresteNewsSource = new RemoteCresteNewsSource();
    }


    @Override
    public void detachPresenter() {

        this.createNewsView = null;
    }



    /**
     * 创建 新闻
     */
    public void createNews(int MerchantID , String Title, int TypeID , int TypeID2, String NewsImg, String Description ,
                           String Content , String MerchantNotice , int KeyID) {

        // All nine values are passed through in order with no checks here, so an empty title or a
        // zero ID reaches the source as given.
        remoteCresteNewsSource.createNews(MerchantID , Title, TypeID , TypeID2, NewsImg, Description ,
                Content , MerchantNotice , KeyID, new CresteNewsSource.CresteNewsSourceCallback() {
                    @Override
                    public void onLoaded(BaseModel baseModel) {

                        if(null!=createNewsView){

                            // A result of, say, "error" matches neither branch, and the view then
                            // gets no call for that reply.
                            if(baseModel.getResult().equals("success")){

                                createNewsView.createNewsSuccess(baseModel);
                            }else if(baseModel.getResult().equals("fail")){

                                createNewsView.createNewsFail(baseModel.getError());
                            }

                        }

                    }

                    @Override
                    public void onNotAvailable(String msg) {

                        if(null!=createNewsView){

                            createNewsView.createNewsFail(msg);

                        }
                    }
                });

    }

}
