package com.alrezo.tornado.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FindGoodsInfoListByTypePresenter extends BaseLifePresenter<AbstractBaseView<GroupListModel>> {

    public FindGoodsInfoListByTypePresenter(LifecycleOwner owner, AbstractBaseView<GroupListModel> tView) {
        super(owner, tView);
    }

    /**
     * Short form: no price range, shop type, seen flag or codes (all null) and countNum 0.
     */
    public void findGoodsInfoListByType(int typeID, int merchantID,
                                        int activityTag, String sort, int saleType, String keyword, String subTypeIds, String subDIYTypeIds, String order, int page) {

        findGoodsInfoListByType(typeID, merchantID, activityTag, sort, saleType, keyword, subTypeIds, subDIYTypeIds, order, page, null, null, null, null, null, 0);

    }

    public void findGoodsInfoListByType(int typeID, int merchantID,
                                        int activityTag, String sort, int saleType, String keyword, String subTypeIds, String subDIYTypeIds,
                                        String order, int page, String minPrice, String maxPrice, String shopType, String isHaveSee,
                                        String codes, int countNum) {
        // Page size is fixed at 20 items, so page selects which block of 20 the server returns.
        int CountPage = 20;
        // Subscribes on IO and observes on the main thread; the Disposable is dropped, so the view
        // == null checks are what guard against updates after detach.
        MyAppService.myAppService
                .findGoodsInfoListByType(typeID, merchantID, activityTag, sort, saleType, keyword, subTypeIds, subDIYTypeIds,
                        order, minPrice, maxPrice, shopType, isHaveSee, codes, CountPage, page, countNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupListModel model) {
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
                        view.onFailure(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
