/*
 * Shows a refund-request screen with two choices, one for a refund and one for a
 * return-and-refund, for the order passed in through intentThere. onCreate reads that serialized
 * order, binds the views and subscribes to EventBus. If the order's state is 1, it hides the
 * return-and-refund row and marks the order as unsent. Either row opens ApplicationCSActivity with
 * its own integer code and the same order. The screen closes itself when a success event arrives.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.utils.LLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllpyCSActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.llayout_tuihuotuikuan)
    LinearLayout llayoutTuihuotuikuan;
    @BindView(R.id.llayout_tuikuan)
    LinearLayout llayoutTuikuan;

    private TipDialogFragment tipDialogFragment;
    /**
     * The initializer is overwritten in onCreate by the Intent extra, so the screen depends on
     * being launched through intentThere.
     */
    private OrderListContentDataModel orderListContentDataModel = new OrderListContentDataModel();
    /**
     * Stays false unless onCreate sees state 1; both click handlers forward it unchanged.
     */
    private boolean isUnsend;
    /**
     * The same key is used to write the extra in intentThere and to read it in onCreate.
     */
    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";

    @OnClick(R.id.title_back)
    void click_back() {
        finish();
    }

    @OnClick(R.id.llayout_tuihuotuikuan)
    void click_tuihuotuikuan() {
        // Both rows open the same screen; they differ only in the integer code passed (7 here, 4
        // for the refund-only row).
        ApplicationCSActivity.intentThere(this, 7, isUnsend, orderListContentDataModel, false);
    }

    @OnClick(R.id.llayout_tuikuan)
    void click_tuikuan() {
        ApplicationCSActivity.intentThere(this, 4, isUnsend, orderListContentDataModel, false);
    }

    /**
     * Wraps the order in a Bundle as a Serializable, so the model type must stay Serializable for
     * this to work.
     */
    public static void intentThere(Context context, OrderListContentDataModel orderListContentDataModel) {
        Intent intent = new Intent(context, AllpyCSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERLISTCONTENTDATAMODEL_KEY, orderListContentDataModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allpy_cs);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so the bus drops its reference to this Activity when
        // the screen is destroyed.
        EventBus.getDefault().register(this);
        orderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);
        LLog.d("orderListContentDataModelaabb", orderListContentDataModel + "");
        initView();
        // For example, an order with state 1 leaves only the refund-only row visible, and that
        // flow receives isUnsend true.
        if (orderListContentDataModel.getState() == 1) {
            isUnsend = true;
            llayoutTuihuotuikuan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(FirstEvent event) {
        // Only this message closes the screen, so after a successful application the user returns
        // past this choice screen; other FirstEvent messages are ignored.
        if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            finish();
        }
    }

    private void initView() {
        titleCenter.setText("申请退款");
        titleRight.setVisibility(View.GONE);
    }
}
