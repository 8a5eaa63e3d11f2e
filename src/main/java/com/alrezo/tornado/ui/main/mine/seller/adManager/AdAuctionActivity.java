package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.JingPaiView;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.presenter.JingPaiPresenter;
import com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment.AuctionMsgFragment;
import com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment.PriceFragment;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告位竞拍：显示广告位、当前价、起拍价、一口价和剩余时间，可按所选加价幅度加价或一口价拍下。
 */
public class AdAuctionActivity extends BaseDartBarActivity implements JingPaiView {
    private static final String NEWS_DETAIL_CONTENT_KEY = "newsDetailContent";

    RelativeLayout titleRight;
    TextView titleCenter;
    ImageView imgTitleRight;
    TextView txtAdName;
    ImageView imgAdpic;
    RelativeLayout topPicLayout;
    public TextView txtNowPrice;
    TextView txtCountdown;
    TextView txtStartPrice;
    TextView txtChoicePrices;
    RelativeLayout addPriceLayout;
    TextView btnPrices;
    RelativeLayout activityAuction;
    TextView txtFixedPrice;
    RelativeLayout titleBack;
    LinearLayout rlayoutTitlebar;
    Button btnAddPrice;
    RelativeLayout rlayoutMsgContent;
    CoordinatorLayout mainContent;

    // 竞拍
    private JingPaiPresenter jingPaiPresenter;
    private AdvContentSonAdvJingPai datasList2;
    // 加价幅度，来自 pricePlus 以逗号分隔的各项
    private String[] priceBean;
    private MyLoadingDialog myLoadingDialog;
    private TimeUtil timeUtil;

    /**
     * 加价布尔
     */
    private boolean isAddPrice;

    /**
     * The auction item travels in the "newsDetailContent" extra; every later step reads it.
     */
    public static Intent newIntent(Context context, AdvContentSonAdvJingPai advJingPai) {
        Intent intent = new Intent(context, AdAuctionActivity.class);
        intent.putExtra(NEWS_DETAIL_CONTENT_KEY, advJingPai);
        return intent;
    }

    public void back() {
        finish();
    }

    public void choicePrice() {
        new AlertDialog.Builder(this)
                .setItems(priceBean, (dialog, which) -> txtChoicePrices.setText(priceBean[which]))
                .show();
    }

    public void addPrice() {
        // isAddPrice is read in jingPaiSuceess to pick the result branch, so it has to be set
        // before the request is sent.
        isAddPrice = true;
        // Type 0 is a plus-price bid; the amount is the step currently shown in txtChoicePrices.
        jingPaiPresenter.getJingPai(FengViewModel.getUserBean().getUserID(), datasList2.getKeyID(), 0, txtChoicePrices.getText().toString());
        myLoadingDialog.showDialog();
    }

    public void fixedPrice() {
        isAddPrice = false;
        // Type 1 is buy-now; the amount is passed as "0".
        jingPaiPresenter.getJingPai(FengViewModel.getUserBean().getUserID(), datasList2.getKeyID(), 1, "0");
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction);
        initViews();

        jingPaiPresenter = new JingPaiPresenter(this);
        datasList2 = (AdvContentSonAdvJingPai) getIntent().getSerializableExtra(NEWS_DETAIL_CONTENT_KEY);
        // Splitting an empty string still yields one entry, so initView can read entry 0.
        priceBean = datasList2.getPricePlus().split(",");

        initView();
        timeUtil = new TimeUtil();
        if (datasList2.getResidueTime() > 0) {
            // The countdown ticks on the timer thread, so the text is set on the UI thread.
            timeUtil.setGetTimeLisenter(time -> runOnUiThread(() -> txtCountdown.setText("距离结束还有：" + time)));
            timeUtil.startCountDown(datasList2.getResidueTime());
        } else {
            txtCountdown.setText("距离结束还有： 已流拍");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jingPaiPresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);

        titleRight.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topPicLayout.getLayoutParams();
        layoutParams.width = deviceWidth;
        // The header keeps a 16:9 ratio: 0.5625 is 9/16.
        layoutParams.height = (int) (deviceWidth * 0.5625);
        topPicLayout.setLayoutParams(layoutParams);

        Glide.with(this).load(datasList2.getAdvImg()).into(imgAdpic);

        txtAdName.setText(datasList2.getTitle());
        // Prices are shown with two decimals.
        txtNowPrice.setText(StringUtils.doubleToString(datasList2.getDangQianPrice(), 2));
        txtStartPrice.setText(StringUtils.doubleToString(datasList2.getQiPaiPrice(), 2));
        txtFixedPrice.setText(StringUtils.doubleToString(datasList2.getYiKouPrice(), 2));
        titleCenter.setText("竞拍");
        // The first price step is preselected.
        txtChoicePrices.setText(priceBean[0]);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.rlayout_msg_content, AuctionMsgFragment.newInstance(datasList2.getKeyID(), datasList2.getChatRoomPaiQuan()))
                .commit();
    }

    @Override
    public void jingPaiSuceess(AdvModel advModel) {
        myLoadingDialog.closeDialog();
        if (isAddPrice) {
            ToastUtil.showToastDebug("加价成功");
            EventBus.getDefault().post(new FirstEvent(PriceFragment.AUCTION_PLUS_PRICE));
        }
        txtNowPrice.setText(StringUtils.doubleToString(advModel.getContent().getAdvJingPai().getDangQianPrice(), 2));
    }

    @Override
    public void jingPaiFail(String error) {
        myLoadingDialog.closeDialog();
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    private void initViews() {
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        txtAdName = (TextView) findViewById(R.id.txt_ad_name);
        imgAdpic = (ImageView) findViewById(R.id.img_adpic);
        topPicLayout = (RelativeLayout) findViewById(R.id.top_pic_layout);
        txtNowPrice = (TextView) findViewById(R.id.txt_now_price);
        txtCountdown = (TextView) findViewById(R.id.txt_countdown);
        txtStartPrice = (TextView) findViewById(R.id.txt_start_price);
        txtChoicePrices = (TextView) findViewById(R.id.txt_choice_prices);
        addPriceLayout = (RelativeLayout) findViewById(R.id.add_price_layout);
        btnPrices = (TextView) findViewById(R.id.btn_prices);
        activityAuction = (RelativeLayout) findViewById(R.id.activity_auction);
        txtFixedPrice = (TextView) findViewById(R.id.txt_fixed_price);
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        btnAddPrice = (Button) findViewById(R.id.btn_add_price);
        rlayoutMsgContent = (RelativeLayout) findViewById(R.id.rlayout_msg_content);
        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        titleBack.setOnClickListener(v -> back());
        txtChoicePrices.setOnClickListener(v -> choicePrice());
        btnPrices.setOnClickListener(v -> fixedPrice());
        btnAddPrice.setOnClickListener(v -> addPrice());
    }
}
