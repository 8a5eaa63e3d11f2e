/*
 * Fetches a list model with no request parameters and reports it to LivingDingchuangListView. A
 * "success" result passes the whole model on. Any other result passes its error text, and a source
 * failure passes the source's message. Both failures end in the same fail method, so the callback
 * alone does not tell the view whether the server returned an error or the request itself failed.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LivingDingchuangListView;
import com.alrezo.tornado.model.bean.livinglist.LivingListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteLivingDingchuangListSource;
import com.alrezo.tornado.model.source.sourceInterface.LivingDingchuangListSource;

public class LivingDingchuangListPresenter extends BasePresenter<LivingDingchuangListView> {

    private LivingDingchuangListView livingDingchuangListView;
    private RemoteLivingDingchuangListSource remoteLivingDingchuangListSource;

    public LivingDingchuangListPresenter(LivingDingchuangListView view) {
        livingDingchuangListView = view;
        attachPresenter(livingDingchuangListView);
        remoteLivingDingchuangListSource = new RemoteLivingDingchuangListSource();
    }

    public void getLivingDingchuangList() {
        remoteLivingDingchuangListSource.getLivingDingchuangList(new LivingDingchuangListSource.LivingDingchuangListSourceCallback() {
            @Override
            public void onLoaded(LivingListModel livingListModel) {
                // The view is checked first because detachPresenter clears it, and a response
                // arriving after that is discarded.
                if (livingDingchuangListView != null) {
                    if (livingListModel.getResult().equals("success")) {
                        livingDingchuangListView.getLivingDingchuangListSuccess(livingListModel);
                    } else {
                        livingDingchuangListView.getLivingDingchuangListFail(livingListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (livingDingchuangListView != null) {
                    livingDingchuangListView.getLivingDingchuangListFail(s);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        livingDingchuangListView = null;
    }
}
