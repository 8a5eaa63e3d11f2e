/*
 * Shows the detail screen for one group-buy order, driven by a status code and a serialized order
 * model passed in the launching Intent. intentThere packs both into the Intent; onCreate binds the
 * views first, then reads the extras, and only then calls inirView, because inirView writes into
 * the bound views and reads both values. inirView picks the status text from the code, fills
 * goods, receiver and time from the first shopping order, and shows that order's group users in a
 * horizontal list. Taps on the title back area, the evaluate button and the goods row go to the
 * three click methods.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;

import java.util.ArrayList;
import java.util.List;

public class PindanDetailActivity extends BaseDartBarActivity {
    /**
     * Status codes carried in the TYPE_KEY extra; any other value, including the default 0, leaves
     * the status text and button as the layout defines them.
     */
    public static int TYPE_UNSEND = 1;//未发货
    public static int TYPE_UNRECEIVE = 2;//未收货
    public static int TYPE_UNEVALUATE = 3;//未评价
    public static int TYPE_FINISH = 4;//订单完成
    private static String TYPE_KEY = "TYPE_KEY";
    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtPindanStatue;
    RecyclerView rcviewPintuanUser;
    Button btnToEvaluate;
    TextView txtGoodsNameTip;
    TextView txtGoodName;
    TextView txtReceiverTip;
    TextView txtReceiverPhone;
    TextView txtReceiveAddressTip;
    TextView txtReceiveAddress;
    TextView txtPindanTimeTip;
    TextView txtPindanTime;
    RelativeLayout rlayoutGood;
    private int type;
    private PindanUserAdapter pindanUserAdapter;
    /**
     * Starts empty; inirView replaces it with the list object returned by the first order's
     * getGroupBookingUserInfo.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private MergeShoppingValueModel mMergeShoppingValueModel;

    /**
     * The model goes into a Bundle with putSerializable, so onCreate must read it back with
     * getSerializableExtra under the same key.
     */
    public static void intentThere(Context mContext, int type, MergeShoppingValueModel mMergeShoppingValueModel) {
        Intent mIntent = new Intent(mContext, PindanDetailActivity.class);
        mIntent.putExtra(TYPE_KEY, type);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ORDERLISTCONTENTDATAMODEL_KEY, mMergeShoppingValueModel);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pindan_detail);
        initViews();
        // Falls back to 0 when the extra is absent, which matches none of the TYPE_ constants.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        // The result is null if the extra is missing; inirView and both click methods check for
        // null before using it.
        mMergeShoppingValueModel = (MergeShoppingValueModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);
        inirView();
    }

    private void inirView() {
        titleCenter.setText("拼单详情");
        titleRight.setVisibility(View.GONE);
        // Only TYPE_UNEVALUATE makes the evaluate button visible; the other branches change just
        // the text.
        if (type == TYPE_UNSEND) {
            txtPindanStatue.setText("商家正在努力发货，请耐心等待！");
        } else if (type == TYPE_UNRECEIVE) {
            txtPindanStatue.setText("你的商品已发货，请你保持电话畅通。");
        } else if (type == TYPE_UNEVALUATE) {
            txtPindanStatue.setText("亲 ，你的订单暂未评价，立即进行好评将获得积分。");
            btnToEvaluate.setVisibility(View.VISIBLE);
        } else if (type == TYPE_FINISH) {
            txtPindanStatue.setText("你的商品已完成，欢迎再次选购。");
        }
        // Skips all order fields and the user list when the model is null or has no shopping
        // orders; only element 0 is ever read.
        if (null != mMergeShoppingValueModel && null != mMergeShoppingValueModel.getShoppingOrders() && mMergeShoppingValueModel.getShoppingOrders().size() > 0) {
            OrderListContentDataModel mOrderListContentDataModel = mMergeShoppingValueModel.getShoppingOrders().get(0);
            txtGoodName.setText(mOrderListContentDataModel.getGoodsName());
            // Joins name and phone with one space, e.g. receive "A" and phone "123" give "A 123".
            txtReceiverPhone.setText(mOrderListContentDataModel.getReceive() + " " + mOrderListContentDataModel.getReceivePhone());
            txtReceiveAddress.setText(mOrderListContentDataModel.getReceiveAddress());
            txtPindanTime.setText(mOrderListContentDataModel.getGroupTime());

            // The adapter and its horizontal layout manager are created only inside this branch,
            // so an empty order leaves the RecyclerView without an adapter.
            pindanUserAdapter = new PindanUserAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcviewPintuanUser.setLayoutManager(linearLayoutManager);
            rcviewPintuanUser.setAdapter(pindanUserAdapter);

            if (null != mOrderListContentDataModel.getGroupBookingUserInfo() && mOrderListContentDataModel.getGroupBookingUserInfo().size() > 0) {
                // Copies the order's ChengTuanRenShu onto the first user entry before the list
                // reaches the adapter; this changes the user object held by the order model
                // itself.
                mOrderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(mOrderListContentDataModel.getChengTuanRenShu());
                datasList = mOrderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);

            }

        }

    }

    void clickback() {
        finish();
    }

    /**
     * Opens evaluation only when a model arrived; the whole merged model is passed along with the
     * value 1.
     */
    void clicto_evaluate() {
        if (null != mMergeShoppingValueModel) {
            startActivity(EvaluateActivity.newIntent(this, mMergeShoppingValueModel, 1));
        }
    }

    /**
     * Uses the same non-empty guard as inirView and opens the goods page for the first order's
     * goods ID.
     */
    void clicgood() {
        if (null != mMergeShoppingValueModel && null != mMergeShoppingValueModel.getShoppingOrders() && mMergeShoppingValueModel.getShoppingOrders().size() > 0) {
            startActivity(CommodityDetailsMergeActivity.newIntent(this, mMergeShoppingValueModel.getShoppingOrders().get(0).getGoodsID(), 0));
        }
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtPindanStatue = (TextView) findViewById(R.id.txt_pindan_statue);
        rcviewPintuanUser = (RecyclerView) findViewById(R.id.rcview_pintuan_user);
        btnToEvaluate = (Button) findViewById(R.id.btn_to_evaluate);
        txtGoodsNameTip = (TextView) findViewById(R.id.txt_goods_name_tip);
        txtGoodName = (TextView) findViewById(R.id.txt_good_name);
        txtReceiverTip = (TextView) findViewById(R.id.txt_receiver_tip);
        txtReceiverPhone = (TextView) findViewById(R.id.txt_receiver_phone);
        txtReceiveAddressTip = (TextView) findViewById(R.id.txt_receive_address_tip);
        txtReceiveAddress = (TextView) findViewById(R.id.txt_receive_address);
        txtPindanTimeTip = (TextView) findViewById(R.id.txt_pindan_time_tip);
        txtPindanTime = (TextView) findViewById(R.id.txt_pindan_time);
        rlayoutGood = (RelativeLayout) findViewById(R.id.rlayout_good);
        // Listeners are attached here, after every findViewById above, so each lambda calls a
        // method whose views are already bound.
        titleBack.setOnClickListener(view -> clickback());
        btnToEvaluate.setOnClickListener(view -> clicto_evaluate());
        rlayoutGood.setOnClickListener(view -> clicgood());
    }
}
