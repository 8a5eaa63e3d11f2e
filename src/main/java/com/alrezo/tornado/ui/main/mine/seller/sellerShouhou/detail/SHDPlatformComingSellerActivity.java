/*
 * Shows the seller an after-sale detail screen with an agree action for one order number. Its
 * title comes from the after-sale type in a ShouhouDetailBuyerModel received over EventBus, and an
 * SHDCommonSellerFragment fills the common area. Tapping agree uses that stored model and type.
 * For type 7 it opens AgreeReturnTuihuoActivity. For type 4 it asks for confirmation and then
 * calls ChangeShouhouStatePresenter. The presenter reports back through the ChangeShouhouStateView
 * callbacks, which close the loading dialog and either toast the error or refresh, jump on and
 * finish.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers.AgreeReturnTuihuoActivity;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//平台介入--卖家查看的界面
public class SHDPlatformComingSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    RelativeLayout titleBack;
    ImageView goodsImageView;
    TextView bigTitle;
    LinearLayout llayoutJintuikuanTuihuo;
    RelativeLayout rlayoutCommomContent;
    TextView txtAgree;
    private String orderNo;
    private int shouhouType;
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private SHDCommonSellerFragment shdCommonSellerFragment;
    /**
     * Created on the first type 4 agree tap and reused on later taps.
     */
    private TipDialogFragment tipDialogFragment;
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    private MyLoadingDialog myLoadingDialog;
    public static void intentThere(Context context, String orderNo){
        Intent intent=new Intent(context, SHDPlatformComingSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_coming_seller);
        initViews();
        myLoadingDialog=new MyLoadingDialog(this);
        // The activity passes itself as the view, so the presenter's results arrive in
        // changeShouhouStateSuccess or changeShouhouStateFail.
        changeShouhouStatePresenter=new ChangeShouhouStatePresenter(this);
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // detachPresenter is called on the instance created in onCreate after the bus is
        // unregistered.
        changeShouhouStatePresenter.detachPresenter();
    }

    @Override
    public void loadCommonView() {
        //common logic view
        if(orderNo!=null){
            shdCommonSellerFragment=new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel1){
        shouhouDetailBuyerModel=shouhouDetailBuyerModel1;
        if(shouhouDetailBuyerModel==null){
            return;
        }
        // Kept in a field so clickagree can branch on the same type the title was chosen from.
        shouhouType=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
        if(shouhouType==4){
            titleCenter.setText("退款/售后详情");  //仅退款
        }else if(shouhouType==7){
            titleCenter.setText("退货退款/售后详情");
        }

    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        // The loading dialog is closed on both success and failure, pairing the showDialog call in
        // sureClick.
        myLoadingDialog.closeDialog();
        // Posts a refresh event for other subscribers before this screen is replaced.
        EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));
        JumpToShouhouDetailUtil jumpToShouhouDetailUtil=new JumpToShouhouDetailUtil(SHDPlatformComingSellerActivity.this);
        // Opens the next seller detail screen for the same order with the fixed argument 2, then
        // finish removes this one from the back stack.
        jumpToShouhouDetailUtil.JumpToSellerSHD(2, orderNo);
        finish();
    }

    @Override
    public void changeShouhouStateFail(String errorTip) {
        myLoadingDialog.closeDialog();
        // The presenter's error text is shown unchanged.
        ToastUtil.showToast(errorTip);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        goodsImageView = (ImageView) findViewById(R.id.goodsImageView);
        bigTitle = (TextView) findViewById(R.id.big_title);
        llayoutJintuikuanTuihuo = (LinearLayout) findViewById(R.id.llayout_jintuikuan_tuihuo);
        rlayoutCommomContent = (RelativeLayout) findViewById(R.id.rlayout_commom_content);
        txtAgree = (TextView) findViewById(R.id.txt_agree);

        titleBack.setOnClickListener(v->finish());
        // Agree taps are routed to clickagree; the back area just finishes the activity.
        txtAgree.setOnClickListener(v->clickagree());
    }

    void clickagree(){
        // Until the first model event arrives, a tap does nothing.
        if(shouhouDetailBuyerModel==null){
            return;
        }
        if(shouhouType==7){
            // For type 7 the agreement continues in another screen, given the after-sale key ID,
            // the type and the order number.
            AgreeReturnTuihuoActivity.intentThere(SHDPlatformComingSellerActivity.this,
                    shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(),
                    shouhouType,
                    orderNo);
        }else if(shouhouType==4){  //仅退款
            if(tipDialogFragment==null){
                tipDialogFragment =new TipDialogFragment("同意买家仅退款?","");
            }
            // The listener is set after show on every tap, so the reused dialog always calls back
            // into this activity's current state.
            tipDialogFragment.show(getSupportFragmentManager(),"tipDialogFragment");
            tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    myLoadingDialog.showDialog();
                    int orderState=5;
                    // Sends the fixed order state 5 with type 4 and the order number; the other
                    // arguments are null.
                    changeShouhouStatePresenter.changeShouhouState2(null,orderState,orderNo,
                            4,null,null);
                }
            });
        }
    }

}
