/*
 * Lets the user create a shipping address or edit an existing one, then passes the validated form
 * to a save presenter. The screen opens blank or prefilled from intent extras: an addressID of 0
 * means a new address, and any other value means an edit. The province/city/area choice is made on
 * a separate picker screen and comes back as a ChoiceAddressEvent over EventBus, not as an
 * activity result. The presenter answers through saveShippongAddressSuccess or
 * saveShippongAddressFail. On success a FirstEvent is posted so other screens can reload, and the
 * activity finishes.
 */
package com.alrezo.ui.main.mine.buyer.addressManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.SaveShippongAddressView;
import com.alrezo.eventbus.ChoiceAddressEvent;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.SaveShippingAddressPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.commom.ChoiceAddressActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑收货地址Activity
 */

public class EditReceivingAddressActivity extends BaseActivity implements View.OnClickListener, SaveShippongAddressView {

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.etxt_receiver)
    EditText etxtReceiver;
    @BindView(R.id.etxt_phone_num)
    EditText etxtPhoneNum;

    @BindView(R.id.txt_diqu)
    TextView txtDiqu;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.area_layout)
    RelativeLayout areaLayout;

    @BindView(R.id.etxt_address_details)
    EditText etxtAddressDetails;

    /**
     * Region names are set only in getChoiceAddress, so in edit mode they stay null until the user
     * picks a region again.
     */
    private String provinceStr, cityStr, areaStr;
    /**
     * Codes sent with the save; they come from the launch intent in edit mode and are overwritten
     * by each later ChoiceAddressEvent.
     */
    private String provinceCode, cityCode, areaCode;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Read once in initView; 0 selects add mode and is sent unchanged to the presenter.
     */
    private int addressID;
    /**
     * Taken from the intent extra (0 if absent) in both modes and forwarded as-is on save.
     */
    private int isDefault = 0;
    private SaveShippingAddressPresneter saveShippingAddressPresneter;

    @OnClick(R.id.title_back)
    void clickBack() {
        onBackPressed();
    }

    /**
     * The picker's answer arrives as a ChoiceAddressEvent handled by getChoiceAddress, which only
     * works while this activity is registered on EventBus.
     */
    @OnClick(R.id.txt_area)
    void txtArea() {
        ToastUtil.showToastDebug("选择地区");
        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Prefilled fields also count as data, so leaving edit mode always shows the dialog. The
        // positive button just dismisses it through autoDismiss, and only the negative button
        // finishes.
        if (checkHasData()) {
            new MaterialDialog.Builder(this)
                    .autoDismiss(true)
                    .title("温馨提醒")
                    .content("地址信息还未保存！")
                    .positiveText("继续编辑")
                    .negativeText("退出")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).show();

        } else {
            super.onBackPressed();
        }


    }

    /**
     * Values are trimmed first, so a field holding only spaces counts as empty.
     */
    private boolean checkHasData() {
        return !TextUtils.isEmpty(txtArea.getText().toString().trim())
                || !TextUtils.isEmpty(etxtAddressDetails.getText().toString().trim())
                || !TextUtils.isEmpty(etxtPhoneNum.getText().toString().trim())
                || !TextUtils.isEmpty(etxtReceiver.getText().toString().trim());

    }

    /**
     * Checks run in order and only the first failure shows a toast. Phone length is counted after
     * trimming and removing spaces, so "138 0013 8000" has 11 characters and passes, while 12
     * fails.
     */
    @OnClick(R.id.btn_save_address)
    public void saveAddress() {
        if (TextUtils.isEmpty(txtArea.getText().toString().trim())) {
            Toast.makeText(this, "省市区不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtAddressDetails.getText().toString().trim())) {
            Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtPhoneNum.getText().toString().trim())) {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (etxtPhoneNum.getText().toString().trim().replace(" ", "").length() > 11) {
            Toast.makeText(this, "电话号码不能大于11位", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etxtReceiver.getText().toString().trim())) {
            Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show();
        } else {
            // The full address is the region text followed by the trimmed detail, e.g. "P C A " +
            // "No. 5" gives "P C A No. 5". The user ID is read from the static
            // LauncherActivity.userBean, which must already be set.
            saveShippingAddressPresneter.saveShippingAddress(addressID, provinceCode, cityCode, areaCode, txtArea.getText().toString(),
                    etxtAddressDetails.getText().toString().trim(), txtArea.getText().toString() + etxtAddressDetails.getText().toString().trim(),
                    etxtReceiver.getText().toString().trim(), etxtPhoneNum.getText().toString().trim().replace(" ", ""), LauncherActivity.userBean.content.userID, isDefault, AddressManagerActivity.tag);
            // The loading dialog is closed in both presenter callbacks.
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Extra keys must match those read in getIntentDatas. If addressID is 0, initView treats the
     * launch as new and ignores the other fields.
     */
    public static void editIntentThere(Context context, int addressID, String reciever, String phone, String ProvinceCityArea, String codeProvince, String codeCity, String codeArea, String strDetailAddress, int isDefault) {
        Intent intent = new Intent(context, EditReceivingAddressActivity.class);
        intent.putExtra("addressID", addressID);
        intent.putExtra("reciever", reciever);
        intent.putExtra("phone", phone);
        intent.putExtra("ProvinceCityArea", ProvinceCityArea);
        intent.putExtra("codeProvince", codeProvince);
        intent.putExtra("codeCity", codeCity);
        intent.putExtra("codeArea", codeArea);
        intent.putExtra("strDetailAddress", strDetailAddress);
        intent.putExtra("isDefault", isDefault);
        context.startActivity(intent);
    }

    public static void addIntenthere(Context context, int isDefault) {
        context.startActivity(newIntent(context, isDefault));
    }

    /**
     * Add mode carries only isDefault, and the absent addressID reads as 0.
     */
    public static Intent newIntent(Context context, int isDefault) {
        Intent intent = new Intent(context, EditReceivingAddressActivity.class);
        intent.putExtra("isDefault", isDefault);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before initView, which touches them, and the activity is registered
        // on EventBus before the picker can be opened.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        saveShippingAddressPresneter = new SaveShippingAddressPresneter(this);
    }

    @Override
    protected void onDestroy() {
        // Reverses the registration and presenter creation done in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        saveShippingAddressPresneter.detachPresenter();
    }

    /**
     * Fills the form and region codes for edit mode; the region names are not passed in the
     * intent.
     */
    private void getIntentDatas(Intent intent) {
        etxtReceiver.setText(intent.getStringExtra("reciever"));
        etxtPhoneNum.setText(intent.getStringExtra("phone"));
        txtArea.setText(intent.getStringExtra("ProvinceCityArea"));
        String strAddressDetails = intent.getStringExtra("strDetailAddress");
        etxtAddressDetails.setText(strAddressDetails);
        provinceCode = intent.getStringExtra("codeProvince");
        cityCode = intent.getStringExtra("codeCity");
        areaCode = intent.getStringExtra("codeArea");
        isDefault = intent.getIntExtra("isDefault", 0);

    }

    private void initView() {
        imgTitleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        addressID = getIntent().getIntExtra("addressID", 0);
        if (addressID == 0) {
            titleCenter.setText("新增地址");
            isDefault = getIntent().getIntExtra("isDefault", 0);
        } else {
            getIntentDatas(getIntent());
            titleCenter.setText("编辑地址");
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread, and it updates
     * txtArea. Names are joined with spaces plus a trailing one, e.g. "P C A ", and saveAddress
     * uses that text unchanged.
     */
    @Subscribe
    public void getChoiceAddress(ChoiceAddressEvent choiceAddressEvent) {
        LLog.d("getChoiceAddress", choiceAddressEvent);
        provinceCode = choiceAddressEvent.getCodeProvince();
        cityCode = choiceAddressEvent.getCodeCity();
        areaCode = choiceAddressEvent.getCodeArea();
        provinceStr = choiceAddressEvent.getStrProvince();
        cityStr = choiceAddressEvent.getStrCity();
        areaStr = choiceAddressEvent.getStrArea();

        txtArea.setText(provinceStr + " " + cityStr + " " + areaStr + " ");
    }

    @Override
    public void saveShippongAddressSuccess(BaseModel baseModel) {
        /**
         *告说地址发生了变化
         * */
        myLoadingDialog.closeDialog();
        // Subscribers tell this event apart by its string, so the same literal must be checked on
        // the receiving side.
        EventBus.getDefault().post(new FirstEvent("GETSHIPPINGADRESS"));
        finish();
    }

    @Override
    public void saveShippongAddressFail(String error) {
        // The dialog is closed and the form kept, so the user can retry.
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }
}
