/*
 * Shows a buyer's merged orders in a paged, pull-to-refresh list, and lets the buyer cancel,
 * delete, pay, urge shipping or confirm receipt on each order. Each list request goes through
 * getData, which sets mPage and asks FindOrderListPresenter for that page with the current order
 * type, date range and keyword. The presenter's view callbacks then either replace or extend the
 * adapter's rows, and show an empty or error header when the first page has nothing to show. The
 * action presenters reload from page 1 after they succeed, and all five presenters are detached
 * when the view is destroyed.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderListAdapter;
import com.alrezo.tornado.contract.CancelMergeOrderView;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.contract.FindOrderListView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.contract.ShouhuoView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.MerchantStatisticsModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.CancelMergeOrderPresenter;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.presenter.FindOrderListPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.presenter.ShouhuoPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.ComputeDoubleUtil;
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
 * Hosts one order tab chosen by mOrderType, and reports the server's order count to the host
 * through fragmentCallbacks.onRefreshBadge after every successful list load.
 */
public class BuyerOrderListFragment extends BaseFragmentWithCallback<RefreshBadgeCallbacks<MerchantStatisticsModel>> {
    private static final String TAG = BuyerOrderListFragment.class.getSimpleName();

    private static final String ARGS_ORDER_TYPE = "args_order_type";

    /**
     * Read once from the fragment arguments in onCreate and 0 when they are absent; the value 99
     * is the only type that gets the time-range filter row and date bounds.
     */
    private int mOrderType;
    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView mFloatActionButtonBackTop;

    private MyLoadingDialog mMyLoadingDialog;

    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    private ChoiceMenuWordPopup mSortPopupMenu;
    private ChoiceMenuWordPopup choiceMenuWordPopupMore;

    private FindOrderListPresenter mFindOrderListPresenter;
    private CancelMergeOrderPresenter mCancelMergeOrderPresenter;
    private SendMessagePresenter mSendMessagePresenter;
    private ShouhuoPresenter mShouhuoPresenter;
    private DelOrderPresenter mDelOrderPresenter;

    private BuyerOrderListAdapter mBuyerOrderListAdapter;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    private TextView mHeaderViewTextView;

    /**
     * This is 0 until the first request, which getData(int) turns into 1; after that it holds the
     * page last asked for, and a failed load-more steps it back one.
     */
    private int mPage;
    /**
     * This stays null until setKeyword stores a value. A non-empty keyword hides the time filter
     * and drops the date bounds in getTimeFilter.
     */
    private String mKeyword;

    /**
     * Builds the fragment with the order type in its arguments, so the type is restored with the
     * fragment and read back in onCreate.
     */
    public static BuyerOrderListFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt(ARGS_ORDER_TYPE, orderType);
        BuyerOrderListFragment fragment = new BuyerOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Labels for the time-filter popup; positions 0, 1 and 2 match the cases handled in
     * getTimeFilter, where 2 falls through to no date range.
     */
    private List<String> mSortBeans = new ArrayList<>();

