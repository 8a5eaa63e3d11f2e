/*
 * Sends a collect request for a news item through the remote collect source and reports the reply
 * to a view held in this class's own field. A reply with result "success" goes to the success
 * callback with the whole model. Any other result goes to the fail callback with the model's
 * error, and a failure reported through oIdCollectNewsNotAvailable goes there too. detachPresenter
 * clears the view, and both callbacks check it first.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IdCollectNewsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;

public class IdCollectNewsPresenter extends BasePresenter<IdCollectNewsView>{

    private IdCollectNewsView idCollectNewsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectNewsPresenter(IdCollectNewsView idCollectNewsView){
        this.idCollectNewsView = idCollectNewsView;
        attachPresenter(this.idCollectNewsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * The user, news and merchant IDs and the delete flag are forwarded to the source unchanged.
     */
    public void IdCollectNews(int userID, int newsID, int merchantID, int delFlag) {
        remoteIdCollectSource.idCollectNews(userID,newsID, merchantID, delFlag,new IdCollectSource.IdCollectNewsCallback() {
            @Override
            public void onIdCollectNewsLoaded(BaseModel baseModel) {
                if(idCollectNewsView != null){
                    if(baseModel.getResult().equals("success")){
                        idCollectNewsView.idCollectNewsSuccess(baseModel);
                    }else{
                        idCollectNewsView.idCollectNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void oIdCollectNewsNotAvailable(String error) {
                if(idCollectNewsView != null){
                    idCollectNewsView.idCollectNewsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once cleared, any pending reply is dropped instead of reaching the view.
        this.idCollectNewsView = null;
    }
}
