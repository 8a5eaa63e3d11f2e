/*
 * Shows a product's reviews for one chosen sale type and one chosen grade, loading them page by
 * page into an XRecyclerView. setData reads the product's comma-separated sale types, reveals a
 * tab for each of the four it knows and picks the first as the current type. getComment then maps
 * that type to a goods ID through the product's sale-type list and asks GetReviewListPresenter for
 * the current page. The presenter reports back through an anonymous GetReviewListView built in
 * onActivityCreated, which caches or appends each grade's list and refreshes EvaluteAdapter only
 * for the chosen grade. Switching sale type resets paging, while switching grade only redisplays a
 * cache.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.EvaluteAdapter;
import com.alrezo.contract.GetReviewListView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.presenter.GetReviewListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;

import java.util.List;

public class GoodsCommentMergeFragment extends BaseFragment
        implements XRecyclerView.LoadingListener {

    @BindView(R.id.good_evalute)
    TextView goodEvalute;
    @BindView(R.id.comment_evalute)
    TextView commentEvalute;
    @BindView(R.id.bad_evalute)
    TextView badEvalute;
    @BindView(R.id.rcview_reviewlist)
    XRecyclerView rcviewReviewlist;
    @BindView(R.id.linear_layout_state)
    LinearLayout mLinearLayoutState;
    @BindView(R.id.text_view_on_sale)
    TextView mTextViewOnSale;
    @BindView(R.id.text_view_pre_sale)
    TextView mTextViewPreSale;
    @BindView(R.id.text_view_group_sale)
    TextView mTextViewGroupSale;
    @BindView(R.id.text_view_activity_sale)
    TextView mTextViewActivitySale;
    private Unbinder unbinder;

    private EvaluteAdapter evaluteAdapter;

    private CommodityContentGroupModel mCommodityContentGroupModel;

    /**
     * Shared by all grades and sale types; at 1 the callbacks replace cached lists, above 1 they
     * append.
     */
    private int page = 1;
    private GetReviewListPresenter getReviewListPresenter;
    //1好评 2中评 3差评
    private int showPinglun = 1;//默认选中的是好评

    /**
     * Per-grade caches matching showPinglun 1 to 3; each stays null until its grade's first
     * callback.
     */
    private List<ReviewListContentReviewModel> listContentReviewModels1, listContentReviewModels2, listContentReviewModels3;

    /**
     * Current sale type, "1" to "4"; null until setData finds a known type, and parsed to an int
     * in getComment.
     */
    private String mSelectSaleType;

    /**
     * The grade is stored before setSelectLevel runs because that method colors tabs by
     * showPinglun. The cache is shown without a new request, and a null cache leaves the current
     * rows in place.
     */
    @OnClick({R.id.good_evalute})
    void click1() {
        showPinglun = 1;
        setSelectLevel();
        showPinglun(listContentReviewModels1);
    }

    @OnClick({R.id.comment_evalute})
    void click2() {
        showPinglun = 2;
        setSelectLevel();
        showPinglun(listContentReviewModels2);
    }

    @OnClick({R.id.bad_evalute})
    void click3() {
        showPinglun = 3;
        setSelectLevel();
        showPinglun(listContentReviewModels3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the root its layout params while
        // leaving attachment to the fragment manager.
        View view = inflater.inflate(R.layout.goodscommentfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Without setData nothing is sent.
     */
    @Override
    protected void lazyLoad() {
        //延迟加载，not visiable fragment
        getComment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter talks to this anonymous listener rather than to the fragment, so the
        // callbacks reach page, showPinglun and the caches through the enclosing instance.
        // getComment can only run after this point.
        getReviewListPresenter = new GetReviewListPresenter(new GetReviewListView() {
            @Override
            public void getEduReviewSuccess(EducoursesReviewListModel educoursesReviewListModel) {

            }

            @Override
            public void getHaopingSuccess(List<ReviewListContentReviewModel> list) {
                // page is read when the answer arrives: at 1 it replaces the grade's cache and
                // ends the refresh indicator, and above 1 it appends and ends load-more.
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels1 = list;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels1.addAll(list);
                }
                if (showPinglun == 1)
                    evaluteAdapter.notifyDataChange(listContentReviewModels1);
            }

            @Override
            public void getZhongpingSuccess(List<ReviewListContentReviewModel> list) {
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels2 = list;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels2.addAll(list);
                }
                if (showPinglun == 2)
                    evaluteAdapter.notifyDataChange(listContentReviewModels2);
            }

            @Override
            public void getChapingSuccess(List<ReviewListContentReviewModel> list) {
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels3 = list;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels3.addAll(list);
                }
                if (showPinglun == 3)
                    evaluteAdapter.notifyDataChange(listContentReviewModels3);
            }

            @Override
            public void getReviewListFail(String msg) {
                ToastUtil.showToast(msg);
                // Undoes the increment from onLoadMore so a retry asks for the same page. Example:
                // page 3 fails and drops back to 2, so the next load-more requests 3 again. A
                // failed first page stays at 1.
                if (page > 1) {
                    page--;
                }
                rcviewReviewlist.refreshComplete();
                rcviewReviewlist.loadMoreComplete();
            }
        });
    }

    /**
     * setData only ever makes sale tabs visible; this method just wires them.
     */
    private void initView() {
        evaluteAdapter = new EvaluteAdapter();
        rcviewReviewlist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcviewReviewlist.setAdapter(evaluteAdapter);
        rcviewReviewlist.setPullRefreshEnabled(true);
        rcviewReviewlist.setLoadingListener(this);

        // Each sale-type tab ignores a tap on the type already chosen. Otherwise it switches type,
        // restarts at page 1 so the results replace the caches, recolors the tabs and requests
        // that type's reviews. The chosen grade is kept.
        mTextViewOnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectSaleType.equals("1")) {
                    mSelectSaleType = "1";
                    page = 1;
                    setSelectSaleTypeView();
                    getComment();
                }
            }
        });
        mTextViewPreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectSaleType.equals("2")) {
                    mSelectSaleType = "2";
                    page = 1;
                    setSelectSaleTypeView();
                    getComment();
                }
            }
        });
        mTextViewGroupSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectSaleType.equals("3")) {
                    mSelectSaleType = "3";
                    page = 1;
                    setSelectSaleTypeView();
                    getComment();
                }
            }
        });
        mTextViewActivitySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelectSaleType.equals("4")) {
                    mSelectSaleType = "4";
                    page = 1;
                    setSelectSaleTypeView();
                    getComment();
                }
            }
        });
    }

    /**
     * Greys the backgrounds of all three grade tabs and then whitens the given one.
     */
    @Deprecated
    private void showEvaluteViewState(TextView text) {
        goodEvalute.setBackgroundResource(R.color.color_view);
        commentEvalute.setBackgroundResource(R.color.color_view);
        badEvalute.setBackgroundResource(R.color.color_view);
        text.setBackgroundResource(R.color.white);
    }

    /**
     * Needs the bound views, so call it only after onCreateView. Unknown tokens are skipped.
     * Example: a type list of "2,3" shows the pre-sale and group tabs and selects "2".
     * mSelectSaleType is only set while empty, so a later call keeps the earlier choice.
     */
    public void setData(CommodityContentGroupModel data) {
        mCommodityContentGroupModel = data;
        for (String str : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().split(",")) {
            switch (str) {
                case "1"://现货
                    if (TextUtils.isEmpty(mSelectSaleType)) {
                        mSelectSaleType = str;
                    }
                    mTextViewOnSale.setVisibility(View.VISIBLE);
                    break;
                case "2"://预售
                    if (TextUtils.isEmpty(mSelectSaleType)) {
                        mSelectSaleType = str;
                    }
                    mTextViewPreSale.setVisibility(View.VISIBLE);
                    break;
                case "3"://团购
                    if (TextUtils.isEmpty(mSelectSaleType)) {
                        mSelectSaleType = str;
                    }
                    mTextViewGroupSale.setVisibility(View.VISIBLE);
                    break;
                case "4"://活动
                    if (TextUtils.isEmpty(mSelectSaleType)) {
                        mSelectSaleType = str;
                    }
                    mTextViewActivitySale.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // When no token is known, mSelectSaleType stays empty and no sale tab is highlighted.
        if (!TextUtils.isEmpty(mSelectSaleType)) {
            setSelectSaleTypeView();
        }

        // Colors the grade tabs for the default good grade, or for whichever grade was chosen
        // last.
        setSelectLevel();
    }

    /**
     * Highlights the tab for mSelectSaleType in share_color and greys the other three; a value
     * outside "1" to "4" leaves the colors unchanged.
     */
    private void setSelectSaleTypeView() {
        switch (mSelectSaleType) {
            case "1"://现货
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "2"://预售
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "3"://团购
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "4"://活动
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.share_color));
                break;
        }
    }

    /**
     * Same scheme for the grade tabs, keyed by showPinglun; any value other than 1 to 3 changes
     * nothing.
     */
    private void setSelectLevel() {
        switch (showPinglun) {
            case 1:
                goodEvalute.setTextColor(getResources().getColor(R.color.share_color));
                commentEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                badEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case 2:
                goodEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                commentEvalute.setTextColor(getResources().getColor(R.color.share_color));
                badEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case 3:
                goodEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                commentEvalute.setTextColor(getResources().getColor(R.color.word_color_greyes));
                badEvalute.setTextColor(getResources().getColor(R.color.share_color));
                break;
            default:
                break;
        }
    }

    private void getComment() {
        // Nothing is requested until setData has supplied the product.
        if (mCommodityContentGroupModel != null) {
            // goodsID stays 0 when no entry matches, and when several match the last one wins.
            // Example: with type "3" and entries (1, ID 10) and (3, ID 12), the request uses 12.
            int goodsID = 0;
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean
                    : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                if (goodsSaleTypeBean.getSaleType() == Integer.parseInt(mSelectSaleType)) {
                    goodsID = goodsSaleTypeBean.getGoodsID();
                }
            }
            // Sends the signed-in user's ID from LauncherActivity with the resolved goods ID and
            // the shared page.
            getReviewListPresenter.GetReviewListView(LauncherActivity.userBean.content.userID, goodsID, page);
        }
    }

    private void showPinglun(List<ReviewListContentReviewModel> list) {
        if (list != null)
            evaluteAdapter.notifyDataChange(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getReviewListPresenter.detachPresenter();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current sale type, so the callbacks replace the
        // caches.
        page = 1;
        getComment();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the callback appends; getReviewListFail steps it back
        // if the request fails.
        page++;
        getComment();
    }
}
