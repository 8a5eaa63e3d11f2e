/*
 * Lets a buyer ask the platform to step into an after-sale case, with a text description and
 * uploaded pictures. The after-sale model passed through intentThere supplies the case key and
 * after-sale type; without it, the field defaults are used. Pressing apply checks the text and
 * reads picture URLs from the embedded UploadMuchPicFragment. It then sends everything through
 * ApplyJieRuPresenter. On success the screen posts a FirstEvent carrying APPLYJIERUSUCCESS_ACTION
 * so other screens can react, then closes itself.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ApplyJieRuView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.presenter.ApplyJieRuPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请平台介入
 */
public class ApplyPlatformInActivity extends BaseDartBarActivity implements ApplyJieRuView {
    private static String SHOUHOUDETAILBUYERMODEL_KEY="SHOUHOUDETAILBUYERMODEL_KEY";
    /**
     * Public so subscribers elsewhere can compare the action of a received FirstEvent against it.
     */
    public final static String APPLYJIERUSUCCESS_ACTION="APPLYJIERUSUCCESS_ACTION";//申请平台介入成功后发送的事件

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtInputLimitTip;
    EditText etxtInput;
    LinearLayout llayoutInput;
    RelativeLayout rlayoutImgContent;
    Button btnApply;



    private String imgUrls;//图片url

    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;

    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Default case key, sent unchanged when no after-sale model was passed; onCreate replaces it
     * with the model's key.
     */
    private int keyID=430;
    /**
     * Sent with every request as is; no code in this class changes it.
     */
    private  int state=67;
    private MyLoadingDialog myLoadingDialog;
    private ApplyJieRuPresenter applyJieRuPresenter;
    /**
     * Default type used when the Intent carries no model.
     */
    private int shouType=4;//售后类型，取自售后详情

    void clickapply(){
        // Only an empty string is rejected, so text of spaces alone still passes.
        if (etxtInput.getText().toString().isEmpty()){
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u95ee\u9898\u63cf\u8ff0");
            return;
        }
        imgUrls="";
        // Picture URLs come from the upload fragment at click time, so pictures still uploading
        // then are not included.
        imgUrls=uploadMuchPicFragment.getPicUrls();
        // The dialog is closed in applyJieruSuccess or applyJieruFail.
        myLoadingDialog.showDialog();
        applyJieRuPresenter.applyJieru(keyID,shouType,imgUrls,etxtInput.getText().toString(),state);
    }

    /**
     * 跳转到本界面的入口
     */
    public static void intentThere(Context context, ShouhouDetailBuyerModel shouhouDetailBuyerModel){
        Intent intent=new Intent(context,ApplyPlatformInActivity.class);
        Bundle bundle=new Bundle();
        // The model is stored as a Serializable, so ShouhouDetailBuyerModel must be serializable
        // for the Intent to carry it.
        bundle.putSerializable(SHOUHOUDETAILBUYERMODEL_KEY,shouhouDetailBuyerModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_platform_in);
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        applyJieRuPresenter=new ApplyJieRuPresenter(this);
        titleRight.setVisibility(View.GONE);//隐藏标题栏右侧按钮
        titleCenter.setText("\u7533\u8bf7\u519c\u5377\u98ce\u4ecb\u5165");

            Intent intent=getIntent();
            shouhouDetailBuyerModel= (ShouhouDetailBuyerModel) intent.getSerializableExtra(SHOUHOUDETAILBUYERMODEL_KEY);//可能为空
            // With a model present, both values come from content.afterSaleInfo, which must be
            // non-null.
            if (shouhouDetailBuyerModel!=null){
                keyID=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID();
                shouType=shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();

            }

            uploadMuchPicFragment=new UploadMuchPicFragment(3);//图片上传
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_img_content,uploadMuchPicFragment)
                    .commit();

        etxtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters are left out of 170; for example, 20 typed characters
                // show 150.
                txtInputLimitTip.setText("\u60a8\u8fd8\u53ef\u4ee5\u8f93\u5165"+ (170-s.length())+"\u5b57");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Detached so presenter replies no longer reach this finished view.
            applyJieRuPresenter.detachPresenter();
        }


    @Override
    public void applyJieruSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("\u7533\u8bf7\u6210\u529f");
        // Posted before finish so subscribers hear of the success while this screen is closing.
        EventBus.getDefault().post(new FirstEvent(APPLYJIERUSUCCESS_ACTION));
        finish();

    }

    @Override
    public void applyJieruFail(String failedInfo) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failedInfo);

    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtInputLimitTip = (TextView) findViewById(R.id.txt_input_limit_tip);
        etxtInput = (EditText) findViewById(R.id.etxt_input);
        llayoutInput = (LinearLayout) findViewById(R.id.llayout_input);
        rlayoutImgContent = (RelativeLayout) findViewById(R.id.rlayout_img_content);
        btnApply = (Button) findViewById(R.id.btn_apply);
        // Both click listeners are attached here, so initViews must run after setContentView.
        titleBack.setOnClickListener((view) -> finish());
        btnApply.setOnClickListener((view) -> clickapply());
    }
}
