package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteFindOrderDetailByMergeOrderNoSource;

/**
 * Both lookups hit the same source method and differ only in the leading flag: 0 for the buyer's
 * order detail, 1 for the merchant's.
 */
public class FindOrderDetailByMergeOrderNoPresenter extends AbstractBaseSourcePresenter<FindOrderDetailByMergeOrderNoView, RemoteFindOrderDetailByMergeOrderNoSource> {

    public FindOrderDetailByMergeOrderNoPresenter(FindOrderDetailByMergeOrderNoView tView) {
        super(tView);
    }

    @Override
    protected RemoteFindOrderDetailByMergeOrderNoSource createSource() {
        return new RemoteFindOrderDetailByMergeOrderNoSource();
    }

    public void findOrderDetailByMergeOrderNo(String mergeOrderNo) {
        // Flag 0 selects the buyer-side detail of a merged order.
        source.findOrderDetailByMergeOrderNo(0, mergeOrderNo, new MyBaseCallback<AbsBaseModel<MergeShoppingValueModel>>() {
            @Override
            public void onLoaded(AbsBaseModel<MergeShoppingValueModel> model) {
                // Results after detach are dropped.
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

    public void findMerchantOrderDetailByMergeOrderNo(String mergeOrderNo) {
        // Flag 1 selects the merchant-side detail; the success path and view callbacks are the
        // same as the buyer version.
        source.findOrderDetailByMergeOrderNo(1, mergeOrderNo, new MyBaseCallback<AbsBaseModel<MergeShoppingValueModel>>() {
            @Override
            public void onLoaded(AbsBaseModel<MergeShoppingValueModel> model) {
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
