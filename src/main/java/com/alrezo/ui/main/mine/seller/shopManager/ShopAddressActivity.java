/*
 * Edits a shop address made of three parts: a region, a navigation point and a display text. The
 * model comes in through newIntent or starts empty. The region and the navigation point arrive as
 * EventBus events while this screen is registered, and each handler copies its part into the
 * shared model and its label. On save the three fields are checked in order, and the display text
 * becomes the model's address. The whole model is then posted on EventBus before the screen
 * finishes.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.eventbus.ChoiceAddressEvent;
import com.alrezo.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.commom.AddressActivity;
import com.alrezo.ui.main.commom.ChoiceAddressActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopAddressActivity extends BaseActivity {

    private static final String EXTRA_MODEL = "extra_model";
    private static final int REQUEST_CODE_ADDRESS = 1024;

    /**
     * Shared state: every subscriber and clickSave write into this one instance, which onCreate
     * guarantees is non-null.
     */
    private BuduMapSearchAddressContentModel searchAddressContentModel; // 选中的地址

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    @BindView(R.id.llayout_quyu_item)
    LinearLayout llayoutQuyuItem;
    @BindView(R.id.txt_quyu)
    TextView txtQuyu;
    @BindView(R.id.llayout_daohang_item)
    LinearLayout llayoutDaohangItem;
    @BindView(R.id.txt_daohang)
    TextView txtDaohang;
    @BindView(R.id.llayout_xianshi_item)
    LinearLayout llayoutXianshiItem;
    @BindView(R.id.etxt_xianshi)
    EditText etxtXianshi;
    @BindView(R.id.btn_save)
    Button btnSave;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    /**
     * Starts the region picker without a request code. A choice reaches this screen only through
     * the ChoiceAddressEvent subscriber below, not through onActivityResult.
     */
    @OnClick(R.id.llayout_quyu_item)
    void clickQuyu() {
       Intent i=new Intent(this, ChoiceAddressActivity.class);
       startActivity(i);
    }


    // 导航地址
    @OnClick(R.id.llayout_daohang_item)
    void clickDaohang() {
        startActivity(new Intent(this, AddressActivity.class));
    }

    /**
     * Checks region, then navigation, then display text, and shows a toast only for the first
     * empty one. For example, with a region set and navigation empty, the display field is not
     * checked at all. Only when all three have text does it write the address and post.
     */
    @OnClick(R.id.btn_save)
    void clickSave() {


        if (txtQuyu.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择区域地址");
        }else if (txtDaohang.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择导航地址");
        } else if (etxtXianshi.getText().toString().length() == 0) {
            ToastUtil.showToast("请选择显示地址");
        }else {

            // The address posted is the typed display text, not the navigation label. The latitude
            // and longitude stored by getDaohangAddress stay in the model.
            searchAddressContentModel.setAddress(etxtXianshi.getText().toString());
            // 把地址传给前一页

            EventBus.getDefault().post(searchAddressContentModel);

            // The post comes before finish, so the model is sent while this screen is still
            // running.
            finish();
        }

    }

    /**
     * onCreate reads the model back with getSerializableExtra. A null model is allowed and yields
     * an empty one.
     */
    public static Intent newIntent(Context context, BuduMapSearchAddressContentModel wrapperModel) {
        Intent intent = new Intent(context, ShopAddressActivity.class);
        intent.putExtra(EXTRA_MODEL, wrapperModel);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchAddressContentModel = (BuduMapSearchAddressContentModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        // Falling back to an empty model lets the subscribers and clickSave call setters without
        // null checks.
        if (searchAddressContentModel == null) {
            searchAddressContentModel = new BuduMapSearchAddressContentModel();
        }
        setContentView(R.layout.activity_shop_address);
        ButterKnife.bind(this);

        // Registered after binding because the subscribers write into bound views. From here until
        // onDestroy, this activity receives every posted ChoiceAddressEvent and
        // BuduMapSearchAddressContentModel.
        EventBus.getDefault().register(this);



        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity and ends delivery to it.
        EventBus.getDefault().unregister(this);
    }


    // 接受选择后的区域地址
    @Subscribe
    public void getQuyuAddress(ChoiceAddressEvent choiceAddress) {

        // Codes and names are copied together from the same event. The label joins the names with
        // single spaces; for example, "A", "B" and "C" give "A B C".
        if (choiceAddress != null) {

            searchAddressContentModel.setProvinceCode(choiceAddress.getCodeProvince());
            searchAddressContentModel.setCityCode(choiceAddress.getCodeCity());
            searchAddressContentModel.setAreaCode(choiceAddress.getCodeArea());

            searchAddressContentModel.setProvince(choiceAddress.getStrProvince());
            searchAddressContentModel.setCity(choiceAddress.getStrCity());
            searchAddressContentModel.setArea(choiceAddress.getStrArea());

            txtQuyu.setText(choiceAddress.getStrProvince() + " " + choiceAddress.getStrCity() + " " + choiceAddress.getStrArea());

        }
    }



    @Subscribe
    public void getDaohangAddress(BuduMapSearchAddressContentModel buduMapSearchAddressContentModel) {

        // Only latitude and longitude go into the model. The address text is shown in the label
        // but not copied, and saving takes the address from the display field instead.
        if (buduMapSearchAddressContentModel != null) {

            searchAddressContentModel.setLatitude(buduMapSearchAddressContentModel.getLatitude());
            searchAddressContentModel.setLongitude(buduMapSearchAddressContentModel.getLongitude());

            LLog.d("最终获取到的导航地址", "_" + buduMapSearchAddressContentModel);

            txtDaohang.setText(buduMapSearchAddressContentModel.getAddress());

        }
    }


    private void initView() {

        titleCenter.setText("地址信息");

        imgTitleRight.setVisibility(View.GONE);

        // Prefills only when the incoming model already has an address. Empty name parts become
        // "", so a province "P" alone shows "P" followed by two spaces. Even all-empty names leave
        // a two-space label, which clickSave's length check counts as filled.
        if (!TextUtils.isEmpty(searchAddressContentModel.getAddress())) {

            txtQuyu.setText((TextUtils.isEmpty(searchAddressContentModel.getProvince()) ? "" : searchAddressContentModel.getProvince()) + " " +
                    (TextUtils.isEmpty(searchAddressContentModel.getCity()) ? "" : searchAddressContentModel.getCity()) + " " +
                    (TextUtils.isEmpty(searchAddressContentModel.getArea()) ? "" : searchAddressContentModel.getArea()));

            txtDaohang.setText(searchAddressContentModel.getAddress());

            // The display field starts as the stored address, so saving without edits keeps that
            // address.
            etxtXianshi.setText(searchAddressContentModel.getAddress());

        }

    }
}
