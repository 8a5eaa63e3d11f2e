/*
 * Shows the refund-type chooser for one order, which it reads from the launching intent. When the
 * order's state is 1, it marks the order as unshipped and hides the return-and-refund row. Tapping
 * a row opens ApplicationCSActivity with type code 7 or 4, the unshipped flag and the same order.
 * The screen registers on the default EventBus in onCreate and unregisters in onDestroy, so when
 * the form posts its success event this chooser finishes too.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.utils.LLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllpyCSActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    LinearLayout llayoutTuihuotuikuan;
    LinearLayout llayoutTuikuan;
    private TipDialogFragment tipDialogFragment;
    private OrderListContentDataModel orderListContentDataModel = new OrderListContentDataModel();

    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";

    private boolean isUnsend;//true:为未发货的退款申请


    /**
     * Opens the form with code 7, the code the form labels 退货退款. ismodify is false because this
     * screen only starts new applications.
     */
    void click_tuihuotuikuan() {
        ApplicationCSActivity.intentThere(this, 7, isUnsend, orderListContentDataModel, false);
    }

    /**
     * Opens the form with code 4, labelled 仅退款, which is the only row left visible for an
     * unshipped order.
     */
    void click_tuikuan() {
        ApplicationCSActivity.intentThere(this, 4, isUnsend, orderListContentDataModel, false);
    }

    /**
     * The order travels as a Serializable extra under ORDERLISTCONTENTDATAMODEL_KEY, and onCreate
     * reads it back under the same key.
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
        initViews();
        EventBus.getDefault().register(this);


        // Replaces the empty model assigned at the field. The extra must be present, because
        // getState() is called on it below without a null check.
        orderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);

        LLog.d("orderListContentDataModelaabb", "" + orderListContentDataModel);


        initView();

        // State 1 counts as not yet shipped. The flag is forwarded to the form and the
        // return-and-refund row is hidden, leaving only the refund row.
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
    public void event(FirstEvent message) {
        if (message.getMsg().equals(ApplicationCSActivity.APPLYSHOUHOUSUCCESS_EVENT)) {
            finish();
        }
    }


    private void initView() {
        titleCenter.setText("申请退款");
        titleRight.setVisibility(View.GONE);


    }


    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        llayoutTuihuotuikuan = (LinearLayout) findViewById(R.id.llayout_tuihuotuikuan);
        llayoutTuikuan = (LinearLayout) findViewById(R.id.llayout_tuikuan);

        titleBack.setOnClickListener(v -> finish());
        llayoutTuihuotuikuan.setOnClickListener(v -> click_tuihuotuikuan());
        llayoutTuikuan.setOnClickListener(v -> click_tuikuan());

    }
}
