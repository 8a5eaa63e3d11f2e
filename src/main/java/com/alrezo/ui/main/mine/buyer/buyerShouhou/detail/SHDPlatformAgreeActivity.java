/*
 * Screen for an after-sale request the platform has agreed to. The order number comes from an
 * intent extra. loadCommonView embeds an SHDCommonFragment for that number, and the fragment's
 * detail model, posted on the default EventBus, arrives in getData. getData sets the title,
 * success tip and refund amount and shows the section for the after-sale type. The activity is
 * registered with EventBus from onCreate to onDestroy.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台同意换、退
 */
public class SHDPlatformAgreeActivity extends SHDBaseActivity {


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
    @BindView(R.id.goodsImageView)
    ImageView goodsImageView;
    @BindView(R.id.txt_success_tip)
    TextView txtSuccessTip;
    @BindView(R.id.txt_return_money)
    TextView txtReturnMoney;
    @BindView(R.id.llayout_jintuikuan_tuihuotuikuan)
    LinearLayout llayoutJintuikuanTuihuotuikuan;
    @BindView(R.id.llayout_huanhuo)
    LinearLayout llayoutHuanhuo;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.activity_shou_hou_detail_processing)
    RelativeLayout activityShouHouDetailProcessing;

    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    /**
     * Extra key shared by intentThere, which writes it, and onCreate, which reads it.
     */
    private static String ORDERNO_KEY ="ORDERNO_KEY";

    /**
     * Starts this screen for the given order number.
     */
    public static void intentThere(Context context,String orderNo) {
        Intent intent = new Intent(context, SHDPlatformAgreeActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }




    private SHDCommonFragment commonFragment;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhou_detail_agree);
        ButterKnife.bind(this);
        // Registering here lets the detail model posted by the embedded fragment reach getData.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        // Null when started without the extra, in which case loadCommonView adds no fragment.
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds a new SHDCommonFragment into the content container on each call.
     */
    @Override
    public void loadCommonView() {
        if (orderNo != null) {
            commonFragment = new SHDCommonFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content, commonFragment).commit();
        }
    }

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    /**
     * Delivered on the main thread. The raw refund value is appended after "¥", so 12.5 shows as
     * "¥12.5". Types 4 and 7 show the shared refund section and set the title and tip, and type 10
     * shows only the exchange section. Any other type shows neither section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {//接收EventBus的数据
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel != null) {
            txtReturnMoney.setText("¥"+shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getRefundMoney());
            int shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();//根据售后类型做相应的申请ui处理
            if (shouhouType==4){//仅退款
                llayoutJintuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                titleCenter.setText("退款/售后详情");
                txtSuccessTip.setText("仅退款成功");
            }else if (shouhouType==7){//退货退款
                llayoutJintuikuanTuihuotuikuan.setVisibility(View.VISIBLE);
                titleCenter.setText("退货退款/售后详情");
                txtSuccessTip.setText("退货退款成功");
            }else if (shouhouType==10){//仅换货
                llayoutHuanhuo.setVisibility(View.VISIBLE);
            }
        }
    }

}
