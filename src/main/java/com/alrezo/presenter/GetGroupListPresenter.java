/*
 * Runs a filtered, sorted and paged group list query through RemoteGroupListSource and reports the
 * model or an error to a GroupListView. The view is given to the AbstractBasePresenter constructor
 * and read back through the inherited view field, which is checked for null before each delivery.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GroupListView;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGroupListSource;

public class GetGroupListPresenter extends AbstractBasePresenter<GroupListView> {

    private RemoteGroupListSource mSource;

    public GetGroupListPresenter(GroupListView tView) {
        super(tView);
        mSource = new RemoteGroupListSource();
    }

    /**
     * All ten filter values are forwarded to groupList unchanged and in the same order; several
     * Strings sit next to each other, so a swapped argument still compiles.
     */
    public void getGroupList(int typeID, int merchantID, int activityTag, String sort, int saleType, String keyword, String subTypeIds, String subDIYTypeIds,String order, int page) {
        mSource.groupList(typeID, merchantID, activityTag, sort, saleType, keyword, subTypeIds, subDIYTypeIds,order, page, new MyBaseCallback<GroupListModel>() {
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
