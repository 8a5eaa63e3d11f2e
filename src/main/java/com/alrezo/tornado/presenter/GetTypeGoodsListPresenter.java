/*
 * Loads a goods list for a shop user, one page at a time, filtered by name, two type IDs, order,
 * filter and sort, and reports it to a GetTypeGoodsListView. The constructor stores the view,
 * creates the remote source and attaches the view. detachPresenter nulls the stored view, so the
 * callback stops delivering.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetTypeGoodsListView;
import com.alrezo.tornado.model.bean.GoodsListBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetTypeGoodsListSource;
import com.alrezo.tornado.model.source.sourceInterface.GetTypeGoodsListSource;

public class GetTypeGoodsListPresenter extends BasePresenter<GetTypeGoodsListView>{
	private GetTypeGoodsListView mGetTypeGoodsListView;
	private RemoteGetTypeGoodsListSource mRemoteGetTypeGoodsListSource;

	public GetTypeGoodsListPresenter(GetTypeGoodsListView getTypeGoodsListView){
		mGetTypeGoodsListView = getTypeGoodsListView;
		mRemoteGetTypeGoodsListSource = new RemoteGetTypeGoodsListSource();
		attachPresenter(mGetTypeGoodsListView);
	}

	/**
	 * 获取店铺商品列表
	 * @param userID 用户ID
	 */
	public void getShopGoodsList(int userID,String goodsName,String typeID,String typeID2,String order,String filter,String sort,int page){
		// All eight arguments are forwarded unchanged; no check is made here on null strings or
		// page numbers.
		mRemoteGetTypeGoodsListSource.getTypeGoodsList(userID, goodsName, typeID, typeID2, order, filter, sort, page, new GetTypeGoodsListSource.GetTypeGoodsListCallback() {
			@Override
			public void onLoaded(GoodsListBean shopDetailsBean) {
				if (mGetTypeGoodsListView != null){
					if (shopDetailsBean.result.equals("success")){
						mGetTypeGoodsListView.getTypeGoodsListSuccess(shopDetailsBean);
					}else if (shopDetailsBean.result.equals("fail")){
						mGetTypeGoodsListView.getTypeGoodsListFail(shopDetailsBean.error);
					}
				}
			}

			@Override
			public void onNotAvailable(String error) {
				if (mGetTypeGoodsListView != null){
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
