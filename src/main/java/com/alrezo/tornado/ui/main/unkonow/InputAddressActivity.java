/*
 * Screen where the user picks a province, city and area and types a detailed address. Tapping the
 * address field opens ChoiceAddressActivity. Region choices arrive as FirstEvent messages on the
 * default EventBus and fill a code and name pair for each level. Saving checks that the detail
 * text and all three codes are present, then posts one combined FirstEvent and closes. The bus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.commom.ChoiceAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InputAddressActivity extends BaseDartBarActivity implements View.OnClickListener {

    private EditText addressDetails;
    private TextView address;
    private TextView titleCenter;

    /**
     * Each code and name pair is set only by onEvent for levels 1, 2 and 3, and stays null until
     * an event for that level arrives.
     */
    private String provinceCode,provinceStr,cityCode,cityStr,areaCode,areaStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        // Registration has to be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        addressDetails = findViewById(R.id.address_details);
        address = findViewById(R.id.address);
        titleCenter = findViewById(R.id.title_center);
        titleCenter.setText("详细地址");

        findViewById(R.id.address).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.conservation).setOnClickListener(this);
    }


    /**接受数据
     *
     * @param msgEvent 选择的省市区信息，格式为 "编码,级别,名称,sxmdsess"
     */
    @Subscribe
    public void onEvent(FirstEvent msgEvent) {


        Log.e("qqq",msgEvent.getMsg()+":获取的信息");


        // Only messages ending with the marker count as region picks, so other FirstEvent traffic
        // on the bus is ignored here.
        if (!TextUtils.isEmpty(msgEvent.getMsg())&&msgEvent.getMsg().endsWith("sxmdsess")){
            String[] array=msgEvent.getMsg().split(",");


            // Example: "A1,2,CityX,sxmdsess" splits into four parts, level "2" matches, and
            // cityCode becomes "A1" and cityStr becomes "CityX". A name that contains a comma
            // gives more than four parts and is skipped.
            if(array.length==4){
                if (array[1].equals("1")){
                    provinceCode=array[0];
                    provinceStr=array[2];
                }
                if (array[1].equals("2")){
                    cityCode=array[0];
                    cityStr=array[2];
                }

                if (array[1].equals("3")){
                    areaCode=array[0];
                    areaStr=array[2];
                }
            }
            // Runs for every marked message, so a level that has not been chosen yet shows as
            // "null" in the joined text.
            address.setText(provinceStr+" "+cityStr+" "+areaStr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 空实现
     *
     * @param msgEvent 事件
     */
    public void onEventMainThread(FirstEvent msgEvent) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.address:
                Intent intent = new Intent(this, ChoiceAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
            case R.id.conservation:
                // The detail text is checked first, so an empty detail is reported even when
                // regions are also missing.
                if(TextUtils.isEmpty(addressDetails.getText().toString().trim())){
                    Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the codes rather than the displayed names, because the names can still
                // read "null" in the text view.
                if(TextUtils.isEmpty(cityCode)||TextUtils.isEmpty(areaCode)||TextUtils.isEmpty(provinceCode)){
                    Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: region text "P C A" and detail "Room 5" are posted as "Yymessage&@P C A
                // Room 5". The prefix marks this message for whatever subscriber reads it.
                EventBus.getDefault().post(new FirstEvent("Yymessage&@"+address.getText().toString().trim()+" "+addressDetails.getText().toString().trim()));
                finish();
                break;
        }
    }
}
