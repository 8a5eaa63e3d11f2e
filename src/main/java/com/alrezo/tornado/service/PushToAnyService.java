/*
 * A started service that turns an order number or a merge order number into an order detail
 * screen. On creation it sets up two presenters. Each start uses one of them to fetch the order,
 * and the result decides the destination by ID. A matching user ID opens the buyer detail screen,
 * a matching merchant ID opens the seller detail screen, and anything else only shows a toast. The
 * detail screen is stacked above the main activity, and the service stops itself after every
 * success or failure.
 */
package com.alrezo.tornado.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

public class PushToAnyService extends Service {
    private static final String TAG = PushToAnyService.class.getSimpleName();

    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;

    /**
     * Extra keys read back by onStartCommand; newIntent writes all three.
     */
    public static final String EXTRA_ORDER_NO = "extra_order_no";
    public static final String EXTRA_MERGE_ORDER_NO = "extra_merge_order_no";
    public static final String BUYER_OR_SELLER = "buyer_or_seller";

    /**
     * Only selects which merge-order lookup to call; which screen opens is decided afterwards by
     * the IDs returned.
     */
    public static final int BUYER_HANDLER = 0x00;
    public static final int SELLER_HANDLER = 0x01;

    /**
     * The system creates services through this public no-argument constructor.
     */
    public PushToAnyService() {
    }

    public static Intent newIntent(Context context, String orderNo, String mergeOrderNo, int buyerOrSeller) {
        Intent intent = new Intent(context, PushToAnyService.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_MERGE_ORDER_NO, mergeOrderNo);
        intent.putExtra(BUYER_OR_SELLER, buyerOrSeller);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Presenters are built in onCreate, so they exist before the first onStartCommand uses
        // them.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel model) {
                // The buyer check runs first, so when both the user ID and the merchant ID match,
                // the buyer screen wins.
                if (model.getContent().getUserID() == FengViewModel.getUserBean().getUserID()) {
                    withToMainActivity(BuyerOrderDetailActivity.newIntent(PushToAnyService.this, model));
                } else if (model.getContent().getMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
                    withToMainActivity(SellerOrderDetailActivity.newIntent(PushToAnyService.this, model));
                } else ToastUtil.showToast("订单无效");
                PushToAnyService.this.stopSelf();
            }

            @Override
            public void onFailure(String msg) {
                LLog.e(TAG, msg);
                ToastUtil.showToast(msg);
                PushToAnyService.this.stopSelf();
            }
        });

        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> model) {
                // Same buyer-then-seller decision as the order-number path, but the merge model's
                // content is passed on.
                if (model.getContent().getUserID() == FengViewModel.getUserBean().getUserID()) {
                    withToMainActivity(BuyerOrderDetailActivity.newIntent(PushToAnyService.this,model.getContent()));
                } else if (model.getContent().getMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
                    withToMainActivity(SellerOrderDetailActivity.newIntent(PushToAnyService.this, model.getContent()));
                } else ToastUtil.showToast("订单无效");
                PushToAnyService.this.stopSelf();
            }

            @Override
            public void onFailure(String msg) {
                LLog.e(TAG, msg);
                ToastUtil.showToast(msg);
                PushToAnyService.this.stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are always set in onCreate, so neither is null here.
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String orderNo;
        String mergeOrderNo;
        int buyerOrSeller;
        // A null intent, which is possible when the system restarts the service, triggers no
        // request.
        if (intent != null) {
            orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
            mergeOrderNo = intent.getStringExtra(EXTRA_MERGE_ORDER_NO);
            buyerOrSeller = intent.getIntExtra(BUYER_OR_SELLER, 0x00);
            // A non-empty order number takes priority, and the merge order number is then ignored;
            // otherwise the merge number is passed on unchecked, even if null.
            if (!TextUtils.isEmpty(orderNo)) {
                mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(orderNo);
            } else {
                // A missing extra defaults to 0x00, so it is treated as BUYER_HANDLER; any other
                // value uses the merchant lookup.
                if (buyerOrSeller == BUYER_HANDLER)
                    mFindOrderDetailByMergeOrderNoPresenter.findOrderDetailByMergeOrderNo(mergeOrderNo);
                else
                    mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mergeOrderNo);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Main is placed beneath the detail screen so that back from the detail screen lands on it;
     * both need NEW_TASK because a service is starting them.
     */
    private void withToMainActivity(Intent tempIntent) {
        Intent mainIntent = MainActivity.newIntent(PushToAnyService.this);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        tempIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivities(new Intent[]{mainIntent, tempIntent});
    }
}
