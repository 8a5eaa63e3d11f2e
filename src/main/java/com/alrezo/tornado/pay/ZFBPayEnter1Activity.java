/*
 * Shows a fixed payment-finished screen. onCreate inflates the layout and calls initView, which
 * looks up the title bar and result images, sets the title texts, shows the success image and then
 * registers the click listener. onClick closes the activity. No intent extras or payment data are
 * read, so the screen looks the same on every launch.
 */
package com.alrezo.tornado.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.R;

/**用于支付宝后回掉**/
public class ZFBPayEnter1Activity extends AppCompatActivity implements View.OnClickListener{

    private ImageView successImg;
    private ImageView failImg;
    TextView titleCenter;//标题
    RelativeLayout titleBack;//返回键
    TextView titleRight;//结束按钮
    ImageView success;
    ImageView fail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_enter);
        initView();
    }

    private void initView(){
        successImg = findViewById(R.id.success);
        failImg = findViewById(R.id.fail);

        titleCenter = findViewById(R.id.title_center);
        titleBack = findViewById(R.id.title_back);
        titleRight = findViewById(R.id.title_right);
        success = findViewById(R.id.success);
        fail = findViewById(R.id.fail);

        titleCenter.setText("交易完成");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("完成");
        // The success image is shown every time; the fail image keeps whatever visibility the
        // layout gives it.
        successImg.setVisibility(View.VISIBLE);

        setListener();
    }

    //给控件设置监听（添加监听）
    private void setListener(){
        // Registers the activity itself as the handler for the right title button, so its clicks
        // arrive in onClick below.
        titleRight.setOnClickListener(this);
    }

    //重写view下的onClick方法，在这里处理所有控件的事件。
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both handled cases just finish the activity, which returns to the screen that launched
        // it.
        switch (id){
            case R.id.title_right:
                //点击了右上角的"完成"
                finish();
                break;
            case R.id.title_back:
                finish();
                break;

        }
    }
}
