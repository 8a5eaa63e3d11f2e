/*
 * Shows a paged list of income and expense records with keyword search, a right-side drawer of
 * filters (income or expense type, a search type supplied by the server, and a start and end date)
 * and income and expenditure totals for the current filter. Every trigger (first load, pull to
 * refresh, auto load-more, search submit or clear, header tap, filter complete or reset) goes
 * through getDetailList, which sets mPage and sends the current filter fields to the cash detail
 * presenter. Its success callback builds the search-type tags once, rewrites the summary texts and
 * totals, then replaces or appends list rows depending on mPage. Tapping a row that carries an
 * order number fetches that order through a second presenter and opens the seller order detail
 * screen. initViews must bind the views before initView wires listeners and sends the first
 * request; both presenters are created in onCreate and detached in onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AccountAdapter;
import com.alrezo.tornado.contract.CashDetailView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.model.bean.CashFilterTypeModel;
import com.alrezo.tornado.model.bean.SearchTypeModel;
import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.CashDetailPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagTypeAdapter;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账户余额
 */
public class AccountBalanceDetailFragment extends BaseFragmentWithCallback {
    private static final String TAG = "AccountBalanceDetailFragment";
    // ---- title bar
    ImageView mTitleImageViewBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    LinearLayout mRlayoutTitlebar;
    SearchView mSearchView;
    /**
     * Filter label and its icon are recoloured to the theme colour and filter_color icon after the
     * drawer's complete button, and back to grey and the plain icon after reset, so they show
     * whether a filter is applied.
     */
    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    //--- end
    // ---- statistics
    LinearLayout mLinearLayoutStatistics;
    /**
     * Rewritten on each successful response with the date range that was requested.
     */
    TextView mTextViewStatisticsTime;
    /**
     * Rewritten on each successful response with the names of the selected search type and income
     * type.
     */
    TextView mTextViewStatisticsType;
    /**
     * Income and expenditure totals come from the response, shown with two decimals after a yuan
     * sign.
     */
    TextView mNavTextViewIncome;
    TextView mNavTextViewExpenses;

