/*
 * Abstract base fragment that shows one page-based list of seller orders, chosen by a list state
 * and a sale type, and passes each result to the subclass through setView. Pull-to-refresh resets
 * page to 1 and load-more increments it; both go through getDatas, which sends a request only once
 * the presenter exists. Results update the host's badge, and a clickable header shows empty or
 * error messages. The fragment also refetches when a matching FirstEvent arrives on EventBus. For
 * state 99, a popup filter adds a 30-day, 60-day or unbounded date range to the request.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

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
import com.alrezo.tornado.contract.SellerOrderManagerView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.presenter.SellerOrderManagerPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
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
 * 订单管理Fragment
 */
@Deprecated
public abstract class SellerOrderManagerFragment_Base extends BaseFragmentWithCallback<SellerOrderCallbacks> {

    /**
     * 重新拉取待支付订单列表
     */
    public static final String REGET_UNPAY_ORDERLIST = "REGET_UNPAY_ORDERLIST";

    /**
     * 重新拉取待收货订单列表
     */
    public static final String REGET_UNRECEIVE_ORDERLIST = "REGET_UNRECEIVE_ORDERLIST";


    private View view;

    /**
     * Sent to the presenter as the list type. The values 0, 1, 2, 3, 17 and 99 take their own
     * branches below. It should be set through setParams before onActivityCreated, because the
     * first fetch and initView both read it.
     */
    private int state;
    /**
     * Page numbers start at 1. The page resets to 1 on refresh, on a filter choice or on a sale
     * type change. It goes up on load-more and comes back down after a failure when it is above 1.
     */
    public int page = 1;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    private TextView mHeaderViewTextView;

    private MyLoadingDialog myDialogFragment;
    private SellerOrderManagerPresenter sellerOrderManagerPresenter;
    protected int mSaleType;
    private ChoiceMenuWordPopup mSortPopupMenu;
    private List<String> mSortBeans = new ArrayList<>();
    /**
     * Index into mSortBeans: 0 gives the last 31 days, 1 the last 61 days, and 2 no date range. It
     * defaults to 0, so the first state-99 request already uses the 31-day range.
     */
    private int mFilterPosition;
    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    SwipeRecyclerView rcviewContent;
    SmartRefreshLayout mRefreshLayout;

    public SellerOrderManagerFragment_Base() {
    }

    /**
     * 设置界面参数
     *
     * @param saleType 销售模式
     * @param state    当前显示的页面
     */
    public void setParams(int saleType, int state) {
        mSaleType = saleType;
        this.state = state;
    }

