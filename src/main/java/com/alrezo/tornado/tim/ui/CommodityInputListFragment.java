/*
 * Shows one of four commodity lists in a paged SwipeRecyclerView and hands the row the user
 * chooses to the host through Callbacks. The list type comes from the fragment arguments. onCreate
 * builds one presenter per source; their success callbacks map each response into
 * CommodityInputModel rows, and all of those rows go through refreshRecyclerView. Their failure
 * callbacks share the same error handling. getCommodityData sets mPage, the page counter all
 * callbacks share, and sends the request for the current list type: once when the view is created,
 * on each load-more, and from page 1 when the header image is tapped. The view must be bound
 * before any response arrives, because both result paths touch mRecyclerView and the header views.
 */
package com.alrezo.tornado.tim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CollectView;
import com.alrezo.tornado.contract.GroupGoodsListView;
import com.alrezo.tornado.contract.MyfootprintView;
import com.alrezo.tornado.contract.ShoppingCartView;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.bean.GroupGoodsListModel.ContentBean.GoodsListBean;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.ShoppingCartBean.Content;
import com.alrezo.tornado.model.bean.ShoppingCartBean.DataList;
import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.presenter.CollectPresenter;
import com.alrezo.tornado.presenter.GetGroupGoodsListPresenter;
import com.alrezo.tornado.presenter.MyfootprintPresenter;
import com.alrezo.tornado.presenter.ShoppingCartPresenter;
import com.alrezo.tornado.tim.adapter.CommodityInputBRVAHAdapter;
import com.alrezo.tornado.tim.adapter.CommodityInputBRVAHAdapter.CommodityInputModel;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommodityInputListFragment extends BaseFragment {
    private static final String TAG = CommodityInputListFragment.class.getSimpleName();
    /**
     * Argument key for the list type; newInstance writes it and onCreate reads it back, so the
     * type is still there when the fragment is recreated from its arguments.
     */
    private static final String ARGS_LIST_TYPE = "args_list_type";
    public static final int LIST_TYPE_MERCHANT_COMMODITY = 1;   // 商户商品
    public static final int LIST_TYPE_MY_FOOTPRINT = 2;         // 我的足迹
    public static final int LIST_TYPE_MY_LIKE = 3;              // 我的喜欢
    public static final int LIST_TYPE_SHOPPING_CART = 4;        // 购物车

    private Unbinder unbinder;
    @BindView(R.id.recycler_view_commodity)
    SwipeRecyclerView mRecyclerView;

    private GetGroupGoodsListPresenter mGetGroupGoodsListPresenter;
    public MyfootprintPresenter mFootprintPresenter;
    public CollectPresenter mCollectPresenter;
    private ShoppingCartPresenter mShoppingCartPresenter;

    /**
     * Page last requested, starting at 1. It goes up by one per load-more and is reset to 1 on a
     * fresh load. It is stepped back by one when a later page fails, so the next load-more asks
     * for the same page again.
     */
    private int mPage;
    /**
     * Header row shared by the empty and error states; its image shows R.drawable.empty or
     * R.drawable.error, and tapping it reloads from page 1.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    /**
     * One of the LIST_TYPE_ constants; it stays 0 when no arguments are set, and then
     * getCommodityData matches no case and sends no request.
     */
    private int mListType;

    /**
     * Implemented by the host to receive the commodity the user chose to send.
     */
    public interface Callbacks {
        void onSendCommodity(CommodityInputModel model);
    }
    private Callbacks mCallbacks;

    private CommodityInputBRVAHAdapter mCommodityInputBRVAHAdapter;

    /**
     * Use this instead of the constructor; without the argument mListType stays 0 and the list
     * never loads.
     */
    public static CommodityInputListFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt(ARGS_LIST_TYPE, listType);
        CommodityInputListFragment fragment = new CommodityInputListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARGS_LIST_TYPE, 0);
        }

        mGetGroupGoodsListPresenter = new GetGroupGoodsListPresenter(new GroupGoodsListView() {
            @Override
            public void onSuccess(GroupGoodsListModel model) {
                // Each goods entry becomes one row tagged as a merchant commodity, with its key
                // ID, image, name, minimum price and select-type list.
                List<CommodityInputModel> list = new ArrayList<>();
                for (GoodsListBean bean : model.getContent().getGoodsList()) {
                    list.add(new CommodityInputModel(LIST_TYPE_MERCHANT_COMMODITY,
                        bean.getCommodityDetailsKeyID(), bean.getGoodsImg(), bean.getGoodsName(),
                        bean.getMinPrice(), bean.getSelectTypeList()));
                }
                refreshRecyclerView(list);
            }

            @Override
            public void onFailure(String err) {
                LLog.d(TAG, err);
                ToastUtil.showToastError(err);
                // The error header is shown only for the first page, so an error on a later page
                // keeps the rows already loaded. The header is added only when none is attached,
                // so repeated failures do not stack headers.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                mRecyclerView.loadMoreError(0, err);
                // Undoing the increment from getCommodityData makes the next load-more retry the
                // failed page: a failure on page 3 sets mPage back to 2, and the next load-more
                // asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        mFootprintPresenter = new MyfootprintPresenter(new MyfootprintView() {
            @Override
            public void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
                // Footprint rows take the module ID, image and name plus the goods price.
                List<CommodityInputModel> list = new ArrayList<>();
                for (MyFootprintModel model : myfootprintModel.getContent()) {
                    list.add(new CommodityInputModel(LIST_TYPE_MY_FOOTPRINT,
                        model.getModuleID(), model.getModuleImg(), model.getModuleName(),
                        model.getGoodsPrice(), model.getSelectTypeList()));
                }
                refreshRecyclerView(list);
            }

            @Override
            public void getfootprintFail(String err) {
                LLog.d(TAG, err);
                ToastUtil.showToastError(err);
                // Same handling as the merchant list: error header on page 1 only, footer error,
                // then mPage stepped back.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                mRecyclerView.loadMoreError(0, err);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        mCollectPresenter = new CollectPresenter(new CollectView() {
            @Override
            public void getCollectNewsSuccess(CollectNewsModel collectNewsModel) {

            }

            @Override
            public void getCollectNewsFail(String err) {

            }

            @Override
            public void getCollectShopsFail(String err) {

            }

            @Override
            public void getCollectShopsSuccess(CollectShopModel collectShopModel) {
            }

            @Override
            public void getCollectCoursesFail(String err) {

            }

            @Override
            public void getCollectCoursesSuccess(CollectCoursesModel collectCoursesModel) {

            }

            @Override
            public void getCollectDingchaungFail(String err) {

            }

            @Override
            public void getCollectDingchaungSuccess(CollectDingchuangModel collectDingchuangModel) {

            }

            @Override
            public void getCollectGoodsSuccess(CollectGoodsModel collectGoodsModel) {
                List<CommodityInputModel> list = new ArrayList<>();
                // Liked goods carry no price here, so every row's price is 0.00.
                for (GoodsContentModel model : collectGoodsModel.getContent()) {
                    list.add(
                        new CommodityInputModel(LIST_TYPE_MY_LIKE,
                            model.getCommodityDetailsKeyID(), model.getGoodsImg(), model.getGoodsName(),
                            0.00, model.getSelectTypeList()));
                }
                refreshRecyclerView(list);
            }

            @Override
            public void getCollectGoodsFail(String err) {
                LLog.d(TAG, err);
                ToastUtil.showToastError(err);
                // Same handling as the other lists: error header on page 1 only, footer error,
                // then mPage stepped back.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                mRecyclerView.loadMoreError(0, err);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        mShoppingCartPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean model) {
                List<CommodityInputModel> list = new ArrayList<>();
                // The cart groups goods under each content entry; the two loops flatten every
                // group into one row list, in order. The sale type is turned into a string to fill
                // the argument slot the other lists use for their select-type list.
                for (Content content : model.getContent()) {
                    for (DataList goods : content.getDataList()) {
                        list.add(new CommodityInputModel(LIST_TYPE_SHOPPING_CART,
                            goods.getGoodsID(), goods.getGoodsImg(), goods.getGoodsName(),
                            goods.getDiscountPrice(), goods.getSaleType() + ""));
                    }
                }
                refreshRecyclerView(list);
            }

            @Override
            public void onFailure(String err) {
                LLog.d(TAG, err);
                ToastUtil.showToastError(err);
                // Same handling as the other lists: error header on page 1 only, footer error,
                // then mPage stepped back.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                mRecyclerView.loadMoreError(0, err);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Applies one page of rows: page 1 replaces the adapter data and later pages append. A
     * non-empty page tells the footer more may follow and removes the empty/error header. An empty
     * page ends paging, and on page 1 it also shows the empty image in the header. Example: page 1
     * returns 10 rows and replaces the list; load-more asks for page 2, which returns 0 rows, so
     * nothing is added and loadMoreFinish(false, false) stops further load-more.
     */
    private void refreshRecyclerView(List<CommodityInputModel> list) {
        // Any non-empty page, even a short one, is treated as possibly followed by more; only an
        // empty response stops paging.
        if (list.size() > 0) {
            mRecyclerView.loadMoreFinish(false, true);
            if (mPage > 1) {
                mCommodityInputBRVAHAdapter.addData(list);
            } else {
                mCommodityInputBRVAHAdapter.setNewData(list);
            }
            if (mRecyclerView.getHeaderCount() > 0) {
                mRecyclerView.removeHeaderView(mHeaderView);
            }
        } else {
            mRecyclerView.loadMoreFinish(false, false);
            if (mPage > 1) {
                mCommodityInputBRVAHAdapter.addData(list);
            } else {
                mCommodityInputBRVAHAdapter.setNewData(list);
                mHeaderViewImageView.setImageResource(R.drawable.empty);
                if (mRecyclerView.getHeaderCount() <= 0) {
                    mRecyclerView.addHeaderView(mHeaderView);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills mRecyclerView, which initView and every result path need; unbinder
        // keeps the handle that onDestroyView releases.
        View view = inflater.inflate(R.layout.fragment_commodity_input_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter gets the list type read in onCreate, which runs before onCreateView.
        mCommodityInputBRVAHAdapter = new CommodityInputBRVAHAdapter(mListType);
        // Send events from the adapter reach the host only once setCallbacks has been called;
        // before that they are dropped.
        mCommodityInputBRVAHAdapter.setCallbacks(new CommodityInputBRVAHAdapter.Callbacks() {
            @Override
            public void onSendCommodity(CommodityInputModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onSendCommodity(model);
                }
            }
        });
        mRecyclerView.setAdapter(mCommodityInputBRVAHAdapter);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setNestedScrollingEnabled(false);
        // Load-more asks for the next page without resetting mPage.
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCommodityData(true);
            }
        });

        // Inflated with the recycler view as parent for its layout params but not attached;
        // refreshRecyclerView and the failure handlers add or remove it as the state changes.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommodityData(false);
            }
        });

        // First load, run once the view and adapter are ready.
        getCommodityData(false);
    }

    /**
     * Chooses the page, then calls the presenter matching mListType. A load-more moves to the next
     * page; any other call resets to page 1 and scrolls to the top. Results arrive later through
     * the presenter callbacks set up in onCreate. Example: after pages 1 and 2 have loaded, a
     * header tap sets mPage to 1, not 3.
     */
    private void getCommodityData(boolean loadMore) {
        mPage ++;
        if (!loadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
        }
        switch (mListType) {
            case LIST_TYPE_MERCHANT_COMMODITY:
                mGetGroupGoodsListPresenter.getGroupList(1, mPage, null);
                break;

            case LIST_TYPE_MY_FOOTPRINT:
                mFootprintPresenter.getGoods(0, mPage);
                break;

            case LIST_TYPE_MY_LIKE:
                // Liked goods are requested with the ID of the current user bean.
                mCollectPresenter.getGoods(FengViewModel.getUserBean().getUserID(), mPage);
                break;

            case LIST_TYPE_SHOPPING_CART:
                // The cart request takes no page, so the whole cart comes in one request and a
                // load-more only ends paging.
                if (loadMore) {
                    mRecyclerView.loadMoreFinish(false, false);
                    break;
                }
                mShoppingCartPresenter.getShoppingCart();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached before the binding is released; after unbind, mRecyclerView is
        // null.
        mGetGroupGoodsListPresenter.detachPresenter();
        mFootprintPresenter.detachPresenter();
        mCollectPresenter.detachPresenter();
        mShoppingCartPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * The host may register before or after the view exists, since the adapter's listener reads
     * mCallbacks at the moment of each send.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
