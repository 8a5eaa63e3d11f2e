/*
 * Loads pages of one list resource in three modes, chosen by the int passed as the source's eighth
 * argument: 0 for a filtered search, 1 for getFootprint and 2 for getAttention. Each method first
 * passes that same number to setWhat1 and then sends the request. All three modes report through
 * the same onSuccess and onFail view methods. The presenter holds its own view reference, which
 * detachPresenter nulls so later replies are ignored. A "success" result delivers the whole list
 * model; any other result or a source failure delivers an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AllDingchuangListView;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAllDingchuangListSource;
import com.alrezo.tornado.model.source.sourceInterface.AllDingchuangListSource;

public class SuYuanPresenter extends BasePresenter<AllDingchuangListView>{
    private AllDingchuangListView allDingchuangListView;
    private RemoteAllDingchuangListSource remoteAllDingchuangListSource;

    public SuYuanPresenter(AllDingchuangListView allDingchuangListView) {
        this.allDingchuangListView = allDingchuangListView;
        attachPresenter(allDingchuangListView);
        remoteAllDingchuangListSource = new RemoteAllDingchuangListSource();
    }

    /**
     * All six filter strings and pageIndex go to the source unchanged, and mode 0 is the only one
     * that lets the caller set them.
     */
    public void getRoomList(String isHaveSee, String codes, String typeID2s, String keyword, String
            order, String sort, int pageIndex) {
        // Called before the request is sent, with the same number as the mode argument below. If
        // another mode is requested before this reply arrives, setWhat1 is called again with that
        // mode's number.
        setWhat1(0);
        remoteAllDingchuangListSource.getAllDingchuangList(isHaveSee, codes, typeID2s, keyword,
                order,sort, pageIndex, 0, new AllDingchuangListSource.AllDingchuangListSourceCallback() {
                    @Override
                    public void onLoaded(DingchuangListModel dingchuangListModel) {
                        if (allDingchuangListView != null) {
                            if (dingchuangListModel.getResult().equals("success")) {
                                allDingchuangListView.onSuccess(dingchuangListModel);
                            } else {
                                allDingchuangListView.onFail(dingchuangListModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String desc) {
                        if (allDingchuangListView != null) {
                            // onFail receives the source's description here and the model's error
                            // on the branch above, so the view cannot tell the two apart.
                            allDingchuangListView.onFail(desc);
                        }
                    }
                });
    }

    public void getFootprint(int pageIndex) {
        setWhat1(1);
        // Every filter is the empty string, so only pageIndex and mode 1 vary between calls.
        remoteAllDingchuangListSource.getAllDingchuangList("", "", "", "", "", "", pageIndex,
                1, new AllDingchuangListSource.AllDingchuangListSourceCallback() {
                    @Override
                    public void onLoaded(DingchuangListModel dingchuangListModel) {
                        if (allDingchuangListView != null) {
                            if (dingchuangListModel.getResult().equals("success")) {
                                allDingchuangListView.onSuccess(dingchuangListModel);
                            } else {
                                allDingchuangListView.onFail(dingchuangListModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String desc) {
                        if (allDingchuangListView != null) {
                            allDingchuangListView.onFail(desc);
                        }
                    }
                });
    }

    public void getAttention(int pageIndex) {
        setWhat1(2);
        // Same request shape as getFootprint, differing only in mode 2 and the number given to
        // setWhat1.
        remoteAllDingchuangListSource.getAllDingchuangList("", "", "", "", "", "", pageIndex,
                2, new AllDingchuangListSource.AllDingchuangListSourceCallback() {
                    @Override
                    public void onLoaded(DingchuangListModel dingchuangListModel) {
                        if (allDingchuangListView != null) {
                            if (dingchuangListModel.getResult().equals("success")) {
                                allDingchuangListView.onSuccess(dingchuangListModel);
                            } else {
                                allDingchuangListView.onFail(dingchuangListModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String desc) {
                        if (allDingchuangListView != null) {
                            allDingchuangListView.onFail(desc);
                        }
                    }
                });
    }

    @Override
    public void detachPresenter(){
        allDingchuangListView = null;
    }
}
