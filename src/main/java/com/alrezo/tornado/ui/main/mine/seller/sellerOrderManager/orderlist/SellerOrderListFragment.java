/*
 * Shows a seller's merged orders for one order state as a paged, pull-to-refresh list backed by
 * SellerOrderAdapter. getDatas and getData send the state, sale type, keyword, page and an
 * optional time range to FindOrderListPresenter. Its callback then replaces or appends rows,
 * reports the order count to the host as a badge, and shows or hides a shared header used for
 * empty and error states. Row buttons either open DeliverGoodsActivity or send a reminder through
 * SendMessagePresenter. EventBus events reload page 1 in the states they concern, and views bound
 * in onCreateView must exist before setKeyword or any presenter callback runs.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter;
import com.alrezo.tornado.contract.FindOrderListView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.FindOrderListPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.SellerOrderCallbacks;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host receives badge counts and sale-type switch requests through fragmentCallbacks, whose
 * type is fixed by SellerOrderCallbacks.
 */
public class SellerOrderListFragment extends BaseFragmentWithCallback<SellerOrderCallbacks> {
    private static final String TAG = SellerOrderListFragment.class.getSimpleName();
    private static final String ARGS_ORDER_STATE = "args_order_state";

    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    SwipeRecyclerView mRcviewContent;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page of the last request. It starts at 0, and getData maps 0 to 1, so the first request asks
     * for page 1.
     */
    private int mPage;
    /**
     * Read from the arguments, with a default of 0. It decides the time filter, the header click
     * behaviour and which EventBus events reload this list.
     */
    private int mState;
    /**
     * Stays 0 until reSetSaleType changes it. The header click reloads in place only while it is
     * 0.
     */
    protected int mSaleType;

    /**
     * Null until setKeyword runs. A non-empty keyword removes the time range from requests and
     * hides the filter bar in state 99.
     */
    private String mKeyword;

    private SellerOrderAdapter mSellerOrderAdapter;

    private SendMessagePresenter mSendMessagePresenter;
    private FindOrderListPresenter mFindOrderListPresenter;

    private MyLoadingDialog mMyLoadingDialog;

    /**
     * One header serves both the empty and the error display. It is added only while
     * getHeaderCount is 0, so it never appears twice.
     */
    private View mHeaderView;
    private TextView mHeaderViewTextView;
    private ImageView mHeaderViewImageView;

    private ChoiceMenuWordPopup mSortPopupMenu;
    private List<String> mSortBeans = new ArrayList<>();
    /**
     * Index into mSortBeans. It starts at 0, so the state 99 list is limited to the last 31 days
     * before the user picks anything.
     */
    private int mFilterPosition;

    /**
     * Limits the request in onResume to the first resume of this instance.
     */
    private boolean isLoaded;

