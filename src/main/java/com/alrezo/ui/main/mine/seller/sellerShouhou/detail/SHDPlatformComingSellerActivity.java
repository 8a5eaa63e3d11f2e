/*
 * Shows the seller's after-sale detail screen while the platform is handling a request, and lets
 * the seller agree to it. The order number comes in through intentThere. The shared
 * SHDCommonSellerFragment is added in loadCommonView. The after-sale model reaches getData over
 * EventBus and sets shouhouType, and clickagree branches on that value. For type 7 it opens
 * AgreeReturnTuihuoActivity. For type 4 it asks for confirmation and then asks
 * ChangeShouhouStatePresenter to change the state. The presenter reports back through
 * changeShouhouStateSuccess or changeShouhouStateFail, which close the loading dialog. On success
 * the screen posts a refresh event, jumps to the next detail screen and finishes.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

import com.alrezo.contract.ChangeShouhouStateView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.main.mine.seller.sellerShouhou.orthers.AgreeReturnTuihuoActivity;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHDPlatformComingSellerActivity extends SHDBaseSellerActivity implements ChangeShouhouStateView {

    /**
     * The same key is used by intentThere to write the order number and by onCreate to read it.
     */
    private static String ORDERNO_KEY = "ORDERNO_KEY";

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
    @BindView(R.id.big_title)
    TextView bigTitle;
    @BindView(R.id.llayout_jintuikuan_tuihuo)
    LinearLayout llayoutJintuikuanTuihuo;
    @BindView(R.id.rlayout_commom_content)
    RelativeLayout rlayoutCommomContent;
    @BindView(R.id.txt_agree)
    TextView txtAgree;


    private SHDCommonSellerFragment shdCommonSellerFragment;
    private String orderNo;

    /**
     * Stays null until getData runs; until then clickagree does nothing.
     */
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    private int shouhouType; //7--退货退款  4--仅退款

    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    /**
     * Created on the first refund-only agree tap and reused on later taps.
     */
    private TipDialogFragment tipDialogFragment;

    private MyLoadingDialog myLoadingDialog;

    public static void intentThere(Context context,String orderNo){
        Intent intent = new Intent(context,SHDPlatformComingSellerActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdplatform_coming_seller);
        ButterKnife.bind(this);
        // The dialog and presenter are created before EventBus registration, so neither is null
        // when getData or a click handler runs.
        myLoadingDialog = new MyLoadingDialog(this);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
        EventBus.getDefault().register(this);

        titleRight.setVisibility(View.GONE);

        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching stops the presenter from calling back into this activity after it is
        // destroyed.
        changeShouhouStatePresenter.detachPresenter();
    }



    @Override
    public void loadCommonView() {
        // With a null order number no fragment is added and the content area stays empty.
        if (orderNo!=null){
            shdCommonSellerFragment = new SHDCommonSellerFragment(orderNo);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_commom_content,shdCommonSellerFragment).commit();
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which setText requires; the stored
     * model is what clickagree reads later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        this.shouhouDetailBuyerModel = shouhouDetailBuyerModel;
        if (shouhouDetailBuyerModel !=null){
            shouhouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
            if (shouhouType == 4) {
                titleCenter.setText("退款/售后详情");
            } else if (shouhouType == 7) {
                titleCenter.setText("退货退款/售后详情");
            }
        }
    }
    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    @OnClick(R.id.txt_agree)
    void clickagree(){
        // A tap before the model arrives does nothing, because both branches need the model's
        // after-sale info.
        if (shouhouDetailBuyerModel!=null){
            if (shouhouType == 7) {
                //退货退款
                AgreeReturnTuihuoActivity.intentThere(this,shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID(),shouhouType, orderNo);
            } else if (shouhouType == 4) {
                //仅退款
                if (tipDialogFragment == null) {
                    tipDialogFragment = new TipDialogFragment("同意买家仅退款?", "");
                }
                // Showing a fragment that is already added may throw in FragmentManager, so this
                // relies on the dialog having been dismissed before the next tap.
                tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
                // The listener is set again on every tap, and each time the new one replaces the
                // one before.
                tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        changeShouhouStatePresenter.changeShouhouState2(null, 2, orderNo,4,null,null);
                        // The loading dialog is shown right after the request is sent; both view
                        // callbacks below close it.
                        myLoadingDialog.showDialog();
                    }
                });
            }

        }
    }




    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        //刷新金退款列表和详情
        EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));
        JumpToShouhouDetailUtil jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        // Opens the detail screen for the new state of the same order, and finish then takes this
        // screen off the back stack.
        jumpToShouhouDetailUtil.JumpToSellerSHD(2,orderNo);

        finish();
    }

    @Override
    public void changeShouhouStateFail(String msg) {
        myLoadingDialog.closeDialog();
        // On failure the activity stays open, so the seller can read the message and tap agree
        // again.
        ToastUtil.showToast(msg);
    }
}
