/*
 * Shows a merchant's view, order, visitor and sales counts as numbers beside horizontal bars.
 * onCreate sets the layout, binds the views and sets the title. Every onResume posts the user and
 * merchant ids to the statistics endpoint. A data reply sets each count's text and sets its bar's
 * width in proportion to a shared total, while an error reply shows the server's message. Tapping
 * back finishes the activity.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.UserBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatictisActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    /**
     * Bar views whose widths are set in initData. Their layout params are cast to
     * LinearLayout.LayoutParams, so each bar's parent must be a LinearLayout.
     */
    @BindView(R.id.liulan_zong)
    View liulanZong;
    @BindView(R.id.chengjiao_zong)
    View chengjiaoZong;
    @BindView(R.id.dingdan_zong)
    View dingdanZong;
    @BindView(R.id.fangke_zong)
    View fangkeZong;
    @BindView(R.id.liulan)
    View liulan;
    @BindView(R.id.chengjiao)
    View chengjiao;
    @BindView(R.id.dingdan)
    View dingdan;
    @BindView(R.id.fangke)
    View fangke;
    @BindView(R.id.shoucang)
    View shoucang;
    @BindView(R.id.dianzan)
    View dianzan;
    @BindView(R.id.activity_statictis)
    LinearLayout activityStatictis;
    /**
     * jiaoyieTv receives the total amount and jiaoyieZong receives today's amount, each prefixed
     * with ¥.
     */
    @BindView(R.id.jiaoyie_tv)
    TextView jiaoyieTv;
    @BindView(R.id.jiaoyie_zong)
    TextView jiaoyieZong;
    /**
     * Number labels, one per bar, showing the same count that sized that bar.
     */
    @BindView(R.id.text_view_liu_lan_zong)
    TextView mTextViewLiuLanZong;
    @BindView(R.id.text_view_cheng_jiao_zong)
    TextView mTextViewChengJiaoZong;
    @BindView(R.id.text_view_ding_dan_zong)
    TextView mTextViewDingDanZong;
    @BindView(R.id.text_view_fang_ke_zong)
    TextView mTextViewFangKeZong;
    @BindView(R.id.text_view_liu_lan)
    TextView mTextViewLiuLan;
    @BindView(R.id.text_view_cheng_jiao)
    TextView mTextViewChengJiao;
    @BindView(R.id.text_view_ding_dan)
    TextView mTextViewDingDan;
    @BindView(R.id.text_view_fang_ke)
    TextView mTextViewFangKe;
    @BindView(R.id.text_view_shou_cang)
    TextView mTextViewShouCang;
    @BindView(R.id.text_view_dian_zan)
    TextView mTextViewDianZan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statictis);
        // bind must follow setContentView because the bindings search the view tree that
        // setContentView installs. initView then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        titleCenter.setText("统计");
        // INVISIBLE hides the right title slot but still keeps its space in the layout.
        titleRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-requests the numbers each time the screen
        // returns to the foreground, not just once.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the ids into strings for the form parameters.
        map.put("userID", Constants.getUserID() + "");
        map.put("merchantID", Constants.getMerchantID() + "");
        NetWorkUtils.post().url(Constants.BASE_URL + "merchant/tongJi.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure only the exception message is shown, and the bars and
                // numbers keep their previous values.
                Toast.makeText(StatictisActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("统计数据",response);
                // A result of 0 is parsed as UserBean data and a result of 1 as a BaseBean
                // carrying an error. Any other result leaves the screen unchanged.
                if (GsonUtils.isJson(response) == 0) {
                    UserBean bean = new Gson().fromJson(response, new TypeToken<UserBean>() {
                    }.getType());
                    // widthes is 56dp converted to pixels. deviceWidth minus widthes is the width
                    // that every bar's share is taken from.
                    int widthes = ScreenUtils.dip2px(StatictisActivity.this, 56);
                    // totalNum sums eight counts. dianZan and jinRiChengJiaoLiang are not part of
                    // this sum, yet their bars are still divided by it below.
                    int totalNum = bean.content.shouCang + bean.content.zongFangKeLiang + bean.content.jinRiDingDanLiang + bean.content.zongDingDanLiang + bean.content.jinRiLiuLanLiang + bean.content.jinRiFangKeLiang + bean.content.zongLiuLanLiang + bean.content.zongChengJiaoLiang;
                    // When the total is 0, no text or width is updated, so there is no division by
                    // zero and the previous values stay on screen.
                    if (totalNum != 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) liulanZong.getLayoutParams();
                        // Multiplying before dividing keeps int precision. For example, with 1000
                        // px available, a count of 30 and a total of 120, the bar is 1000 * 30 /
                        // 120 = 250 px wide, and any remainder is truncated.
                        params.width = (deviceWidth - widthes) * bean.content.zongLiuLanLiang / totalNum;
                        // "" + makes a String; passing a bare int to setText would select the
                        // overload that treats it as a string resource id.
                        mTextViewLiuLanZong.setText("" + bean.content.zongLiuLanLiang);

                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) chengjiaoZong.getLayoutParams();
                        params1.width = (deviceWidth - widthes) * bean.content.zongChengJiaoLiang / totalNum;
                        mTextViewChengJiaoZong.setText("" + bean.content.zongChengJiaoLiang);

                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) dingdanZong.getLayoutParams();
                        params2.width = (deviceWidth - widthes) * bean.content.zongDingDanLiang / totalNum;
                        mTextViewDingDanZong.setText("" + bean.content.zongDingDanLiang);

                        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) fangkeZong.getLayoutParams();
                        params3.width = (deviceWidth - widthes) * bean.content.zongFangKeLiang / totalNum;
                        mTextViewFangKeZong.setText("" + bean.content.zongFangKeLiang);

                        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) liulan.getLayoutParams();
                        params4.width = (deviceWidth - widthes) * bean.content.jinRiLiuLanLiang / totalNum;
                        mTextViewLiuLan.setText("" + bean.content.jinRiLiuLanLiang);

                        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) chengjiao.getLayoutParams();
                        params5.width = (deviceWidth - widthes) * bean.content.jinRiChengJiaoLiang / totalNum;
                        mTextViewChengJiao.setText("" + bean.content.jinRiChengJiaoLiang);

                        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) dingdan.getLayoutParams();
                        params6.width = (deviceWidth - widthes) * bean.content.jinRiDingDanLiang / totalNum;
                        mTextViewDingDan.setText("" + bean.content.jinRiDingDanLiang);

                        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) fangke.getLayoutParams();
                        params7.width = (deviceWidth - widthes) * bean.content.jinRiFangKeLiang / totalNum;
                        mTextViewFangKe.setText("" + bean.content.jinRiFangKeLiang);

                        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) shoucang.getLayoutParams();
                        params8.width = (deviceWidth - widthes) * bean.content.shouCang / totalNum;
                        mTextViewShouCang.setText("" + bean.content.shouCang);

                        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) dianzan.getLayoutParams();
                        params9.width = (deviceWidth - widthes) * bean.content.dianZan / totalNum;
                        mTextViewDianZan.setText("" + bean.content.dianZan);

                        jiaoyieTv.setText("¥" + bean.content.zongJiaoYiE);
                        jiaoyieZong.setText("¥" + bean.content.jinRiJiaoYiE);
                    }
                } else if (GsonUtils.isJson(response) == 1) {
                    BaseBean bean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    // Shows the error text from the reply through ToastUtil; no view is changed.
                    ToastUtil.showToastError(bean.error);
                }
            }
        });
    }
}
