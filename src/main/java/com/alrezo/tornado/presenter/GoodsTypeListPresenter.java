/*
 * Fetches goods type lists through a remote source and reports them to a view kept in this class's
 * own field. The constructor stores the view, registers it with attachPresenter and creates the
 * source. detachPresenter clears the field, so replies that arrive later are ignored. Two requests
 * share the view's fail callback: a general list tagged with its fetch type, and a merchant's list
 * with its own success callback. Only the results "success" and "fail" reach the view, and any
 * other result is silently dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGoodsTypeListSource;
import com.alrezo.tornado.model.source.sourceInterface.GoodsTypeListSource;

public class GoodsTypeListPresenter extends BasePresenter<GoodsTypeListView>{
    /**
     * Own reference to the view; it is checked before every callback and set to null by
     * detachPresenter.
     */
    private GoodsTypeListView goodsTypeListView;
    private RemoteGoodsTypeListSource remoteGoodsTypeListSource;

    public GoodsTypeListPresenter(GoodsTypeListView goodsTypeListView){
        this.goodsTypeListView = goodsTypeListView;
        attachPresenter(this.goodsTypeListView);
        this.remoteGoodsTypeListSource = new RemoteGoodsTypeListSource();
    }

    public void getGoodsTypeList() {
        // The no-argument form uses fetch type 0.
        getGoodsTypeList(0);
    }

    public void getGoodsTypeList(int fetchType) {
        remoteGoodsTypeListSource.getGoodsTypeList(fetchType,new GoodsTypeListSource.GoodsTypeListCallback() {
            @Override
            public void onLoaded(GoodsTypeListModel goodsTypeListModel) {
                // The fetch type is stamped onto the model before the view check, so a view that
                // issues several kinds can tell which reply this is. For example, a call with 2
                // yields a model reporting 2.
                goodsTypeListModel.setFetchType(fetchType);
                if(goodsTypeListView != null) {
                    if (goodsTypeListModel.getResult().equals("success")) {
                        goodsTypeListView.getGoodsTypeListSuccess(goodsTypeListModel);
                    } else if (goodsTypeListModel.getResult().equals("fail")){
                        goodsTypeListView.getGoodsTypeListFail(goodsTypeListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (goodsTypeListView != null)
                    goodsTypeListView.getGoodsTypeListFail(error);
            }
        });
    }

    public void getMyTopeList(int merchantID) {
        remoteGoodsTypeListSource.getMyTopeList(merchantID,new GoodsTypeListSource.GoodsTypeListCallback() {
            @Override
            public void onLoaded(GoodsTypeListModel goodsTypeListModel) {
                if (goodsTypeListView == null)
                    return;
                if(goodsTypeListModel.getResult().equals("success")){
                    goodsTypeListView.getMyTopeListSuccess(goodsTypeListModel);
                }else if(goodsTypeListModel.getResult().equals("fail")){
                    // Failures from this request use the same fail callback as getGoodsTypeList,
                    // so the view cannot tell the two apart from the callback alone.
                    goodsTypeListView.getGoodsTypeListFail(goodsTypeListModel.getError());
                }

            }

            @Override
            public void onNotAvailable(String error) {
                if (goodsTypeListView != null)
                    goodsTypeListView.getGoodsTypeListFail(error);
            }
        });
    }



    @Override
    public void detachPresenter() {
        // Once cleared, every pending callback above skips the view.
        this.goodsTypeListView = null;
    }

}
