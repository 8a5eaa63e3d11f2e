/*
 * Shows one product's reviews in a list with pull-to-refresh and load-more, filtered by sale type
 * (tabs "1" to "4") and by review level (good, middle, bad). setData reads the product's
 * comma-separated sale types, reveals their tabs and picks the first as the current type.
 * getComment maps that type to a goods ID and asks GetReviewListPresenter for one page. The
 * presenter's callbacks fill one list per level, and the adapter only receives the list of the
 * level on screen. The presenter is built in onActivityCreated, which runs after onCreateView and
 * before onResume, so the first request in onResume finds it ready.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.EvaluteAdapter;
import com.alrezo.tornado.contract.GetReviewListView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.presenter.GetReviewListPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.List;

/**
 * 商品评论合并页面
 */
public class GoodsCommentMergeFragment extends BaseFragment implements XRecyclerView.LoadingListener {
private static final String ARGS_SHOW_HINT = "args_show_hint";
    private static final String ARGS_MODEL = "args_model";
    View mHintToolBar;
    TextView mTextViewOnSale;
    TextView mTextViewPreSale;
    TextView mTextViewGroupSale;
    TextView mTextViewActivitySale;
    LinearLayout mLinearLayoutState;
    TextView goodEvalute;
    TextView commentEvalute;
    TextView badEvalute;
    XRecyclerView rcviewReviewlist;
    /**
     * Current review level, where 1 is good, 2 is middle and 3 is bad; it decides both which level
     * tab setSelectLevel highlights and which callback list reaches the adapter.
     */
    private int showPinglun = 1;//选择显示哪一种评价
    /**
     * Single page counter shared by every level and sale type, starting at 1. A value of 1 makes
     * the callbacks replace a list; anything larger makes them append to it.
     */
    private int page = 1;
    private EvaluteAdapter evaluteAdapter;
    private GetReviewListPresenter getReviewListPresenter;
    private List<ReviewListContentReviewModel> listContentReviewModels1;//好评集合

    private List<ReviewListContentReviewModel> listContentReviewModels2;//中评集合

    private List<ReviewListContentReviewModel> listContentReviewModels3;//差评集合
    /**
     * Product whose reviews are shown; while it is null, getComment sends nothing.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * 当前选择商品销售类型
     */
    private String mSelectSaleType;

    /**
     * Switches to the good-review level without a new request: it recolors the level tabs and
     * shows the cached list. If that list has not loaded yet, the current rows stay in place.
     */
    void click1(){
        showPinglun=1;
       setSelectLevel();
        showPinglun(listContentReviewModels1);
    }
    void click2(){
        showPinglun=2;
        setSelectLevel();
        showPinglun(listContentReviewModels2);
    }
    void click3(){
        showPinglun=3;
        setSelectLevel();
        showPinglun(listContentReviewModels3);
    }

    /**
     * Builds the fragment without a product model, so no reviews load until setData supplies one
     * and a later resume or refresh calls getComment.
     */
    public static GoodsCommentMergeFragment newInstance(boolean showHint) {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_HINT, showHint);
        GoodsCommentMergeFragment fragment = new GoodsCommentMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static GoodsCommentMergeFragment newInstance(boolean showHint,CommodityContentGroupModel commodityContentGroupModel) {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_HINT, showHint);
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        GoodsCommentMergeFragment fragment = new GoodsCommentMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private boolean mShowHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so that initView can size the hint bar and
        // pass the model to setData.
        if (getArguments() != null) {
            mShowHint = getArguments().getBoolean(ARGS_SHOW_HINT, false);
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.goodscommentfragment, container, false);
        initViews(view1);

