/*
 * Loads the list of logistics companies and splits it into a header group and a main list for a
 * LogisticsView, and also runs a company search. getLogistics walks the server's content groups,
 * putting entries from the group named "常用" into headerList and all others into muneList. It then
 * hands both lists to the view. searchLogistics passes the query through and returns the search
 * model. Both methods report server and transport errors through getLogisticsFail, and
 * detachPresenter clears the view so pending callbacks are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LogisticsView;
import com.alrezo.model.bean.LogisticesModel;
import com.alrezo.model.bean.SearchLogisticesModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteLogisticsSource;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {
    private LogisticsView mLogisticsView;
    private RemoteLogisticsSource mRemoteLogisticsSource;

    /**
     * Entries from every group not named "常用" in the last load; the same list object is refilled
     * and passed to the view on each load.
     */
    private List<LogisticesModel.ContentBean.DataBean> muneList = new ArrayList<>();
    /**
     * Entries from the "常用" group; it is cleared and refilled in step with muneList.
     */
    private List<LogisticesModel.ContentBean.DataBean> headerList = new ArrayList<>();

    public LogisticsPresenter(LogisticsView logisticsView) {
        this.mLogisticsView = logisticsView;
        attachPresenter(mLogisticsView);
        mRemoteLogisticsSource = new RemoteLogisticsSource();
    }


    public void getLogistics() {
        mRemoteLogisticsSource.getLogistics(new MyBaseCallback<LogisticesModel>() {
            @Override
            public void onLoaded(LogisticesModel logisticesModel) {
                // Logs the whole model before the view check, so it is logged even after detach.
                LLog.d("LogisticsPresenter", "_" + logisticesModel.toString());
                if (mLogisticsView == null) {
                    return;
                } else {
                    if (logisticesModel.getResult().equals("success")) {
                        if (logisticesModel.getContent() != null && logisticesModel.getContent().size() > 0) {

                            // Clearing first stops a repeated load from doubling entries; since
                            // the view was given these same list objects before, it sees them
                            // emptied and refilled.
                            muneList.clear();
                            headerList.clear();
                            for (int i = 0; i < logisticesModel.getContent().size(); i++) {
                                // Groups are split by name and server order is kept. For example,
                                // content of ["常用" with 2 entries, "B" with 3, "C" with 1] leaves
                                // headerList with 2 entries and muneList with 4, B's before C's.
                                if (logisticesModel.getContent().get(i).getName().equals("常用")) {
                                    for (int j = 0; j < logisticesModel.getContent().get(i).getData().size(); j++) {
                                        headerList.add(logisticesModel.getContent().get(i).getData().get(j));
                                    }
                                } else {
                                    for (int j = 0; j < logisticesModel.getContent().get(i).getData().size(); j++) {
                                        muneList.add(logisticesModel.getContent().get(i).getData().get(j));
                                    }
                                }

                            }
                            mLogisticsView.getLogisticsSuccess(muneList);
                            mLogisticsView.getHeaderLogisticsSuccess(headerList);
                        } else {
                            // With no content groups, muneList is passed without being cleared, so
                            // it still holds the last non-empty load's entries, or nothing on the
                            // first load, and getHeaderLogisticsSuccess is not called.
                            mLogisticsView.getLogisticsSuccess(muneList);
                        }
                    } else {
                        mLogisticsView.getLogisticsFail(logisticesModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                LLog.d("LogisticsPresenter", "_" + error);
                if (mLogisticsView == null) {
                    return;
                } else {
                    mLogisticsView.getLogisticsFail(error);
                }
            }
        });
    }

    /**
     * The search reports failures through getLogisticsFail, the same view method getLogistics
     * uses, so the callback alone does not say which request failed.
     */
    public void searchLogistics(String expressDeliveryCN) {
        mRemoteLogisticsSource.searchLogistics(expressDeliveryCN, new MyBaseCallback<SearchLogisticesModel>() {
            @Override
            public void onLoaded(SearchLogisticesModel model) {
                if (mLogisticsView == null) {
                    return;
                } else {
                    if (model.getResult().equals("success")) {
                        mLogisticsView.searchLogisticsSuccess(model);
                    } else {
                        mLogisticsView.getLogisticsFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mLogisticsView == null) {
                    return;
                } else {
                    mLogisticsView.getLogisticsFail(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        // Both callbacks in each method test this field before touching the view.
        mLogisticsView = null;
    }
}
