/*
 * Lists agency orders for one validity group, with paging, pull-to-refresh, keyword search, four
 * state tabs and a side-drawer filter for search type and date range. Every user action funnels
 * into getList, which resets or advances mPage and asks GetAgencyOrderPresenter for that page
 * using the current filter fields. The anonymous view callback built in onCreate then replaces or
 * extends mList, feeds the adapter, refreshes the statistics strip and shows an empty or error
 * header. initViews must bind the views before initView wires listeners and fires the first
 * request. The host learns of drawer opening and closing through Callbacks, and it forwards back
 * presses to onBackPressed.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAgencyOrderView;
import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.model.bean.SearchTypeModel;
import com.alrezo.tornado.presenter.GetAgencyOrderPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagTypeAdapter;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgencyOrderListFragment extends BaseFragment {

    private static final String TAG = "AgencyOrderListFragment";

    /**
     * Bundle key under which newInstance stores the validity value that onCreate reads back.
     */
    private static final String ARGS_AGENCY_VALID = "args_agency_valid";

    /**
     * Created in onCreate and detached in onDestroyView; its view callback is the only place that
     * consumes list results.
     */
    private GetAgencyOrderPresenter mGetAgencyOrderPresenter;

    // 0 表示不按状态筛选
    private int mAgencyState = 0;
    // -1 表示不按有效性筛选
    private int mAgencyValid;

    /**
     * Page number of the most recent request. getList sets it to 1 for a refresh and increments it
     * for load-more, and onFailure steps it back after a failed later page.
     */
    private int mPage;
    /**
     * Rows shown by the adapter. Page 1's content replaces it and later pages are appended to it
     * in place, so a later page relies on page 1 having succeeded first.
     */
    private List<AgencyOrderModel.ContentBean> mList;

    /**
     * Search text sent with every request; it becomes null when the search box is cleared or
     * closed.
     */
    private String mKeyword;

    private MyLoadingDialog mLoadingDialog;

    /**
     * Header inflated in initView and attached to the list only when page 1 is empty or fails; its
     * image also works as a tap-to-retry button.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;

    /**
     * Created in initView; the presenter callbacks hand it mList, or null after a failed first
     * page.
     */
    private AgencyOrderAdapter mAgencyOrderAdapter;

    /**
     * Stores the validity value in the arguments so it survives re-creation. A value of 1 also
     * makes initView show the state tab row, and -1 is sent to the server as no validity filter.
     */
    public static AgencyOrderListFragment newInstance(int agencyValid) {

        Bundle args = new Bundle();
        args.putInt(ARGS_AGENCY_VALID, agencyValid);

        AgencyOrderListFragment fragment = new AgencyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Defaults to -1 (no validity filter) when the key is absent. If there are no
            // arguments at all, the field keeps its int default of 0.
            mAgencyValid = getArguments().getInt(ARGS_AGENCY_VALID, -1);
        }

        // The callback below runs for every request that getList makes, and it reads mPage to tell
        // a refresh (1) from a load-more (greater than 1).
        mGetAgencyOrderPresenter = new GetAgencyOrderPresenter(new GetAgencyOrderView() {
            @Override
            public void onSuccess(AgencyOrderModel agencyOrderModel) {
                mLoadingDialog.closeDialog();

                // Only the first page replaces the list; later pages are appended further down,
                // and only when they are non-empty.
                if (mPage == 1) {
                    mList = agencyOrderModel.getContent();
                }

                // The statistics strip is shown only after the drawer filter has been applied with
                // the complete button. It is refreshed only on page 1, so a load-more keeps the
                // totals from the first page.
                if (mIsNavComplete) {
                    if (mPage == 1) {
                        mLinearLayoutFilterStatistics.setVisibility(View.VISIBLE);
                        mTextViewStatisticsTime.setText("时间区间：" + ((mFilterStartTime == 0) ? "最早时间" : DateUtils.getYMD(new Date(mFilterStartTime))) + " - " + ((mFilterEndTime == 0) ? "今天" : DateUtils.getYMD(new Date(mFilterEndTime))));
                        mTextViewStatisticsType.setText("搜索类型：" + new SearchTypeModel(getSelectType()).getTypeName());
                        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(0.8f);
                        RelativeSizeSpan sizeSpan14 = new RelativeSizeSpan(1.4f);
                        RelativeSizeSpan sizeSpan08 = new RelativeSizeSpan(0.8f);
                        String spannText0;
                        String spannText1;
                        // The totals are read from the first row of the result; an empty result
                        // falls back to zero amounts.
                        if (agencyOrderModel.getContent().size() > 0) {
                            spannText0 = "¥" + StringUtils.doubleToString(agencyOrderModel.getContent().get(0).getPayPriceSum(), 2);
                            spannText1 = "¥" + StringUtils.doubleToString(agencyOrderModel.getContent().get(0).getEstimatedRevenueAmountSum(), 2);
                        } else {
                            spannText0 = "¥0.00";
                            spannText1 = "¥0.00";
                        }
                        // Splits the amount into three size zones. For ¥12.34 (length 6), the sign
                        // at 0–1 is 0.8×, "12" from 1 up to lastIndexOf(".") = 3 is 1.4×, and
                        // ".34" from 3 to 6 is 0.8×.
                        SpannableString sStrings0 = new SpannableString(spannText0);
                        sStrings0.setSpan(sizeSpan03, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sStrings0.setSpan(sizeSpan14, 1, spannText0.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sStrings0.setSpan(sizeSpan08, spannText0.lastIndexOf("."), spannText0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextViewPayPriceSum.setText(sStrings0);

                        SpannableString sStrings1 = new SpannableString(spannText1);
                        sStrings1.setSpan(sizeSpan03, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sStrings1.setSpan(sizeSpan14, 1, spannText1.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sStrings1.setSpan(sizeSpan08, spannText1.lastIndexOf("."), spannText1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextViewCommissionSum.setText(sStrings1);
                    }
                } else {
                    mLinearLayoutFilterStatistics.setVisibility(View.GONE);
                }

                // loadMoreFinish(false, true) tells SwipeRecyclerView that more pages may follow,
                // and an empty page reports that no more data is available.
                if (agencyOrderModel.getContent().size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mPage > 1) {
                        mList.addAll(agencyOrderModel.getContent());
                    }
                    // The adapter receives the same list object that later pages extend.
                    mAgencyOrderAdapter.setList(mList);
                    mRefreshLayout.finishRefresh(true);
                    // Data has arrived, so any empty or error header left by an earlier page-1
                    // result is removed.
                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                    // An empty later page only ends paging. An empty first page puts its empty
                    // content into the adapter and shows the header with the empty image.
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        mAgencyOrderAdapter.setList(mList);
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                // Closed whether or not getList showed the dialog for this request.
                mLoadingDialog.closeDialog();
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // An error text containing the no-access message opens the login screen in
                // addition to the toast.
                if (error.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
                // A failed first page clears the adapter and shows the error header, whose image
                // can be tapped to retry.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    mAgencyOrderAdapter.setList(null);
                }
                // The load-more footer and the refresh header are both put into their failed
                // states, whichever request was in flight.
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                // A failed later page is requested again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before initView, because initView attaches listeners to the fields
        // that initViews binds and ends by issuing the first request.
        View view = inflater.inflate(R.layout.fragment_agency_order_list, container, false);
        initViews(view);
        initView();
        return view;
    }

    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    LinearLayout mLinearLayoutSearchAndFilter;
    SearchView mSearchView;
    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;

    TextView mTextViewStatisticsTime;
    TextView mTextViewStatisticsType;

    LinearLayout mLinearLayoutFilterStatistics;

    LinearLayout mLinearLayoutAgencyState;
    FrameLayout mFrameLayoutAgencyState;
    TextView mTextViewPayoff;
    TextView mTextViewReceived;
    TextView mTextViewSettlement;
    TextView mTextViewFrozen;
    LinearLayout mLinearLayoutStatistics;
    TextView mTextViewPayPriceSum;
    TextView mTextViewCommissionSum;

    DrawerLayout mDrawerLayout;
    RelativeLayout mNavRelativeLayout;
    TextView mNavTextViewReset;
    TextView mNavTextViewComplete;
    LinearLayout mNavLinearLayoutBottomButton;
    LinearLayout mNavLinearLayoutBottomSalesType;
    CheckBox mNavCheckBoxSaleType;
    TagFlowLayout mNavTagFlowLayoutSearchType;
    /**
     * Adapter over the three search-type tags built in initView.
     */
    private TagTypeAdapter mNavSearchTypeAdapter;
    TextView mNavTextViewIndustry;
    CheckBox mNavCheckBoxIndustry;
    LinearLayout mNavLinearLayoutIndustry;
    TextView mTextViewSelectStartTime;
    TextView mTextViewSelectEndTime;

    /**
     * Set by the drawer's complete button and cleared by resetNavSelect. onSuccess shows the
     * statistics strip only while this is true.
     */
    private boolean mIsNavComplete;
    /**
     * Filter bounds in milliseconds from the date pickers, with 0 meaning unset. The statistics
     * text shows an unset start as the earliest time and an unset end as today.
     */
    private long mFilterStartTime;
    private long mFilterEndTime;

    private void initView() {
        // Created before any listener and before the first request, because both the success and
        // the failure callbacks close this dialog.
        mLoadingDialog = new MyLoadingDialog(getActivity());

        // The state tabs exist only for validity 1. Each of the four tabs first greys all the tabs
        // and then toggles. Tapping the active state (1 payoff, 2 received, 3 settlement, 4
        // frozen) returns mAgencyState to 0, meaning no state filter. Otherwise it selects that
        // state and highlights its tab. Either way, page 1 is refetched with the loading dialog.
        // Example: with state 2 active, tapping received sets the state to 0 and leaves all tabs
        // grey.
        if (mAgencyValid == 1) {
            mLinearLayoutAgencyState.setVisibility(View.VISIBLE);

            mTextViewPayoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    if (mAgencyState == 1) {
                        mAgencyState = 0;
                        getList(false, true);
                    } else {
                        mAgencyState = 1;
                        mTextViewPayoff.setTextColor(getResources().getColor(R.color.share_color));
                        getList(false, true);
                    }
                }
            });

            mTextViewReceived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    if (mAgencyState == 2) {
                        mAgencyState = 0;
                        getList(false, true);
                    } else {
                        mAgencyState = 2;
                        mTextViewReceived.setTextColor(getResources().getColor(R.color.share_color));
                        getList(false, true);
                    }
                }
            });

            mTextViewSettlement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    if (mAgencyState == 3) {
                        mAgencyState = 0;
                        getList(false, true);
                    } else {
                        mAgencyState = 3;
                        mTextViewSettlement.setTextColor(getResources().getColor(R.color.share_color));
                        getList(false, true);
                    }
                }
            });

            mTextViewFrozen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    if (mAgencyState == 4) {
                        mAgencyState = 0;
                        getList(false, true);
                    } else {
                        mAgencyState = 4;
                        mTextViewFrozen.setTextColor(getResources().getColor(R.color.share_color));
                        getList(false, true);
                    }
                }
            });
        }

        // Pull-to-refresh reloads page 1 without the loading dialog; onSuccess or onFailure ends
        // the refresh animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Auto load-more calls getList(true) when the list reaches its end. The callbacks report
        // back through loadMoreFinish or loadMoreError.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        // Inflated with the list as parent but not attached to it; onSuccess and onFailure add or
        // remove it.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getList(false);
            }
        });

        mAgencyOrderAdapter = new AgencyOrderAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyOrderAdapter);
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                mKeyword = s;
                getList(false, true);

                // 清除搜索焦点
                mSearchView.clearFocus();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Only an emptied box triggers a reload, so typing does not send a request on each
                // keystroke.
                if (TextUtils.isEmpty(s)) {
                    mKeyword = null;
                    getList(false);
                }

                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mKeyword = null;
                getList(false, true);
                return false;
            }
        });

        // Forwards drawer opening and closing to the host through Callbacks, when one has been
        // set.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                if (mCallbacks != null) {
                    mCallbacks.onDrawLayoutNavOpen();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mCallbacks != null) {
                    mCallbacks.onDrawLayoutNavClose();
                }
            }
        });

        // The filter button and the statistics strip both toggle the end-side drawer.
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

        // Tag positions 0, 1 and 2 match the type values given to SearchTypeModel. getSelectType
        // relies on this when it returns a position as the type.
        List<SearchTypeModel> filterSearchTypeModelList = new ArrayList<>();
        filterSearchTypeModelList.add(new SearchTypeModel(0));
        filterSearchTypeModelList.add(new SearchTypeModel(1));
        filterSearchTypeModelList.add(new SearchTypeModel(2));
        mNavSearchTypeAdapter = new TagTypeAdapter(filterSearchTypeModelList);
        mNavTagFlowLayoutSearchType.setAdapter(mNavSearchTypeAdapter);

        mNavTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetNavSelect();
            }
        });

        mNavTextViewComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Applying the filter marks it active, highlights the filter button and reloads
                // page 1. The drawer is open at this point, so the toggle closes it.
                mIsNavComplete = true;

                mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
                mImageViewFilter.setImageResource(R.drawable.filter_color);

                getList(false, true);
                openOrCloseNavView();
            }
        });

        //选择开始时间
        mTextViewSelectStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dates after now are rejected. When an end time is set, a start after it is
                // refused; otherwise the start is stored and shown. The picker opens on the stored
                // start, or on now when the start is 0.
                TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                if (date.after(new Date())) {
                                    ToastUtil.showToast("时间不能大于今天哦");
                                } else {
                                    if (mFilterEndTime == 0) {
                                        mTextViewSelectStartTime.setText(DateUtils.getYMD(date));
                                        mFilterStartTime = date.getTime();
                                    } else {
                                        if (millseconds > mFilterEndTime) {
                                            ToastUtil.showToast("开始时间不能大于结束时间！");
                                        } else {
                                            mTextViewSelectStartTime.setText(DateUtils.getYMD(date));
                                            mFilterStartTime = date.getTime();
                                        }
                                    }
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
                timePickerDialog.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });

        //选择结束时间
        mTextViewSelectEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start picker. It rejects dates after now and, when a start is set,
                // any end before it. It opens on the stored end, or on now when the end is 0.
                TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                if (date.after(new Date())) {
                                    ToastUtil.showToast("时间不能大于今天哦");
                                } else {
                                    if (mFilterStartTime == 0) {
                                        mTextViewSelectEndTime.setText(DateUtils.getYMD(date));
                                        mFilterEndTime = date.getTime();
                                    } else {
                                        if (millseconds < mFilterStartTime) {
                                            ToastUtil.showToast("结束时间不能小于开始时间！");
                                        } else {
                                            mTextViewSelectEndTime.setText(DateUtils.getYMD(date));
                                            mFilterEndTime = date.getTime();
                                        }
                                    }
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
                timePickerDialog.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });

        getList(false);
    }

    /**
     * Returns the first selected tag position that is 0, 1 or 2, or 0 when no valid tag is
     * selected. For example, a selection of {2} gives type 2.
     */
    private int getSelectType() {
        // 标签位置即搜索类型，取第一个有效的选中项
        for (int position : mNavTagFlowLayoutSearchType.getSelectedList()) {
            if (position == 0 || position == 1 || position == 2) {
                return position;
            }
        }
        return 0;
    }

    private void resetNavSelect() {

        // Clears the industry box, both dates and the type tags, then refetches only if the filter
        // had been applied. Resetting a filter that was never applied sends no request, and the
        // drawer stays open.
        boolean curIsNavComplete = mIsNavComplete;

        mIsNavComplete = false;

        mNavCheckBoxIndustry.setChecked(false);
        mFilterStartTime = 0;
        mFilterEndTime = 0;

        mTextViewSelectStartTime.setText("");
        mTextViewSelectEndTime.setText("");

        if (mNavTagFlowLayoutSearchType.getAdapter() != null) {
            // Rebuilds the type tags from their adapter when one is set.
            mNavTagFlowLayoutSearchType.onChanged();
        }

        mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
        mImageViewFilter.setImageResource(R.drawable.filter);

        if (curIsNavComplete != mIsNavComplete) {
            getList(false);
        }
    }

    private void openOrCloseNavView() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.openDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Public so the host can close the drawer; it does nothing when the drawer is already closed.
     */
    public void closeNavView() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    private void getList(boolean isLoadMore) {
        getList(isLoadMore, false);
    }

    /**
     * mPage is incremented first and then overwritten with 1 for a refresh, so a load-more from
     * page 2 asks for page 3 while any refresh asks for page 1. State 0 and validity -1 are sent
     * as null, meaning no filter. The start time is always converted, so 0 becomes the epoch
     * instant. An unset end time is sent as null.
     */
    private void getList(boolean isLoadMore, boolean isShowLoadingDialog) {
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
        }

        if (isShowLoadingDialog) {
            mLoadingDialog.showDialog();
        }

        mGetAgencyOrderPresenter.getAgencyOrderList(mAgencyState == 0 ? null : mAgencyState, mAgencyValid == -1 ? null : mAgencyValid, mKeyword, getSelectType(), DateUtils.getTime(new Date(mFilterStartTime)), mFilterEndTime != 0 ? DateUtils.getTime(new Date(mFilterEndTime)) : null, mPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 下拉刷新获取焦点
        mRefreshLayout.setFocusable(true);
        mRefreshLayout.setFocusableInTouchMode(true);
        mRefreshLayout.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callbacks in onCreate touch views created in onCreateView, so the presenter is
        // detached when those views are destroyed.
        mGetAgencyOrderPresenter.detachPresenter();
    }

    /**
     * Returns true when it collapsed an expanded search view, telling the caller that the press
     * was consumed. Returning false lets the host handle back as usual.
     */
    public boolean onBackPressed() {
        if (!mSearchView.isIconified()) {
            mSearchView.setIconified(true);
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();

            return true;
        }

        return false;
    }

    /**
     * Implemented by the host to react when the filter drawer opens or closes.
     */
    public interface Callbacks {
        void onDrawLayoutNavOpen();

        void onDrawLayoutNavClose();
    }

    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Binds every view field from the inflated layout. initView uses the list, search, drawer and
     * date fields, so all of them must be found here first.
     */
    private void initViews(View view) {
        mTextViewPayoff = view.findViewById(R.id.text_view_payoff);
        mTextViewReceived = view.findViewById(R.id.text_view_received);
        mTextViewSettlement = view.findViewById(R.id.text_view_settlement);
        mTextViewFrozen = view.findViewById(R.id.text_view_frozen);
        mLinearLayoutAgencyState = view.findViewById(R.id.linear_layout_agency_state);
        mFrameLayoutAgencyState = view.findViewById(R.id.frame_layout_agency_state);
        mSearchView = view.findViewById(R.id.search_view);
        mTextViewFilter = view.findViewById(R.id.text_view_filter);
        mImageViewFilter = view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = view.findViewById(R.id.relative_layout_filter);
        mTextViewStatisticsTime = view.findViewById(R.id.text_view_statistics_time);
        mTextViewStatisticsType = view.findViewById(R.id.text_view_statistics_type);
        mLinearLayoutStatistics = view.findViewById(R.id.linear_layout_statistics);
        mTextViewPayPriceSum = view.findViewById(R.id.text_view_pay_price_sum);
        mTextViewCommissionSum = view.findViewById(R.id.text_view_commission_sum);
        mLinearLayoutFilterStatistics = view.findViewById(R.id.linear_layout_filter_statistics);
        mLinearLayoutSearchAndFilter = view.findViewById(R.id.linear_layout_search_and_filter);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mNavTextViewReset = (TextView) view.findViewById(R.id.nav_text_view_reset);
        mNavTextViewComplete = (TextView) view.findViewById(R.id.nav_text_view_complete);
        mNavLinearLayoutBottomButton = (LinearLayout) view.findViewById(R.id.nav_linear_layout_bottom_button);
        mNavCheckBoxSaleType = (CheckBox) view.findViewById(R.id.nav_check_box_sale_type);
        mNavTagFlowLayoutSearchType = (TagFlowLayout) view.findViewById(R.id.nav_tag_flow_layout_search_type);
        mNavLinearLayoutBottomSalesType = (LinearLayout) view.findViewById(R.id.nav_linear_layout_bottom_sales_type);
        mNavTextViewIndustry = (TextView) view.findViewById(R.id.nav_text_view_industry);
        mNavCheckBoxIndustry = (CheckBox) view.findViewById(R.id.nav_check_box_industry);
        mNavLinearLayoutIndustry = (LinearLayout) view.findViewById(R.id.nav_linear_layout_industry);
        mTextViewSelectStartTime = view.findViewById(R.id.text_view_select_start_time);
        mTextViewSelectEndTime = view.findViewById(R.id.text_view_select_end_time);
        mNavRelativeLayout = (RelativeLayout) view.findViewById(R.id.nav_relative_layout);
        mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    }


}
