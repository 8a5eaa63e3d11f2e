/*
 * Shows a paged, filterable goods list for one industry category or for a keyword search. Around
 * it sit a horizontal subcategory bar, a filter drawer, sort buttons, a shop banner and a
 * back-to-top button. onCreate reads the arguments into mIndustrySystem, mPreSubClassModel and
 * mOptionModel and builds the presenters. onCreateView binds the views, initView wires them, and
 * initData starts loading. Each filter change ends in getGoodsList, which reads the current state
 * back out of mOptionModel, the category bar and the drawer sections and requests a page.
 * refreshNavData and onCheckSubClass keep the check marks in the category bar and in the drawer in
 * step.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.HomeFlowBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.HorizontalCategoryBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.NavFilterBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.banner.ShopListAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.contract.SearchHomeView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetAreaListModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.model.bean.SuyuanAreaListModel;
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel;
import com.alrezo.tornado.model.bean.v2.home.NavFilterModel;
import com.alrezo.tornado.presenter.FindCategoryByKeywordPresenter;
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter;
import com.alrezo.tornado.presenter.GetSuyuanAreaListPresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.presenter.SearchHomePresenter;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.base.BaseImmersionFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.WindowInsetsHelperKt;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.CommonRecyclerViewPopMenu;
import com.alrezo.tornado.view.popupwindow.CustomPartShadowPopupView;
import com.alrezo.tornado.view.popupwindow.adapter.SelectSaleTypePopMenuAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Keeps its state in plain fields: presenters are built in onCreate, adapters and listeners in
 * initView, and view references in initViews. The presenter callbacks write to views and adapters,
 * so they assume onCreateView has already run.
 */
public class IndustryGoodsFragment extends BaseImmersionFragment {
    private static final String TAG = IndustryGoodsFragment.class.getSimpleName();
    private View rootView;
    private FindGoodsInfoListByTypePresenter mFindGoodsInfoListByTypePresenter;
    private GoodsTypeListPresenter mGoodsTypeListPresenter;
    private SearchHomePresenter mSearchHomePresenter;
    private FindCategoryByKeywordPresenter mFindCategoryByKeywordPresenter;
    private HomeFlowBRVAHAdapter mHomeFlowBRVAHAdapter;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private HorizontalCategoryBRVAHAdapter mHorCategoryBRVAHAdapter;
    private NavFilterBRVAHAdapter mNavFilterBRVAHAdapter;

    /**
     * Query options used by every request: keyword, sort field, order, sale type and the grid
     * flag. It is created once in onCreate with item type -8 and in list (non-grid) mode, and
     * later changes mutate this same object.
     */
    private HomeFlowModel mOptionModel;
    /**
     * Page number of the last goods request. getGoodsList resets it to 1 for a fresh load and
     * increments it for load-more. The failure callback steps it back so a retry asks for the same
     * page.
     */
    private int mPage;
    private MyLoadingDialog mLoadingDialog;
    private CommonRecyclerViewPopMenu<SelectSaleTypePopMenuAdapter> mSaleTypePopMenu;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ViewAnimator mDownAnimator;
    private ViewAnimator mUpAnimator;
    /**
     * Subcategory list shared by reference with the horizontal category adapter and the
     * more-category popup. The system-type success callback clears and refills this same instance
     * instead of replacing it, so every holder sees the new entries.
     */
    private List<GoodsSystemModel.ContentBean> mSubClassModel;
    /**
     * Subclass passed in by the caller. It is checked at once, and when the full subclass list
     * arrives, the entry with the same type ID is checked in its place.
     */
    private GoodsSystemModel.ContentBean mPreSubClassModel;
    private GoodsSystemModel.ContentBean mIndustrySystem;
    /**
     * First goods type list received. While it is non-null, later results are ignored, so the type
     * 1 drawer sections built from it are appended only once. initNavFilter sets it back to null
     * whenever the drawer adapter is rebuilt.
     */
    private GoodsTypeListModel mGoodsTypeListModel;
    private GetSuyuanAreaListPresenter mGetSuyuanAreaListPresenter;
    private boolean mSearchShopMode;
    private int mMerchantID;
    private ShopListAdapter mShopListAdapter;

    /**
     * Packs the two category beans and the merchant ID into the arguments bundle. Either bean may
     * be null, because onCreate checks each one before casting. The int is boxed to Integer by
     * putSerializable, and getInt in onCreate reads it back, defaulting to 0 when it is absent.
     */
    public static IndustryGoodsFragment newInstance(GoodsSystemModel.ContentBean systemClassModel, GoodsSystemModel.ContentBean subclassModel, int want_merchant_id) {
        Bundle args = new Bundle();
        args.putSerializable("industry_system_class_model", systemClassModel);
        args.putSerializable("industry_subclass_model", subclassModel);
        args.putSerializable("want_merchant_id", want_merchant_id);
        IndustryGoodsFragment fragment = new IndustryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so finishThis receives events posted
        // between those two calls.
        EventBus.getDefault().register(this);
        mSubClassModel = new ArrayList<>();
        if (getArguments() != null) {
            if (getArguments().getSerializable("industry_system_class_model") != null) {
                mIndustrySystem = (GoodsSystemModel.ContentBean) getArguments().getSerializable("industry_system_class_model");
            }
            if (getArguments().getSerializable("industry_subclass_model") != null) {
                mPreSubClassModel = (GoodsSystemModel.ContentBean) getArguments().getSerializable("industry_subclass_model");
                if (mPreSubClassModel != null) {
                    // The preselected subclass is checked and put into the list at once, so the
                    // category bar can show it before the full subclass list has loaded.
                    mPreSubClassModel.setLocalChecked(true);
                    mSubClassModel.add(mPreSubClassModel);
                }
            }
            mSearchShopMode = getArguments().getBoolean("industry_shop_list", false);
            mMerchantID = getArguments().getInt("want_merchant_id", 0);
        }
        if (mOptionModel == null) {
            mOptionModel = new HomeFlowModel(-8);
            mOptionModel.setLocalGrid(false);
            if (mIndustrySystem != null) {
                mOptionModel.setLocalKeyword(mIndustrySystem.getKeyword());
                // The keyword comes from the industry bean, and a negative type ID encodes a sale
                // type as -(typeID + 10). For example, typeID -12 gives -(-2) = 2 and typeID -10
                // gives 0. Any non-negative type ID gives 0.
                mOptionModel.setLocalSaleType(mIndustrySystem.getTypeID() < 0 ? -(mIndustrySystem.getTypeID() + 10) : 0);
            }
        }
        // Presenters exist before onCreateView, so initData can call them as soon as the views are
        // bound.
        initPresenter();
    }

    /**
     * Posted to the recycler's queue so that the jump to item 0 and the animated app bar expansion
     * run after any pending layout pass.
     */
    private void backTop() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
                mAppBarLayout.setExpanded(true, true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initViews binds every view field, initView attaches adapters and
        // listeners to those fields, and only then does initData send requests whose callbacks
        // write to the adapters.
        rootView = inflater.inflate(R.layout.fragment_industry_goods, container, false);
        initViews(rootView);
        WindowInsetsHelperKt.applyWindowInsets(mRecyclerView);
        initView();
        initData();
        return rootView;
    }