    /**
     * This is an index into mSortBeans and defaults to 0, so type 99 starts with the first date
     * range before the user picks one.
     */
    private int mFilterPosition;
    /**
     * Reused by every "more" popup: it is cleared and refilled on each click, so only the latest
     * popup's items are kept in it.
     */
    private List<String> moreList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mOrderType = getArguments().getInt(ARGS_ORDER_TYPE, 0);
        }

        mFindOrderListPresenter = new FindOrderListPresenter(new FindOrderListView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeOrderListContentModel> model) {
                mMyLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                // The badge count comes from the response's dataNum, and it is sent even when this
                // page holds no rows.
                fragmentCallbacks.onRefreshBadge(model.getContent().getDataNum());
                if (model.getContent().getData().size() > 0) {
                    // A non-empty page tells the list that more may follow, so auto load-more
                    // stays armed; real rows replace the empty or error header if one is shown.
                    mRecyclerView.loadMoreFinish(false, true);
                    // mPage decides append versus replace: any page above 1 appends, page 1
                    // replaces the whole list.
                    if (mPage > 1) {
                        mBuyerOrderListAdapter.addData(model.getContent().getData());
                    } else {
                        mBuyerOrderListAdapter.setNewData(model.getContent().getData());
                    }

                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page ends load-more. On a later page nothing else changes and the
                    // method returns early; only an empty first page clears the rows and shows the
                    // empty header.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (mPage > 1) {
                        mBuyerOrderListAdapter.addData(model.getContent().getData());
                        return;
                    }
                    mBuyerOrderListAdapter.setNewData(model.getContent().getData());
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }

                // This is reached only for page 1 or for a non-empty page. While a header is still
                // attached, tapping its image reloads from page 1.
                if (mRecyclerView.getHeaderCount() > 0) {
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    mHeaderViewTextView.setText("点击再次加载");
                    mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shared failure path for a first load, a refresh or a load-more. The loading
                // dialog and refresh spinner are closed in both cases, so the UI never stays busy
                // after an error.
                LLog.d(TAG, msg);
                mMyLoadingDialog.closeDialog();
                // Only a first-page failure swaps in the error header; a failed load-more keeps
                // the header state and the rows already shown.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    mHeaderViewTextView.setText(msg);
                    // When the message contains this access-denied marker, the header text becomes
                    // a re-login prompt and its image opens the login screen instead of retrying.
                    if (msg.contains("无权访问")) {
                        mHeaderViewTextView.setText("登录失效，请重新登录");
                        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(LoginV2Activity.newIntent(requireContext(), true));
                            }
                        });
                    }
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                // The list is cleared only when the first page fails; a failed load-more keeps
                // the rows already shown and steps the page back, so the next load-more asks for
                // it again.
                if (mPage == 1) {
                    mBuyerOrderListAdapter.setNewData(null);
                } else if (mPage > 1) {
                    mPage--;
                }
                // Marks the load-more footer as failed, with code 0 and the server message,
                // whichever page failed.
                mRecyclerView.loadMoreError(0, msg);
                mRefreshLayout.finishRefresh(false);
                if (msg.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

        mCancelMergeOrderPresenter = new CancelMergeOrderPresenter(new CancelMergeOrderView() {
            // After a successful cancel the list reloads from page 1, so the cancelled order's new
            // state comes from the server and is not patched locally.
            @Override
            public void onSuccess(AbsNewBaseModel<String> model) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("订单取消成功");
                getData(false);
            }

            @Override
            public void onFailure(String msg) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
                if (msg.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                }
            }
        });

        mSendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            // Urging the merchant changes no order state, so the list is left as it is on success.
            @Override
            public void sendMessageSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("已催商家发货");
            }

            @Override
            public void sendMessageFail(String msg) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
                if (msg.contains("无权访问")) {
                    ToastUtil.showToast("登录失效，请重新登录");
                }
            }
        });

        mShouhuoPresenter = new ShouhuoPresenter(new ShouhuoView() {
            @Override
            public void shouhuoSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                startActivity(EvaluateActivity.newIntent(getContext(), (MergeShoppingValueModel) mShouhuoPresenter.getObject(), 1));
            }

            @Override
            public void shouhuoFail(String msg) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), true));
                }
            }
        });

        mDelOrderPresenter = new DelOrderPresenter(new DelOrderView() {
            // As with cancel, a successful delete reloads from page 1 and does not remove the row
            // from the adapter by hand.
            @Override
            public void delOrderSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("删除订单成功");
                getData(false);
            }

            @Override
            public void delOrderFail(String msg) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), true));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_list, container, false);
        initViews(view);
        initView();
        return view;
    }

    /**
     * Wires the list, the filter popup, the back-to-top button, the row actions and
     * pull-to-refresh, and inflates the header view that the presenter callbacks attach or remove
     * later.
     */
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity(), true);

        // The filter row shows only for type 99 with no keyword; setKeyword toggles it later by
        // the same rule.
        if (mOrderType == 99) {
            mRelativeLayoutFilter.setVisibility(TextUtils.isEmpty(mKeyword) ? View.VISIBLE : View.GONE);
            mSortBeans.clear();
            mSortBeans.add("最近30天的订单");
            mSortBeans.add("最近60天的订单");
            mSortBeans.add("全部订单");

            mRelativeLayoutFilter.setOnClickListener(view -> {
                // The arrow turns to 180 while the popup is open and back to 0 when an item is
                // picked or the popup is dismissed.
                mImageViewFilter.setRotation(180);
                // The popup is built once, on the first tap, and reused; it spans the full screen
                // width.
                if (mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), (adapterView, view1, position, l) -> {
                        if (mSortPopupMenu != null) {
                            mSortPopupMenu.dismiss();
                        }

                        mTextViewFilter.setText(mSortBeans.get(position));
                        mImageViewFilter.setRotation(0);

                        // Storing the position before getData(false) matters, because the reload
                        // reads mFilterPosition through getTimeFilter to build the date range.
                        mFilterPosition = position;
                        getData(false);

                    }, mSortBeans, ScreenUtils.getWidth(getContext()));

                    mSortPopupMenu.setOnDismissListener(() -> mImageViewFilter.setRotation(0));
                }
                mSortPopupMenu.showAsDropDown(mRelativeLayoutFilter);
            });
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Auto load-more calls getData(true), which moves mPage up one before the request; the
        // success and failure callbacks then finish or fail the footer.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setLoadMoreListener(() -> getData(true));

        //设置回到顶部按钮滚动样式
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The button is shown once the list has scrolled further than one full screen
                // height, and hidden whenever it is back within that distance.
                int offsetY = mRecyclerView.computeVerticalScrollOffset();
                int minOffsetY = ScreenUtils.getHeight(getContext());

                if (offsetY > minOffsetY) {
                    // The null checks stop a running animation from being restarted on every
                    // scroll event; each animator clears its own field in onStop, so a new one can
                    // start after it ends.
                    if (mUpAnimator == null) {

                        // The hide animation is cancelled before the show animation is built, so
                        // the two never fight over translationY and alpha.
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        // The show animation runs only when the button is still pushed down, and
                        // slides it from its current offset to 0 while fading it in to full alpha
                        // over 300 ms.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(() -> mUpAnimator = null);
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {

                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }

                        // Hiding slides the button down to 98dp and fades it to alpha 0. It starts
                        // from the current offset, so a show that was cut short reverses smoothly
                        // from where it stopped.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });

        // The scroll is posted to the list's message queue, so it runs after any layout that is
        // pending at the time of the tap.
        mFloatActionButtonBackTop.setOnClickListener(view ->
                mRecyclerView.post(() -> mRecyclerView.smoothScrollToPosition(0))
        );

        // The adapter starts with no data. The presenter fills it through setNewData for page 1
        // and addData for later pages.
        mBuyerOrderListAdapter = new BuyerOrderListAdapter(null);
        mBuyerOrderListAdapter.bindToRecyclerView(mRecyclerView);
        mBuyerOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Orders with no sub-orders are ignored. Every action below takes its logistics,
            // merchant, goods and sale-type fields from the first sub-order, and its merge order
            // number from the merged order.
            MergeShoppingValueModel model = mBuyerOrderListAdapter.getData().get(position);
            if (model.getShoppingOrders().size() == 0) {
                return;
            }
            final OrderListContentDataModel content = model.getShoppingOrders().get(0);
            switch (view.getId()) {
                case R.id.text_view_f_more:
                case R.id.text_view_e_more:
                    // The popup depends on the first sub-order's logistics number. If it has one,
                    // the popup offers two items, view logistics and delete; if not, it offers
                    // delete only.
                    moreList.clear();

                    if (!TextUtils.isEmpty(content.getWuLiuNo())) {
                        moreList.add("查看物流");
                        moreList.add("删除订单");
                        choiceMenuWordPopupMore = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 opens the logistics screen with the carrier name,
                                // carrier type, tracking number and merge order number; position 1
                                // asks before deleting the whole merged order.
                                switch (position) {
                                    case 0:
                                        if (!TextUtils.isEmpty(content.getWuLiuNo())) {
                                            LookLogisticsActivity.intentThere(getContext(),
                                                    content.getWuLiuTypeName(),
                                                    content.getWuLiuType(),
                                                    content.getWuLiuNo(),
                                                    model.getMergeOrderNo());

                                        } else {
                                            new MaterialDialog.Builder(getContext())
                                                    .title("无需物流原因")
                                                    .content(TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason())
                                                    .positiveText("明白")
                                                    .show();
                                        }

                                        break;
                                    case 1:
                                        new MaterialDialog.Builder(getContext())
                                                .content("确认删除订单？")
                                                .positiveText("删除")
                                                .negativeText("取消")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        mMyLoadingDialog.showDialog();
                                                        mDelOrderPresenter.delOrder(model.getMergeOrderNo());
                                                    }
                                                })
                                                .show();
                                        break;
                                }
                            }
                        }, moreList, view.getWidth());
                    } else {
                        // With a single menu entry, tapping any item leads to the delete
                        // confirmation for the merged order.
                        moreList.add("删除订单");
                        choiceMenuWordPopupMore = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                new MaterialDialog.Builder(getContext())
                                        .content("确认删除订单？")
                                        .positiveText("删除")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                mMyLoadingDialog.showDialog();
                                                mDelOrderPresenter.delOrder(model.getMergeOrderNo());
                                            }
                                        })
                                        .show();
                            }
                        }, moreList, view.getWidth());
                    }

                    // The popup is as wide as the tapped view and is shifted up by 60dp from its
                    // usual drop-down spot.
                    choiceMenuWordPopupMore.showAsDropDown(view, 0, -ScreenUtils.dip2px(getContext(), 60));
                    break;

                case R.id.text_view_up_cancle_order:
                    // The cancel request is sent only after the user confirms; it cancels the
                    // whole merged order, and the list reloads from page 1 when it succeeds.
                    new MaterialDialog.Builder(getContext())
                            .content("确认取消订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mCancelMergeOrderPresenter.cancelMergeOrder(model.getMergeOrderNo());
                                }
                            })
                            .show();
                    break;

                case R.id.text_view_us_urge:
                    mMyLoadingDialog.showDialog();
                    // Sends an urge-shipping message to the first sub-order's merchant, carrying
                    // that sub-order's goods and order identifiers, the merge order number and the
                    // merged image.
                    mSendMessagePresenter.sendMessage("1", content.getMerchantUserID(), null, 1, null, content.getGoodsID(),
                            content.getGoodsName(), content.getGoodsImg(), content.getKeyID() + "", content.getOrderNo(), model.getMergeOrderNo(),
                            model.getMergeImg(), content.getSaleType(), 0);
                    break;

                case R.id.text_view_ur_shouhou:
                    // Receipt is confirmed only after a warning dialog; the merged order model is
                    // handed to the presenter so the success callback can open the evaluation
                    // screen for it.
                    new MaterialDialog.Builder(getContext())
                            .title("是否确定收货？")
                            .content("请收到货后，再确认收货！否则您可能钱货两空！")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mShouhuoPresenter.shouHuo(model.getMergeOrderNo(), model);
                                }
                            })
                            .show();
                    break;

                case R.id.text_view_up_pay_money:
                    PayDialogFragment payDialogFragment;
                    // The pay type and order number depend on the first sub-order's sale type.
                    // Sale type 3 pays with type 3 against that sub-order's own order number, and
                    // every other sale type uses type 5 against the merge order number. In both
                    // cases the amount is the merged real price plus freight, for example 100 + 8
                    // = 108.
                    if (content.getSaleType() == 3) {
                        payDialogFragment = PayDialogFragment.newInstance(3, model.getMergeRealPrice() + model.getMergeRealFreight(),
                                null, content.getOrderNo(), null, false);
                        payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                            @Override
                            public void onPaySuccess() {
                                getData(false);
                            }

                            @Override
                            public void onDialogDismiss() {
                            }
                        });
                        payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");

                    } else {
                        payDialogFragment = PayDialogFragment.newInstance(5, model.getMergeRealPrice() + model.getMergeRealFreight(),
                                null, model.getMergeOrderNo(), null, false);
                        payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                            @Override
                            public void onPaySuccess() {
                                getData(false);
                            }

                            @Override
                            public void onDialogDismiss() {
                            }
                        });
                        payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
                    }
                    break;

                case R.id.text_view_up_pay_deposit:
                    // The deposit sums realPrice for sub-orders of sale type 2 and totalMoney for
                    // all others, then adds the merged freight and pays with type 6. For example,
                    // a type 2 item with realPrice 30, another item with totalMoney 50 and freight
                    // 5 give 85.
                    double depositPrice = 0.00;
                    for (OrderListContentDataModel dataModel : model.getShoppingOrders()) {
                        if (dataModel.getSaleType() == 2) {
                            depositPrice += dataModel.getRealPrice();
                        } else {
                            depositPrice += dataModel.getTotalMoney();
                        }
                    }
                    payDialogFragment = PayDialogFragment.newInstance(6, depositPrice + model.getMergeRealFreight(),
                            null, model.getMergeOrderNo(), null, false);
                    payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            getData(false);
                        }

                        @Override
                        public void onDialogDismiss() {
                        }
                    });
                    payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
                    break;

                case R.id.text_view_up_pay_pre_sale_full:
                    // The full pre-sale payment uses pay type 11, with the merged real price plus
                    // freight against the merge order number.
                    payDialogFragment = PayDialogFragment.newInstance(11, model.getMergeRealPrice() + model.getMergeRealFreight(), null, model.getMergeOrderNo(), null, false);
                    payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            getData(false);
                        }

                        @Override
                        public void onDialogDismiss() {
                        }
                    });
                    payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
                    break;

                case R.id.text_view_us_pay_tail:
                    // The tail is what each sub-order still owes, totalMoney minus realPrice,
                    // summed with no freight added and paid with type 7. For example, totalMoney
                    // 100 and realPrice 30 leave a tail of 70.
                    double tailPrice = 0.00;
                    for (OrderListContentDataModel dataModel : model.getShoppingOrders()) {
                        tailPrice += ComputeDoubleUtil.sub(dataModel.getTotalMoney(), dataModel.getRealPrice());
                    }
                    payDialogFragment = PayDialogFragment.newInstance(7, tailPrice,
                            null, model.getMergeOrderNo(), null, false);
                    payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            getData(false);
                        }

                        @Override
                        public void onDialogDismiss() {
                        }
                    });
                    payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
                    break;
            }
        });

        // A pull-to-refresh and autoRefresh from setKeyword both land here and restart at page 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData(false));

        //初始化头部View
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewTextView = mHeaderView.findViewById(R.id.text_view_header);
    }

    /**
     * 获取订单信息
     *
     * @param isLoadMore true 加载更多
     */
    private void getData(boolean isLoadMore) {
        // A refresh resets to page 1; a load-more moves one page ahead, and the failure callback
        // undoes that move if the request fails.
        if (!isLoadMore) {
            mPage = 1;
        } else {
            mPage++;
        }
        getData(mPage);
    }

    private void getData(int page) {
        // Stores the page actually requested; reloads after cancel, delete or pay restart at 1
        // through getData(false).
        mPage = page == 0 ? 1 : page;
        if (mFindOrderListPresenter != null) {
            // getTimeFilter is called once for the start and once for the end, and each call
            // builds its own Pair from the current filter state and clock.
            mFindOrderListPresenter.findOrderList(mOrderType, mPage, getTimeFilter().first, getTimeFilter().second, mKeyword);
        }
    }

    /**
     * @return first=start, second=end
     */
    private Pair<String, String> getTimeFilter() {
        // Date bounds apply only to type 99 with no keyword; every other case sends null for both
        // bounds, so no date range is applied.
        if (mOrderType == 99 && TextUtils.isEmpty(mKeyword)) {
            String start, end;
            switch (mFilterPosition) {
                case 0:
                    // Position 0 starts 31 calendar days before now and ends now; both ends are
                    // formatted by DateUtils.getTime.
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.add(Calendar.DATE, -31);
                    start = DateUtils.getTime(calendar1.getTime());
                    end = DateUtils.getTime(new Date());
                    return new Pair<>(start, end);

                case 1:
                    Calendar calendar2 = Calendar.getInstance();
                    // Position 1 goes back 61 days instead. Position 2, "all orders", has no case
                    // here and falls through to the null pair.
                    calendar2.add(Calendar.DATE, -61);
                    start = DateUtils.getTime(calendar2.getTime());
                    end = DateUtils.getTime(new Date());
                    return new Pair<>(start, end);
            }
        }
        return new Pair<>(null, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Before any load mPage is 0, and getData(int) turns that into a request for page 1.
        getData(mPage);
    }

    /**
     * This is set on the first resume and kept across view recreation, so only that first resume
     * sends a request.
     */
    private boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation asks for mPage again, on top of the request
        // onViewCreated already sent for the same page.
        if (!isLoaded) {
            isLoaded = true;
            getData(mPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both animators are cancelled and cleared so that no animation goes on acting on the
        // button after its view is gone.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }

        if (mBuyerOrderListAdapter != null) {
            // Stops the adapter's countdowns along with the view.
            mBuyerOrderListAdapter.clearCountdown();
        }

        // Detaching here drops each presenter's link to its view callbacks, which refer to this
        // fragment's views.
        mFindOrderListPresenter.detachPresenter();
        mCancelMergeOrderPresenter.detachPresenter();
        mSendMessagePresenter.detachPresenter();
        mShouhuoPresenter.detachPresenter();
        mDelOrderPresenter.detachPresenter();
    }

    public int getOrderType() {
        return mOrderType;
    }

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * A change from empty to empty, or to the same non-empty keyword, does nothing. Any other
     * change stores the keyword and reloads from page 1 through autoRefresh, so the view must
     * already exist.
     */
    public void setKeyword(String keyword) {
        if (TextUtils.isEmpty(mKeyword) && TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!TextUtils.isEmpty(mKeyword) && mKeyword.equals(keyword)) {
            return;
        }

        mKeyword = keyword;
        // For type 99, a keyword hides the date filter, since getTimeFilter then returns no
        // bounds; clearing the keyword shows the filter again.
        if (mOrderType == 99) {
            mRelativeLayoutFilter.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        }

        mRefreshLayout.autoRefresh(0);
    }

    /**
     * Looks up the views that initView and the presenter callbacks use; their ids must exist in
     * fragment_buyer_order_list.
     */
    private void initViews(@NonNull View view) {
        mTextViewFilter = view.findViewById(R.id.text_view_filter);
        mImageViewFilter = view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = view.findViewById(R.id.relative_layout_filter);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = view.findViewById(R.id.float_action_button_back_top);
    }
}
