package com.alrezo.tornado.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Lifecycle-bound presenter that calls the category-by-keyword endpoint directly on MyAppService
 * instead of going through a source class.
 */
public class FindCategoryByKeywordPresenter extends BaseLifePresenter<AbstractBaseView<GoodsSystemModel>> {

    public FindCategoryByKeywordPresenter(LifecycleOwner owner, AbstractBaseView<GoodsSystemModel> tView) {
        super(owner, tView);
    }

    public void findCategoryByKeyword(int typeID, int merchantID, int activityTag,
                                      String sort, int saleType, String keyword, String subTypeIds, String subDIYTypeIds, String order) {
        // The request runs on the IO scheduler and results are delivered on the Android main
        // thread, so the view can be touched directly. The Disposable from onSubscribe is not
        // kept, so this call itself never cancels the request; the null check on view is what
        // stops late delivery.
        MyAppService.myAppService
                .findCategoryByKeyword(typeID, merchantID, activityTag, sort, saleType, keyword, subTypeIds, subDIYTypeIds, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsSystemModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodsSystemModel model) {
                        if (view == null) return;

                        if (model.getResult().equals("success")) {
                            view.onSuccess(model);
                        } else {
                            view.onFailure(model.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // Transport and parse errors are turned into a displayable message by
                        // ResponseError.
                        view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
