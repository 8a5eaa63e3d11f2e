/*
 * Lists one category of system messages in a paged pull-to-refresh list and sends a tapped message
 * to the screen that fits it. The launch extras (type, tag, title) and the page counter drive
 * every list request. Each loaded page is reported back as read, and a successful report posts
 * status events on EventBus. A tap opens the intent URI carried by the message; otherwise it uses
 * the message type to fetch an order or after-sale detail through a presenter whose callback opens
 * the detail screen, to open a live room or product page, or to show the text in a dialog.
 */
package com.alrezo.tornado.ui.main.commom.messagemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.SingleMessageAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.contract.ShouhouDetail_buyerView;
import com.alrezo.tornado.contract.SingleMessageView;
import com.alrezo.tornado.eventbus.MessageStatusEvent;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageContentModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.AllSystemMessagePresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.presenter.ReadSystemNewsPresenter;
import com.alrezo.tornado.presenter.ShouhouDetail_buyerPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleMessageAvtivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener {

    /**
     * Keys for the three launch extras; intentThere writes them and onCreate reads them through
     * these same constants.
     */
    private static final String type_key = "type_key";
    private static final String tag_key = "tag_key";
    private static final String naem_key = "name_key";

    /**
     * type selects the message category sent with every list request, tag selects buyer (0) or
     * seller (1) routing for taps and detail results, and name becomes the screen title.
     */
    public static void intentThere(Context context, int type, int tag, String name) {
        Intent intent = new Intent(context, SingleMessageAvtivity.class);
        intent.putExtra(type_key, type);
        intent.putExtra(tag_key, tag);
        intent.putExtra(naem_key, name);
        context.startActivity(intent);
    }

    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    XRecyclerView rcviewMessage;

    /**
     * Starts at 1. Refresh resets it, and load-more increments it before requesting. The success
     * callback compares it with 1 to decide whether to replace or append the list.
     */
    private int page = 1;
    private int pageSize = 12;
    private int type;
    private int tag; // 0 买家；1 卖家
    private String mName; //消息标题名称
    private SingleMessageAdapter singleMessageAdapter;
    private AllSystemMessagePresenter allSystemMessagePresenter;
    private MyLoadingDialog myLoadingDialog;
    private ReadSystemNewsPresenter mReadSystemNewsPresenter;
    private OrderDetailPresenter mOrderDetailPresenter;
    private MerchantOrderDetailsPresenter merchantOrderDetailsPresenter;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_message_avtivity);
        initViews();
        // Missing extras default to -1; with tag -1 none of the buyer/seller switches below match,
        // so order taps and detail results do nothing.
        type = getIntent().getIntExtra(type_key, -1);
        tag = getIntent().getIntExtra(tag_key, -1);
        mName = getIntent().getStringExtra(naem_key);
        // Runs after the extras are read because it sets the title from mName, and after initViews
        // because it uses the bound views.
        initView();

        // Created here so it exists before any page load finishes, since the list success callback
        // calls it for every page.
        mReadSystemNewsPresenter = new ReadSystemNewsPresenter(this, new AbstractBaseView<AbsBaseModel<String>>() {
            @Override
            public void onSuccess(AbsBaseModel<String> model) {
                //已读上报成功后，通知更新消息状态
                EventBus.getDefault().post(new MessageStatusEvent(type, 0, true));
                EventBus.getDefault().post(new FirstEvent("onNotifyMessageReceive"));
            }

            @Override
            public void onFailure(String msg) {
                LLog.d("lookSystemNewsFail", "_" + msg);
            }
        });


        allSystemMessagePresenter = new AllSystemMessagePresenter(new SingleMessageView() {
            @Override
            public void getSingleMessageSuccess(List<SystemMessageContentModel> mSystemMessageContentModel) {
                myLoadingDialog.closeDialog();
                rcviewMessage.refreshComplete();
                rcviewMessage.loadMoreComplete();
                // Page 1 (first load or pull-to-refresh) replaces the adapter data, and later
                // pages are appended after the existing rows.
                if (page == 1) {
                    singleMessageAdapter.setNewData(mSystemMessageContentModel);
                } else {
                    singleMessageAdapter.addData(mSystemMessageContentModel);
                }
                // Builds the comma-joined ID list for the read report. List.toString gives "[12,
                // 15, 20]", and the regex strips the brackets and whitespace to leave "12,15,20";
                // an empty page still triggers a report with no IDs.
                List<String> strings = new ArrayList<>();
                for (SystemMessageContentModel mss : mSystemMessageContentModel) {
                    strings.add(mss.getKeyID() + "");
                }
                mReadSystemNewsPresenter.readSystemNews(strings.toString().replaceAll("[\\[\\]\\s]", ""));
            }

            @Override
            public void getSingleMessageFail(String msg) {
                rcviewMessage.refreshComplete();
                rcviewMessage.loadMoreComplete();
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });

        //订单详情
        mOrderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel mOrderDetailModel) {
                myLoadingDialog.closeDialog();
                // Opens the buyer detail screen unconditionally, because this presenter is only
                // called for buyer (tag 0) taps.
                startActivity(BuyerOrderDetailActivity.newIntent(SingleMessageAvtivity.this, mOrderDetailModel));
            }

            @Override
            public void getOrderDetailFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        //卖家端单笔订单详情
        merchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(new MerchantOrderDetailsView() {
            @Override
            public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog.closeDialog();
                // Reached only from seller (tag 1) taps whose sale type is not 3.
                startActivity(SellerOrderDetailActivity.newIntent(SingleMessageAvtivity.this, orderDetailModel));
            }

            @Override
            public void getMerchantOrderDetailsFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });

        //获取拼团订单的详情
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog.closeDialog();
                // Group-order details are requested only for seller taps with sale type 3, but the
                // screen that opens still follows tag: 0 opens the buyer view and 1 the seller
                // view, while any other tag closes the dialog and opens nothing.
                switch (tag) {
                    case 0:
                        startActivity(BuyerOrderDetailActivity.newIntent(SingleMessageAvtivity.this, orderDetailModel));
                        break;
                    case 1:
                        startActivity(SellerOrderDetailActivity.newIntent(SingleMessageAvtivity.this, orderDetailModel));
                        break;
                }
            }

            @Override
            public void getUnGroupOrderDetailFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });


        //获取售后详情
        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(new ShouhouDetail_buyerView() {

            @Override
            public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
                myLoadingDialog.closeDialog();
                // Sends the user to the buyer or seller after-sale screen with the after-sale
                // state and order number from the response; the chained getters require content,
                // after-sale info and order info to be present.
                switch (tag) {
                    case 0:
                        JumpToShouhouDetailUtil.JumpToBuyerSHD(SingleMessageAvtivity.this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState(), shouhouDetailBuyerModel.getContent().getOrderInfo().getOrderNo());
                        break;
                    case 1:
                        JumpToShouhouDetailUtil.JumpToSellerSHD(SingleMessageAvtivity.this, shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getState(), shouhouDetailBuyerModel.getContent().getOrderInfo().getOrderNo());
                        break;
                }

            }

            @Override
            public void getShouhouDetail_buyerFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });


        // The first page is requested only for a logged-in user, and its callbacks close the
        // loading dialog shown next.
        if (FengSettings.isLogin()) {
            allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, page);
        }
        myLoadingDialog.showDialog();
    }

    private void initView() {
        // The dialog is created here, before onCreate shows it and before any presenter callback
        // closes it.
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText(mName);
        singleMessageAdapter = new SingleMessageAdapter();
        singleMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is shifted down by one before the lookup; a null item means
                // the tap does nothing.
                SystemMessageContentModel item = (SystemMessageContentModel) adapter.getItem(position - 1);
                if (item != null) {
                    // A message with an intent URI is opened through it and the type-based routing
                    // is skipped; if parsing or starting fails, the exception is printed and
                    // routing by type continues below.
                    if (!TextUtils.isEmpty(item.getIntentUri())) {
                        Intent intent;
                        try {
                            intent = Intent.parseUri(item.getIntentUri(), Intent.URI_INTENT_SCHEME);
                            // With the selector cleared, resolution uses the parsed intent's own
                            // target fields rather than a selector intent carried in the URI.
                            intent.setSelector(null);
                            // Masks out the four URI-grant flags and keeps the rest. For example,
                            // flags 0x10000001 become 0x10000000: FLAG_ACTIVITY_NEW_TASK stays and
                            // FLAG_GRANT_READ_URI_PERMISSION is dropped, so this intent grants no
                            // URI permission.
                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Types 0, 5 and 6 only show the text, 1 opens an order, 2 an after-sale case,
                    // 3 a live room and 4 a product; any other type does nothing.
                    switch (item.getMsgType()) {
                        case 0:
                        case 5:
                        case 6:
                            showMessageDetail(item);
                            break;
                        case 1:
                            // Buyers get the plain order detail. Sellers get the group-order
                            // detail when sale type is 3 and the merchant order detail otherwise.
                            // Each result opens its screen from the presenter callback.
                            switch (tag) {
                                case 0: //买家
                                    mOrderDetailPresenter.getOrderDetail(item.getModuleID());
                                    break;
                                case 1: //卖家
                                    if (item.getSaleType() == 3) {
                                        groupOrderDetailPresenter.getUnGroupOrderDetail(item.getModuleID(), item.getTag());
                                    } else {
                                        merchantOrderDetailsPresenter.getmerchantOrderDetails(item.getModuleID());
                                    }
                                    break;
                            }
                            break;
                        case 2:

                            // After-sale details need an order number; without one the message
                            // text is shown instead.
                            if (!TextUtils.isEmpty(item.getOrderNo())) {
                                shouhouDetail_buyerPresenter.getshouhouDetail_buyerView(item.getOrderNo());
                            } else {
                                showMessageDetail(item);
                            }

                            break;
                        case 3: //直播间消息
                            // A zero module ID falls back to the text dialog, and any other value
                            // is passed to the live-room screen.
                            if (item.getModuleID() != 0) {
                                startActivity(MonitorRoomActivity.newIntent(SingleMessageAvtivity.this, item.getModuleID()));
                            } else {
                                showMessageDetail(item);
                            }

                            break;
                        case 4:
                            // Same zero-ID fallback; a non-zero ID opens the commodity details
                            // screen with the other three arguments blank.
                            if (item.getModuleID() != 0) {
                                startActivity(CommodityDetailsMergeActivity.newIntent(SingleMessageAvtivity.this, item.getModuleID(), "", "", ""));
                            } else {
                                showMessageDetail(item);
                            }
                            break;
                    }


                }
            }

            private void showMessageDetail(SystemMessageContentModel item) {
                // Messages with empty content open no dialog, so the tap has no visible effect.
                if (!TextUtils.isEmpty(item.getContent())) {
                    new MaterialDialog.Builder(SingleMessageAvtivity.this)
                            .title("消息详情")
                            .content(item.getContent())
                            .positiveText("确认")
                            .show();
                }
            }
        });

        rcviewMessage.setLayoutManager(new LinearLayoutManager(this));
        rcviewMessage.setAdapter(singleMessageAdapter);
        // Registers this activity for onRefresh and onLoadMore, which reuse the tag, type and page
        // size set in onCreate.
        rcviewMessage.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the success callback replace the list rather
        // than append to it.
        page = 1;
        allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, 1);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so once pages 1 and 2 are shown the next call asks
        // for page 3 and its rows are appended.
        page++;
        allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        merchantOrderDetailsPresenter.detachPresenter();
        mOrderDetailPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
        allSystemMessagePresenter.detachPresenter();
    }

    /**
     * Must run before anything touches the views, which is why onCreate calls it right after
     * setContentView.
     */
    private void initViews() {
        //初始化标题
        findViewById(R.id.title_back).setOnClickListener(view -> finish());
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        //标题之外
        rcviewMessage = (XRecyclerView) findViewById(R.id.rcview_message);
    }
}