    /**
     * Refetches only when the value actually changes, starting again from page 1. It shows
     * myDialogFragment, which is only created in onCreateView, so this must not be called before
     * the view exists.
     */
    public void setSaleType(int saleType) {
        if (saleType != mSaleType) {
            mSaleType = saleType;
            page = 1;
            myDialogFragment.showDialog();
            getDatas();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_manager_item, container, false);
        initViews(view);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDatas();
            }
        });
        // Paging is driven by the SwipeRecyclerView load-more below, so the refresh layout only
        // handles pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.useDefaultLoadMore();
        rcviewContent.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. The failure callback lowers it again, so
                // the next load-more asks for the same page.
                page++;
                getDatas();
            }
        });

        myDialogFragment = new MyLoadingDialog(getActivity());

        // One header view is reused for both the empty and the error message. It is added or
        // removed as a RecyclerView header and never duplicated, because of the getHeaderCount
        // checks.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, rcviewContent, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewTextView = mHeaderView.findViewById(R.id.text_view_header);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this sale type cannot show the list, the tap asks the host to switch sale
                // type instead of reloading. State 17 accepts sale types 0 and 3; every other
                // state accepts only 0. Otherwise the tap requests the current page again.
                if (state == 17 && mSaleType != 0 && mSaleType != 3) {
                    fragmentCallbacks.onWantSwitchSaleType();
                    return;
                }
                if (state != 17 && mSaleType != 0) {
                    fragmentCallbacks.onWantSwitchSaleType();
                    return;
                }
                getDatas();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until the presenter is created here, getDatas does nothing, so an earlier setSaleType or
        // EventBus message sends no request.
        sellerOrderManagerPresenter = new SellerOrderManagerPresenter(new SellerOrderManagerView() {
            @Override
            public void getSellerDataSuccess(OrderListModel orderListModel) {

                myDialogFragment.closeDialog();
                mRefreshLayout.finishRefresh(true);
                //更新粗略的角标
                fragmentCallbacks.onRefreshBadge(orderListModel.getContent().getDataNum());
                if (orderListModel.getContent().getData().size() == 0) {
                    // An empty later page ends paging with hasMore false. The subclass still gets
                    // the model, and the header is left as it is.
                    if (page > 1) {
                        rcviewContent.loadMoreFinish(false, false);
                        setView(orderListModel);
                        return;
                    }
                    // An empty first page clears the subclass list with null and adds the header
                    // once. The header text then depends on state and sale type, matching the
                    // checks in the header click listener.
                    setView(null);
                    if (rcviewContent.getHeaderCount() <= 0) {
                        rcviewContent.addHeaderView(mHeaderView);
                    }
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    mHeaderViewTextView.setText("没有数据，点击再次加载");
                    if (state == 17) {
                        if (mSaleType != 0 && mSaleType != 3) {
                            mHeaderViewTextView.setText("点击切换销售模式以显示“待成团”信息");
                            return;
                        }
                    } else {
                        if (mSaleType != 0) {
                            mHeaderViewTextView.setText("点击切换销售模式试试");
                            return;
                        }
                    }
                } else {
                    // Every non-empty page reports that more may follow, so paging stops only when
                    // a page comes back empty.
                    rcviewContent.loadMoreFinish(false, true);
                    setView(orderListModel);
                    if (rcviewContent.getHeaderCount() > 0) {
                        rcviewContent.removeHeaderView(mHeaderView);
                    }
                }

            }

            @Override
            public void getSellerDataFail(String error) {
                LLog.e("getSellerDataFail", error);
                myDialogFragment.closeDialog();
                //首次加载提示
                if (page == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    mHeaderViewTextView.setText("");
                    if (error.contains("无权访问"))
                        mHeaderViewTextView.setText("登录失效，请重新登录");

                    if (rcviewContent.getHeaderCount() <= 0) {
                        rcviewContent.addHeaderView(mHeaderView);
                    }
                }
                // Example: load-more from page 2 to 3 fails, so page goes back to 2, and the next
                // load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                // The subclass gets null after any failure, including a later-page failure.
                setView(null);
                rcviewContent.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                if (error.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });

        // Only state 0 shows the loading dialog for its first fetch. onResume also calls getDatas,
        // so the first display issues a request from both places.
        if (state == 0) {
            myDialogFragment.showDialog();
        }
        initView();
        getDatas();
    }

    private void initView() {
        // The filter bar exists only for state 99. Its three labels line up with the
        // mFilterPosition values that getTimeFilter handles.
        if (state == 99) {
            mRelativeLayoutFilter.setVisibility(View.VISIBLE);
            mSortBeans.clear();
            mSortBeans.add("最近30天的订单");
            mSortBeans.add("最近60天的订单");
            mSortBeans.add("全部订单");

            mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow turns up while the popup is open and turns back when an item is
                    // chosen or the popup is dismissed.
                    mImageViewFilter.setRotation(180f);
                    // The popup is built on the first tap and reused after that, so mSortBeans
                    // must already be filled at this point.
                    if (mSortPopupMenu == null) {
                        mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (mSortPopupMenu != null) {
                                    mSortPopupMenu.dismiss();
                                }
                                mTextViewFilter.setText(mSortBeans.get(position));
                                mImageViewFilter.setRotation(0);
                                // A new range changes the result set, so the list restarts from
                                // page 1.
                                mFilterPosition = position;
                                page = 1;
                                getDatas();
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (sellerOrderManagerPresenter != null) {
            sellerOrderManagerPresenter.detachPresenter();
        }
    }

    //获取到卖家订单列表后设置view的方法
    public abstract void setView(OrderListModel orderListModel);

    /**
     * Compares the event message with fixed strings. Each matching case refetches the current
     * page, with no reset, only for the states listed in that case. The three refund and exchange
     * messages fall through to one shared branch.
     */
    @Subscribe
    public void reGetData(FirstEvent event) {
        String eventInfo = event.getmMsg();
        switch (eventInfo) {
            case "HADSEND_ACTION":
                if (state == 1 || state == 2) {
                    getDatas();
                }
                break;
            case REGET_UNPAY_ORDERLIST:
                if (state == 0) {
                    getDatas();
                }
                break;
            case REGET_UNRECEIVE_ORDERLIST:
                if (state == 2) {
                    getDatas();
                }
                break;
            case "REFRESH_TUIHUOTUIKUAN_DATAS":
                //收到退货退款通知重新拉取
            case "REFRESH_JINTUIKUAN_DATAS":
            case "REFRESH_HUANHUO_DATAS": {
                if (state == 1 || state == 2 || state == 3 || state == 99) {
                    getDatas();
                }
                break;
            }
        }
    }

    protected void getDatas() {
        if (sellerOrderManagerPresenter != null) {
            // The fourth argument is always null. getTimeFilter is called twice, so the start and
            // end times are computed separately, each from its own current time.
            sellerOrderManagerPresenter.getSellerOrderData(mSaleType, state, null, page, getTimeFilter()[0], getTimeFilter()[1]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getDatas();
    }

    /**
     * Returns {start, end}, both formatted by DateUtils.getTime. For state 99 with position 0,
     * start is now minus 31 days and end is now. Position 1 uses 61 days. Position 2, or any other
     * state, leaves both null.
     */
    private String[] getTimeFilter() {
        String[] time = new String[]{null, null};
        if (state == 99) {
            if (mFilterPosition == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -31);
                time[0] = DateUtils.getTime(calendar.getTime());
                time[1] = DateUtils.getTime(new Date());
            } else if (mFilterPosition == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -61);
                time[0] = DateUtils.getTime(calendar.getTime());
                time[1] = DateUtils.getTime(new Date());
            }
        }
        return time;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the filter bar, the list and the refresh layout from the inflated layout. It must run
     * before onCreateView attaches listeners to them.
     */
    private void initViews(View view) {
        mTextViewFilter = view.findViewById(R.id.text_view_filter);
        mImageViewFilter = view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = view.findViewById(R.id.relative_layout_filter);
        rcviewContent = view.findViewById(R.id.rcview_content);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
    }
}
