/*
 * Requests one page of the all-Dingchuang list by passing user, merchant, type, keyword, order,
 * sort and page values to a remote source, then reports the result to the view. The constructor
 * stores the view in its own field, registers it with attachPresenter and creates the source.
 * detachPresenter nulls that stored field, which the callbacks test before use.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AllDingchuangListView;
import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.source.remoteSource.RemoteAllDingchuangListSource;
import com.alrezo.model.source.sourceInterface.AllDingchuangListSource;

public class GetAllDingchuangListPresenter extends BasePresenter<AllDingchuangListView> {
    private RemoteAllDingchuangListSource remoteAllDingchuangListSource;
    private AllDingchuangListView allDingchuangListView;

    public GetAllDingchuangListPresenter(AllDingchuangListView allDingchuangListView) {
        this.allDingchuangListView = allDingchuangListView;
        attachPresenter(allDingchuangListView);
        remoteAllDingchuangListSource = new RemoteAllDingchuangListSource();
    }

    @Override
    public void detachPresenter() {
        allDingchuangListView = null;
    }

    /**
     * All seven arguments are forwarded in the same order to getAllDingchuangList. Nothing is
     * checked here, so a page or ID value is sent exactly as received.
     */
    public void getallDingchuangList(int userID, int merchantID, int typeID, String keyword, String order, String sort, int page) {
        remoteAllDingchuangListSource.getAllDingchuangList(userID, merchantID, typeID, keyword, order, sort, page, new AllDingchuangListSource.AllDingchuangListSourceCallback() {
            @Override
            public void onLoaded(DingchuangListModel dingchuangListModel) {
                // A null view means detachPresenter has already run. Otherwise a "success" result
                // goes to getAllDingchuangListSuccess and anything else goes to
                // getAllDingchuangListFail.
                if (allDingchuangListView != null) {
                    if(dingchuangListModel .getResult().equals("success")){
                        allDingchuangListView.getAllDingchuangListSuccess(dingchuangListModel);
                    }
                    else {
                        allDingchuangListView.getAllDingchuangListFail(dingchuangListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(allDingchuangListView!=null){
                    allDingchuangListView.getAllDingchuangListFail(error);
                }
            }
        });

    }
}
