package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.FindOrderListView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteFindOrderListSource;

/**
 * Loads paged order lists for either the buyer or the merchant; both paths report to the same
 * onSuccess and onFailure on the view.
 */
public class FindOrderListPresenter extends AbstractBaseSourcePresenter<FindOrderListView, RemoteFindOrderListSource> {

    public FindOrderListPresenter(FindOrderListView tView) {
        super(tView);
    }

    @Override
    protected RemoteFindOrderListSource createSource() {
        return new RemoteFindOrderListSource();
    }

    /**
     * Arguments are forwarded in the order the source expects, which differs from
     * findMerchantOrderList, so keep the order when editing either call.
     */
    public void findOrderList(int state, int page, String startTime, String endTime, String keyword) {
        source.findOrderList(state, page, startTime, endTime, keyword, new MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>>() {
            @Override
            public void onLoaded(AbsBaseModel<MergeOrderListContentModel> model) {
                if (view == null) return;
                if (model.getResult().equals("success")) {
                    view.onSuccess(model);
                } else {
                    view.onFailure(model.getError());
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (view == null) return;
                view.onFailure(err);
            }
        });
    }

    /**
     * saleType is a boxed Integer, so null can be passed through to the source.
     */
    public void findMerchantOrderList(int state, Integer saleType, String keyword, int page, String startTime, String endTime) {
        source.findMerchantOrderList(state, saleType, keyword, page, startTime, endTime, new MyBaseCallback<AbsBaseModel<MergeOrderListContentModel>>() {
            @Override
            public void onLoaded(AbsBaseModel<MergeOrderListContentModel> model) {
                if (view == null) return;
                if (model.getResult().equals("success")) {
                    view.onSuccess(model);
                } else {
                    view.onFailure(model.getError());
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (view == null) return;
                view.onFailure(err);
            }
        });
    }

}