    private void initPresenter() {
        // Goods list callback. Each returned entry is wrapped in a HomeFlowModel that takes the
        // current grid flag, so a later grid toggle only has to rewrite item types.
        mFindGoodsInfoListByTypePresenter = new FindGoodsInfoListByTypePresenter(this, new AbstractBaseView<GroupListModel>() {
            @Override
            public void onSuccess(GroupListModel model) {
                mLoadingDialog.closeDialog();
                List<HomeFlowModel> list = new ArrayList<>();
                for (GroupListModel.ContentBean bean : model.getContent()) {
                    list.add(new HomeFlowModel(bean, mOptionModel.isLocalGrid(), true));
                }
                // Page 2 and later append to the list, and the last item shown before the append
                // is re-bound; any exception from that call is printed and ignored. loadMoreFinish
                // gets dataEmpty set when no entries came back and hasMore set when at least one
                // did, so an empty page ends auto-loading.
                if (mPage > 1) {
                    final int oldPosition = mHomeFlowBRVAHAdapter.getData().size();
                    mHomeFlowBRVAHAdapter.addData(list);
                    try {
                        mHomeFlowBRVAHAdapter.notifyItemChanged(oldPosition - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mRecyclerView.loadMoreFinish(model.getContent().size() == 0, model.getContent().size() > 0);
                } else {
                    // Page 1 replaces the whole list and always reports more pages available; an
                    // empty first page lets the adapter show its empty view. The pull-to-refresh
                    // spinner is closed here because refresh also goes through
                    // getGoodsList(false).
                    mHomeFlowBRVAHAdapter.setNewData(list);
                    mRecyclerView.loadMoreFinish(model.getContent().size() == 0, true);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(true);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                // Undoes the increment made in getGoodsList so the next load-more requests the
                // same page again; page 1 is left as it is. Example: loading page 3 fails, mPage
                // goes back to 2, and the next scroll to the bottom requests page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                mRecyclerView.loadMoreError(0, error);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });

        // Subclass list callback. After refilling mSubClassModel, it checks the entry whose type
        // ID matches the preselected subclass. It then restyles the option bar, pushes the list to
        // the category bar, rebuilds the drawer sections from it and scrolls the bar to the
        // checked entry.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel model) {
                mSubClassModel.clear();
                mSubClassModel.addAll(model.getContent());
                if (mPreSubClassModel != null) {
                    for (GoodsSystemModel.ContentBean model1 : mSubClassModel) {
                        if (model1.getTypeID() == mPreSubClassModel.getTypeID()) {
                            model1.setLocalChecked(true);
                            break;
                        }
                    }
                }
                initCommodityOption();
                mHorCategoryBRVAHAdapter.setNewData(mSubClassModel);
                refreshNavData(false);

                scrollToCheckCategoryItem();
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
            }
        });

        // Shop search callback that fills the banner. The banner loops only when there is more
        // than one merchant, and the more-shops button shows only when there is at least one. On
        // failure the adapter is emptied and both the banner and the button are hidden.
        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            @Override
            public void onSuccess(SearchDataBean model) {
                mShopListAdapter.setDatas(model.content.merchantData);
                mShopListAdapter.notifyDataSetChanged();
                mBannerShop.isAutoLoop(model.content.merchantData != null && model.content.merchantData.size() > 1);
                mBannerShop.setVisibility(model.content.merchantData == null || model.content.merchantData.size() != 0 ? View.VISIBLE : View.GONE);
                mButtonMoreShop.setVisibility(model.content.merchantData != null && model.content.merchantData.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                mShopListAdapter.setDatas(new ArrayList<>());
                mShopListAdapter.notifyDataSetChanged();
                mBannerShop.setVisibility(View.GONE);
                mButtonMoreShop.setVisibility(View.GONE);
            }
        });
        // Keyword category search replaces the category bar contents, with an empty list on
        // failure. refreshNavData then rebuilds the drawer sections from the new bar data.
        mFindCategoryByKeywordPresenter = new FindCategoryByKeywordPresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel model) {
                mHorCategoryBRVAHAdapter.setNewData(model.getContent());
                refreshNavData(false);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                mHorCategoryBRVAHAdapter.setNewData(new ArrayList<>());
                refreshNavData(false);
            }
        });

