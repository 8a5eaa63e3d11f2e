/*
 * Loads one page of a user's collected items for five kinds of content (goods, shops, news,
 * dingchuang and courses) and hands each result to the matching pair of CollectView callbacks.
 * Each method forwards userID, type and page unchanged to RemoteCollectSource. The loaded model
 * goes straight to the view without any check of its result field, so the view has to inspect the
 * model itself. A fail callback comes only from the source's not-available path. The five requests
 * share one source and one view field; detachPresenter nulls that field, which silences any reply
 * still in flight.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CollectView;
import com.alrezo.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.news.CollectNewsModel;
import com.alrezo.model.bean.collect.shops.CollectShopModel;
import com.alrezo.model.source.remoteSource.RemoteCollectSource;
import com.alrezo.model.source.sourceInterface.CollectSource;

public class CollectPresenter extends BasePresenter<CollectView> {
    /**
     * Created once in the constructor and reused for every kind, so several list requests may be
     * pending at the same time, each with its own callback object.
     */
    private RemoteCollectSource remoteCollectSource;
    private CollectView collectView;

    public CollectPresenter(CollectView collectView) {
        this.collectView = collectView;
        attachPresenter(this.collectView);
        remoteCollectSource = new RemoteCollectSource();
    }

    /**
     * type is forwarded as-is together with userID and page; all five loaders take the same three
     * arguments in this order.
     */
    public void getGoods(int userID, int type, int page) {
        remoteCollectSource.getCollectGoods(userID, type, page, new CollectSource.GetCollectGoodsCallback() {

            @Override
            public void onCollectGoodsLoaded(CollectGoodsModel collectGoodsModel) {
                if (collectView != null) {
                    // Unlike the presenters that compare the result to "success", a model that
                    // reports failure still arrives here as a success.
                    collectView.getCollectGoodsSuccess(collectGoodsModel);
                }
            }

            @Override
            public void onCollectGoodsNotAvailable(String error) {
                if (collectView != null) {
                    collectView.getCollectGoodsFail(error);
                }
            }
        });
    }

    public void getShops(int userID, int type, int page) {
        remoteCollectSource.getCollectShops(userID, type, page, new CollectSource.GetCollectShopsCallback() {

            @Override
            public void onCollectShopsLoaded(CollectShopModel collectShopModel) {
                if (collectView != null) {
                    collectView.getCollectShopsSuccess(collectShopModel);
                }
            }

            @Override
            public void onCollectShopsNotAvailable(String error) {
                if (collectView != null) {
                    collectView.getCollectShopsFail(error);
                }
            }
        });
    }

    public void gettNews(int userID, int type, int page) {
        remoteCollectSource.getCollectNews(userID, type, page, new CollectSource.GetCollectNewsCallback() {

            @Override
            public void onCollectNewsLoaded(CollectNewsModel collectNewsModel) {
                if (collectView != null) {
                    collectView.getCollectNewsSuccess(collectNewsModel);
                }
            }

            @Override
            public void onCollectNewsNotAvailable(String error) {
                if (collectView != null) {
                    collectView.getCollectNewsFail(error);
                }
            }
        });
    }

    public void getDingchuang(int userID, int type, int page) {
        remoteCollectSource.getCollectDingchuang(userID, type, page, new CollectSource.GetCollectDingchuangCallback() {

            @Override
            public void onCollectDingchuangLoaded(CollectDingchuangModel collectDingchuangModel) {
                if (collectView != null) {
                    collectView.getCollectDingchaungSuccess(collectDingchuangModel);
                }
            }

            @Override
            public void onCollectDingchuangNotAvailable(String error) {
                if (collectView != null) {
                    collectView.getCollectDingchaungFail(error);
                }
            }
        });
    }

    /**
     * page is passed through as given; how pages are numbered is set by the source.
     */
    public void getCourses(int userID, int type, int page) {
        remoteCollectSource.getCollectCourses(userID, type, page, new CollectSource.GetCollectCoursesCallback() {

            @Override
            public void onCollectCoursesLoaded(CollectCoursesModel collectCoursesModel) {
                if (collectView != null) {
                    collectView.getCollectCoursesSuccess(collectCoursesModel);
                }
            }

            @Override
            public void onCollectCoursesNotAvailable(String error) {
                if (collectView != null) {
                    collectView.getCollectCoursesFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Every callback above tests collectView for null, so after this call no list result
        // reaches the view.
        collectView = null;
    }

}
