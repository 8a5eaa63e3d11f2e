/*
 * Loads one page of the all-Dingchuang list for a view. The request goes to
 * RemoteAllDingchuangListSource, and the reply becomes a success or failure call on
 * AllDingchuangListView. A reply is treated as success only when its result equals "success";
 * otherwise its error text is passed on, as is any message from onNotAvailable.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AllDingchuangListView;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAllDingchuangListSource;
import com.alrezo.tornado.model.source.sourceInterface.AllDingchuangListSource;

public class GetAllDingchuangListPresenter extends BasePresenter<AllDingchuangListView>{

    /**
     * Held here as well as passed to attachPresenter; only this field is read by the callbacks and
     * cleared on detach.
     */
    private AllDingchuangListView allDingchuangListView;
    private RemoteAllDingchuangListSource remoteAllDingchuangListSource;

    public GetAllDingchuangListPresenter(AllDingchuangListView allDingchuangListView){
        this.allDingchuangListView = allDingchuangListView;
        attachPresenter(this.allDingchuangListView);
        remoteAllDingchuangListSource = new RemoteAllDingchuangListSource();
    }

    public void getallDingchuangList(int goodsTypeID,int statusID,int currentIndex,String keyWord,String startDate,String endDate,int pageSize){
        remoteAllDingchuangListSource.getAllDingchuangList(goodsTypeID, statusID, currentIndex, keyWord, startDate, endDate, pageSize, new AllDingchuangListSource.AllDingchuangListSourceCallback() {
            @Override
            public void onLoaded(DingchuangListModel dingchuangListModel) {
                if (allDingchuangListView != null){
                    if (dingchuangListModel.getResult().equals("success")){
                        allDingchuangListView.getAllDingchuangListSuccess(dingchuangListModel);
                    }else {
                        allDingchuangListView.getAllDingchuangListFail(dingchuangListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errMsg) {
                if (allDingchuangListView != null){
                    allDingchuangListView.getAllDingchuangListFail(errMsg);
                }
            }

        });

    }

    /**
     * Clearing the field makes late replies fall through the null checks instead of reaching a
     * view that is gone.
     */
    @Override
    public void detachPresenter() {
        this.allDingchuangListView = null;
    }
}
