/*
 * Loads goods type lists from a remote source and reports them to a view, either the general list
 * or the list for one merchant. Both requests share the view's fail method. Success goes to
 * getGoodsTypeListSuccess or to getMyTopeListSuccess, depending on which request was made. The
 * view is kept in a field that detachPresenter nulls, and every callback checks it first, so late
 * responses are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsTypeListView;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.model.source.remoteSource.RemoteGoodsTypeListSource;
import com.alrezo.model.source.sourceInterface.GoodsTypeListSource;

public class GoodsTypeListPresenter extends BasePresenter<GoodsTypeListView> {

    private GoodsTypeListView goodsTypeListView;
    private RemoteGoodsTypeListSource remoteGoodsTypeListSource;

    public GoodsTypeListPresenter(GoodsTypeListView goodsTypeListView) {
        this.goodsTypeListView = goodsTypeListView;
        attachPresenter(this.goodsTypeListView);
        remoteGoodsTypeListSource = new RemoteGoodsTypeListSource();
    }

    public void getGoodsTypeList() {
        remoteGoodsTypeListSource.getGoodsTypeList(new GoodsTypeListSource.GoodsTypeListCallback() {
            @Override
            public void onLoaded(GoodsTypeListModel goodsTypeListModel) {
                if (goodsTypeListView != null) {
                    // Results other than "success" or "fail" are dropped without a view callback.
                    if (goodsTypeListModel.getResult().equals("success")) {//成功
                        goodsTypeListView.getGoodsTypeListSuccess(goodsTypeListModel);
                    } else if (goodsTypeListModel.getResult().equals("fail")){
                        goodsTypeListView.getGoodsTypeListFail(goodsTypeListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (goodsTypeListView != null) {
                    goodsTypeListView.getGoodsTypeListFail(error);
                }
            }
        });
    }

    /**
     * The userID is ignored; this overload makes the same parameterless request as
     * getGoodsTypeList().
     */
    public void getGoodsTypeList(int userID) {
        getGoodsTypeList();
    }

    /**
     * merchantID is passed through to the remote source unchanged; the rest of the handling
     * mirrors getGoodsTypeList except for the success method.
     */
    public void getMyTopeList(int merchantID) {
        remoteGoodsTypeListSource.getMyTopeList(merchantID,new GoodsTypeListSource.GoodsTypeListCallback() {
            @Override
            public void onLoaded(GoodsTypeListModel goodsTypeListModel) {
                if (goodsTypeListView == null) {
                    return;
                }
                // A fail result here is reported through getGoodsTypeListFail, so failures from
                // both requests look the same to the view.
                if (goodsTypeListModel.getResult().equals("success")) {
                    goodsTypeListView.getMyTopeListSuccess(goodsTypeListModel);
                } else if (goodsTypeListModel.getResult().equals("fail")){
                    goodsTypeListView.getGoodsTypeListFail(goodsTypeListModel.getError());
                }
            }
            @Override
            public void onNotAvailable(String error) {
                if (goodsTypeListView != null) {
                    goodsTypeListView.getGoodsTypeListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        goodsTypeListView = null;
    }
}
