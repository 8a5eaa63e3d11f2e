/*
 * Loads a page of reviews for one commodity directly from MyAppService and delivers it to an
 * AbstractBaseView. The request runs on an IO thread, and RxLife.toMain(this) brings its results
 * back to the main thread, tied to this presenter. A response with result "success" goes to
 * onSuccess and any other result passes its error to onFailure. Any error signalled by the stream
 * becomes a failure message through ResponseError.handle.
 */
package com.alrezo.tornado.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GetReviewListPlusPresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<List<ReviewListContentReviewModel>>>> {

        public GetReviewListPlusPresenter(LifecycleOwner lifecycleOwner, AbstractBaseView<AbsBaseModel<List<ReviewListContentReviewModel>>> view) {
                super(lifecycleOwner, view);
        }

        /**
         * The arguments are passed to getReviewListPlus in the order they are declared.
         * CommentType is the only boxed parameter, so it alone can be null at this point.
         */
        public void getReviewListPlus(
                int CommodityDetailsKeyID,
                String SaleType,
                Integer CommentType,
                int hasRecomment,
                int hasPicture,
                int hasAdd,
                String Order,
                String Sort,
                int Size,
                int Page) {
                MyAppService.myAppService.getReviewListPlus(CommodityDetailsKeyID,
                        SaleType,
                        CommentType,
                        hasRecomment,
                        hasPicture,
                        hasAdd,
                        Order,
                        Sort,
                        Size,
                        Page)
                        .subscribeOn(Schedulers.io())
                        .to(RxLife.toMain(this))
                        .subscribe(new Observer<AbsBaseModel<List<ReviewListContentReviewModel>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(AbsBaseModel<List<ReviewListContentReviewModel>> model) {
                                        // Example: result "success" calls onSuccess with the whole
                                        // model, and result "fail" with error "timeout" calls
                                        // onFailure("timeout"). The result is read before the
                                        // null-view check.
                                        boolean success = model.getResult().equals("success");
                                        if (success) {
                                                if (view != null) {
                                                        view.onSuccess(model);
                                                }
                                        } else {
                                                if (view != null) {
                                                        view.onFailure(model.getError());
                                                }
                                        }
                                }

                                @Override
                                public void onError(Throwable e) {
                                        if (view != null) {
                                                // Stream errors skip onNext entirely;
                                                // ResponseError.handle turns the Throwable into the
                                                // value that onFailure takes.
                                                view.onFailure(ResponseError.handle(e));
                                        }
                                }

                                @Override
                                public void onComplete() {
                                }
                        });
        }

}
