/*
 * Loads one page of group goods, filtered by a state value and a keyword, and passes the result to
 * the view. The request uses a remote source created with the presenter. A result of exactly
 * "success" sends the model to onSuccess, and any other result sends its error to onFailure. An
 * unavailable source forwards its error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GroupGoodsListView;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGoodsGroupListSource;

public class GetGroupGoodsListPresenter extends AbstractBasePresenter<GroupGoodsListView> {
    private RemoteGoodsGroupListSource mSource = new RemoteGoodsGroupListSource();
    public GetGroupGoodsListPresenter(GroupGoodsListView tView) {super(tView); }

    public void getGroupList(int state,int page,String keyword) {

        mSource.groupList(state,page,keyword, new MyBaseCallback<GroupGoodsListModel>() {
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
