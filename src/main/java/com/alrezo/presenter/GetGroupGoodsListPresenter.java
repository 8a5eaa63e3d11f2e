/*
 * Loads a page of group goods for a merchant and state from RemoteGoodsGroupListSource and passes
 * the model or an error message to a GroupGoodsListView. The view is supplied to the
 * AbstractBasePresenter constructor and read back through the inherited view field when the
 * callback fires.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GroupGoodsListView;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGoodsGroupListSource;

public class GetGroupGoodsListPresenter extends AbstractBasePresenter<GroupGoodsListView> {

    private RemoteGoodsGroupListSource mSource;

    public GetGroupGoodsListPresenter(GroupGoodsListView tView) {
        super(tView);
        mSource = new RemoteGoodsGroupListSource();
    }

    public void getGroupList(int merchantID, int state, int page) {
        // merchantID, state and page go to groupList unchanged and in the same order; no range
        // check is made on page here.
        mSource.groupList(merchantID, state, page, new MyBaseCallback<GroupGoodsListModel>() {

            @Override
            public void onLoaded(GroupGoodsListModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
