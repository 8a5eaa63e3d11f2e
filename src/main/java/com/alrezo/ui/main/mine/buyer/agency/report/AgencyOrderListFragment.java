/*
 * Shows a paged list of agency orders filtered by one validity value, and optionally by an order
 * state, loaded through GetAgencyOrderPresenter. newInstance stores the validity in the arguments,
 * onCreate reads it and builds the presenter with its result callback, and onCreateView binds the
 * views and wires refresh, load-more, the header image and the state tabs. Every load goes through
 * getList, which sets mPage and sends null for any "all" filter. The callback reads mPage to
 * decide whether to replace or extend mList, and it shows a header image when the first page is
 * empty or fails.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.contract.GetAgencyOrderView;
import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.presenter.GetAgencyOrderPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 代理商订单管理 订单列表 Fragment
 */
public class AgencyOrderListFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the validity filter that onCreate reads back.
     */
    private static final String ARGS_AGENCY_VALID = "args_agency_valid";
    private static final String TAG = AgencyOrderListFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.linear_layout_agency_state)
    LinearLayout mLinearLayoutAgencyState;
    @BindView(R.id.text_view_payoff)
    TextView mTextViewPayoff;
    @BindView(R.id.text_view_received)
    TextView mTextViewReceived;
    @BindView(R.id.text_view_settlement)
    TextView mTextViewSettlement;
    @BindView(R.id.text_view_frozen)
    TextView mTextViewFrozen;

    /**
     * Every row loaded so far: page 1 replaces it, and later pages are appended to it.
     */
    private List<AgencyOrderModel.ContentBean> mList;
    /**
     * Page number of the request in flight or last made, counted from 1. The presenter callback
     * reads it, so only getList and onFailure change it.
     */
    private int mPage;
    private Unbinder unbinder;
    private AgencyOrderAdapter mAgencyOrderAdapter;
    private GetAgencyOrderPresenter mGetAgencyOrderPresenter;
    private MyLoadingDialog mLoadingDialog;
    /**
     * Only the four state tabs change this, and they are wired only when mAgencyValid is 1;
     * getList sends 0 as no state filter.
     */
    private int mAgencyState; //**1 :待付款，2：待收款，3：待结算，4：已冻结,0 所有*/
    private int mAgencyValid; // **0=失效，1=有效，-1 所有**/

    /**
     * Header row for the empty and error cases. It shows the empty drawable or the error drawable,
     * and tapping it reloads page 1.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;

    public AgencyOrderListFragment() {
    }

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
            // Falls back to -1 (all orders) when the argument key is absent.
            mAgencyValid = getArguments().getInt(ARGS_AGENCY_VALID, -1);
        }

        mGetAgencyOrderPresenter = new GetAgencyOrderPresenter(new GetAgencyOrderView() {
            @Override
            public void onSuccess(AgencyOrderModel agencyOrderModel) {
                mLoadingDialog.closeDialog();
                // A first page replaces the whole list, so rows from an earlier filter or refresh
                // are dropped.
                if (mPage == 1) {
                    mList = agencyOrderModel.getContent();
                }
                if (agencyOrderModel.getContent().size() > 0) {
                    // A non-empty page keeps load-more on, so scrolling to the end asks for the
                    // next page.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mPage > 1) {
                        mList.addAll(agencyOrderModel.getContent());
                    }
                    mAgencyOrderAdapter.setList(mList);
                    mRefreshLayout.finishRefresh(true);
                    // Once rows exist, the empty or error header is removed so it does not sit
                    // above the data.
                    if (mRecyclerView.getHeaderItemCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page ends load-more. On later pages the rows already shown stay as
                    // they are.
                    mRecyclerView.loadMoreFinish(false, false);
                    // Example: a refresh returns 0 rows, so mPage is 1, the adapter gets the empty
                    // list and the empty image is shown. The header count check stops the header
                    // from being added twice.
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        mAgencyOrderAdapter.setList(mList);
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderItemCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                mLoadingDialog.closeDialog();
                // A first-page failure ends the pull-to-refresh as failed; a later-page failure
                // resets the load-more footer instead.
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, e);
                ToastUtil.showToastError(e);
                // If the error text contains this phrase, the login screen opens, after the error
                // toast has already been shown.
                if (e.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
                // A failed first page clears the adapter and shows the error image as the only
                // row. Tapping the image retries.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderItemCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    mAgencyOrderAdapter.setList(null);
                }
                mRecyclerView.loadMoreError(0, e);
                mRefreshLayout.finishRefresh(false);
                // A failed later page is requested again on the next load-more.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_order_list, container, false);
        // Binding has to happen before initView, because initView uses the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Created here and not in onCreate, because it needs the context. The presenter callbacks
        // close it after each result.
        mLoadingDialog = new MyLoadingDialog(getContext());

        // The state tabs are shown and wired only on the valid-orders page; the other pages keep
        // whatever visibility the layout gives the bar.
        if (mAgencyValid == 1) {
            mLinearLayoutAgencyState.setVisibility(View.VISIBLE);

            //待付款：1
            mTextViewPayoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the four tab listeners first greys every tab, then highlights the
                    // clicked one unless it was already selected.
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));

                    // Clicking the active tab clears the filter. Example: with state 1, tapping
                    // this tab sets 0, leaves all tabs grey and reloads page 1 with the loading
                    // dialog.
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
            //待收款：2
            mTextViewReceived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));

                    // Same toggle as the first tab, for state 2: selecting it again clears the
                    // state filter back to 0.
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
            //待结算：3
            mTextViewSettlement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));

                    // Same toggle for state 3.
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
            //已冻结：4
            mTextViewFrozen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTextViewPayoff.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewReceived.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mTextViewFrozen.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    // Same toggle for state 4.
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

        // Pull-to-refresh, including the one started by autoRefresh, reloads page 1 without the
        // loading dialog.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        // Reaching the end of the list asks for mPage + 1.
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });

        // Inflated with the list as parent for layout params but not attached; the callbacks add
        // it only when a first page is empty or fails.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header,
                mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList(false);
            }
        });
        mAgencyOrderAdapter = new AgencyOrderAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyOrderAdapter);
    }

    /**
     * Loads without the loading dialog. Refresh, load-more and the header tap call this; the state
     * tabs use the two-argument form.
     */
    private void getList(boolean isLoadMore) {
        getList(isLoadMore, false);
    }

    private void getList(boolean isLoadMore, boolean showProcessDialog) {
        Integer agencyState = null;
        Integer agencyValid = null;

        // Example: with mPage at 2, a load-more requests page 3, while any other call resets the
        // page to 1 whatever its old value.
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
        }

        if (showProcessDialog) {
            mLoadingDialog.showDialog();
        }

        // The "all" values (0 for state, -1 for validity) are sent as null, so the request carries
        // no filter for them.
        if (mAgencyState != 0) {
            agencyState = mAgencyState;
        }
        if (mAgencyValid != -1) {
            agencyValid = mAgencyValid;
        }

        mGetAgencyOrderPresenter.getAgencyOrderList(agencyState, agencyValid, mPage);
    }

    /**
     * Left empty; the first load starts from initView's autoRefresh instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind, which sets the bound view fields to null.
        mGetAgencyOrderPresenter.detachPresenter();
        unbinder.unbind();
    }
}