    public static SellerOrderListFragment newInstance(int orderState) {
        Bundle args = new Bundle();
        args.putInt(ARGS_ORDER_STATE, orderState);
        SellerOrderListFragment fragment = new SellerOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment keeps state 0.
        if (getArguments() != null) {
            mState = getArguments().getInt(ARGS_ORDER_STATE, 0);
        }

        mFindOrderListPresenter = new FindOrderListPresenter(new FindOrderListView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeOrderListContentModel> absBaseModel) {
                mMyLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                // The badge is updated on every success, including later pages, from the total in
                // dataNum rather than from the rows on this page.
                fragmentCallbacks.onRefreshBadge(absBaseModel.getContent().getDataNum());
                // A non-empty page tells SwipeRecyclerView that more may follow. Page 1 replaces
                // the adapter data, later pages append, and any empty or error header is removed.
                if (absBaseModel.getContent().getData().size() > 0) {
                    mRcviewContent.loadMoreFinish(false, true);
                    if (mPage > 1) {
                        mSellerOrderAdapter.addData(absBaseModel.getContent().getData());
                    } else {
                        mSellerOrderAdapter.setNewData(absBaseModel.getContent().getData());
                    }
                    mRefreshLayout.finishRefresh(true);
                    if (mRcviewContent.getHeaderCount() > 0) {
                        mRcviewContent.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page stops further load-more calls. On page 2 or later the method
                    // returns here, leaving the loaded rows and the header untouched.
                    mRcviewContent.loadMoreFinish(false, false);
                    if (mPage > 1) {
                        mSellerOrderAdapter.addData(absBaseModel.getContent().getData());
                        return;
                    } else {
                        mRefreshLayout.finishRefresh(true);
                        mSellerOrderAdapter.setNewData(absBaseModel.getContent().getData());
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRcviewContent.getHeaderCount() <= 0) {
                            mRcviewContent.addHeaderView(mHeaderView);
                        }
                    }
                }

                // A header can remain here only after an empty first page, because the non-empty
                // branch removed it. Tapping its image then reloads page 1.
                if (mRcviewContent.getHeaderCount() > 0) {
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    mHeaderViewTextView.setText("点击再次加载");
                    mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDatas(false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d("getSellerDataFail", msg);
                mMyLoadingDialog.closeDialog();
                // The error header is only shown when the first page fails. A failed later page
                // keeps the rows already loaded.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    mHeaderViewTextView.setText("");
                    // A permission-denied message is shown in the header as a login-expired hint,
                    // and any other error leaves the text blank.
                    if (msg.contains("无权访问")) {
                        mHeaderViewTextView.setText("登录失效，请重新登录");
                    }
                    if (mRcviewContent.getHeaderCount() <= 0) {
                        mRcviewContent.addHeaderView(mHeaderView);
                    }
                    // Clearing the data leaves only the error header visible.
                    mSellerOrderAdapter.setNewData(null);
                }
                // Load-more is marked failed on any page, so a failed later page can be retried by
                // scrolling.
                mRcviewContent.loadMoreError(0, msg);
                mRefreshLayout.finishRefresh(false);

                if (msg.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

        // Either callback closes the loading dialog opened by the reminder button.
        mSendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            @Override
            public void sendMessageSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("已催买家付尾款");
            }

            @Override
            public void sendMessageFail(String error) {
                LLog.e(TAG, error);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager_item, container, false);
        initViews(view);
        initView();
        // Registration here is paired with unregister in onDestroyView, once per created view.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getDatas(false) would reset the page anyway. Setting it here keeps mPage correct
                // even if the presenter is null.
                mPage = 1;
                getDatas(false);
            }
        });
        // The refresh layout only handles pull-to-refresh. Paging comes from SwipeRecyclerView's
        // load-more listener.
        mRefreshLayout.setEnableLoadMore(false);

        mRcviewContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcviewContent.useDefaultLoadMore();
        mRcviewContent.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // getDatas(true) advances the page itself
                getDatas(true);
            }
        });

        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRcviewContent, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewTextView = mHeaderView.findViewById(R.id.text_view_header);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: state 17 with sale type 3 skips the first branch but reaches
                // onWantSwitchSaleType in the second, so in every state only sale type 0 reloads
                // in place.
                if (mState == 17 && mSaleType != 0 && mSaleType != 3) {
                    fragmentCallbacks.onWantSwitchSaleType();
                } else {
                    if (mSaleType == 0) {
                        getDatas(false);
                    } else {
                        fragmentCallbacks.onWantSwitchSaleType();
                    }
                }
            }
        });

        // The adapter starts with no data until the first response arrives.
        mSellerOrderAdapter = new SellerOrderAdapter(null);
        mSellerOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MergeShoppingValueModel mergeShoppingValueModel = mSellerOrderAdapter.getData().get(position);
                // Merged orders without shopping orders ignore the buttons. Otherwise the first
                // shopping order supplies the fields sent in the reminder.
                if (mergeShoppingValueModel.getShoppingOrders().size() > 0) {
                    OrderListContentDataModel orderListContentDataModel = mergeShoppingValueModel.getShoppingOrders().get(0);
                    int viewId = view.getId();
                    if (viewId == R.id.btn_sure_send) {
                        Intent deliverGoodsIntent = DeliverGoodsActivity.newIntent(
                                getActivity(),
                                mergeShoppingValueModel,
                                false
                        );
                        // Request code 300 opens the delivery screen. onActivityResult reacts to a
                        // result code of 300.
                        startActivityForResult(deliverGoodsIntent, 300);
                    } else if (viewId == R.id.btn_weikuan_state) {
                        //催买家付尾款
                        mMyLoadingDialog.showDialog();
                        // The loading dialog shown above is closed by either SendMessageView
                        // callback.
                        mSendMessagePresenter.sendMessage(
                                "1",
                                orderListContentDataModel.getUserID(),
                                null,
                                18,
                                null,
                                orderListContentDataModel.getGoodsID(),
                                orderListContentDataModel.getGoodsName(),
                                orderListContentDataModel.getGoodsImg(),
                                String.valueOf(orderListContentDataModel.getKeyID()),
                                orderListContentDataModel.getOrderNo(),
                                orderListContentDataModel.getMergeOrderNo(),
                                orderListContentDataModel.getMergeImg(),
                                orderListContentDataModel.getSaleType(),
                                1
                        );
                    }
                }
            }
        });
        // Binding makes the adapter drive mRcviewContent, including the header views added later.
        mSellerOrderAdapter.bindToRecyclerView(mRcviewContent);

        // Only the state 99 list shows the filter bar, and only while no keyword is set. Other
        // states leave the layout's own visibility.
        if (mState == 99) {
            mRelativeLayoutFilter.setVisibility(TextUtils.isEmpty(mKeyword) ? View.VISIBLE : View.GONE);

            // List order matters: getTimeFilter maps position 0 to 31 days back, 1 to 61 days
            // back, and 2 to no time range.
            mSortBeans.add("最近30天的订单");
            mSortBeans.add("最近60天的订单");
            mSortBeans.add("全部订单");
            mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow is flipped while the menu is open and reset either when an item is
                    // picked or when the menu is dismissed.
                    mImageViewFilter.setRotation(180);

                    // The popup is built once, on the first tap, and reused after that.
                    if (mSortPopupMenu == null) {
                        mSortPopupMenu = new ChoiceMenuWordPopup(getContext(),
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (mSortPopupMenu != null)
                                            mSortPopupMenu.dismiss();

                                        mTextViewFilter.setText(mSortBeans.get(position));
                                        mImageViewFilter.setRotation(0);

                                        // Picking an item stores the index read by getTimeFilter
                                        // and then reloads from page 1.
                                        mFilterPosition = position;
                                        mPage = 1;
                                        getDatas(false);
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 300 posts HADSEND_ACTION. This fragment and any other registered one in
        // state 1 or 2 then reload page 1 through reGetData.
        switch (resultCode) {
            case 300:
                EventBus.getDefault().post(new FirstEvent("HADSEND_ACTION"));
                break;
            default:
        }

    }

    /**
     * Each event reloads from the first page, but only in the list states it concerns. Fragments for
     * other states ignore it.
     */
    @Subscribe
    public void reGetData(FirstEvent firstEvent) {
        // Each matching case calls getData(1), which bypasses the page increment in getDatas.
        switch (firstEvent.getmMsg()) {
            case "REGET_UNPAY_ORDERLIST":
                if (mState == 0) {
                    getData(1);
                }
                break;
            case "HADSEND_ACTION":
                if (mState == 1 || mState == 2) {
                    getData(1);
                }
                break;
            case "REGET_UNRECEIVE_ORDERLIST":
                if (mState == 2) {
                    getData(1);
                }
                break;
            case "REFRESH_JINTUIKUAN_DATAS":
            case "REFRESH_HUANHUO_DATAS":
            case "REFRESH_TUIHUOTUIKUAN_DATAS":
                if (mState == 1
                        || mState == 2
                        || mState == 3
                        || mState == 99
                ) {
                    getData(1);
                }
                break;
            default:
        }
    }

    /**
     * The page is incremented first and then reset to 1 unless loading more. For example, mPage 2
     * becomes 3 on load-more and 1 on refresh. getTimeFilter is evaluated twice, once for each
     * bound.
     */
    protected void getDatas(boolean bLoadMore) {
        mPage++;
        if (!bLoadMore) {
            mPage = 1;
        }
        if (mFindOrderListPresenter != null) {
            mFindOrderListPresenter.findMerchantOrderList(mState, mSaleType, mKeyword, mPage, getTimeFilter().first, getTimeFilter().second);
        }
    }

    /**
     * A page of 0 becomes 1, and any other value is sent as given.
     */
    protected void getData(int page) {
        mPage = (page == 0) ? 1 : page;
        if (mFindOrderListPresenter != null) {
            mFindOrderListPresenter.findMerchantOrderList(mState, mSaleType, mKeyword, mPage, getTimeFilter().first, getTimeFilter().second);
        }
    }

    /**
     * Changing the sale type always restarts the list from page 1.
     */
    public void reSetSaleType(int saleType) {
        this.mSaleType = saleType;
        getDatas(false);
    }

    /**
     * 状态为99且关键字为空时按所选时间段筛选
     */
    private Pair<String, String> getTimeFilter() {
        String startTime = null;
        String endTime = null;
        // Outside state 99, or with a keyword set, both bounds stay null, so no time range is
        // sent.
        if (mState == 99 && TextUtils.isEmpty(mKeyword)) {
            switch (mFilterPosition) {
                case 0:
                    Calendar calendar = Calendar.getInstance();
                    // Example: position 0 yields a start 31 days before now and an end of now,
                    // both formatted by DateUtils.getTime.
                    calendar.add(Calendar.DATE, -31);
                    startTime = DateUtils.getTime(calendar.getTime());
                    endTime = DateUtils.getTime(new Date());
                    break;
                case 1:
                    calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, -61);
                    startTime = DateUtils.getTime(calendar.getTime());
                    endTime = DateUtils.getTime(new Date());
                    break;
                // Position 2 and any other index fall through here and leave both bounds null.
                default:
            }
        }
        return new Pair<>(startTime, endTime);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a fresh fragment mPage is 0, so this requests page 1.
        getData(mPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume requests mPage again, after the request already sent from
        // onViewCreated.
        if (!isLoaded) {
            isLoaded = true;
            getData(mPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSellerOrderAdapter != null) {
            // The adapter's countdowns are cleared before the list view is dropped.
            mSellerOrderAdapter.clearCountdown();
        }
        EventBus.getDefault().unregister(this);
        // The presenters were created in onCreate and are detached here, together with the
        // EventBus unregister.
        mFindOrderListPresenter.detachPresenter();
        mSendMessagePresenter.detachPresenter();
    }

    public int getSaleType() {
        return mSaleType;
    }

    public int getState() {
        return mState;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        // Null and empty count as the same value, so null followed by an empty string does
        // nothing. Repeating the same non-empty keyword also returns early.
        if (TextUtils.isEmpty(mKeyword) && TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!TextUtils.isEmpty(mKeyword) && mKeyword.equals(keyword)) {
            return;
        }

        mKeyword = keyword;
        // For example, going from "abc" to an empty keyword shows the filter bar again in state
        // 99, and the time range applies to the next request.
        if (mState == 99) {
            mRelativeLayoutFilter.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        }
        // autoRefresh runs the OnRefreshListener set in initView, which reloads from page 1 with
        // the new keyword. It needs the view to exist.
        mRefreshLayout.autoRefresh(0);
    }

    /**
     * This must run before initView, which uses every view bound here.
     */
    private void initViews(View view) {
        mTextViewFilter = view.findViewById(R.id.text_view_filter);
        mImageViewFilter = view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = view.findViewById(R.id.relative_layout_filter);
        mRcviewContent = view.findViewById(R.id.rcview_content);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
    }
}
