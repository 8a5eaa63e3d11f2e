/*
 * Loads the reviews for a merged order number and reports them to OrderReviewDetailView. The
 * source from createSource receives the number, and its callback returns an AbsBaseModel wrapping
 * a map from string keys to lists of review content. A "success" result passes the whole wrapper
 * to onSuccess. Any other result, or an unavailable source, passes an error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.OrderReviewDetailView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteOrderReviewDetailSource;

import java.util.HashMap;
import java.util.List;

public class OrderReviewDetailPresenter extends AbstractBaseSourcePresenter<OrderReviewDetailView, RemoteOrderReviewDetailSource> {
    public OrderReviewDetailPresenter(OrderReviewDetailView orderReviewDetailView) {
        super(orderReviewDetailView);
    }

    @Override
    protected RemoteOrderReviewDetailSource createSource() {
        return new RemoteOrderReviewDetailSource();
    }

    public void getReviewDetailsByMergeOrderNo(String mergeOderNo) {
        // The map's keys are whatever strings the server sends. This presenter does not read or
        // regroup the lists.
        source.getReviewDetailsByMergeOrderNo(mergeOderNo, new MyBaseCallback<AbsBaseModel<HashMap<String, List<EvaluteContentModel>>>>() {
            @Override
            public void onLoaded(AbsBaseModel<HashMap<String, List<EvaluteContentModel>>> absBaseModel) {
                if (view != null) {
                    if (absBaseModel.getResult().equals("success")) {
                        view.onSuccess(absBaseModel);
                    } else {
                        view.onFailure(absBaseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
