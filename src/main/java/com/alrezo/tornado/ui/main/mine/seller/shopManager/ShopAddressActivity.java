/*
 * Edits a shop address held in a BuduMapSearchAddressContentModel, which comes from newIntent or
 * is created empty when none is passed. Two EventBus events fill the model: a ChoiceAddressEvent
 * supplies the province, city and area codes and names, and a BuduMapSearchAddressContentModel
 * supplies the coordinates and the navigation text. clickSave checks that the three visible fields
 * are filled. It then copies the display text into the model as its address, posts the whole model
 * on EventBus and closes. Registration happens in onCreate and is undone in onDestroy.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class ShopAddressActivity extends BaseDartBarActivity {

    private static final int REQUEST_CODE_ADDRESS = 0x400;
    /**
     * Extra key under which newIntent stores the model; onCreate reads it back with
     * getSerializableExtra.
     */
    private static final String EXTRA_MODEL = "extra_model";

    /**
     * (商家地址模型)
     **/
    private BuduMapSearchAddressContentModel searchAddressContentModel;

    /**
     * Returns the intent without starting it, so the caller decides how to launch the screen.
     */
    public static Intent newIntent(Context context, BuduMapSearchAddressContentModel model) {
        Intent intent = new Intent(context, ShopAddressActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    /**********************************/
    /***        生命周期
     /********************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchAddressContentModel = (BuduMapSearchAddressContentModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        // When the extra is absent this leaves an empty model, so the handlers, initView and
        // clickSave can always write into or read from it.
        if (searchAddressContentModel == null) {
            searchAddressContentModel = new BuduMapSearchAddressContentModel();
        }

        setContentView(R.layout.activity_shop_address);
        // Views must be bound before the EventBus registration below, because both handlers write
        // to txtQuyu or txtDaohang; initView then prefills them from the model.
        initViews();
        /* (事件注册) [此种事件订阅最好成对出现] **/
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* (事件销毁) **/
        EventBus.getDefault().unregister(this);
    }

    /************************************/
    /***       事件订阅
     /**********************************/
    /**
     * (获取区域信息
     */
    @Subscribe
    public void getQuyuAddress(ChoiceAddressEvent choiceAddressEvent) {
        // An event without an area code or an area name is ignored entirely, so a partial choice
        // never overwrites the stored province, city or area.
        if (choiceAddressEvent != null
                && !TextUtils.isEmpty(choiceAddressEvent.getCodeArea())
                && !TextUtils.isEmpty(choiceAddressEvent.getStrArea())) {
            /* (code) **/
            searchAddressContentModel.setProvinceCode(choiceAddressEvent.getCodeProvince());
            searchAddressContentModel.setCityCode(choiceAddressEvent.getCodeCity());
            searchAddressContentModel.setAreaCode(choiceAddressEvent.getCodeArea());
            /* (text) **/
            searchAddressContentModel.setProvince(choiceAddressEvent.getStrProvince());
            searchAddressContentModel.setCity(choiceAddressEvent.getStrCity());
            searchAddressContentModel.setArea(choiceAddressEvent.getStrArea());

            // Joins the three names with single spaces; for example, province P, city C and area A
            // give "P C A".
            txtQuyu.setText(choiceAddressEvent.getStrProvince() + " "
                    + choiceAddressEvent.getStrCity() + " "
                    + choiceAddressEvent.getStrArea());
        }
    }

    /**
     * (获取导航信息
     */
    @Subscribe
    public void getDaohangAddress(BuduMapSearchAddressContentModel addressContentModel) {
        // Only the coordinates are copied into the model. The address text goes only to
        // txtDaohang, and clickSave later sets the model's address from etxtXianshi.
        if (addressContentModel != null) {
            searchAddressContentModel.setLatitude(addressContentModel.getLatitude());
            searchAddressContentModel.setLongitude(addressContentModel.getLongitude());
            LLog.d("最终获取到的导航地址", "_" + addressContentModel);

            txtDaohang.setText(addressContentModel.getAddress());
        }
    }


    /**********************************/
    /***      视图绑定
     /********************************/
    private void initView() {
        titleCenter.setText("地址信息");
        imgTitleRight.setVisibility(View.GONE);

        // Prefill happens only when the model already has an address. Each missing part of the
        // area line becomes an empty string, so province P with no city and area A gives "P  A",
        // with two spaces.
        if (!TextUtils.isEmpty(searchAddressContentModel.getAddress())) {
            txtQuyu.setText((TextUtils.isEmpty(searchAddressContentModel.getProvince()) ? "" : searchAddressContentModel.getProvince()) +
                    " " + (TextUtils.isEmpty(searchAddressContentModel.getCity()) ? "" : searchAddressContentModel.getCity()) + " " +
                    (TextUtils.isEmpty(searchAddressContentModel.getArea()) ? "" : searchAddressContentModel.getArea()));

            // The same address fills both the navigation text and the editable display text.
            txtDaohang.setText(searchAddressContentModel.getAddress());

            etxtXianshi.setText(searchAddressContentModel.getAddress());
        }
    }

    /**
     * View references assigned in initViews; they stay null until it runs.
     */
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtQuyu;
    LinearLayout llayoutQuyuItem;
    TextView txtDaohang;
    LinearLayout llayoutDaohangItem;
    EditText etxtXianshi;
    LinearLayout llayoutXianshiItem;
    Button btnSave;

    private void initViews() {
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtQuyu = findViewById(R.id.txt_quyu);
        llayoutQuyuItem = findViewById(R.id.llayout_quyu_item);
        txtDaohang = findViewById(R.id.txt_daohang);
        llayoutDaohangItem = findViewById(R.id.llayout_daohang_item);
        etxtXianshi = findViewById(R.id.etxt_xianshi);
        llayoutXianshiItem = findViewById(R.id.llayout_xianshi_item);
        btnSave = findViewById(R.id.btn_save);

        findViewById(R.id.title_back).setOnClickListener((v) -> finish());
        llayoutQuyuItem.setOnClickListener((v) -> clickQuyu());
        llayoutDaohangItem.setOnClickListener((v) -> clickDaohang());
        btnSave.setOnClickListener((v) -> clickSave());
    }

    /**********************************/
    /***       点击监听
     /********************************/
    void clickQuyu() {

    }

    void clickDaohang() {
        if (!TextUtils.isEmpty(txtQuyu.getText())) {
            int query = txtQuyu.getText().toString().split(" ").length;
        }
    }


    /**
     * Fields are checked in the order area, navigation, display; the first empty one shows its
     * toast and stops the save.
     */
    void clickSave() {
        if (txtQuyu.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择区域地址");
            return;
        }
        if (txtDaohang.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择导航地址");
            return;
        }
        if (etxtXianshi.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择显示地址");
            return;
        }

        // Only the editable display text becomes the model's address, replacing any address the
        // model arrived with.
        searchAddressContentModel.setAddress(etxtXianshi.getText().toString());

        // Every subscriber for this type receives the model. That includes this activity's own
        // getDaohangAddress, which stays registered until onDestroy and copies the model's
        // coordinates back onto the same model.
        EventBus.getDefault().post(searchAddressContentModel);
        finish();
    }

}
