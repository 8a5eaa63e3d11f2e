/*
 * Loads one page of a list for a user and merchant, filtered by a state value, through a remote
 * source. The view gets the whole model on success or the error text on failure. Each call stands
 * alone: the presenter keeps no page counter or cached results, so the caller must track which
 * page it requested and combine pages itself. Callbacks are ignored once detachPresenter has
 * cleared the view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DingchuangListView;
import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.source.remoteSource.RemoteDingchuangListSource;
import com.alrezo.model.source.sourceInterface.DingchuangListSource;

public class DingchuangListPresenter extends BasePresenter<DingchuangListView> {

    private DingchuangListView dingchuangListView;
    private RemoteDingchuangListSource remoteDingchuangListSource;

    public DingchuangListPresenter(DingchuangListView dingchuangListView) {
        this.dingchuangListView = dingchuangListView;
        // Attaches the parameter directly rather than the field; both hold the same reference at
        // this point.
        attachPresenter(dingchuangListView);

        remoteDingchuangListSource = new RemoteDingchuangListSource();
    }

    public void getDingchuangList(int userID, int merchantID, int state, int page) {
        remoteDingchuangListSource.getDingchuangList(userID, merchantID, state, page, new DingchuangListSource.DingchuangListSourceCallback() {
            @Override
            public void onLoaded(DingchuangListModel dingchuangListModel) {
                if (dingchuangListView != null) {
                    // Exact match on "success"; any other result passes getError() to
                    // getDingchuangListFail.
                    if (dingchuangListModel.getResult().equals("success")) {
                        dingchuangListView.getDingchuangListSuccess(dingchuangListModel);
                    } else {
                        dingchuangListView.getDingchuangListFail(dingchuangListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (dingchuangListView != null) {
                    dingchuangListView.getDingchuangListFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        dingchuangListView = null;
    }
}
