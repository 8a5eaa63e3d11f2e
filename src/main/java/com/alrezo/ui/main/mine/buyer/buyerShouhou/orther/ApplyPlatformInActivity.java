/*
 * Lets a buyer ask the platform to step in on an after-sale case by sending a written description
 * and uploaded pictures. onCreate reads the after-sale model from the launch intent to fill the
 * request fields, then embeds a picture-upload fragment in rlayout_img_content. clickapply gathers
 * the text and the fragment's picture URLs and sends them through ApplyJieRuPresenter. The
 * presenter answers through applyJieruSuccess or applyJieruFail, and both close the loading dialog
 * opened before the request. On success a FirstEvent carrying APPLYJIERUSUCCESS_ACTION is posted
 * on the default EventBus and the screen closes.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.ApplyJieRuView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.presenter.ApplyJieRuPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请平台介入
 * */
public class ApplyPlatformInActivity extends BaseActivity implements ApplyJieRuView {
    /**
     * Action string carried by the FirstEvent posted after a successful request; subscribers
     * elsewhere match on this value.
     */
    public static final String APPLYJIERUSUCCESS_ACTION = "APPLYJIERUSUCCESS_ACTION";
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
    @BindView(R.id.txt_input_limit_tip)
    TextView txtInputLimitTip;
    @BindView(R.id.etxt_input)
    EditText etxtInput;
    @BindView(R.id.llayout_input)
    LinearLayout llayoutInput;
    @BindView(R.id.rlayout_img_content)
    RelativeLayout rlayoutImgContent;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /***************************实体类****************************/
    private ShouhouDetailBuyerModel shouhouDetailBuyerModel;
    /**
     * Bundle key shared by intentThere, which writes the model, and onCreate, which reads it back.
     */
    private transient static String SHOUHOUDETAILBUYERMODEL_KEY="SHOUHOUDETAILBUYERMODEL_KEY";

    /**************************自定义控件和其他变量****************************/
    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Picture URLs exactly as returned by the upload fragment's getPicUrls when the apply button
     * is pressed.
     */
    private String imgUrls;
    private ApplyJieRuPresenter applyJieRuPresenter;
    private MyLoadingDialog myLoadingDialog;

    /***********************网络请求字段***********************/
    private int keyID = 430;
    private int state = 67;
    private int shouType = 4;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.btn_apply)
    void clickapply() {
        // An empty description blocks the request with a toast; text made only of spaces is not
        // empty and is sent.
        if (etxtInput.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入问题描述");
        } else {
            imgUrls = "";
            // The URLs are read at submit time, so the request carries whatever the fragment holds
            // at this moment.
            imgUrls = uploadMuchPicFragment.getPicUrls();
            // Closed again by whichever presenter callback answers.
            myLoadingDialog.showDialog();
            applyJieRuPresenter.applyJieru(keyID, shouType, imgUrls, etxtInput.getText().toString(), state);
        }
    }
    /**
     * Entry point for other screens. The model travels as a Serializable extra; if null is passed,
     * onCreate keeps the default request fields.
     */
    public static void intentThere(Context context, ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
        Intent intent = new Intent(context, ApplyPlatformInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOUHOUDETAILBUYERMODEL_KEY,shouhouDetailBuyerModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_platform_in);
        // Must run before any bound view is used below.
        ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        applyJieRuPresenter = new ApplyJieRuPresenter(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("申请农卷风介入");

        // Only keyID and shouType are taken from the model; getContent() and getAfterSaleInfo()
        // are dereferenced without their own null checks.
        shouhouDetailBuyerModel = (ShouhouDetailBuyerModel) getIntent().getSerializableExtra(SHOUHOUDETAILBUYERMODEL_KEY);
        if (shouhouDetailBuyerModel!=null){
            keyID = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getKeyID();
            shouType = shouhouDetailBuyerModel.getContent().getAfterSaleInfo().getShouHouType();
        }

        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        // The fragment placed here is the one whose getPicUrls supplies imgUrls in clickapply.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_img_content,uploadMuchPicFragment).commit();

        etxtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Remaining count against 170 characters, e.g. 20 typed characters shows 150.
                txtInputLimitTip.setText("您还可以输入" + (170 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the activity is destroyed.
        applyJieRuPresenter.detachPresenter();
    }

    @Override
    public void applyJieruSuccess(BaseModel baseModel) {
        // The dialog is closed before finish so it does not outlive the activity.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("申请成功");
        // Posted before finish so listening screens learn of the new request.
        EventBus.getDefault().post(new FirstEvent(APPLYJIERUSUCCESS_ACTION));
        finish();
    }

    @Override
    public void applyJieruFail(String error) {
        myLoadingDialog.closeDialog();
        // The screen stays open with the typed text and pictures, so the user can press apply
        // again.
        ToastUtil.showToast(error);
    }
}