        // The goods type list is requested only when refreshNavData finds no type 1 section and
        // the industry ID is not positive. Each top-level type becomes a collapsible type 1
        // section holding its sub list, appended after the fixed sections. The area list is
        // requested afterwards.
        mGoodsTypeListPresenter = new GoodsTypeListPresenter(new GoodsTypeListView() {
            @Override
            public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {

            }

            @Override
            public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
                if (mGoodsTypeListModel != null) {
                    return;
                }
                mGoodsTypeListModel = goodsTypeListModel;
                if (mNavFilterBRVAHAdapter != null) {
                    mNavFilterBRVAHAdapter.getData().addAll(
                            mGoodsTypeListModel.getContent().stream().map(model -> {
                                NavFilterModel navFilterModel = new NavFilterModel(1);
                                navFilterModel.setGoodsSystemContents(model.getSubList());
                                navFilterModel.setSystemTypeId(model.getTypeID());
                                navFilterModel.setTitle(model.getName());
                                navFilterModel.setShowMore(false);
                                navFilterModel.setCanCollapse(true);
                                return navFilterModel;
                            }).collect(Collectors.toList())
                    );
                    refreshNavData(false);
                }
                // The area list is requested even when the drawer adapter is null, which is why
                // the area callback checks the adapter again.
                mGetSuyuanAreaListPresenter.getSuyuanAreaList(2);
            }

            @Override
            public void getGoodsTypeListFail(String errorMsg) {
                LLog.d(TAG, errorMsg);
            }
        });
        // Area list callback. It inserts one item type 6 section, holding the area list, directly
        // before the first item of item type 1. If no such item is found, the index stays 1, which
        // places the section right after the first one. getCodes later reads the checked entries
        // out of this section.
        mGetSuyuanAreaListPresenter = new GetSuyuanAreaListPresenter(this, new AbstractBaseView<AbsBaseModel<List<SuyuanAreaListModel>>>() {
            @Override
            public void onSuccess(AbsBaseModel<List<SuyuanAreaListModel>> listAbsBaseModel) {
                if (mNavFilterBRVAHAdapter != null) {
                    NavFilterModel navFilterModel = new NavFilterModel(6);
                    navFilterModel.setSuyuanAreaListModels(listAbsBaseModel.getContent());
                    int index = 1;

                    for (int i = 0; i < mNavFilterBRVAHAdapter.getData().size(); i++) {
                        NavFilterModel filterModel = mNavFilterBRVAHAdapter.getData().get(i);
                        if (filterModel.getItemType() == 1) {
                            index = i;
                            break;
                        }
                    }
                    mNavFilterBRVAHAdapter.addData(index, navFilterModel);
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
            }
        });
    }

    /**
     * Single entry point for loading goods. A fresh load (loadMore false) resets mPage to 1,
     * scrolls to the top and shows the loading dialog. When a keyword is set, a fresh load also
     * refreshes the shop banner and possibly the category bar. Every call then sends price, sale
     * type, sort, order, subtypes, shop and view property and area codes for page mPage.
     */
    private void getGoodsList(boolean loadMore) {
        if (mFindGoodsInfoListByTypePresenter == null) {
            return;
        }
        // Incremented first and then overwritten with 1 for a fresh load, so load-more goes 1, 2,
        // 3 while a refresh always restarts at 1.
        mPage++;
        if (!loadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!TextUtils.isEmpty(mOptionModel.getLocalKeyword())) {
                // With a keyword, the shop search runs on every fresh load. The keyword category
                // search also needs a non-positive industry ID and no checked subtype, so choosing
                // a subtype does not replace the category bar it came from.
                mSearchHomePresenter.searchHome(2, "", "mLevel", "desc", 0, mOptionModel.getLocalKeyword(), getSubType(), 1, 1);
                //搜索商品分类
                if (mIndustrySystem != null && mIndustrySystem.getTypeID() <= 0 && TextUtils.isEmpty(getSubType())) {
                    mFindCategoryByKeywordPresenter.findCategoryByKeyword(mIndustrySystem == null ? 0 : Math.max(mIndustrySystem.getTypeID(), 0), 0, 0, mOptionModel.getLocalSort(), mOptionModel.getLocalSaleType(), mOptionModel.getLocalKeyword(), getSubType(), "", mOptionModel.getLocalOrder());
                }
            }
            mLoadingDialog.showDialog();
        }
        // The chosen min and max prices are stored on the presenter as well as sent in the
        // request. onDrawerClosed compares the drawer values against these stored ones to decide
        // whether the price range changed.
        mFindGoodsInfoListByTypePresenter.setWho1(getMinPrice());
        mFindGoodsInfoListByTypePresenter.setWho2(getMaxPrice());
        // A negative industry ID, as used for keyword searches, is sent as 0 through Math.max, so
        // only positive IDs limit the category.
        mFindGoodsInfoListByTypePresenter.findGoodsInfoListByType(mIndustrySystem == null ? 0 : Math.max(mIndustrySystem.getTypeID(), 0), 0, 0, mOptionModel.getLocalSort(),
                mOptionModel.getLocalSaleType(), mOptionModel.getLocalKeyword(), getSubType(), "", mOptionModel.getLocalOrder(), mPage, getMinPrice(), getMaxPrice(), getShopType(), getViewType(), getCodes(), 0);
    }

    /**
     * Joins the codes of the checked provinces in the area section with commas: two checked
     * entries with codes A and B give "A,B", and none gives "". When no item type 6 section
     * exists, a fresh type 6 model is used instead, and if that model has no area list the method
     * returns null.
     */
    private String getCodes() {
        NavFilterModel navFilterModel = mNavFilterBRVAHAdapter.getData().stream().filter(item -> item.getItemType() == 6).findFirst().orElse(new NavFilterModel(6));
        if (navFilterModel.getSuyuanAreaListModels() != null) {
            return navFilterModel.getSuyuanAreaListModels().stream()
                    .flatMap(item -> item.getList().stream())
                    .filter(it -> it.isLocalChecked())
                    .map(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean::getCode)
                    .collect(Collectors.joining(","));
        }
        return null;
    }

    /**
     * Returns the view property of the first type 5 section. It returns null when the drawer
     * adapter does not exist yet or holds no such section.
     */
    @Nullable
    private String getViewType() {
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                if (navFilterModel.getType() == 5) {
                    return navFilterModel.getViewProperty();
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getViewType, for the shop property of the first type 4 section.
     * refreshNavData creates that section, and a reset sets its value to an empty string rather
     * than null.
     */
    @Nullable
    private String getShopType() {
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                if (navFilterModel.getType() == 4) {
                    return navFilterModel.getShopProperty();
                }
            }
        }
        return null;
    }

    /**
     * Upper bound of the type 3 price section, as the raw entered string. onDrawerClosed swaps the
     * pair when the minimum parses larger than the maximum.
     */
    @Nullable
    private String getMaxPrice() {
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                if (navFilterModel.getType() == 3) {
                    return navFilterModel.getMaxPrice();
                }
            }
        }
        return null;
    }

    /**
     * Lower bound from the same type 3 section. It is null before the drawer adapter exists or
     * while no such section has been added.
     */
    @Nullable
    private String getMinPrice() {
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                if (navFilterModel.getType() == 3) {
                    return navFilterModel.getMinPrice();
                }
            }
        }
        return null;
    }

    /**
     * Builds the comma-separated IDs of every checked subcategory. Normally it reads the type 1
     * drawer sections. Only before the drawer adapter exists does it read the category bar
     * instead, looking inside sub lists where a bean has one and at the top-level bean otherwise.
     */
    private String getSubType() {
        List<Integer> ids = new ArrayList<>();
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                if (navFilterModel.getType() == 1) {
                    for (GoodsSystemModel.ContentBean model : navFilterModel.getGoodsSystemContents()) {
                        if (model.isLocalChecked()) {
                            ids.add(model.getTypeID());
                        }
                    }
                }
            }
        } else {
            for (GoodsSystemModel.ContentBean systemModel : mHorCategoryBRVAHAdapter.getData()) {
                if (systemModel.getSubList() != null) {
                    for (GoodsSystemModel.ContentBean sub_model : systemModel.getSubList()) {
                        if (sub_model.isLocalChecked()) {
                            ids.add(sub_model.getTypeID());
                        }
                    }
                } else {
                    if (systemModel.isLocalChecked()) {
                        ids.add(systemModel.getTypeID());
                    }
                }
            }
        }
        // Arrays.toString gives, for example, "[3, 7]". The regex character class deletes
        // brackets, whitespace and the literal | and * characters, leaving "3,7". No checked IDs
        // give "[]" and so an empty string, which callers test with TextUtils.isEmpty and equals.
        return Arrays.toString(ids.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", "");
    }

    /**
     * Only a positive industry ID has subclasses to fetch; keyword searches skip this and rely on
     * the keyword category search in getGoodsList. The first goods page is requested in both
     * cases.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mIndustrySystem != null && mIndustrySystem.getTypeID() > 0) {
            mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "" + mIndustrySystem.getTypeID(), true);
        }
        getGoodsList(false);
    }

    /**
     * Wires every view on the page. doSearch(model) calls it again, so it also rebuilds the goods,
     * category and drawer adapters from scratch.
     */
    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity());
        mLoadingDialog.setTouchOutsideDismiss(true);
        initTitleBar();

        // Pull-to-refresh reloads page 1, and the goods list callbacks finish the refresh spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodsList(false);
            }
        });

        mFloatActionButtonBackTop.setOnClickListener(v -> backTop());

        // Two-column staggered grid. The scroll listener reads its first visible positions, and
        // the grid toggle invalidates its span assignments.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // Auto load-more calls getGoodsList(true) whenever the list reaches its end, until a
        // loadMoreFinish call reports that no more data is available.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true);
            }
        });

        // Applies only to item type -5 cells: it sets a grey background and pads each cell by
        // column. Outer edges get 8dp and inner edges 1dp. The first two adapter positions get 8dp
        // at the top and later rows 1dp. outRect is left at its default, so the gaps come from the
        // cell's own padding.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null && getContext() != null) {
                    int position = parent.getChildAdapterPosition(view);
                    int itemViewType = adapter.getItemViewType(position);
                    if (itemViewType == -5) {
                        view.setBackgroundColor(getContext().getResources().getColor(R.color.grey_v2));
                        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                        if (spanIndex == 0) {
                            view.setPadding(ScreenUtils.dpToPx(getContext(), 8), ScreenUtils.dpToPx(getContext(), position >= 2 ? 1 : 8), ScreenUtils.dpToPx(getContext(), 1), ScreenUtils.dpToPx(getContext(), 1));
                        } else {
                            view.setPadding(ScreenUtils.dpToPx(getContext(), 1), ScreenUtils.dpToPx(getContext(), position < 2 ? 8 : 1), ScreenUtils.dpToPx(getContext(), 8), ScreenUtils.dpToPx(getContext(), 1));
                        }
                    }
                }
            }

        });

        // setChangeDuration(0) below stops notifyItemChanged calls, such as the one after a page
        // is appended, from cross-fading the re-bound item.
        mHomeFlowBRVAHAdapter = new HomeFlowBRVAHAdapter(new ArrayList<>(), () -> this);
        mHomeFlowBRVAHAdapter.setRefreshClickedItem(true);
        mHomeFlowBRVAHAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mHomeFlowBRVAHAdapter);
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // Shows the back-to-top button once the list has scrolled more than one screen height and
        // hides it below that. Only one animator per direction exists at a time: starting one
        // cancels the other, and the stop callbacks null the fields so the next crossing can start
        // a new animation.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0 && mIsVisible) {
                    int[] positions = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(new int[mStaggeredGridLayoutManager.getSpanCount()]);
                    if (mHomeFlowBRVAHAdapter.getData().size() > 0 && positions[0] >= 0 && (mHomeFlowBRVAHAdapter.getData().get(positions[0])).getItemType() != -5) {
                        (mHomeFlowBRVAHAdapter.getData().get(positions[0])).getItemType();
                    }
                }
                int containerVerticalOffsetY = mRecyclerView.computeVerticalScrollOffset();
                if (containerVerticalOffsetY > ScreenUtils.getHeight(getContext())) {
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // Animates only while the button is still pushed down, so repeated scroll
                        // events while it is already shown do nothing.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator =
                                    ViewAnimator.animate(mFloatActionButtonBackTop)
                                            .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                            .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                            .duration(500)
                                            .accelerate()
                                            .onStop(new AnimationListener.Stop() {
                                                @Override
                                                public void onStop() {
                                                    mFloatActionButtonBackTop.setElevation(6);
                                                    mUpAnimator = null;
                                                }
                                            });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        // The hidden position is 98dp below the rest position, with alpha 0.
                        // Elevation drops to 0 at the start so no shadow is left while the button
                        // fades out.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98f)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98f))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(500)
                                    .decelerate()
                                    .onStart(new AnimationListener.Start() {
                                        @Override
                                        public void onStart() {
                                            mFloatActionButtonBackTop.setElevation(0);
                                        }
                                    })
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    });
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });
        // Empty view for the goods list, with its progress bar hidden. Its option text opens the
        // filter drawer, which leads from an empty result to the filters.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, (ViewGroup) rootView.findViewById(android.R.id.content), false);
        emptyView.findViewById(R.id.process_bar).setVisibility(View.GONE);
        emptyView.findViewById(R.id.text_view_option).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.text_view_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });
        mHomeFlowBRVAHAdapter.setEmptyView(emptyView);

        // The category title, the more-category button and its shadow show only for a positive
        // industry ID; keyword searches hide them.
        mTitleTextViewCategory.setVisibility(mIndustrySystem != null && mIndustrySystem.getTypeID() > 0 ? View.VISIBLE : View.GONE);
        if (mIndustrySystem != null && mIndustrySystem.getTypeID() > 0) {
            mTitleTextViewCategory.setText(mIndustrySystem.getName());
        }
        mRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives mSubClassModel itself, so changes the subclass callback makes to
        // that list appear after setNewData.
        mHorCategoryBRVAHAdapter = new HorizontalCategoryBRVAHAdapter(mSubClassModel);
        // subType is captured when a subclass panel opens and compared when it closes, so goods
        // reload only if the checked subtypes actually changed. A plain item click always reloads.
        mHorCategoryBRVAHAdapter.setCallbacks(new HorizontalCategoryBRVAHAdapter.Callbacks() {
            private String subType;

            @Override
            public void preShowSubclass() {
                subType = getSubType();
            }

            @Override
            public void onHideSubclass() {
                refreshNavData(false);
                initFilterStyle();
                if (!subType.equals(getSubType())) {
                    getGoodsList(false);
                }
            }

            @Override
            public void onShowSubclass() {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> adapter, View view, int position) {
                refreshNavData(false);
                initFilterStyle();
                getGoodsList(false);
            }
        });
        mRecyclerViewCategory.setAdapter(mHorCategoryBRVAHAdapter);

        mImageViewShowMoreCategory.setVisibility(mIndustrySystem != null && mIndustrySystem.getTypeID() > 0 ? View.VISIBLE : View.GONE);
        mImageViewMoreShadow.setVisibility(mIndustrySystem != null && mIndustrySystem.getTypeID() > 0 ? View.VISIBLE : View.GONE);
        // The popup edits the same mSubClassModel list. On dismiss, the bar is reset to that list
        // and scrolled to its checked entry. When the subtype string differs from the one taken at
        // click time, the drawer, the filter label and the goods are refreshed.
        mImageViewShowMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String subType = getSubType();
                new XPopup.Builder(getContext())
                        .atView(v)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                mRelativeLayoutHideMoreCategory.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                mRelativeLayoutHideMoreCategory.setVisibility(View.GONE);
                                mHorCategoryBRVAHAdapter.setNewData(mSubClassModel);
                                scrollToCheckCategoryItem();
                                if (!subType.equals(getSubType())) {
                                    refreshNavData(false);
                                    initFilterStyle();
                                    getGoodsList(false);
                                }
                            }
                        })
                        .asCustom(new CustomPartShadowPopupView(getContext(), mSubClassModel))
                        .show();
            }
        });

        // The shop banner starts hidden, and the shop search callback shows it. Its lifecycle
        // observer ties playback to this fragment.
        mShopListAdapter = new ShopListAdapter(new ArrayList<>());
        mBannerShop.setAdapter(mShopListAdapter).addBannerLifecycleObserver(this).setBannerGalleryEffect(32, 0, 1).setVisibility(View.GONE);
        mOptionLinearLayoutItem.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        initCommodityOption();
        initNavFilter();
        initClick();
    }

    /**
     * Builds the filter drawer. It is locked closed so it cannot be swiped open, but openDrawer
     * calls from the filter button and from the empty view still open it.
     */
    private void initNavFilter() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mRecyclerViewFilter.getItemAnimator() != null) {
            mRecyclerViewFilter.getItemAnimator().setChangeDuration(0);
        }
        // Cleared so the goods type list callback accepts a new result for the fresh adapter
        // created next.
        mGoodsTypeListModel = null;
        mNavFilterBRVAHAdapter = new NavFilterBRVAHAdapter(new ArrayList<>());
        mNavFilterBRVAHAdapter.setCallbacks(new NavFilterBRVAHAdapter.Callbacks() {
            @Override
            public void onCheckSubClass(NavFilterModel model, GoodsSystemModel.ContentBean contentBean) {
                outer:
                for (GoodsSystemModel.ContentBean bean : mHorCategoryBRVAHAdapter.getData()) {
                    if (bean.getTypeID() == contentBean.getTypeID()) {
                        bean.setLocalChecked(contentBean.isLocalChecked());
                        break;
                    } else if (bean.getSubList() != null) {
                        for (GoodsSystemModel.ContentBean bean1 : bean.getSubList()) {
                            if (bean1.getTypeID() == contentBean.getTypeID()) {
                                bean1.setLocalChecked(contentBean.isLocalChecked());
                                break outer;
                            }
                        }
                    }
                }
                initCommodityOption();
                mHorCategoryBRVAHAdapter.notifyDataSetChanged();
                getGoodsList(false);
            }

            @Override
            public void onClearSubClass(NavFilterModel model) {
                refreshNavData(false);
                initCommodityOption();
                mHorCategoryBRVAHAdapter.notifyDataSetChanged();
                getGoodsList(false);
            }

            // A sale type changed in the drawer is copied into mOptionModel so the option bar and
            // the request both use it.
            @Override
            public void onModifySaleType(NavFilterModel model) {
                mOptionModel.setLocalSaleType(model.getSaleType());
                initCommodityOption();
                mHorCategoryBRVAHAdapter.notifyDataSetChanged();
                getGoodsList(false);
            }

            @Override
            public void onModifyShopProperty(NavFilterModel model) {
                initCommodityOption();
                mHorCategoryBRVAHAdapter.notifyDataSetChanged();
                getGoodsList(false);
            }

            @Override
            public void onModifyViewProperty(NavFilterModel model) {
                initCommodityOption();
                mHorCategoryBRVAHAdapter.notifyDataSetChanged();
                getGoodsList(false);
            }

            @Override
            public void onCheckAreaClass(NavFilterModel model, GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean bean) {

            }
        });
        mRecyclerViewFilter.setAdapter(mNavFilterBRVAHAdapter);
        // Reset clears every check, the sale type, the price range and the shop property through
        // refreshNavData(true), then reloads page 1.
        mButtonReset.setOnClickListener(v -> {
            refreshNavData(true);
            initCommodityOption();
            mHorCategoryBRVAHAdapter.notifyDataSetChanged();
            getGoodsList(false);
        });
        // Confirm only closes the drawer; any price change is applied in onDrawerClosed.
        mButtonConfirm.setOnClickListener(v -> mDrawerLayout.closeDrawer(GravityCompat.END));
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // While the drawer is open, a back handler that closes it is registered;
                // onDrawerClosed removes it again.
                addBackFragment(() -> {
                    if (mDrawerLayout != null) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    }
                });
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                removeBackFragment();
                ((BaseActivity) getActivity()).hideSoftKeyBoard();
                // Only the first type 3 section is handled. If the minimum parses larger than the
                // maximum, the two strings swap: min "50" and max "10" become min "10" and max
                // "50". An empty, missing or non-numeric value throws. The exception is caught and
                // printed, which skips the swap, the item refresh and the label restyle.
                for (int i = 0; i < mNavFilterBRVAHAdapter.getData().size(); i++) {
                    NavFilterModel navFilterModel = mNavFilterBRVAHAdapter.getData().get(i);
                    if (navFilterModel.getType() == 3) {
                        try {
                            if (Double.parseDouble(navFilterModel.getMinPrice()) > Double.parseDouble(navFilterModel.getMaxPrice())) {
                                String min_price = navFilterModel.getMinPrice();
                                navFilterModel.setMinPrice(navFilterModel.getMaxPrice());
                                navFilterModel.setMaxPrice(min_price);
                            }
                            mNavFilterBRVAHAdapter.notifyItemChanged(i);
                            initFilterStyle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Null prices count as empty strings. Goods reload only when either bound
                        // differs from the value the presenter stored for the last request.
                        String min = navFilterModel.getMinPrice() == null ? "" : navFilterModel.getMinPrice();
                        String max = navFilterModel.getMaxPrice() == null ? "" : navFilterModel.getMaxPrice();
                        if (!min.equals(mFindGoodsInfoListByTypePresenter.getWho1()) || !max.equals(mFindGoodsInfoListByTypePresenter.getWho2())) {
                            getGoodsList(false);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Adds the fixed sections at once so the drawer has content before any server data
        // arrives.
        refreshNavData(false);
    }

    /**
     * Rebuilds the drawer section list in place. Sections of type 0, 2, 3 and 4 are created once,
     * appended in that order, and found and reused on later calls. With clear set, it also
     * unchecks every category, area and subtype and empties the sale type, price and shop
     * property. Type 1 sections are built from the category bar when none exist; otherwise their
     * checks are synced from it.
     */
    private void refreshNavData(boolean clear) {
        List<NavFilterModel> data = mNavFilterBRVAHAdapter.getData();
        NavFilterModel base = data.stream().filter(item -> item.getType() == 0).findFirst().orElse(null);
        if (base == null) {
            base = new NavFilterModel(0);
            // The type 0 section is given the status bar height when it is created.
            base.setStatusBarHeight(ImmersionBar.getStatusBarHeight(getActivity()));
            data.add(base);
        }
        if (clear) {
            for (GoodsSystemModel.ContentBean bean : mHorCategoryBRVAHAdapter.getData()) {
                if (bean.getSubList() != null) {
                    for (GoodsSystemModel.ContentBean bean1 : bean.getSubList()) {
                        bean1.setLocalChecked(false);
                    }
                } else {
                    bean.setLocalChecked(false);
                }
            }
        }

        NavFilterModel saleTypeModel = data.stream().filter(item -> item.getType() == 2).findFirst().orElse(null);
        if (saleTypeModel == null) {
            saleTypeModel = new NavFilterModel(2);
            saleTypeModel.setTitle("销售模式");
            data.add(saleTypeModel);
        }
        // The sale type section always mirrors mOptionModel; with clear set, both go back to 0.
        saleTypeModel.setSaleType(mOptionModel.getLocalSaleType());
        if (clear) {
            saleTypeModel.setSaleType(0);
            mOptionModel.setLocalSaleType(0);
        }

        NavFilterModel priceRegionModel = data.stream().filter(item -> item.getType() == 3).findFirst().orElse(null);
        if (priceRegionModel == null) {
            priceRegionModel = new NavFilterModel(3);
            priceRegionModel.setTitle("价格区间");
            data.add(priceRegionModel);
        }
        if (clear) {
            priceRegionModel.setMinPrice("");
            priceRegionModel.setMaxPrice("");
        }

        NavFilterModel shopPropertyModel = data.stream().filter(item -> item.getType() == 4).findFirst().orElse(null);
        if (shopPropertyModel == null) {
            shopPropertyModel = new NavFilterModel(4);
            shopPropertyModel.setTitle("店铺类型");
            data.add(shopPropertyModel);
        }
        if (clear) {
            shopPropertyModel.setShopProperty("");
        }

        if (clear) {
            for (NavFilterModel navFilterModel : data) {
                if (navFilterModel.getSuyuanAreaListModels() != null) {
                    for (SuyuanAreaListModel suyuanAreaListModel : navFilterModel.getSuyuanAreaListModels()) {
                        if (suyuanAreaListModel.getList() != null) {
                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean bean : suyuanAreaListModel.getList()) {
                                bean.setLocalChecked(false);
                            }
                        }
                    }
                }
                if (navFilterModel.getGoodsSystemContents() != null) {
                    for (GoodsSystemModel.ContentBean bean : navFilterModel.getGoodsSystemContents()) {
                        bean.setLocalChecked(false);
                    }
                }
            }
        }

        // Applies when no type 1 section exists and the bar holds data for a positive industry. If
        // the first bar bean has parent 0, each bar bean becomes a section of its own sub list.
        // Otherwise one section holds the whole bar list, titled with the industry name. With no
        // positive industry, nothing is built here and the goods type list is requested at the
        // end.
        List<NavFilterModel> modelList = data.stream().filter(item -> item.getType() == 1).collect(Collectors.toList());
        if (modelList.size() == 0) {
            if (mIndustrySystem != null && mIndustrySystem.getTypeID() > 0 && mHorCategoryBRVAHAdapter.getData().size() > 0) {
                if (mHorCategoryBRVAHAdapter.getData().get(0).getParent() == 0) {
                    data.addAll(mHorCategoryBRVAHAdapter.getData().stream().map(bean -> {
                        NavFilterModel navFilterModel = new NavFilterModel(1);
                        navFilterModel.setGoodsSystemContents(bean.getSubList());
                        navFilterModel.setSystemTypeId(bean.getParent());
                        navFilterModel.setTitle(bean.getName());
                        navFilterModel.setShowMore(false);
                        navFilterModel.setCanCollapse(true);
                        return navFilterModel;
                    }).collect(Collectors.toList()));
                } else {
                    NavFilterModel navFilterModel = new NavFilterModel(1);
                    navFilterModel.setGoodsSystemContents(mHorCategoryBRVAHAdapter.getData());
                    try {
                        navFilterModel.setSystemTypeId(mHorCategoryBRVAHAdapter.getData().get(0).getParent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIndustrySystem != null) {
                        navFilterModel.setTitle(mIndustrySystem.getName());
                    }
                    data.add(navFilterModel);
                }
            }
        } else {
            if (clear) {
                for (NavFilterModel navFilterModel : modelList) {
                    if (navFilterModel.getGoodsSystemContents() == null) {
                        continue;
                    }
                    for (GoodsSystemModel.ContentBean bean : navFilterModel.getGoodsSystemContents()) {
                        bean.setLocalChecked(false);
                    }
                }
            } else {
                // Sync path. Each section's parent ID comes from its first bean, and each bean
                // copies the checked flag of the bar bean with the same type ID, taken from the
                // sub list when the bar bean has one. The local filter flag starts true when the
                // bar has data and turns false when the section's parent matches a bar bean's type
                // ID or parent.
                for (NavFilterModel navFilterModel : modelList) {
                    navFilterModel.setLocalFilter(mHorCategoryBRVAHAdapter.getData().size() > 0);
                    // Sections without content beans are skipped, since get(0) is used to
                    // find the parent id.
                    if (navFilterModel.getGoodsSystemContents() == null || navFilterModel.getGoodsSystemContents().isEmpty()) {
                        continue;
                    }
                    int subGradeId = navFilterModel.getGoodsSystemContents().get(0).getParent();
                    navFilterModel.setSystemTypeId(subGradeId);
                    contentLoop:
                    for (GoodsSystemModel.ContentBean bean : navFilterModel.getGoodsSystemContents()) {
                        for (GoodsSystemModel.ContentBean bean1 : mHorCategoryBRVAHAdapter.getData()) {
                            if (bean1.getSubList() != null) {
                                if (navFilterModel.getSystemTypeId() == bean1.getTypeID()) {
                                    navFilterModel.setLocalFilter(false);
                                }
                                for (GoodsSystemModel.ContentBean bean2 : bean1.getSubList()) {
                                    if (bean2.getTypeID() == bean.getTypeID()) {
                                        bean.setLocalChecked(bean2.isLocalChecked());
                                        continue contentLoop;
                                    }
                                }
                            } else {
                                if (navFilterModel.getSystemTypeId() == bean1.getParent()) {
                                    navFilterModel.setLocalFilter(false);
                                }
                                if (bean1.getTypeID() == bean.getTypeID()) {
                                    bean.setLocalChecked(bean1.isLocalChecked());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // setNewData is given the same list it was read from, so all sections are redrawn.
        mNavFilterBRVAHAdapter.setNewData(data);
        // Requests the goods type list only when no type 1 section existed at the start of this
        // call and the industry ID is not positive. That callback appends type 1 sections and
        // calls this method again; modelList is then non-empty, so the request is not repeated.
        if (modelList.size() == 0 && (mIndustrySystem == null || mIndustrySystem.getTypeID() <= 0)) {
            mGoodsTypeListPresenter.getGoodsTypeList();
        }
    }

    /**
     * Scrolls the category bar to the first bean whose children are shown, falling back to the
     * first checked bean. With neither, the scroll position is left alone.
     */
    public void scrollToCheckCategoryItem() {
        List<GoodsSystemModel.ContentBean> data = mHorCategoryBRVAHAdapter.getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isLocalShowChild()) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mRecyclerViewCategory.scrollToPosition(position);
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isLocalChecked()) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mRecyclerViewCategory.scrollToPosition(position);
            }
        }
    }

    /**
     * Sets up the header: the status bar spacer, banner playback tied to the app bar offset, the
     * keyword display with its clear button, the back button, the search entry and the more-shops
     * button.
     */
    private void initTitleBar() {
        mViewStatusBarMask.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        // A negative offset means the app bar is at least partly collapsed, so the banner stops.
        // It restarts only at offset 0, when the bar is fully expanded.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < 0) {
                    mBannerShop.stop();
                } else {
                    mBannerShop.start();
                }
            }
        });

        mTitleTextViewSearch.setVisibility(View.GONE);
        mEditTextSearch.setVisibility(View.GONE);
        mTitleTextViewHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon follows the hint text, so it appears whenever a keyword is shown.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewKeywordClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewKeywordClear.setVisibility(View.GONE);
                }
            }
        });
        // Clearing sets the keyword to null and reloads page 1 without it.
        mImageViewKeywordClear.setOnClickListener(v -> {
            mOptionModel.setLocalKeyword(null);
            mTitleTextViewHint.setText("");
            getGoodsList(false);
        });
        initKeywordView();
        mTitleImageViewBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        // Opens the search screen on top of this fragment with the current keyword and saved
        // history. It expects mIndustrySystem to be set, and passes it on only when its type ID is
        // positive.
        mTitleLinearLayoutKeyword.setOnClickListener(v -> {
            mLoadingDialog.closeDialog();
            ArrayList<String> list = new ArrayList<>();
            if (LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null) {
                SearchRecordBean bean = (SearchRecordBean) LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY");
                if (bean != null && bean.getRecordList().size() > 0) {
                    list.addAll(bean.getRecordList());
                }
            }
            CommonSearchFragment fragment = CommonSearchFragment.newInstance(mOptionModel.getLocalKeyword(), list, mIndustrySystem.getTypeID() > 0 ? mIndustrySystem : null, -1);
            fragment.setCallbacks(new CommonSearchFragment.Callbacks() {
                @Override
                public void onSearch(String keyword, boolean reset) {
                    // When a back stack entry exists, the search screen was added on top of this
                    // page. The page underneath is found by its class-name tag and searched in
                    // place, then the search screen is popped. With reset set, a bean with type ID
                    // -1 and the keyword goes to doSearch(model); otherwise only the keyword
                    // changes.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        IndustryGoodsFragment fragment = (IndustryGoodsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(IndustryGoodsFragment.class.getSimpleName());
                        if (fragment != null) {
                            if (reset) {
                                GoodsSystemModel.ContentBean mIndustrySystem = new GoodsSystemModel.ContentBean();
                                mIndustrySystem.setTypeID(-1);
                                mIndustrySystem.setKeyword(keyword);
                                fragment.doSearch(mIndustrySystem);
                            } else {
                                fragment.doSearch(keyword);
                            }
                        }
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        // Without a back stack entry, a new page is created for the keyword with
                        // type ID -1, and it replaces the content of the activity's container.
                        GoodsSystemModel.ContentBean systemModel = new GoodsSystemModel.ContentBean();
                        systemModel.setTypeID(-1);
                        systemModel.setKeyword(keyword);
                        IndustryGoodsFragment fragment = IndustryGoodsFragment.newInstance(systemModel, null, 0);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(((IndustryActivity) getActivity()).getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                    }
                }

                @Override
                public void onClearAll() {
                    SearchRecordBean bean = new SearchRecordBean();
                    bean.setRecordList(new ArrayList<>());
                    // Clearing history stores an empty record list under the same key that the
                    // entry click reads.
                    LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", bean);
                }

                @Override
                public void onClear(int index) {

                }
            });
            // Added rather than replaced, and put on the back stack, so popping it returns to this
            // fragment with its state intact. This is the entry that onSearch checks for.
            getActivity().getSupportFragmentManager().beginTransaction().add(((IndustryActivity) getActivity()).getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        });
        // Opens a new activity listing shops for the current keyword, using a bean that carries
        // only the keyword.
        mButtonMoreShop.setOnClickListener(v -> {
            GoodsSystemModel.ContentBean mIndustrySystem = new GoodsSystemModel.ContentBean();
            mIndustrySystem.setKeyword(mOptionModel.getLocalKeyword());
            startActivity(IndustryActivity.newIntent(getContext(), mIndustrySystem, null, true));
        });
    }

    private void initKeywordView() {
        mTitleTextViewHint.setText(mOptionModel.getLocalKeyword());
    }

    /**
     * Keeps the current category and filters and only replaces the keyword before reloading page
     * 1.
     */
    public void doSearch(String keyword) {
        mOptionModel.setLocalKeyword(keyword);
        initKeywordView();
        getGoodsList(false);
    }

    /**
     * Overwrites the existing mIndustrySystem in place, so it must not be null. Keyword and sale
     * type are then derived as in onCreate, and the views are rebuilt and reloaded. A type ID of
     * -1 hides the category title and skips the subclass request.
     */
    public void doSearch(GoodsSystemModel.ContentBean model) {
        mIndustrySystem.setTypeID(model.getTypeID());
        mIndustrySystem.setKeyword(model.getKeyword());
        mOptionModel.setLocalKeyword(mIndustrySystem.getKeyword());
        mOptionModel.setLocalSaleType(mIndustrySystem.getTypeID() < 0 ? -(mIndustrySystem.getTypeID() + 10) : 0);
        //初始化UI
        initView();
        initData();
    }

    /**
     * Binds the option bar. Each sort button updates mOptionModel, restyles the bar and reloads
     * page 1. Tapping the already active normal or sales sort does nothing.
     */
    private void initClick() {
        mLinearLayoutFilter.setOnClickListener(v -> mDrawerLayout.openDrawer(GravityCompat.END));

        mOptionTextViewSortNormal.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mOptionModel.getLocalSort())) {
                return;
            }
            mOptionModel.setLocalSort("");
            mOptionModel.setLocalOrder(null);
            initCommodityOption();
            getGoodsList(false);
        });
        mOptionTextViewSortSales.setOnClickListener(v -> {
            if ("salesVolume".equals(mOptionModel.getLocalSort())) {
                return;
            }
            mOptionModel.setLocalSort("salesVolume");
            mOptionModel.setLocalOrder(null);
            initCommodityOption();
            getGoodsList(false);
        });
        // Price sort toggles its direction on every tap. Coming from another sort, the order is
        // null and becomes asc, then desc, then asc again.
        mOptionLinearLayoutPrice.setOnClickListener(v -> {
            mOptionModel.setLocalSort("minPrice");
            if ("asc".equals(mOptionModel.getLocalOrder())) {
                mOptionModel.setLocalOrder("desc");
            } else {
                mOptionModel.setLocalOrder("asc");
            }
            initCommodityOption();
            getGoodsList(false);
        });
        mOptionLinearLayoutSaleType.setOnClickListener(v -> {
            // The sale type menu lists a -1 entry that is never checked plus entries 0 to 4, with
            // the current sale type checked. Choosing a different entry applies it to the drawer,
            // reloads and closes the menu. Choosing the current entry leaves the menu open, and
            // the title row dismisses it.
            SelectSaleTypePopMenuAdapter menuAdapter = new SelectSaleTypePopMenuAdapter(Arrays.asList(new ChoiceMenuBean(-1, false), new ChoiceMenuBean(0, mOptionModel.getLocalSaleType() == 0), new ChoiceMenuBean(1, mOptionModel.getLocalSaleType() == 1), new ChoiceMenuBean(2, mOptionModel.getLocalSaleType() == 2), new ChoiceMenuBean(3, mOptionModel.getLocalSaleType() == 3), new ChoiceMenuBean(4, mOptionModel.getLocalSaleType() == 4)));
            menuAdapter.setOnItemChildClickListener((adapter2, view1, s) -> {
                int viewId = view1.getId();
                if (viewId == R.id.linear_layout_sale_type) {
                    if (menuAdapter.getData().get(s).type != mOptionModel.getLocalSaleType()) {
                        mOptionModel.setLocalSaleType(menuAdapter.getData().get(s).type);
                        refreshNavData(false);
                        initCommodityOption();
                        getGoodsList(false);
                        mSaleTypePopMenu.dismiss();
                    }
                } else if (viewId == R.id.linear_layout_title) {
                    mSaleTypePopMenu.dismiss();
                }
            });
            // A new menu is built on every tap. The field keeps the latest one so the item click
            // listener can dismiss it.
            mSaleTypePopMenu = new CommonRecyclerViewPopMenu<>(getContext(), menuAdapter);
            mSaleTypePopMenu.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            mSaleTypePopMenu.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
            mSaleTypePopMenu.setOffsetY(-ScreenUtils.dp2px(10f).intValue());
            mSaleTypePopMenu.setBackgroundColor(getResources().getColor(R.color.transparency_40));
            mSaleTypePopMenu.showPopupWindow(v);
        });
        // Switches the loaded items between grid and list by rewriting item types -5 and -6: grid
        // mode uses -5 and list mode uses -6. invalidateSpanAssignments makes the staggered layout
        // recompute columns for the changed types. The tap is ignored while the list is empty.
        mTitleSwitchImageView.setOnClickListener(v -> {
            if (mHomeFlowBRVAHAdapter.getData().size() == 0) {
                return;
            }
            if (!mOptionModel.isLocalGrid()) {
                mOptionModel.setLocalGrid(true);
            } else {
                mOptionModel.setLocalGrid(false);
            }
            mHomeFlowBRVAHAdapter.getData().stream().filter(homeFlowModel -> homeFlowModel.getItemType() == -5 || homeFlowModel.getItemType() == -6).forEach(baseModel -> {
                baseModel.setHomeType(mOptionModel.isLocalGrid() ? -5 : -6);
            });
            mHomeFlowBRVAHAdapter.notifyDataSetChanged();
            mStaggeredGridLayoutManager.invalidateSpanAssignments();
            initCommodityOption();
        });
    }

    /**
     * Restyles the option bar from mOptionModel: the active sort is green and bold, the others
     * grey and normal. While price sort is active, the arrow points down for desc and up
     * otherwise; when it is inactive, the neutral arrow shows. It finishes by restyling the filter
     * label.
     */
    private void initCommodityOption() {
        mOptionImageView.setVisibility(View.GONE);
        mLinearLayoutFilter.setVisibility(View.VISIBLE);
        Glide.with(this).load(mOptionModel.isLocalGrid() ? R.drawable.lb_001 : R.drawable.pb_002).into(mTitleSwitchImageView);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan notBoldSpan = new StyleSpan(Typeface.NORMAL);

        mOptionTextViewSortNormal.setTextColor(TextUtils.isEmpty(mOptionModel.getLocalSort()) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));
        SpannableString spannableStringNormal = new SpannableString("综合");
        spannableStringNormal.setSpan(TextUtils.isEmpty(mOptionModel.getLocalSort()) ? boldSpan : notBoldSpan, 0, spannableStringNormal.length(), Spannable.SPAN_COMPOSING);
        mOptionTextViewSortNormal.setText(spannableStringNormal);

        mOptionTextViewSortSales.setTextColor("salesVolume".equals(mOptionModel.getLocalSort()) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));
        SpannableString spannableStringSales = new SpannableString("销量");
        spannableStringSales.setSpan("salesVolume".equals(mOptionModel.getLocalSort()) ? boldSpan : notBoldSpan, 0, spannableStringSales.length(), Spannable.SPAN_COMPOSING);
        mOptionTextViewSortSales.setText(spannableStringSales);

        mOptionTextViewSortPrice.setTextColor("minPrice".equals(mOptionModel.getLocalSort()) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));
        SpannableString spannableStringPrice = new SpannableString("价格");
        spannableStringPrice.setSpan("minPrice".equals(mOptionModel.getLocalSort()) ? boldSpan : notBoldSpan, 0, spannableStringPrice.length(), Spannable.SPAN_COMPOSING);
        mOptionTextViewSortPrice.setText(spannableStringPrice);

        mOptionTextViewSortPriceArrow.setImageResource("minPrice".equals(mOptionModel.getLocalSort()) ? "desc".equals(mOptionModel.getLocalOrder()) ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_top : R.drawable.ic_arrow_vertical_out);
        mOptionTextViewSortPriceArrow.setColorFilter("minPrice".equals(mOptionModel.getLocalSort()) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));

        FengUtils.setSaleTypeStyle(mOptionTextViewSaleType, mOptionModel.getLocalSaleType(), 0);
        initFilterStyle();
    }

    /**
     * Highlights the filter label when any filter is active. Sections are checked in order, and
     * the loop stops at the first active one: type 2 with a positive sale type, type 3 with a min
     * or max price, type 4 with a shop property, or type 5 with a view property. If none is
     * active, any checked subtype still counts.
     */
    private void initFilterStyle() {
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan notBoldSpan = new StyleSpan(Typeface.NORMAL);

        boolean showFilter = false;
        if (mNavFilterBRVAHAdapter != null) {
            for (NavFilterModel navFilterModel : mNavFilterBRVAHAdapter.getData()) {
                switch (navFilterModel.getType()) {
                    case 2:
                        showFilter = navFilterModel.getSaleType() > 0;
                        break;
                    case 3:
                        showFilter = !TextUtils.isEmpty(navFilterModel.getMinPrice()) || !TextUtils.isEmpty(navFilterModel.getMaxPrice());
                        break;
                    case 4:
                        showFilter = !TextUtils.isEmpty(navFilterModel.getShopProperty());
                        break;
                    case 5:
                        showFilter = !TextUtils.isEmpty(navFilterModel.getViewProperty());
                        break;
                    default:
                        showFilter = false;
                        break;
                }
                if (showFilter) {
                    break;
                }
            }
        }
        if (!showFilter) {
            showFilter = !TextUtils.isEmpty(getSubType());
        }
        SpannableString spannableStringPrice = new SpannableString("筛选");
        spannableStringPrice.setSpan(showFilter ? boldSpan : notBoldSpan, 0, spannableStringPrice.length(), Spannable.SPAN_COMPOSING);
        mTextViewFilter.setText(spannableStringPrice);
        mTextViewFilter.setTextColor(showFilter ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));
        mImageViewFilter.setColorFilter(showFilter ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.grey_v1));
    }

    /**
     * Cancels both animators so their stop callbacks do not touch the destroyed views, clears the
     * adapter's countdowns, detaches the goods list, goods type and shop search presenters, and
     * unregisters from EventBus, matching the register in onCreate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        if (mHomeFlowBRVAHAdapter != null) {
            mHomeFlowBRVAHAdapter.clearCountdown();
        }
        mFindGoodsInfoListByTypePresenter.detachPresenter();
        mGoodsTypeListPresenter.detachPresenter();
        mSearchHomePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. When the message equals "on_network_available", the first page is
     * reloaded; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(FirstEvent model) {
        if (model.getmMsg().equals("on_network_available")) {
            getGoodsList(false);
        }
    }

    /**
     * The view references below are bound in initViews during onCreateView and stay null until
     * then.
     */
    AppCompatEditText mEditTextSearch;

    AppCompatImageView mImageViewKeywordClear;

    SmartRefreshLayout mRefreshLayout;

    RelativeLayout mNavRelativeLayout;

    RecyclerView mRecyclerViewFilter;

    android.widget.ImageView mImageViewFilter;

    TextView mTextViewFilter;

    SwipeRecyclerView mRecyclerView;

    AppBarLayout mAppBarLayout;

    LinearLayout mOptionLinearLayoutSaleType;

    LinearLayout mOptionLinearLayoutPrice;

    TextView mOptionTextViewSortPrice;

    TextView mOptionTextViewSortSales;

    TextView mOptionTextViewSortNormal;

    TextView mTitleTextViewHint;

    android.widget.ImageView mTitleSwitchImageView;

    TextView mTitleTextViewSearch;

    TextView mTitleTextViewCategory;

    android.widget.ImageView mTitleImageViewBack;

    CollapsingToolbarLayout mCollapsingToolbar;

    CoordinatorLayout mMainContent;

    androidx.appcompat.widget.Toolbar mToolbar;

    RecyclerView mRecyclerViewCategory;

    android.widget.RelativeLayout mRelativeLayoutHideMoreCategory;

    LinearLayout mOptionLinearLayoutItem;

    LinearLayout mLinearLayoutTitleBar;

    View mViewStatusBarMask;

    android.widget.RelativeLayout mRelativeLayoutShopContainer;

    LinearLayout mTitleLinearLayoutKeyword;

    android.widget.Button mButtonMoreShop;

    Banner<SearchDataBean.MerchantData, ShopListAdapter> mBannerShop;

    android.widget.ImageView mImageViewShowMoreCategory;

    android.widget.ImageView mImageViewMoreShadow;

    ImageView mFloatActionButtonBackTop;

    TextView mOptionTextViewSaleType;

    android.widget.ImageView mOptionImageView;

    LinearLayout mLinearLayoutFilter;

    android.widget.Button mButtonReset;

    android.widget.Button mButtonConfirm;

    DrawerLayout mDrawerLayout;

    android.widget.ImageView mOptionTextViewSortPriceArrow;

    /**
     * Looks up every view field by ID in the inflated layout. It must run before initView, which
     * dereferences these fields.
     */
    private void initViews(final View view) {
        this.mBannerShop = (Banner) view.findViewById(R.id.banner_shop);
        this.mButtonMoreShop = (android.widget.Button) view.findViewById(R.id.button_more_shop);
        this.mRelativeLayoutShopContainer = (android.widget.RelativeLayout) view.findViewById(R.id.relative_layout_shop_container);
        this.mTitleImageViewBack = (android.widget.ImageView) view.findViewById(R.id.title_image_view_back);
        this.mTitleTextViewCategory = (TextView) view.findViewById(R.id.title_text_view_category);
        this.mTitleTextViewHint = (TextView) view.findViewById(R.id.title_text_view_hint);
        this.mEditTextSearch = (AppCompatEditText) view.findViewById(R.id.edit_text_search);
        this.mImageViewKeywordClear = (AppCompatImageView) view.findViewById(R.id.image_view_keyword_clear);
        this.mTitleLinearLayoutKeyword = (LinearLayout) view.findViewById(R.id.title_linear_layout_keyword);
        this.mTitleTextViewSearch = (TextView) view.findViewById(R.id.title_text_view_search);
        this.mTitleSwitchImageView = (android.widget.ImageView) view.findViewById(R.id.title_switch_image_view);
        this.mLinearLayoutTitleBar = (LinearLayout) view.findViewById(R.id.linear_layout_title_bar);
        this.mToolbar = (androidx.appcompat.widget.Toolbar) view.findViewById(R.id.toolbar);
        this.mCollapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        this.mOptionTextViewSortNormal = (TextView) view.findViewById(R.id.option_text_view_sort_normal);
        this.mOptionTextViewSortSales = (TextView) view.findViewById(R.id.option_text_view_sort_sales);
        this.mOptionTextViewSortPrice = (TextView) view.findViewById(R.id.option_text_view_sort_price);
        this.mOptionTextViewSortPriceArrow = (android.widget.ImageView) view.findViewById(R.id.option_text_view_sort_price_arrow);
        this.mOptionLinearLayoutPrice = (LinearLayout) view.findViewById(R.id.option_linear_layout_price);
        this.mOptionTextViewSaleType = (TextView) view.findViewById(R.id.option_text_view_sale_type);
        this.mOptionLinearLayoutSaleType = (LinearLayout) view.findViewById(R.id.option_linear_layout_sale_type);
        this.mOptionImageView = (android.widget.ImageView) view.findViewById(R.id.option_image_view);
        this.mTextViewFilter = (TextView) view.findViewById(R.id.text_view_filter);
        this.mImageViewFilter = (android.widget.ImageView) view.findViewById(R.id.image_view_filter);
        this.mLinearLayoutFilter = (LinearLayout) view.findViewById(R.id.linear_layout_filter);
        this.mOptionLinearLayoutItem = (LinearLayout) view.findViewById(R.id.option_linear_layout_item);
        this.mRecyclerViewCategory = (RecyclerView) view.findViewById(R.id.recycler_view_category);
        this.mImageViewShowMoreCategory = (android.widget.ImageView) view.findViewById(R.id.image_view_show_more_category);
        this.mImageViewMoreShadow = (android.widget.ImageView) view.findViewById(R.id.image_view_more_shadow);
        this.mRelativeLayoutHideMoreCategory = (android.widget.RelativeLayout) view.findViewById(R.id.relative_layout_hide_more_category);
        this.mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        this.mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        this.mMainContent = (CoordinatorLayout) view.findViewById(R.id.main_content);
        this.mViewStatusBarMask = view.findViewById(R.id.view_status_bar_mask);
        this.mFloatActionButtonBackTop = (ImageView) view.findViewById(R.id.float_action_button_back_top);
        this.mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        this.mRecyclerViewFilter = (RecyclerView) view.findViewById(R.id.recycler_view_filter);
        this.mButtonReset = (android.widget.Button) view.findViewById(R.id.button_reset);
        this.mButtonConfirm = (android.widget.Button) view.findViewById(R.id.button_confirm);
        this.mNavRelativeLayout = (RelativeLayout) view.findViewById(R.id.nav_relative_layout);
        this.mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    }
}
