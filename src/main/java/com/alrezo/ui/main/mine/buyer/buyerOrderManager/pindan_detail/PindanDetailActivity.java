/*
 * Shows the detail of one group-purchase order: a launcher builds an Intent carrying a status type
 * and a serialized order model, onCreate reads both back, and inirView fills the title bar, a
 * status message, the goods and receiver fields and a horizontal row of participating users. Click
 * handlers bound through ButterKnife close the screen, open the evaluation screen or open the
 * goods detail, all using the order model held in a field. ButterKnife.bind must run after
 * setContentView and before inirView, because inirView writes to the bound views.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.PindanUserAdapter;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.EvaluateActivity;

import java.util.ArrayList;
import java.util.List;

public class PindanDetailActivity extends BaseActivity {
    /**
     * Extra keys shared by intentThere and onCreate; both sides must use the same strings, or the
     * values read back as their defaults.
     */
    private static String ORDERLISTCONTENTDATAMODEL_KEY = "ORDERLISTCONTENTDATAMODEL_KEY";
    private static String TYPE_KEY="TYPE_KEY";

    /**
     * Status codes passed as the type extra; inirView picks the status text by comparing the
     * received type against these.
     */
    public static  int TYPE_UNSEND = 1;//待发货
    public static  int TYPE_UNRECEIVE = 2;//待收货
    public static  int TYPE_UNEVALUATE = 3;//待评价
    public static  int TYPE_FINISH = 4;//交易完成

    private OrderListContentDataModel orderListContentDataModel;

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
    @BindView(R.id.txt_pindan_statue)
    TextView txtPindanStatue;
    @BindView(R.id.rcview_pintuan_user)
    RecyclerView rcviewPintuanUser;
    @BindView(R.id.txt_goods_name_tip)
    TextView txtGoodsNameTip;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_receiver_tip)
    TextView txtReceiverTip;
    @BindView(R.id.txt_receiver_phone)
    TextView txtReceiverPhone;
    @BindView(R.id.txt_receive_address_tip)
    TextView txtReceiveAddressTip;
    @BindView(R.id.txt_receive_address)
    TextView txtReceiveAddress;
    @BindView(R.id.txt_pindan_time_tip)
    TextView txtPindanTimeTip;
    @BindView(R.id.txt_pindan_time)
    TextView txtPindanTime;
    @BindView(R.id.btn_to_evaluate)
    Button btnToEvaluate;

    private  PindanUserAdapter pindanUserAdapter;
    private int type;
    /**
     * Starts empty and is replaced by the order's own user list in inirView.
     */
    private  List<UnGroupDetailContentUserModel> datasList= new ArrayList<>();
    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    @OnClick(R.id.btn_to_evaluate)
    void clicto_evaluate(){
        // The model comes from the intent extra and is null when none was put there, in which case
        // the tap does nothing.
        if(orderListContentDataModel!=null){
            EvaluateActivity.intentThere(this,orderListContentDataModel,1);
        }
    }

    @OnClick(R.id.rlayout_good)
    void clicgood(){
        // Opens goods detail using the goods and merchant ids from the same order model the
        // evaluate button uses.
        CommodityDetailsActivity2.intentThere(this,orderListContentDataModel.getGoodsID(),orderListContentDataModel.getMerchantID());
    }

    /**
     * The type should be one of the TYPE_ constants; the model travels as a Serializable inside a
     * Bundle merged into the intent extras and is read back in onCreate under the same key.
     */
    public static void intentThere(Context context,int type ,OrderListContentDataModel orderListContentDataModel){
            Intent intent = new Intent(context, PindanDetailActivity.class);
            intent.putExtra(TYPE_KEY,type);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ORDERLISTCONTENTDATAMODEL_KEY,orderListContentDataModel);
            intent.putExtras(bundle);
            context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pindan_detail);
        ButterKnife.bind(this);
        // A missing type extra reads as 0, which matches none of the TYPE_ branches in inirView,
        // so the status text keeps whatever the layout sets.
        type = getIntent().getIntExtra(TYPE_KEY,0);
        // Null when no model was put in the intent; inirView and the evaluate click check for
        // that.
        orderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERLISTCONTENTDATAMODEL_KEY);
        inirView();
    }

    private void  inirView(){
        titleCenter.setText("拼单详情");
        titleRight.setVisibility(View.GONE);

        //根据状态来状态视图
        if(type == TYPE_UNSEND){
            txtPindanStatue.setText("商家正在努力发货，请耐心等待！");
        }else if(type == TYPE_UNRECEIVE){
            txtPindanStatue.setText("你的商品已发货，请你保持电话畅通。");
        }else if(type == TYPE_UNEVALUATE){
            txtPindanStatue.setText("亲 ，你的订单暂未评价，立即进行好评将获得积分。");
            btnToEvaluate.setVisibility(View.VISIBLE);
        }else if(type == TYPE_FINISH){
            txtPindanStatue.setText("你的商品已完成，欢迎再次选购。");
        }

        if(orderListContentDataModel!=null){
           //视图数据初始化
            txtGoodName.setText(orderListContentDataModel.getGoodsName());
            // Receiver name and phone share one text view joined by a space, so name "A" and phone
            // "123" show as "A 123".
            txtReceiverPhone.setText(orderListContentDataModel.getReceive()+" "+orderListContentDataModel.getReceivePhone());
            txtReceiveAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtPindanTime.setText(orderListContentDataModel.getStartDatetime());

            //UI
            pindanUserAdapter = new PindanUserAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // Horizontal so the participants appear side by side in a single row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcviewPintuanUser.setLayoutManager(linearLayoutManager);
            rcviewPintuanUser.setAdapter(pindanUserAdapter);

            //成团人数
            orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
            // The field now refers to the model's own list, so the change above is visible through
            // it when the adapter receives it.
            datasList =orderListContentDataModel.getGroupBookingUserInfo();
            pindanUserAdapter.notifyDataChange(datasList);


        }

    }
}
