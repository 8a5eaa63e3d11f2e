/*
 * Hosts a buyer order list with pull-to-refresh, automatic load-more and, for one order state, a
 * dropdown time filter. onCreateView binds the views and builds an OrderListPresenter, then calls
 * initView. The presenter's success and failure callbacks close the loading dialog and settle the
 * refresh and load-more indicators. They also report the total count through fragmentCallbacks,
 * show or hide an empty or error header, and pass the rows to the subclass through onRefreshList.
 * mPage is shared: refresh and a header tap reset it to 1, load-more advances it, and a failed
 * later page steps it back.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.OrderListView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.presenter.OrderListPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply the adapter, the order state and the list update, and the adapter must already
 * exist when onCreateView runs, because initView installs it there.
 */
@Deprecated
public abstract class BaseBuyerOrderListFragment extends BaseFragmentWithCallback<RefreshBadgeCallbacks> {

    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Filter labels; a label's index becomes mFilterPosition, which getTimeFilter reads.
     */
    private List<String> mSortBeans = new ArrayList<>();
    private ChoiceMenuWordPopup mSortPopupMenu;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    private TextView mHeaderViewTextView;
    /**
     * Selected filter index: 0 means the last 31 days, 1 the last 61 days, and anything else (the
     * "all orders" entry, index 2) means no time bounds.
     */
    private int mFilterPosition;
    /**
     * Page number starting at 1, written by refresh, header tap, load-more, filter choice and the
     * failure rollback, and read again in onResume.
     */
    private int mPage;
    private MyLoadingDialog myLoadingDialog;

    protected abstract void onRecyclerViewSetAdapter();

    /**
     * Only the value 99 makes the filter bar visible and lets getTimeFilter produce time bounds.
     */
    protected abstract int onGetOrderState();

    private OrderListPresenter mOrderListPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_list, container, false);
        initViews(view);
        mOrderListPresenter = new OrderListPresenter(new OrderListView() {
            @Override
            public void getOrderListSuccess(OrderListModel model) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                // The badge gets the response's total DataNum, not the size of this page.
                fragmentCallbacks.onRefreshBadge(model.getContent().getDataNum());
                // An empty response means either the end of the data (later page) or no orders at
                // all (first page).
                if (model.getContent().getData().size() == 0) {
                    if (mPage > 1) {
                        // An empty later page tells the list that nothing more follows, so auto
                        // load-more stops, and the subclass appends no rows.
                        mRecyclerView.loadMoreFinish(false, false);
                        onRefreshList(model, mPage);
                    } else {
                        // An empty first page clears the list through the null model and shows the
                        // header, which reloads page 1 when tapped.
                        onRefreshList(null, mPage);
                        // Checked so the same header view is never added twice.
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        mHeaderViewTextView.setText("没有数据，点击再次加载");
                    }
                } else {
                    // A non-empty page leaves load-more enabled and removes any empty or error
                    // header left from an earlier load.
                    mRecyclerView.loadMoreFinish(false, true);
                    onRefreshList(model, mPage);
                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }

                }
            }

            @Override
            public void getOrderListFail(String error) {

                LLog.d("getSellerDataFail", error);
                myLoadingDialog.closeDialog();
                // On page 1 the error header replaces the list, and its text is blank unless the
                // message is the no-access one. On a later page the page number is rolled back, so
                // the next load-more retries that page.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);

                    mHeaderViewTextView.setText("");
                    if (error.contains("无权访问")) {
                        mHeaderViewTextView.setText("登录失效，请重新登录");

                    }
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                } else if (mPage > 1) {
                    mPage--;
                }
                onRefreshList(null, 1);
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                // The no-access message gets its own fixed re-login toast; any other error text is
                // shown as it is.
                if (error.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
        initView();
        return view;
    }

    protected void initView() {

        myLoadingDialog = new MyLoadingDialog(getActivity());
        // The filter bar and its three labels exist only for order state 99.
        if (onGetOrderState() == 99) {
            mRelativeLayoutFilter.setVisibility(View.VISIBLE);
            mSortBeans.clear();
            mSortBeans.add("最近30天的订单");
            mSortBeans.add("最近60天的订单");
            mSortBeans.add("全部订单");
            /**
             * Click to set the sort.
             */
            mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow turns 180 degrees while the popup is open and returns to 0 when an
                    // item is picked or the popup is dismissed.
                    mImageViewFilter.setRotation(180);

                    // Built on the first tap and reused afterwards, so the labels are fixed when
                    // it is first built.
                    if (mSortPopupMenu == null) {
                        mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (mSortPopupMenu != null) {
                                    mSortPopupMenu.dismiss();
                                }
                                mTextViewFilter.setText(mSortBeans.get(position));
                                mImageViewFilter.setRotation(0);

                                // The choice is stored before the request so the time bounds match
                                // it, and the list restarts from page 1.
                                mFilterPosition = position;
                                requestOrderList(1);
                            }
                        }, mSortBeans, ScreenUtils.getWidth(getContext()));
                        mSortPopupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                mImageViewFilter.setRotation(0);
                            }
                        });
                    }
                    mSortPopupMenu.showAsDropDown(mRelativeLayoutFilter);
                }
            });
        }

        setRecyclerViewLayoutManager();
        onRecyclerViewSetAdapter();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage is advanced before the request; a failed load-more steps it back, so the
                // next load-more asks for that page again.
                mPage++;
                requestOrderList(mPage);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                requestOrderList(mPage);

            }
        });
        // Inflated against the list for layout params but not attached, so it appears only through
        // addHeaderView.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewTextView = mHeaderView.findViewById(R.id.text_view_header);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                requestOrderList(mPage);

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in onCreateView, so it is detached when the view goes away
        // rather than in onDestroy.
        mOrderListPresenter.detachPresenter();
    }

    /**
     * Set the layout manager of the recyclerview.
     */
    protected void setRecyclerViewLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Request order list.
     */
    protected void requestOrderList(int page) {
        mPage = page;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-requests whatever page mPage holds, not necessarily page 1.
        requestOrderList(mPage);

    }

    /**
     * Returns start and end strings, both null unless the order state is 99 and a day range is
     * chosen. For example, with position 0 the start is now minus 31 days and the end is now, both
     * formatted by DateUtils.getTime.
     */
    private String[] getTimeFilter() {
        String[] times = new String[2];
        times[0] = null;
        times[1] = null;
        if (onGetOrderState() == 99) {
            if (mFilterPosition == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -31);
                Date lastDate = calendar.getTime();
                times[0] = DateUtils.getTime(lastDate);
                times[1] = DateUtils.getTime(new Date());
            } else if (mFilterPosition == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -61);
                Date lastDate = calendar.getTime();
                times[0] = DateUtils.getTime(lastDate);
                times[1] = DateUtils.getTime(new Date());
            }
        }
        return times;
    }

    /**
     * A null model means the list should be emptied, and page 1 means existing rows are replaced
     * rather than appended to.
     */
    protected abstract void onRefreshList(OrderListModel model, int page);

    private void initViews(View view) {
        mTextViewFilter = (TextView) view.findViewById(R.id.text_view_filter);
        mImageViewFilter = (ImageView) view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = (RelativeLayout) view.findViewById(R.id.relative_layout_filter);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
    }
}
