/*
 * Lets the user pick a province, city and district on ChoiceAddressActivity, type a street
 * address, and then post the combined address on the default EventBus. The picker reports each
 * chosen level back as a FirstEvent, and onEvent parses it into the matching code and name fields.
 * The save button checks that the detail text is not empty and that all three codes are set before
 * it posts and finishes. Picker events reach this screen only while it is registered, which is
 * from onCreate until onDestroy.
 */
package com.alrezo.ui.main.unkonow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.commom.ChoiceAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InputAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText addressDetails;
    private TextView address;
    private TextView titleCenter;
    /**
     * Each level keeps a code and a display name. The codes are only tested for emptiness before
     * saving, while the names build the label shown in the address view.
     */
    private String provinceCode, provinceStr;
    private String cityCode, cityStr;
    private String areaCode, areaStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        addressDetails = findViewById(R.id.address_details);
        address = findViewById(R.id.address);
        titleCenter = findViewById(R.id.title_center);
        titleCenter.setText("详细地址");
        findViewById(R.id.address).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.conservation).setOnClickListener(this);
    }


    /**
     * Any message without the sxmdsess suffix is ignored, so other FirstEvent traffic on the same
     * bus leaves the address fields alone.
     */
    @Subscribe
    public void onEvent(FirstEvent firstEvent) {
        Log.e("qqq", firstEvent.getMsg() + ":获取的信息");
        if (TextUtils.isEmpty(firstEvent.getMsg())) {
            return;
        }
        //23,1,广东省,sxmdsess   23:code,1：类型,广东省:名字
        if (!firstEvent.getMsg().endsWith("sxmdsess")) {
            return;
        }
        String[] areaStrs = firstEvent.getMsg().split(",");
        // A message that does not split into exactly four parts changes no field, but the label
        // below is still rewritten from the stored names.
        if (areaStrs.length == 4) {
            //省
            if (areaStrs[1].equals("1")) {
                provinceCode = areaStrs[0];
                provinceStr = areaStrs[2];
            }
            //市
            if (areaStrs[1].equals("2")) {
                cityCode = areaStrs[0];
                cityStr = areaStrs[2];
            }
            //区
            if (areaStrs[1].equals("3")) {
                areaCode = areaStrs[0];
                areaStr = areaStrs[2];
            }
        }
        address.setText(provinceStr + " " + cityStr + " " + areaStr);
    }


    public void onEventMainThread(FirstEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.conservation:
                if (TextUtils.isEmpty(addressDetails.getText().toString().trim())) {
                    Toast.makeText(InputAddressActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(provinceCode)) {
                    Toast.makeText(InputAddressActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The posted text is the Yymessage&@ prefix, then the region label, a space and
                // the trimmed detail address. The codes themselves are not sent.
                EventBus.getDefault().post(new FirstEvent("Yymessage&@" + address.getText().toString().trim() + " " + addressDetails.getText().toString().trim()));
                finish();
                break;
            case R.id.address:
                Intent intent = new Intent(InputAddressActivity.this, ChoiceAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
        }
    }
}
