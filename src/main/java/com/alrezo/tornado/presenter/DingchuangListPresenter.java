/*
 * Loads one page of the Dingchuang list filtered by a states string and hands it to a
 * DingchuangListView. The constructor keeps the view and builds the remote source,
 * getDingchuangList requests the given page with a callback, and detachPresenter clears the view
 * so pages arriving afterwards are discarded.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DingchuangListView;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDingchuangListSource;
import com.alrezo.tornado.model.source.sourceInterface.DingchuangListSource;

public class DingchuangListPresenter extends BasePresenter<DingchuangListView> {
    private DingchuangListView dingchuangListView;
    private RemoteDingchuangListSource remoteDingchuangListSource;

    public DingchuangListPresenter(DingchuangListView dingchuangListView) {
        this.dingchuangListView = dingchuangListView;
        this.attachPresenter(dingchuangListView);
        remoteDingchuangListSource = new RemoteDingchuangListSource();
    }

    /**
     * states and page go to the source unchanged; the caller chooses which page to fetch and this
     * presenter keeps no paging state.
     */
    public void getDingchuangList(String states, int page) {
        remoteDingchuangListSource.getDingchuangList(states, page, new DingchuangListSource.DingchuangListSourceCallback() {
            @Override
            public void onLoaded(DingchuangListModel dingchuangListModel) {
                if (dingchuangListView != null) {
                    // A "success" result hands the full list model to the view; anything else
                    // reports the model's error.
                    if (dingchuangListModel.getResult().equals("success")) {
                        dingchuangListView.getDingchuangListSuccess(dingchuangListModel);
                    } else {
                        dingchuangListView.getDingchuangListFail(dingchuangListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (dingchuangListView != null) {
                    dingchuangListView.getDingchuangListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        dingchuangListView = null;
    }
}