    //---- 筛选toolbar
    LinearLayout mLinearLayoutFilterStatistics;
    LinearLayout mLinearLayoutSearchAndFilter;
    //----  列表
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    // ----  筛选
    TextView mNavTextViewReset;
    TextView mNavTextViewComplete;
    LinearLayout mNavLinearLayoutBottomButton;
    /**
     * Holds the three fixed income-type tags built in initView; its selected index is what
     * getSelectType maps to a request code.
     */
    TagFlowLayout mNavTagFlowLayoutIncomeSupportType;
    LinearLayout mNavLinearLayoutIncomeSupportType;
    TextView mNavTextViewIndustry;
    CheckBox mNavCheckBoxIndustry;
    LinearLayout mNavLinearLayoutIndustry;
    TextView mTextViewSelectStartTime;
    TextView mTextViewSelectEndTime;
    CheckBox mNavCheckBoxSaleType;
    /**
     * Its tags come from the server's cash withdrawal type list, so it stays empty until the first
     * successful response.
     */
    TagFlowLayout mNavTagFlowLayoutSearchType;
    LinearLayout mNavLinearLayoutBottomSalesType;
    RelativeLayout mNavRelativeLayout;
    // ----- 抽屉布局
    DrawerLayout mDrawerLayout;
    private AccountAdapter mAccountAdapter;
    private ImageView mHeaderViewImageView;
    /**
     * Stays null until the first successful response; onSuccess uses that null check to build the
     * search-type tags only once, so later responses never rebuild them or shift the selected
     * indices.
     */
    private TagTypeAdapter mNavFilterTypeAdapter;//筛选条件类型;
    private CashDetailModel mCashDetailModel;//收支明细筛选详情
    /**
     * Positions match the tag positions in mNavTagFlowLayoutSearchType, so selected indices from
     * that layout index straight into this list.
     */
    private List<CashFilterTypeModel> mSearchTypeModelList = new ArrayList<>();
    /**
     * Filled with codes 10, 11 and 12 in that order; selected indices from
     * mNavTagFlowLayoutIncomeSupportType index this list.
     */
    private List<SearchTypeModel> mIncomeSupportTypeModelList = new ArrayList<>();
    private TagTypeAdapter mNavIncomeSupportTypeAdapter;//收支类型;
    private View mHeaderView;
    /**
     * Set to 1 by every non-load-more request, raised by one for each load-more, and lowered again
     * when a load-more fails.
     */
    private int mPage;//当前页码;
    private String mKeyword;//搜索内容;
    /**
     * The value 0 marks an unset date; getDetailList still formats a 0 start time as a date, while
     * a 0 end time is sent as null.
     */
    private long mFilterStartTime;//自定义开始时间，默认为0代表：默认状态 对应范围为 当前到最早时间
    private long mFilterEndTime;//自定义结束时间，默认为0代表：默认状态 对应范围为 当前到最早时间
    /**
     * Set by the complete button and cleared by reset, which only sends a new request when this
     * flag was set beforehand.
     */
    private boolean mIsNavComplete;//筛选弹层是否点击完成
    private MyLoadingDialog myLoadingDialog;
    private CashDetailPresenter mCashDetailPresenter;
    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;


    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static AccountBalanceDetailFragment newInstance() {
        Bundle args = new Bundle();
        AccountBalanceDetailFragment fragment = new AccountBalanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCashDetailPresenter = new CashDetailPresenter(new CashDetailView() {
            @Override
            public void onSuccess(CashDetailModel cashDetailModel) {
                mCashDetailModel = cashDetailModel;
                // Builds the search-type tags from the response only when no adapter exists yet.
                if (mNavFilterTypeAdapter == null) {
                    mSearchTypeModelList.clear();
                    for (CashDetailModel.ContentBean.TypeBean cashWithdrawalType : mCashDetailModel.getContent().getCashWithdrawalType()) {
                        CashFilterTypeModel cashFilterTypeModel = new CashFilterTypeModel(cashWithdrawalType.getValue(), cashWithdrawalType.getCorrespondingValue());
                        mSearchTypeModelList.add(cashFilterTypeModel);
                    }
                    mNavFilterTypeAdapter = new TagTypeAdapter<>(mSearchTypeModelList);
                    mNavTagFlowLayoutSearchType.setAdapter(mNavFilterTypeAdapter);
                }

                //装修时间
                mTextViewStatisticsTime.setText("时间区间：" +
                        (mFilterStartTime == 0 ? "最早时间" : DateUtils.getYMD(new Date(mFilterStartTime))) +
                        " - " +
                        (mFilterEndTime == 0 ? "今天" : DateUtils.getYMD(new Date(mFilterEndTime))));

                // With a search type selected, the summary pairs its name with the selected income
                // type name, or with the name of SearchTypeModel(10) when no income type is
                // selected; each loop pass overwrites the text, so the last pair in the selected
                // lists is what stays shown.
                if (!mNavTagFlowLayoutSearchType.getSelectedList().isEmpty()) {
                    try {
                        for (Integer searchType : mNavTagFlowLayoutSearchType.getSelectedList()) {
                            if (!mNavTagFlowLayoutIncomeSupportType.getSelectedList().isEmpty()) {
                                for (Integer type : mNavTagFlowLayoutIncomeSupportType.getSelectedList()) {
                                    mTextViewStatisticsType.setText("搜索条件：" +
                                            mSearchTypeModelList.get(searchType).getTypeName() +
                                            " " +
                                            mIncomeSupportTypeModelList.get(type).getTypeName());
                                }
                            } else {
                                SearchTypeModel searchTypeModel = new SearchTypeModel(10);
                                mTextViewStatisticsType.setText("搜索条件：" +
                                        mSearchTypeModelList.get(searchType).getTypeName() +
                                        " " +
                                        searchTypeModel.getTypeName());
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTextViewStatisticsType.setText("搜索条件：");
                    }
                } else {
                    // With no search type selected, the summary starts from the name of
                    // SearchTypeModel(0) and appends the selected income type name unless that
                    // index is 0, the first tag with code 10.
                    SearchTypeModel searchTypeModel = new SearchTypeModel(0);
                    mTextViewStatisticsType.setText("搜索条件：" + searchTypeModel.getTypeName());
                    if (!mNavTagFlowLayoutIncomeSupportType.getSelectedList().isEmpty()) {
                        for (Integer type : mNavTagFlowLayoutIncomeSupportType.getSelectedList()) {
                            if (type != 0) {
                                mTextViewStatisticsType.setText("搜索条件：" +
                                        searchTypeModel.getTypeName() +
                                        " " +
                                        mIncomeSupportTypeModelList.get(type).getTypeName());
                            }
                        }
                    }
                }

                mNavTextViewIncome.setText("¥" + StringUtils.doubleToString(cashDetailModel.getContent().getIncome(), 2));
                mNavTextViewExpenses.setText("¥" + StringUtils.doubleToString(cashDetailModel.getContent().getExpenditure(), 2));

                // The refresh header is finished on every success, whichever trigger sent the
                // request.
                mRefreshLayout.finishRefresh(true);
                // Page 1 replaces the rows and any later page appends them; after pull to refresh
                // mPage is 1, so setNewData runs, while the first load-more after it has mPage 2,
                // so addData runs.
                if (mPage == 1) {
                    mAccountAdapter.setNewData(cashDetailModel.getContent().getData());
                } else {
                    mAccountAdapter.addData(cashDetailModel.getContent().getData());
                }
                // A non-empty page reports more data so scrolling to the end can trigger another
                // load; an empty page reports empty data with nothing more, which stops auto
                // load-more.
                if (cashDetailModel.getContent().getData().size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    mRecyclerView.loadMoreFinish(true, false);
                }
                myLoadingDialog.closeDialog();


            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(true);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        // Order lookup for a tapped row: success closes the loading dialog and opens the seller
        // order detail screen with the returned model.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog.closeDialog();
                startActivity(SellerOrderDetailActivity.newIntent(getContext(), orderDetailModel));
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run before initView, since every listener set in initView goes on a
        // field that initViews fills.
        View view = inflater.inflate(R.layout.account_balance_detail_layout, container, false);
        initViews(view);
        initView();
        return view;
    }


    /**
     * Wires the title bar, list, refresh, search, drawer and date pickers, then shows the loading
     * dialog and requests page 1.
     */
    private void initView() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the hosting activity through the callback from the base fragment.
                fragmentCallbacks.finishActivity();
            }
        });
        mTitleCenter.setText("收支明细");
        mTitleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        mAccountAdapter = new AccountAdapter();
        mAccountAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is shifted by the recycler's header count before the item is
                // looked up in the adapter.
                CashDetailModel.ContentBean.DataBean dataBean = (CashDetailModel.ContentBean.DataBean) adapter.getItem(position - mRecyclerView.getHeaderCount());
                // Rows without an order number are ignored, so no lookup or loading dialog happens
                // for them.
                if (null != dataBean && !TextUtils.isEmpty(dataBean.getOrderNo())) {
                    myLoadingDialog.showDialog();
                    mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(dataBean.getOrderNo());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAccountAdapter);
        // With auto load-more on, reaching the end calls onLoadMore, which requests the next page
        // through getDetailList(true).
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDetailList(true);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myLoadingDialog.showDialog();
                getDetailList(false);
            }
        });
        // Tapping the image in this header view reloads from page 1.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDetailList(false);
            }
        });
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting stores the keyword and reloads page 1; returning false leaves the
                // SearchView's own submit handling in place.
                mKeyword = s;
                getDetailList(false);
                mSearchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text resets the keyword and reloads; typing non-empty text
                // sends no request until submit.
                if (TextUtils.isEmpty(newText)) {
                    mKeyword = null;
                    getDetailList(false);
                }
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view drops the keyword and reloads page 1 without it.
                mKeyword = null;
                getDetailList(false);
                return false;
            }
        });
        // The filter button and the statistics bar below both toggle the same drawer.
        mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrCloseNavView();
            }
        });
        mLinearLayoutStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrCloseNavView();
            }
        });

        //收支类型
        mIncomeSupportTypeModelList.add(new SearchTypeModel(10));
        mIncomeSupportTypeModelList.add(new SearchTypeModel(11));
        mIncomeSupportTypeModelList.add(new SearchTypeModel(12));
        mNavIncomeSupportTypeAdapter = new TagTypeAdapter<>(mIncomeSupportTypeModelList);
        mNavTagFlowLayoutIncomeSupportType.setAdapter(mNavIncomeSupportTypeAdapter);

        mNavTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetNavSelect();
            }
        });
        mNavTextViewComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks that a filtered request was sent, so a later reset knows it has to reload
                // without filters.
                mIsNavComplete = true;

                mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
                mImageViewFilter.setImageResource(R.drawable.filter_color);

                // Reloads from page 1 with the current tag and date selections, then closes the
                // drawer.
                getDetailList(false);
                openOrCloseNavView();
            }
        });
        //选择开始时间
        mTextViewSelectStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start date picker; the wheel opens on today while no start date is set,
                // otherwise on the chosen start.
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                // Dates after the current moment are rejected with a toast and
                                // leave the stored start unchanged.
                                if (date.after(new Date())) {
                                    ToastUtil.showToast("时间不能大于今天哦");
                                    return;
                                }
                                // When an end date is already set, the start must not come after
                                // it; an equal day is accepted, and a later day only shows a
                                // toast.
                                if (mFilterEndTime != 0) {   //已选结束时间
                                    if (millseconds <= mFilterEndTime) {
                                        mTextViewSelectStartTime.setText(DateUtils.getYMD(date));
                                        mFilterStartTime = date.getTime();
                                    } else {
                                        ToastUtil.showToast("开始时间不能大于结束时间！");
                                    }
                                } else {
                                    mTextViewSelectStartTime.setText(DateUtils.getYMD(date));
                                    mFilterStartTime = date.getTime();
                                }
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择开始时间")
                        .setCyclic(false)
                        .setCurrentMillseconds(mFilterStartTime == 0 ? System.currentTimeMillis() : mFilterStartTime)
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        //选择结束时间
        mTextViewSelectEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // End date picker; the wheel opens on today while no end date is set, otherwise on
                // the chosen end.
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                if (date.after(new Date())) {
                                    ToastUtil.showToast("时间不能大于今天哦");
                                    return;
                                }
                                // When a start date is already set, the end must not come before
                                // it; an equal day is accepted, and an earlier day only shows a
                                // toast.
                                if (mFilterStartTime != 0) {   //已选开始时间
                                    if (millseconds >= mFilterStartTime) {
                                        mTextViewSelectEndTime.setText(DateUtils.getYMD(date));
                                        mFilterEndTime = date.getTime();
                                    } else {
                                        ToastUtil.showToast("结束时间不能小于开始时间！");
                                    }
                                } else {
                                    mTextViewSelectEndTime.setText(DateUtils.getYMD(date));
                                    mFilterEndTime = date.getTime();
                                }
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择结束时间")
                        .setCyclic(false)
                        .setCurrentMillseconds(mFilterEndTime == 0 ? System.currentTimeMillis() : mFilterEndTime)
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        // First load when the view is built, shown with the loading dialog.
        myLoadingDialog.showDialog();
        getDetailList(false);
    }

    /**
     * Requests a page with the current filter state; for example with mPage at 3, a load-more
     * sends page 4, while any other trigger sends page 1.
     */
    private void getDetailList(boolean loadMore) {
        mPage++;
        if (!loadMore) {//不是加载更多
            mPage = 1;
        }

        // Sends the income type code, search type code, page, start date formatted from
        // mFilterStartTime, end date formatted or null when unset, and the keyword, which is null
        // when cleared.
        mCashDetailPresenter.getCashDetail(getSelectType(), getCashFilterType(), mPage, DateUtils.getTime(new Date(mFilterStartTime)), mFilterEndTime == 0 ? null : DateUtils.getTime(new Date(mFilterEndTime)), mKeyword);


    }

    //==============================抽屉布局相关===========================================//

    /**
     * 打开或关闭筛选窗口
     */
    private void openOrCloseNavView() {
        // The filter drawer sits on the END edge; this toggles it open or closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * 关闭筛选
     */
    public void closeNavView() {
        // Public so the host can close the drawer; it does nothing when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * 筛选界面重置
     */
    private void resetNavSelect() {
        // Keeps the previous complete flag to compare after the reset below.
        boolean isNavComplete = mIsNavComplete;
        mIsNavComplete = false;
        mNavCheckBoxIndustry.setChecked(false);
        mFilterStartTime = 0;
        mFilterEndTime = 0;
        mTextViewSelectStartTime.setText("");
        mTextViewSelectEndTime.setText("");
        // Calling onChanged rebuilds each tag layout from its adapter, which drops the current
        // selection; it is skipped while the search-type tags have no adapter yet.
        if (mNavTagFlowLayoutSearchType.getAdapter() != null) {
            mNavTagFlowLayoutSearchType.onChanged();
        }
        if (mNavTagFlowLayoutIncomeSupportType.getAdapter() != null) {
            mNavTagFlowLayoutIncomeSupportType.onChanged();
        }

        mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
        mImageViewFilter.setImageResource(R.drawable.filter);

        // Reloads only if complete had been pressed since the last reset; resetting selections
        // that were never applied sends no request.
        if (isNavComplete != mIsNavComplete) {
            getDetailList(false);
        }
    }

    /**
     * 获取筛选收支类型
     */
    private int getSelectType() {
        for (Integer type : mNavTagFlowLayoutIncomeSupportType.getSelectedList()) {
            switch (type) {
                case 0:
                    return -1;//无
                case 1:
                    return 1;//收入
                case 2:
                    return 0;//支出
            }
        }
        return -1;
    }

    /**
     * 获取筛选搜索类型
     */
    private int getCashFilterType() {
        // Returns the server type of the first selected search tag, or 0 when none is selected.
        for (Integer type : mNavTagFlowLayoutSearchType.getSelectedList()) {
            return mSearchTypeModelList.get(type).getType();
        }
        return 0;
    }

    /**
     * Returns true when back was used to close the drawer, so the host should skip its own back
     * handling; false otherwise.
     */
    public boolean onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenters here, as the views go away, ties their lifetime to the
        // fragment's view rather than to the fragment.
        super.onDestroyView();
        mCashDetailPresenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
    }

    private void initViews(View view) {
        // Binds every view field from the inflated layout; the casts assume each id has the
        // matching widget type in account_balance_detail_layout.
        mTitleImageViewBack = (ImageView) view.findViewById(R.id.title_image_view_back);
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) view.findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) view.findViewById(R.id.title_right);
        mRlayoutTitlebar = (LinearLayout) view.findViewById(R.id.rlayout_titlebar);
        mSearchView = (SearchView) view.findViewById(R.id.search_view);
        mTextViewFilter = (TextView) view.findViewById(R.id.text_view_filter);
        mImageViewFilter = (ImageView) view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = (RelativeLayout) view.findViewById(R.id.relative_layout_filter);
        mTextViewStatisticsTime = (TextView) view.findViewById(R.id.text_view_statistics_time);
        mTextViewStatisticsType = (TextView) view.findViewById(R.id.text_view_statistics_type);
        mLinearLayoutStatistics = (LinearLayout) view.findViewById(R.id.linear_layout_statistics);
        mNavTextViewIncome = (TextView) view.findViewById(R.id.nav_text_view_income);
        mNavTextViewExpenses = (TextView) view.findViewById(R.id.nav_text_view_expenses);
        mLinearLayoutFilterStatistics = (LinearLayout) view.findViewById(R.id.linear_layout_filter_statistics);
        mLinearLayoutSearchAndFilter = (LinearLayout) view.findViewById(R.id.linear_layout_search_and_filter);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.rcview_content);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mNavTextViewReset = (TextView) view.findViewById(R.id.nav_text_view_reset);
        mNavTextViewComplete = (TextView) view.findViewById(R.id.nav_text_view_complete);
        mNavLinearLayoutBottomButton = (LinearLayout) view.findViewById(R.id.nav_linear_layout_bottom_button);
        mNavTagFlowLayoutIncomeSupportType = (TagFlowLayout) view.findViewById(R.id.nav_tag_flow_layout_income_support_type);
        mNavLinearLayoutIncomeSupportType = (LinearLayout) view.findViewById(R.id.nav_linear_layout_income_support_type);
        mNavTextViewIndustry = (TextView) view.findViewById(R.id.nav_text_view_industry);
        mNavCheckBoxIndustry = (CheckBox) view.findViewById(R.id.nav_check_box_industry);
        mNavLinearLayoutIndustry = (LinearLayout) view.findViewById(R.id.nav_linear_layout_industry);
        mTextViewSelectStartTime = (TextView) view.findViewById(R.id.text_view_select_start_time);
        mTextViewSelectEndTime = (TextView) view.findViewById(R.id.text_view_select_end_time);
        mNavCheckBoxSaleType = (CheckBox) view.findViewById(R.id.nav_check_box_sale_type);
        mNavTagFlowLayoutSearchType = (TagFlowLayout) view.findViewById(R.id.nav_tag_flow_layout_search_type);
        mNavLinearLayoutBottomSalesType = (LinearLayout) view.findViewById(R.id.nav_linear_layout_bottom_sales_type);
        mNavRelativeLayout = (RelativeLayout) view.findViewById(R.id.nav_relative_layout);
        mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    }
}
