/*
 * Loads a page of group listings under many filters and reports it to the view; the class is
 * marked deprecated. All ten arguments go in the same order to the source's groupList, followed by
 * the callback. The callback sends a "success" model to onSuccess. Any other result's error, or an
 * unavailable source's message, goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GroupListView;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGroupListSource;

@Deprecated
public class GetGroupListPresenter extends AbstractBasePresenter<GroupListView> {

    private RemoteGroupListSource mSource = new RemoteGroupListSource();

    public GetGroupListPresenter(GroupListView tView) {
        super(tView);
    }

    /**
     * The int and string filters are passed on unchanged; none is checked here.
     */
    public void getGroupList(int typeID, int merchantID, int activityTag, String sort, int saleType, String keyword, String subTypeIds, String subDIYTypeIds, String order, int page) {

        mSource.groupList(typeID, merchantID, activityTag, sort, saleType, keyword, subTypeIds, subDIYTypeIds, order, page, new MyBaseCallback<GroupListModel>() {
            @Override
            public void onLoaded(GroupListModel model) {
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
