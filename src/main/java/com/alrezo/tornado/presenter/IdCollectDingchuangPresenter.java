/*
 * Sends a collect request for a dingChuang item through the remote collect source and reports the
 * reply to a view held in this class's own field. A "success" result goes to the view's success
 * callback with the whole model. Any other result sends the model's error to the fail callback,
 * and a source failure sends its message there too. detachPresenter clears the field, and both
 * callbacks check it before use.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IdCollectDingchuangView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;

public class IdCollectDingchuangPresenter extends BasePresenter<IdCollectDingchuangView>{

    private static final String TAG = IdCollectDingchuangPresenter.class.getSimpleName();
    private IdCollectDingchuangView idCollectDingchuangView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectDingchuangPresenter(IdCollectDingchuangView idCollectDingchuangView){
        this.idCollectDingchuangView = idCollectDingchuangView;
        attachPresenter(this.idCollectDingchuangView);
        remoteIdCollectSource = new RemoteIdCollectSource();

    }

    /**
     * Unlike the other collect presenters, this request carries no user ID, only the item ID and
     * the delete flag, both passed to the source unchanged.
     */
    public void IdCollectDingchaung(int dingChuangID, int delFlag) {
        remoteIdCollectSource.idCollectDingchuang(dingChuangID, delFlag, new IdCollectSource.IdCollectDingchuangCallback() {
            @Override
            public void onIdCollectDingchuangLoaded(BaseModel baseModel) {
                // With no view attached, the reply is dropped.
                if(idCollectDingchuangView != null){
                    if(baseModel.getResult().equals("success")){
                        idCollectDingchuangView.idCollectDingcahungSuccess(baseModel);
                    }else{
                        idCollectDingchuangView.idCollectDingcahungFail(baseModel.getError());
                    }
                }

            }

            // Reuses the same fail callback, so the view handles a rejected reply and an
            // unavailable source alike.
            @Override
            public void onIdCollectDingchuangNotAvailable(String error) {
                if(idCollectDingchuangView != null){
                    idCollectDingchuangView.idCollectDingcahungFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.idCollectDingchuangView = null;
    }
}
