/*
 * Fetches a list model from RemoteLivingDingchuangListSource and passes it to a
 * LivingDingchuangListView. One request method and one callback make up the whole flow. A
 * "success" result delivers the full LivingListModel, and any other result sends the model's error
 * text to the fail method. A transport failure reaches the same fail method with the source's
 * error string, and detachPresenter nulls the view so replies after detach do nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LivingDingchuangListView;
import com.alrezo.model.bean.livinglist.LivingListModel;
import com.alrezo.model.source.remoteSource.RemoteLivingDingchuangListSource;
import com.alrezo.model.source.sourceInterface.LivingDingchuangListSource;

/**
 * des:直播pre
 */

public class LivingDingchuangListPresenter extends BasePresenter<LivingDingchuangListView> {
    private LivingDingchuangListView livingDingchuangListView;
    private RemoteLivingDingchuangListSource remoteLivingDingchuangListSource;
    public LivingDingchuangListPresenter(LivingDingchuangListView livingDingchuangListView) {
        this.livingDingchuangListView = livingDingchuangListView;
        attachPresenter(this.livingDingchuangListView);
        remoteLivingDingchuangListSource = new RemoteLivingDingchuangListSource();
    }

    /**
     * No parameters are sent from here, so each call issues the same request; the callback decides
     * between success and fail on the result string alone.
     */
    public void getLivingDingchuangList(){
        remoteLivingDingchuangListSource.getLivingDingchuangList(new LivingDingchuangListSource.LivingDingchuangListSourceCallback() {
            @Override
            public void onLoaded(LivingListModel livingListModel) {
                if (livingDingchuangListView==null){
                    return;
                }else {
                    if (livingListModel.getResult().equals("success")){
                        livingDingchuangListView.getLivingDingchuangListSuccess(livingListModel);
                    }else {
                        // A server reply that is not "success" and a transport failure both end in
                        // getLivingDingchuangListFail, differing only in where the message comes
                        // from.
                        livingDingchuangListView.getLivingDingchuangListFail(livingListModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                if (livingDingchuangListView==null){
                    return;
                }else {
                    livingDingchuangListView.getLivingDingchuangListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this, both callback branches return early on the null view.
        livingDingchuangListView=null;
    }
}
