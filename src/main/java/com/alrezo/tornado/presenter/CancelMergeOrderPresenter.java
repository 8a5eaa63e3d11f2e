/*
 * Cancels a merged order by its number through a remote source and reports the outcome to the
 * view. The source is created by the createSource override and read back through the inherited
 * source field. The callback of cancelMergeOrder passes a "success" result to view.onSuccess, and
 * any other result or an unavailable source to view.onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CancelMergeOrderView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteCancelMergeOrderSource;

public class CancelMergeOrderPresenter extends AbstractBaseSourcePresenter<CancelMergeOrderView, RemoteCancelMergeOrderSource>{

    public CancelMergeOrderPresenter(CancelMergeOrderView view) {
        super(view);
    }

    @Override
    protected RemoteCancelMergeOrderSource createSource() {
        return new RemoteCancelMergeOrderSource();
    }

    public void cancelMergeOrder(String mergeOrderNo){
        source.cancelMergeOrder(mergeOrderNo, new MyBaseCallback<AbsNewBaseModel<String>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<String> model) {
                if(view != null){
                    if(model.getResult().equals("success")){
                        view.onSuccess(model);
                    }else{
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }
}
