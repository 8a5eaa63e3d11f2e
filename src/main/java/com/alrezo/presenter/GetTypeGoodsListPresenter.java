/*
 * Loads a paged, filtered goods list from a remote source and passes the outcome to a view. The
 * constructor stores the view and builds its own remote source. getShopGoodsList forwards every
 * argument unchanged, and the anonymous callback maps the response onto the view's success or fail
 * method. detachPresenter clears the stored view, and each callback checks it for null first, so a
 * response that arrives after detaching is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetTypeGoodsListView;
import com.alrezo.model.bean.GoodsListBean;
import com.alrezo.model.source.remoteSource.RemoteGetTypeGoodsListSource;
import com.alrezo.model.source.sourceInterface.GetTypeGoodsListSource;

public class GetTypeGoodsListPresenter extends BasePresenter<GetTypeGoodsListView> {
    private GetTypeGoodsListView mGetTypeGoodsListView;
    private RemoteGetTypeGoodsListSource mRemoteGetTypeGoodsListSource;

    public GetTypeGoodsListPresenter(GetTypeGoodsListView getTypeGoodsListView) {
        mGetTypeGoodsListView = getTypeGoodsListView;
        mRemoteGetTypeGoodsListSource = new RemoteGetTypeGoodsListSource();
        attachPresenter(mGetTypeGoodsListView);
    }

    public void getShopGoodsList(int userID,String goodsName,String typeID,String typeID2,String order,String filter,String sort,int page) {
        mRemoteGetTypeGoodsListSource.getTypeGoodsList(userID,goodsName,typeID,typeID2,order,filter,sort,page, new GetTypeGoodsListSource.GetTypeGoodsListCallback() {
            @Override
            public void onLoaded(GoodsListBean shopDetailsBean) {
                if (mGetTypeGoodsListView != null) {
                    // Only the exact strings "success" and "fail" reach the view; any other result
                    // value produces no view callback at all.
                    if (shopDetailsBean.result.equals("success")) {
                        mGetTypeGoodsListView.getTypeGoodsListSuccess(shopDetailsBean);
                    } else if (shopDetailsBean.result.equals("fail")){
                        mGetTypeGoodsListView.getTypeGoodsListFail(shopDetailsBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mGetTypeGoodsListView != null) {
                    mGetTypeGoodsListView.getTypeGoodsListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mGetTypeGoodsListView = null;
    }
}
