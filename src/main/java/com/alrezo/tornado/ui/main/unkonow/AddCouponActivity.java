/*
 * Screen where a merchant fills in a coupon offer and sends it to the server. onCreate inflates
 * the layout, binds the annotated views and then runs initView. initView sets the title, fills in
 * the expiry date from DateUtils.initYMD() and attaches watchers that keep the total amount equal
 * to count times cut amount. Tapping the release view runs release, which checks the three input
 * fields, collects all six values into form parameters and posts them. The screen closes only when
 * GsonUtils.isJson rates the reply as 0.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加优惠券
 */
public class AddCouponActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_man)
    EditText moneyMan;
    @BindView(R.id.money_jians)
    EditText moneyJians;
    @BindView(R.id.release)
    TextView release;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 发布优惠券
     */
    @OnClick(R.id.release)
    public void release() {
        // Each of the three typed fields stops the request with a short toast when it is empty.
        // endDate and money are not checked, because the code fills them itself.
        if (TextUtils.isEmpty(moneyMan.getText().toString())) {
            Toast.makeText(AddCouponActivity.this, "数量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(moneyJians.getText().toString())) {
            Toast.makeText(AddCouponActivity.this, "数量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number.getText().toString())) {
            Toast.makeText(AddCouponActivity.this, "数量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every value is sent as trimmed text, and merchantID becomes a string by adding it to an
        // empty string. The key names are the ones the endpoint reads.
        Map<String, String> params = new HashMap<>();
        //过期时间
        params.put("finishDate", endDate.getText().toString().trim());
        //商铺id
        params.put("merchantID", "" + Constants.getMerchantID());
        //优惠券数量
        params.put("couponDigit", number.getText().toString().trim());
        //优惠券金额
        params.put("couponMoney", money.getText().toString().trim());
        //消费满xxx
        params.put("shoppingTotalMoney", moneyMan.getText().toString().trim());
        //减 xxx
        params.put("cutMoney", moneyJians.getText().toString().trim());

        NetWorkUtils.post().url(Constants.BASE_URL + "merchant/addShoppingCoupon.do").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "::::添加优惠券");
                // Any result other than 0 leaves the screen open with no message shown; the raw
                // reply is only logged.
                if (GsonUtils.isJson(response) == 0) {
                    Toast.makeText(AddCouponActivity.this, "添加优惠券成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void initView() {
        titleCenter.setText("添加优惠券");

        // endDate is a TextView, so the date set here is the finishDate that release sends unless
        // other code changes it.
        endDate.setText(DateUtils.initYMD());

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The total is recomputed only when both fields hold text, so clearing either one
                // leaves the last product on screen. Example: number 10 and cut amount 5 give
                // "50".
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(moneyJians.getText().toString())) {
                    int num = Integer.parseInt(s.toString());
                    int numMan = Integer.parseInt(moneyJians.getText().toString());
                    money.setText("" + (num * numMan));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        moneyJians.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the watcher on number, so the total follows whichever of the two fields
                // was typed in last.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(number.getText().toString())) {
                    int num = Integer.parseInt(number.getText().toString());
                    int numMan = Integer.parseInt(s.toString());
                    money.setText("" + (num * numMan));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }
}