        initView();
        return view1;
    }

        @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page reloads the list from page 1.
        page = 1;
        getComment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter reports each level through its own callback. Each callback fills the
        // matching list and pushes it to the adapter only when that level is on screen.
        getReviewListPresenter = new GetReviewListPresenter(new GetReviewListView() {
            @Override
            public void getHaopingSuccess(List<ReviewListContentReviewModel> reviewList) {
                // Page 1 stops the pull-to-refresh spinner and replaces the cached list. Later
                // pages stop the load-more footer and append, e.g. page 2 adds its rows after the
                // page 1 rows.
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels1 = reviewList;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels1.addAll(reviewList);
                }

                if (showPinglun == 1) {
                    evaluteAdapter.notifyDataChange(listContentReviewModels1);
                }
            }

            @Override
            public void getZhongpingSuccess(List<ReviewListContentReviewModel> reviewList) {
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels2 = reviewList;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels2.addAll(reviewList);
                }

                if (showPinglun == 2) {
                    evaluteAdapter.notifyDataChange(listContentReviewModels2);
                }
            }

            @Override
            public void getChapingSuccess(List<ReviewListContentReviewModel> reviewList) {
                if (page == 1) {
                    rcviewReviewlist.refreshComplete();
                    listContentReviewModels3 = reviewList;
                } else if (page > 1) {
                    rcviewReviewlist.loadMoreComplete();
                    listContentReviewModels3.addAll(reviewList);
                }

                if (showPinglun == 3) {
                    evaluteAdapter.notifyDataChange(listContentReviewModels3);
                }
            }

            @Override
            public void getEduReviewSuccess(EducoursesReviewListModel reviewListModel) {

            }

            @Override
            public void getReviewListFail(String msg) {
                // Undoes the page step from onLoadMore, e.g. page 3 goes back to 2, so the next
                // load-more asks for 3 again; page 1 stays 1. Both indicators are stopped because
                // either a refresh or a load-more may be pending.
                ToastUtil.showToast(msg);
                if (page > 1) {
                    page--;
                }
                rcviewReviewlist.refreshComplete();
                rcviewReviewlist.loadMoreComplete();
            }
        });
    }
    private void initView() {
        // Adds the status bar height to the hint bar's layout height so its content sits below the
        // status bar. The bar is shown only when the fragment was built with showHint true.
        mHintToolBar.getLayoutParams().height+= ImmersionBar.getStatusBarHeight(getActivity());
        mHintToolBar.setVisibility(mShowHint?View.VISIBLE:View.GONE);
        evaluteAdapter = new EvaluteAdapter();
        rcviewReviewlist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcviewReviewlist.setAdapter(evaluteAdapter);
        rcviewReviewlist.setPullRefreshEnabled(true);//允许下拉刷新
        rcviewReviewlist.setLoadingListener(this);
        // Each sale-type tab ignores a tap on the type already chosen. Otherwise it selects its
        // own type, restarts from page 1, recolors the tabs and reloads the reviews.
        mTextViewOnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType.equals("1")) {
                    return;
                }
                mSelectSaleType = "1";
                page = 1;
                setSelectSaleTypeView();
                getComment();
            }
        });
        mTextViewPreSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType.equals("2")) {
                    return;
                }
                mSelectSaleType = "2";
                page = 1;
                setSelectSaleTypeView();
                getComment();
            }
        });
        mTextViewGroupSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType.equals("3")) {
                    return;
                }
                mSelectSaleType = "3";
                page = 1;
                setSelectSaleTypeView();
                getComment();
            }
        });
        mTextViewActivitySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType.equals("4")) {
                    return;
                }
                mSelectSaleType = "4";
                page = 1;
                setSelectSaleTypeView();
                getComment();
            }
        });
        // Fills the tabs from the model passed in the arguments, now that every view field is
        // bound.
        setData(mCommodityContentGroupModel);
    }

    @Deprecated
    private void showEvaluteViewState(TextView view) {
        goodEvalute.setBackgroundResource(R.color.color_view);
        commentEvalute.setBackgroundResource(R.color.color_view);
        badEvalute.setBackgroundResource(R.color.color_view);

        view.setBackgroundResource(R.color.white);
    }

    public void setData(CommodityContentGroupModel commodityContentGroupModel) {
        // Ignored before the fragment is attached or without a model; the model is stored only
        // after this check passes.
        if (getActivity() == null||commodityContentGroupModel == null) {
            return;
        }
        mCommodityContentGroupModel = commodityContentGroupModel;
        // Walks the comma-separated sale types in order, and the first of "1" to "4" becomes the
        // chosen type unless one is already set. Example: "2,3" chooses "2" and shows the pre-sale
        // and group tabs. Values other than "1" to "4" are skipped.
        for (String type:commodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().split(",")){
            switch (type){
                case "1":
                    if (TextUtils.isEmpty(mSelectSaleType)){
                        mSelectSaleType=type;
                    }
                    // If the views are not bound yet, the method stops here: the chosen type is
                    // set, but no tab is shown or recolored.
                    if (mTextViewOnSale == null) {
                        return;
                    }
                    mTextViewOnSale.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    if (TextUtils.isEmpty(mSelectSaleType)){
                        mSelectSaleType=type;
                    }
                    if (mTextViewPreSale == null) {
                        return;
                    }
                    mTextViewPreSale.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    if (TextUtils.isEmpty(mSelectSaleType)){
                        mSelectSaleType=type;
                    }
                    if (mTextViewGroupSale == null) {
                        return;
                    }
                    mTextViewGroupSale.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    if (TextUtils.isEmpty(mSelectSaleType)){
                        mSelectSaleType=type;
                    }
                    if (mTextViewActivitySale == null) {
                        return;
                    }
                    mTextViewActivitySale.setVisibility(View.VISIBLE);
                    break;
                    default:
                        break;
            }
        }
        // Recolors the sale tabs only when some type was chosen, because setSelectSaleTypeView
        // switches on that string.
        if (!TextUtils.isEmpty(mSelectSaleType)){
            setSelectSaleTypeView();
        }
        setSelectLevel();
    }
    private void setSelectSaleTypeView(){
        // The chosen tab gets share_color and the other three get grey; any other value leaves the
        // colors unchanged.
        switch (mSelectSaleType){
            case "1":
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "2":
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "3":
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.share_color));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                break;
            case "4":
                mTextViewOnSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewPreSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewGroupSale.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mTextViewActivitySale.setTextColor(getResources().getColor(R.color.share_color));
                break;
            default:
                break;

        }
    }
    private void setSelectLevel(){
        // The same highlighting for the three level tabs, keyed on showPinglun.
        switch (showPinglun){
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
    /**
     * 获取评论
     */
    private void getComment() {
        if (mCommodityContentGroupModel != null) {
            int selectGoodsID = 0;
            // Finds the goods ID of the chosen sale type by comparing getSaleType with the type
            // string parsed as a number. If several entries match, the last one wins; with no
            // match, the ID sent is 0.
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean  goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                if (goodsSaleTypeBean.getSaleType() == Integer.parseInt(mSelectSaleType)) {
                    selectGoodsID = goodsSaleTypeBean.getGoodsID();
                }
            }
            // Sends the current user ID, that goods ID and the page; the result comes back through
            // the callbacks set in onActivityCreated.
            getReviewListPresenter.GetReviewListView(FengViewModel.getUserBean().getUserID(), selectGoodsID, page);

        }
    }
    /***
     * 显示评论
     * **/
    private void showPinglun(List<ReviewListContentReviewModel> list) {
        // A level whose list has never loaded is null, and then the adapter keeps showing the
        // previous rows.
        if (list != null) {
            evaluteAdapter.notifyDataChange(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter together with the view, since its callbacks use the list view.
        getReviewListPresenter.detachPresenter();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 for the current sale type, so the callbacks replace
        // the cached list.
        page = 1;
        getComment();

    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request is sent, and it is rolled back if the
        // request fails.
        page++;
        getComment();

    }


    private void initViews(View view) {
        // Binds the views by ID; onCreateView calls this before initView, which relies on every
        // field set here.
        mHintToolBar=view.findViewById(R.id.hint_tool_bar);
        mTextViewOnSale = (TextView) view.findViewById(R.id.text_view_on_sale);
        mTextViewPreSale = (TextView) view.findViewById(R.id.text_view_pre_sale);
        mTextViewGroupSale = (TextView) view.findViewById(R.id.text_view_group_sale);
        mTextViewActivitySale = (TextView) view.findViewById(R.id.text_view_activity_sale);
        mLinearLayoutState = (LinearLayout)view.findViewById(R.id.linear_layout_state);
        goodEvalute = (TextView)view.findViewById(R.id.good_evalute);
        commentEvalute = (TextView)view.findViewById(R.id.comment_evalute);
        badEvalute = (TextView)view.findViewById(R.id.bad_evalute);
        rcviewReviewlist = (XRecyclerView) view.findViewById(R.id.rcview_reviewlist);

        // Level tabs switch between the cached lists without sending a request.
        goodEvalute.setOnClickListener(view1 -> {
            click1();
        });
        commentEvalute.setOnClickListener(view1 -> {
            click2();
        });
        badEvalute.setOnClickListener(view1 -> {
            click3();
        });
    }

}
