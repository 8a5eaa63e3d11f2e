/*
 * Loads the courier list and splits it into two lists for LogisticsView. Items from the group
 * named "常用" form the header list, and items from every other group form the main list. A search
 * by courier name is also offered. Both lists are fields reused across loads and handed to the
 * view by reference, so the view holds the same objects that the next successful load clears and
 * refills.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LogisticsView;
import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteLogisticsSource;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LogisticsPresenter extends BasePresenter<LogisticsView> {
    private LogisticsView mLogisticsView;
    private RemoteLogisticsSource mRemoteLogisticsSource;
    private List<LogisticesModel.ContentBean.DataBean> muneList = new ArrayList<>();
    private List<LogisticesModel.ContentBean.DataBean> headerList = new ArrayList<>();

    public LogisticsPresenter(LogisticsView view) {
        mLogisticsView = view;
        attachPresenter(mLogisticsView);
        mRemoteLogisticsSource = new RemoteLogisticsSource();
    }

    public void getLogistics() {
        mRemoteLogisticsSource.getLogistics(new MyBaseCallback<LogisticesModel>() {
            @Override
            public void onLoaded(LogisticesModel logisticesModel) {
                LLog.d("LogisticsPresenter", "_" + logisticesModel.toString());
                if (mLogisticsView != null) {
                    if (logisticesModel.getResult().equals("success")) {
                        // With null or empty content the lists are not cleared. The view then
                        // receives whatever muneList held from the previous load (empty on the
                        // first), and getHeaderLogisticsSuccess is not called.
                        if (logisticesModel.getContent() != null && logisticesModel.getContent().size() > 0) {
                            muneList.clear();
                            headerList.clear();
                            // Groups are scanned in server order and their items appended, so
                            // several "常用" groups merge into one header list. For example, groups
                            // 常用 with 3 items followed by two others with 2 and 4 give a header
                            // list of 3 and a main list of 6.
                            for (int i = 0; i < logisticesModel.getContent().size(); i++) {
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
                            // The main list is delivered before the header list, so a view that
                            // uses both receives them in this order.
                            mLogisticsView.getLogisticsSuccess(muneList);
                            mLogisticsView.getHeaderLogisticsSuccess(headerList);
                        } else {
                            mLogisticsView.getLogisticsSuccess(muneList);
                        }
                    } else {
                        mLogisticsView.getLogisticsFail(logisticesModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                LLog.d("LogisticsPresenter", "_" + s);
                if (mLogisticsView != null) {
                    mLogisticsView.getLogisticsFail(s);
                }
            }
        });
    }

    @Deprecated
    public void searchLogistics(String expressDeliveryCN) {
        // The courier name goes to the source unchanged. A failed search reuses getLogisticsFail,
        // the same callback as a failed list load.
        mRemoteLogisticsSource.searchLogistics(expressDeliveryCN, new MyBaseCallback<SearchLogisticesModel>() {
            @Override
            public void onLoaded(SearchLogisticesModel model) {
                if (mLogisticsView != null) {
                    if (model.getResult().equals("success")) {
                        mLogisticsView.searchLogisticsSuccess(model);
                    } else {
                        mLogisticsView.getLogisticsFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (mLogisticsView != null) {
                    mLogisticsView.getLogisticsFail(s);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mLogisticsView = null;
    }
}
