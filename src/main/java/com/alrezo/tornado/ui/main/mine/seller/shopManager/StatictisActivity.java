/*
 * Shows a merchant's statistics as horizontal bars with counts beside them, plus two amounts
 * prefixed with ¥. onResume calls initData each time the screen comes to the front, and initData
 * posts the user and merchant IDs with a token header to merchant/tongJi.do. The response callback
 * uses GsonUtils.isJson to decide whether the body holds statistics or an error bean. For
 * statistics it sets each bar's layout width to that bar's share of a common total and writes the
 * raw count next to it. initViews looks up the views once, and the callback reads them.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.StatisticsModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatictisActivity extends BaseDartBarActivity {

    /**
     * Each View field below is a bar whose width is set from a count, paired with the TextView
     * declared after it that shows the same count.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    View liulanZong;
    TextView mTextViewLiuLanZong;
    View chengjiaoZong;
    TextView mTextViewChengJiaoZong;
    View dingdanZong;
    TextView mTextViewDingDanZong;
    View fangkeZong;
    TextView mTextViewFangKeZong;

    View liulan;
    TextView mTextViewLiuLan;
    View chengjiao;
    TextView mTextViewChengJiao;
    View dingdan;
    TextView mTextViewDingDan;
    View fangke;
    TextView mTextViewFangKe;
    View shoucang;
    TextView mTextViewShouCang;
    View dianzan;
    TextView mTextViewDianZan;
    /**
     * jiaoyieTv shows getZongJiaoYiE and jiaoyieZong shows getJinRiJiaoYiE.
     */
    TextView jiaoyieTv;
    TextView jiaoyieZong;
    LinearLayout activityStatictis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statictis);
        initViews();
        // initViews must come first because initView uses titleCenter and titleRight.
        initView();
    }

    private void initView() {
        titleCenter.setText("统计");
        // INVISIBLE, unlike GONE, keeps the right slot's space in the title bar.
        titleRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the numbers each time the user returns
        // to the screen, with one request each time.
        initData();
    }


    private void initData() {
        Map<String,String> map=new HashMap<>();
        // IDs are sent as strings built by concatenation; for example, user 7 becomes "7".
        map.put("userID",""+Constants.getUserID());
        // If reading the merchant ID from the view model's user bean throws any exception, the
        // stack trace is printed and Constants.getMerchantID() is sent instead.
        try {
            map.put("merchantID",""+ FengViewModel.getUserBean().getMerchantID());
        }catch (Exception e){
            e.printStackTrace();
            map.put("merchantID",""+Constants.getMerchantID());
        }
        // The request carries the stored token as a header and posts both IDs as parameters; the
        // result arrives in the StringCallback below.
        NetWorkUtils.post()
                .addHeader("token", TokenUtil.getToken())
                .url(Constants.BASE_URL + "merchant/tongJi.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows only the exception message, and the views keep whatever
                        // they showed before.
                        Toast.makeText(StatictisActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("统计数据",response);
                        // Result 0 is parsed as statistics, 1 as a BaseBean whose error text is
                        // toasted, and any other value is ignored.
                        switch (GsonUtils.isJson(response)) {
                            case 0:
                                AbsBaseModel<StatisticsModel> statisticsModel = new Gson().fromJson(response, new TypeToken<AbsBaseModel<StatisticsModel>>() {
                                }.getType());
                                // 56dp converted to pixels is reserved from deviceWidth, a field
                                // inherited from the base activity; the bars share the rest.
                                int margin = ScreenUtils.dip2px(StatictisActivity.this, 56);
                                // The total sums eight counts: ShouCang, ZongFangKeLiang,
                                // JinRiDingDanLiang, ZongDingDanLiang, JinRiLiuLanLiang,
                                // JinRiFangKeLiang, ZongLiuLanLiang and ZongChengJiaoLiang. Every
                                // bar below divides by this same total.
                                int total = statisticsModel.getContent().getShouCang() +
                                        statisticsModel.getContent().getZongFangKeLiang() +
                                        statisticsModel.getContent().getJinRiDingDanLiang() +
                                        statisticsModel.getContent().getZongDingDanLiang() +
                                        statisticsModel.getContent().getJinRiLiuLanLiang() +
                                        statisticsModel.getContent().getJinRiFangKeLiang() +
                                        statisticsModel.getContent().getZongLiuLanLiang() +
                                        statisticsModel.getContent().getZongChengJiaoLiang();
                                // The zero check avoids dividing by zero; with a zero total
                                // nothing is updated, not even the two amount texts. Each width is
                                // available width times count divided by total, in integer math.
                                // With deviceWidth 1080 and a 168 px margin, 912 px are shared, so
                                // a ZongLiuLanLiang of 50 out of 200 gives 912 * 50 / 200 = 228
                                // px, and 7 out of 200 gives 6384 / 200 = 31 px after truncation.
                                if (total != 0) {
                                    ((LinearLayout.LayoutParams) liulanZong.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getZongLiuLanLiang() / total;
                                    mTextViewLiuLanZong.setText("" + statisticsModel.getContent().getZongLiuLanLiang());
                                    ((LinearLayout.LayoutParams) chengjiaoZong.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getZongChengJiaoLiang() / total;
                                    mTextViewChengJiaoZong.setText("" + statisticsModel.getContent().getZongChengJiaoLiang());
                                    ((LinearLayout.LayoutParams) dingdanZong.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getZongDingDanLiang() / total;
                                    mTextViewDingDanZong.setText("" + statisticsModel.getContent().getZongDingDanLiang());
                                    ((LinearLayout.LayoutParams) fangkeZong.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getZongFangKeLiang() / total;
                                    mTextViewFangKeZong.setText("" + statisticsModel.getContent().getZongFangKeLiang());

                                    ((LinearLayout.LayoutParams) liulan.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getJinRiLiuLanLiang() / total;
                                    mTextViewLiuLan.setText("" + statisticsModel.getContent().getJinRiLiuLanLiang());
                                    ((LinearLayout.LayoutParams) chengjiao.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getJinRiChengJiaoLiang() / total;
                                    mTextViewChengJiao.setText("" + statisticsModel.getContent().getJinRiChengJiaoLiang());
                                    ((LinearLayout.LayoutParams) dingdan.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getJinRiDingDanLiang() / total;
                                    mTextViewDingDan.setText("" + statisticsModel.getContent().getJinRiDingDanLiang());
                                    ((LinearLayout.LayoutParams) fangke.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getJinRiFangKeLiang() / total;
                                    mTextViewFangKe.setText("" + statisticsModel.getContent().getJinRiFangKeLiang());

                                    ((LinearLayout.LayoutParams) shoucang.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getShouCang() / total;
                                    mTextViewShouCang.setText("" + statisticsModel.getContent().getShouCang());
                                    ((LinearLayout.LayoutParams) dianzan.getLayoutParams()).width = (deviceWidth - margin) * statisticsModel.getContent().getDianZan() / total;
                                    mTextViewDianZan.setText("" + statisticsModel.getContent().getDianZan());
                                    // Both amounts are shown exactly as returned, with only the ¥
                                    // prefix added.
                                    jiaoyieTv.setText("¥"+statisticsModel.getContent().getZongJiaoYiE());
                                    jiaoyieZong.setText("¥"+statisticsModel.getContent().getJinRiJiaoYiE());
                                }
                                break;
                            case 1:
                                // The error body is parsed as a plain BaseBean, and its error
                                // field is passed to showToastError.
                                BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                ToastUtil.showToastError(baseBean.error);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Binds every view that initView and the response callback use, and wires the back button to
     * close the screen.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        liulanZong = findViewById(R.id.liulan_zong);
        mTextViewLiuLanZong = findViewById(R.id.text_view_liu_lan_zong);
        chengjiaoZong = findViewById(R.id.chengjiao_zong);
        mTextViewChengJiaoZong = findViewById(R.id.text_view_cheng_jiao_zong);
        dingdanZong = findViewById(R.id.dingdan_zong);
        mTextViewDingDanZong = findViewById(R.id.text_view_ding_dan_zong);
        fangkeZong = findViewById(R.id.fangke_zong);
        mTextViewFangKeZong = findViewById(R.id.text_view_fang_ke_zong);
        liulan = findViewById(R.id.liulan);
        mTextViewLiuLan = findViewById(R.id.text_view_liu_lan);
        chengjiao = findViewById(R.id.chengjiao);
        mTextViewChengJiao = findViewById(R.id.text_view_cheng_jiao);
        dingdan = findViewById(R.id.dingdan);
        mTextViewDingDan = findViewById(R.id.text_view_ding_dan);
        fangke = findViewById(R.id.fangke);
        mTextViewFangKe = findViewById(R.id.text_view_fang_ke);
        shoucang = findViewById(R.id.shoucang);
        mTextViewShouCang = findViewById(R.id.text_view_shou_cang);
        dianzan = findViewById(R.id.dianzan);
        mTextViewDianZan = findViewById(R.id.text_view_dian_zan);
        jiaoyieTv = findViewById(R.id.jiaoyie_tv);
        jiaoyieZong = findViewById(R.id.jiaoyie_zong);
        activityStatictis = findViewById(R.id.activity_statictis);

        titleBack.setOnClickListener((v)->finish());
    }
}
