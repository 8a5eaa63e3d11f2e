/*
 * Loads a user's collected items of one of five kinds (goods, shops, news, dingchuang and courses)
 * one page at a time through a RemoteCollectSource, and reports each outcome to a CollectView.
 * Each public method passes the user ID, a fixed kind code and the page to the source along with a
 * callback. When a model arrives, the callback calls the view's success method if the model's
 * result equals "success", and otherwise calls the fail method with the model's error text. An
 * unavailable response goes to the same fail method with the source's error text. Every callback
 * reads the shared view field, and detachPresenter clears it, so replies that arrive after
 * detaching are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CollectView;
import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.CollectSource;

/**
 * 收藏 列表 Presenter
 * 不再使用
 */
@Deprecated
public class CollectPresenter extends BasePresenter<CollectView> {

    /**
     * Created once in the constructor and reused for every request; each getter method issues its
     * request through it.
     */
    private RemoteCollectSource remoteCollectSource;

    /**
     * Kept apart from what attachPresenter stores so that detachPresenter can null it; every
     * callback reads this field, not a captured copy, at the moment the reply arrives.
     */
    private CollectView collectView;


    public CollectPresenter(CollectView collectView) {

        this.collectView = collectView;

        // Registers the view with the base presenter; this class's own callbacks never read that
        // stored reference, only collectView.
        attachPresenter(collectView);

        remoteCollectSource = new RemoteCollectSource();
    }

    @Override
    public void detachPresenter() {

        // Only the local view reference is cleared; requests already in flight still complete, but
        // their callbacks find null and report nothing.
        collectView = null;
    }

    /**
     * Requests the given page of the user's collected goods; the method returns at once and the
     * outcome arrives later through one of the two callback methods below.
     */
    public void getGoods(int UserID, int page) {

        // 收藏类型 1: 商品
        remoteCollectSource.getCollectGoods(UserID, 1, page, new CollectSource.GetCollectGoodsCallback() {
            @Override
            public void onCollectGoodsLoaded(CollectGoodsModel collectGoodsModel) {

                if (null != collectView) {

                    // The comparison is exact and case-sensitive: any other result string, for
                    // example "fail", is treated as a failure and the model's error text is
                    // forwarded.
                    if (collectGoodsModel.getResult().equals("success")) {

                        collectView.getCollectGoodsSuccess(collectGoodsModel);
                    } else {

                        collectView.getCollectGoodsFail(collectGoodsModel.getError());
                    }
                }
            }

            @Override
            public void onCollectGoodsNotAvailable(String error) {

                if (null != collectView) {

                    collectView.getCollectGoodsFail(error);
                }
            }
        });
    }


    /**
     * Same flow as getGoods, with kind code 2 and the shop callbacks and view methods.
     */
    public void getShops(int UserID, int page) {

        // 收藏类型 2: 店铺
        remoteCollectSource.getCollectShops(UserID, 2, page, new CollectSource.GetCollectShopsCallback() {
            @Override
            public void onCollectShopsLoaded(CollectShopModel collectShopModel) {

                if (null != collectView) {

                    if (collectShopModel.getResult().equals("success")) {

                        collectView.getCollectShopsSuccess(collectShopModel);
                    } else {

                        collectView.getCollectShopsFail(collectShopModel.getError());
                    }
                }

            }

            @Override
            public void onCollectShopsNotAvailable(String error) {

                if (null != collectView) {

                    collectView.getCollectShopsFail(error);
                }

            }
        });
    }


    /**
     * Same flow as getGoods, with kind code 3, routed to the news view methods.
     */
    public void gettNews(int UserID, int page) {

        // 收藏类型 3: 新闻
        remoteCollectSource.getCollectNews(UserID, 3, page, new CollectSource.GetCollectNewsCallback() {
            @Override
            public void onCollectNewsLoaded(CollectNewsModel collectNewsModel) {

                if (null != collectView) {

                    if (collectNewsModel.getResult().equals("success")) {

                        collectView.getCollectNewsSuccess(collectNewsModel);
                    } else {

                        collectView.getCollectNewsFail(collectNewsModel.getError());
                    }
                }
            }

            @Override
            public void onCollectNewsNotAvailable(String error) {

                if (null != collectView) {

                    collectView.getCollectNewsFail(error);
                }
            }
        });
    }

    /**
     * Kind code 4, reported through the dingchuang success and fail view methods.
     */
    public void getDingchuang(int UserID, int page) {

        // 收藏类型 4: 订创
        remoteCollectSource.getCollectDingchuang(UserID, 4, page, new CollectSource.GetCollectDingchuangCallback() {
            @Override
            public void onCollectDingchuangLoaded(CollectDingchuangModel collectDingchuangModel) {

                if (null != collectView) {

                    if (collectDingchuangModel.getResult().equals("success")) {

                        collectView.getCollectDingchaungSuccess(collectDingchuangModel);
                    } else {

                        collectView.getCollectDingchaungFail(collectDingchuangModel.getError());
                    }
                }
            }

            @Override
            public void onCollectDingchuangNotAvailable(String error) {

                if (null != collectView) {

                    collectView.getCollectDingchaungFail(error);
                }
            }
        });
    }

    /**
     * Kind code 5 for courses; as with the other kinds, a loaded model whose result is not
     * "success" goes to getCollectCoursesFail.
     */
    public void getCourses(int UserID, int page) {

        // 收藏类型 5: 课程
        remoteCollectSource.getCollectCourses(UserID, 5, page, new CollectSource.GetCollectCoursesCallback() {
            @Override
            public void onCollectCoursesLoaded(CollectCoursesModel collectCoursesModel) {

                if (null != collectView) {

                    if (collectCoursesModel.getResult().equals("success")) {

                        collectView.getCollectCoursesSuccess(collectCoursesModel);
                    } else {

                        collectView.getCollectCoursesFail(collectCoursesModel.getError());
                    }
                }
            }

            @Override
            public void onCollectCoursesNotAvailable(String error) {

                if (null != collectView) {

                    collectView.getCollectCoursesFail(error);
                }
            }
        });
    }

}
