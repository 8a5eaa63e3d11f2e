/*
 * Shows a bidding screen for one ad slot and lets the user bid on it. The screen is driven by the
 * AdvContentSonAdvJingPai record passed in the "newsDetailContent" extra. onCreate reads that
 * record, builds the price choices and menu entries, then calls initView and initViewPager, which
 * depend on that data. Bids go through jingPaiPresenter, and the result comes back to
 * jingPaiSuceess or jingPaiFail, which update the price text, post chat messages through
 * AuctionMsgFragment, or offer payment. The emoji pager and the chat box talk through EventBus
 * FirstEvent messages handled in onEvent, and a TimeUtil2 countdown started in onResume fills
 * txtCountdown.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.JingPaiView;
import com.alrezo.tornado.contract.PayInfoView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.ChoiceMenuListViewBean;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;
import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayContentModel;
import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.AdvPayInfoPrensenter;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.JingPaiPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment.AuctionMsgFragment;
import com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment.PriceFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.EmojiFragment;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.EmojiUtils;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.utils.TimeUtil2;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for the service, bid and pay-info presenters, and as the callback target of the
 * chat fragment; each presenter result arrives in one of the interface methods further down.
 */
public class AdAuctionActivity extends BaseActivity implements ServiceInfosView, JingPaiView, PayInfoView, AuctionMsgFragment.Callbacks {
    private static final String TAG = AdAuctionActivity.class.getSimpleName();

    // 服务
    private ServiceInfosPresneter serviceInfosPresneter;
    // 竞拍
    private JingPaiPresenter jingPaiPresenter;
    // 支付信息
    private AdvPayInfoPrensenter advPayInfoPrensenter;
    /**
     * Built in onCreate with an inline view whose success callback opens the share sheet; share()
     * starts the request.
     */
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;

    /**
     * Puts the bid record under "newsDetailContent", the same key onCreate reads with
     * getSerializableExtra, so this is the expected way to start the screen.
     */
    public static Intent newIntent(Context context, AdvContentSonAdvJingPai advJingPai) {
        Intent intent = new Intent(context, AdAuctionActivity.class);
        intent.putExtra("newsDetailContent", advJingPai);
        return intent;
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.title_right)
    void title_right() {
        // The popup is created once and reused; its rows come from choiceMenuBeen, whose order
        // must match the positions handled in onItemClickListener_menu.
        if (menuPopup == null) {
            menuPopup = new ChoiceMenuPopup(AdAuctionActivity.this, onItemClickListener_menu, choiceMenuBeen);
        }
        //显示PopupWindow
        menuPopup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120), ScreenUtils.dip2px(MyApplication.applicationContext, 45) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }



    @OnClick(R.id.txt_choice_prices)
    public void choicePrice() {
        // A new list dialog is built on each click. The field always points at the latest one, so the
        // item listener dismisses the dialog that is showing.
        String[] prices = new String[priceBean.size()];
        for (int i = 0; i < prices.length; i++) prices[i] = priceBean.get(i).price;
        // Item indexes follow priceBean order, so the lambda passes the index as both position and
        // id to the shared listener; the listener reads only the index and ignores the null views.
        choicePricePopup = new AlertDialog.Builder(AdAuctionActivity.this).setItems(prices, (dialog, i) -> onItemClickListener_choicePrice.onItemClick(null, null, i, i)).show();
    }


    @OnClick(R.id.btn_add_price)
    public void addPrice() {
        LLog.e("---------->加价");
        // Must be set before the request, because jingPaiSuceess reads it to tell an add-price
        // result from a fixed-price one.
        isAddPrice = true;
        // Type 0 sends the value shown in txtChoicePrices, which is one of the getPricePlus
        // entries picked in choicePrice or the first entry set in initView.
        jingPaiPresenter.getJingPai(LauncherActivity.userBean.getContent().getUserID(), datasList2.getKeyID(), 0, txtChoicePrices.getText().toString());
        myLoadingDialog.showDialog();
    }

    @OnClick(R.id.btn_prices)
    public void fixedPrice() {
        LLog.e("yikouk");
        isAddPrice = false;
        // Type 1 sends "0" as the price; the server response decides the resulting price, which
        // jingPaiSuceess shows before offering payment.
        jingPaiPresenter.getJingPai(LauncherActivity.userBean.getContent().getUserID(), datasList2.getKeyID(), 1, "0");
        myLoadingDialog.showDialog();
    }

    @OnClick(R.id.iview_face)
    void face() {
        // Hides the keyboard, then toggles the emoji panel; the input container grows to 205dp to
        // hold the panel and shrinks back to 40dp when the panel is hidden.
        ScreenUtils.hideSoftInput(AdAuctionActivity.this);
        ViewGroup.LayoutParams lp = llayoutChatEtxt.getLayoutParams();
        if (rlayoutEmojiContent.getVisibility() == View.GONE) {
            rlayoutEmojiContent.setVisibility(View.VISIBLE);
            lp.height = ScreenUtils.dip2px(this, 205);
        } else if (rlayoutEmojiContent.getVisibility() == View.VISIBLE) {
            rlayoutEmojiContent.setVisibility(View.GONE);
            lp.height = ScreenUtils.dip2px(this, 40);
        }
        // Runs on every click; if the panel is in a state other than GONE or VISIBLE, the height
        // is unchanged.
        llayoutChatEtxt.setLayoutParams(lp);
    }

    @OnClick(R.id.btn_send_emoji)
    void sendEmoji() {
        // Sends the trimmed text through the chat fragment and clears the box; an empty box passes
        // an empty string on.
        sendMessage(etxtContent.getText().toString().trim());
        etxtContent.setText("");
    }

    private void checkAdvDeposit() {
        Map<String, String> params = new HashMap<>();
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "user/login.do")
                .addHeader("token", TokenUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("出错了");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LLog.e("deviken", response);
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                        } else if (GsonUtils.isJson(response) == 1) {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                        }
                    }
                });
    }

    private BaseListBean.Content dataContent;
    /**
     * The record read from the intent in onCreate; the key ID, prices, image, title, residue time
     * and chat-room value all come from it.
     */
    private AdvContentSonAdvJingPai datasList2;
    /**
     * One entry per comma-separated part of getPricePlus; for example, "10,20,50" gives three
     * entries, and the first is shown by default.
     */
    private List<ChoiceMenuListViewBean> priceBean = new ArrayList<>();
    /**
     * Order fixes the menu positions: 0 home, 1 share, 2 messages, 3 rules, 4 contact.
     */
    private List<ChoiceMenuBean> choiceMenuBeen = new ArrayList<>();
    /**
     * Replaced by getPayInfoSuccess with the content of the pay-info response.
     */
    private PayContentModel datas = new PayContentModel();

    Timer timer;

    private List<EmojiBean> emojiBeanList;
    private TipDialogFragment tipDialogFragment;

    private MyLoadingDialog myLoadingDialog;
    private AlertDialog choicePricePopup;
    private ChoiceMenuPopup menuPopup;

    private List<Fragment> fragments;
    private FragmentPagerAdapter mAdapter2;
    private String contentInfo;
    /**
     * Hosts the chat; sendMessage goes through its msgFragment field, so this must be set in
     * initView before any send.
     */
    private AuctionMsgFragment auctionMsgFragment;
    private EmojiUtils emojiUtils;
    /**
     * Holds the latest bid response; showTip reads the log key ID from it when the user confirms
     * payment.
     */
    private AdvModel nativeAdvModel = new AdvModel();

    /**
     * Shared by onResume, which clears it once the countdown starts, and updateTime, which clears
     * it after seeding nativeTime.
     */
    private boolean isFirst = true;
    @BindView(R.id.activity_auction)
    RelativeLayout activityAuction;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.img_adpic)
    ImageView imgAdpic;
    @BindView(R.id.txt_ad_name)
    TextView txtAdName;
    @BindView(R.id.txt_now_price)
    public TextView txtNowPrice;
    @BindView(R.id.txt_start_price)
    TextView txtStartPrice;
    @BindView(R.id.txt_fixed_price)
    TextView txtFixedPrice;
    @BindView(R.id.top_pic_layout)
    RelativeLayout topPicLayout;

    @BindView(R.id.txt_countdown)
    TextView txtCountdown;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.add_price_layout)
    RelativeLayout addPriceLayout;
    @BindView(R.id.btn_prices)
    TextView btnPrices;
    @BindView(R.id.txt_choice_prices)
    TextView txtChoicePrices;
    @BindView(R.id.btn_add_price)
    Button btnAddPrice;
    @BindView(R.id.rlayout_msg_content)
    RelativeLayout rlayoutMsgContent;
    @BindView(R.id.iview_face)
    ImageView iviewFace;
    @BindView(R.id.etxt_content)
    EditText etxtContent;
    @BindView(R.id.btn_send_emoji)
    Button btnSendEmoji;
    @BindView(R.id.chatView)
    LinearLayout chatView;
    @BindView(R.id.rlayout_emoji_content)
    RelativeLayout rlayoutEmojiContent;
    @BindView(R.id.emoji_chat_layout)
    LinearLayout emojiChatLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.llayout_chat_etxt)
    public LinearLayout llayoutChatEtxt;



    /**
     * 加价布尔
     */
    private boolean isAddPrice;


    /**
     * listview item 点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener_menu = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each branch dismisses the popup first; position 0 also finishes this screen after
            // opening the main screen, and position 4 leaves a loading dialog that the service
            // callbacks close.
            if (position == 0) {
                menuPopup.dismiss();
                startActivity(new Intent(AdAuctionActivity.this, MainActivity.class));
                finish();
            } else if (position == 1) {
                menuPopup.dismiss();
                share();
            } else if (position == 2) {
                menuPopup.dismiss();
                startActivity(new Intent(AdAuctionActivity.this, MessageManagerActivity.class));

            } else if (position == 3) {
                menuPopup.dismiss();
                // Opens the platform text page with id "14" and the given title.
                PlatformInstructionActivity.intentThere(AdAuctionActivity.this, "14", "广告规则");
            } else if (position == 4) {
                menuPopup.dismiss();
                myLoadingDialog.showDialog();
                serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
            }
        }
    };

    AdapterView.OnItemClickListener onItemClickListener_choicePrice = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Acts only when a dialog has been built in choicePrice; index i matches priceBean
            // because the dialog items were copied from it in order.
            if (choicePricePopup != null) {
                choicePricePopup.dismiss();
                txtChoicePrices.setText(priceBean.get(i).price);
            }
        }
    };


    /**
     * 计时
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // The task runs on a Timer thread, so it posts message 1 to handler, which calls
            // updateTime on the thread that owns the handler.
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Created without a Looper argument while the activity is constructed, so it binds to the main
     * thread's looper.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateTime();
                    break;
            }
        }
    };

    private ArrayList<Long> diffList = new ArrayList<>();

    private long nativeTime;
    private TimeUtil2 timeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; onEvent receives the FirstEvent posts.
        EventBus.getDefault().register(this);
        jingPaiPresenter = new JingPaiPresenter(this);
        serviceInfosPresneter = new ServiceInfosPresneter(this);
        advPayInfoPrensenter = new AdvPayInfoPrensenter(this);
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Users with getIsAgency() equal to 1 get their user name prefixed to the share
                // title; the text and link both embed the Base64 form of the returned content.
                ShareUtil.shareApp(AdAuctionActivity.this, LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来玩示例应用哦" : "邀请你来玩示例应用哦", "邀请你来玩示例应用哦" + "https://app.sample.example/share/t.html?s=" + Base64Util.encodeData(model.getContent()), "https://app.sample.example/share/t.html?s=" + Base64Util.encodeData(model.getContent()), "https://app.sample.example/share/images/i920170508081925.png");
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        // Requires the extra set by newIntent; without it datasList2 is null and the next line
        // throws.
        datasList2 = (AdvContentSonAdvJingPai) getIntent().getSerializableExtra("newsDetailContent");
        // Splits the increments on commas, so "5,10" becomes the two choices "5" and "10"; spaces
        // are kept as they are.
        String[] price = datasList2.getPricePlus().split(",");
        for (String p : price) {
            priceBean.add(new ChoiceMenuListViewBean(p));
        }
        // The order of these add calls is the position order used by onItemClickListener_menu.
        choiceMenuBeen.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBeen.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBeen.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBeen.add(new ChoiceMenuBean("广告规则", R.drawable.menu_guize));
        choiceMenuBeen.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        emojiUtils = new EmojiUtils();


        // initView must run after the record and priceBean are filled, because it reads
        // priceBean.get(0); timeUtil is created last but is first used in onResume.
        initView();
        initViewPager();
        timeUtil = new TimeUtil2();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, detaches each presenter from this view, and cancels the
        // countdown started in onResume.
        EventBus.getDefault().unregister(this);

        jingPaiPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        advPayInfoPrensenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    private void showTip() {
        // The dialog is built once and reused; the click listener is set again on each show.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("恭喜成功抢下该广告位，是否立即支付？", "");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Opens the order payment screen as type 8, using the key ID of the latest bid log
                // and the price parsed from txtNowPrice.
                Intent intent = new Intent(AdAuctionActivity.this, OrderPayActivity.class);
                intent.putExtra("TYPE_KEY", 8);
                intent.putExtra("KEYID_KEY", nativeAdvModel.getContent().getAdvJingPaiLog().getKeyID() + "");
                intent.putExtra("ORDERID_KEY", "");
                // The text was written by doubleToString with two decimals (for example
                // "1200.00"), so parseDouble reads it back.
                intent.putExtra("PRICE_KEY", Double.parseDouble(txtNowPrice.getText().toString()));
                startActivity(intent);
                finish();
            }
        });
    }


    //初始化viewpager
    private void initViewPager() {
        //		表情列表
        emojiBeanList = new ArrayList<>();
        // Pairs the image and name arrays by index, so initStr needs at least as many entries as
        // initImg.
        for (int i = 0; i < EmojiUtils.initImg.length; i++) {
            EmojiBean emojiBean = new EmojiBean();
            emojiBean.imgID = EmojiUtils.initImg[i];
            emojiBean.imgName = EmojiUtils.initStr[i];
            emojiBeanList.add(emojiBean);
        }

        fragments = new ArrayList<>();
        // All five pages share one emoji list, and each gets a page number from 1 to 5; the
        // indicator dots img1 to img5 match these pages.
        EmojiFragment emojiFragment = new EmojiFragment(emojiBeanList, 1);
        EmojiFragment emojiFragment2 = new EmojiFragment(emojiBeanList, 2);
        EmojiFragment emojiFragment3 = new EmojiFragment(emojiBeanList, 3);
        EmojiFragment emojiFragment4 = new EmojiFragment(emojiBeanList, 4);
        EmojiFragment emojiFragment5 = new EmojiFragment(emojiBeanList, 5);
        fragments.add(emojiFragment);
        fragments.add(emojiFragment2);
        fragments.add(emojiFragment3);
        fragments.add(emojiFragment4);
        fragments.add(emojiFragment5);
        mAdapter2 = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        };
        viewPager.setAdapter(mAdapter2);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Resets every dot, then marks only the selected page; an index above 4 would
                // leave every dot in the default style.
                img1.setBackgroundResource(R.drawable.guide_round_default);
                img2.setBackgroundResource(R.drawable.guide_round_default);
                img3.setBackgroundResource(R.drawable.guide_round_default);
                img4.setBackgroundResource(R.drawable.guide_round_default);
                img5.setBackgroundResource(R.drawable.guide_round_default);
                if (arg0 == 0) {
                    img1.setBackgroundResource(R.drawable.guide_round_current);
                } else if (arg0 == 1) {
                    img2.setBackgroundResource(R.drawable.guide_round_current);
                } else if (arg0 == 2) {
                    img3.setBackgroundResource(R.drawable.guide_round_current);
                } else if (arg0 == 3) {
                    img4.setBackgroundResource(R.drawable.guide_round_current);
                } else if (arg0 == 4) {
                    img5.setBackgroundResource(R.drawable.guide_round_current);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        // An "emoji,<name>" message appends the name to the trimmed text and re-renders it with
        // icons; a message whose comma split does not give exactly two parts is ignored.
        contentInfo = etxtContent.getText().toString().trim();
        if (event.getMsg().startsWith("emoji")) {
            if (event.getMsg().split(",").length == 2) {
                contentInfo += event.getMsg().split(",")[1];
                SpannableString spannableString = emojiUtils.getExpressionString(this, contentInfo, emojiBeanList);
                etxtContent.setText(spannableString);
                int curPosition = etxtContent.getSelectionStart();
                StringBuilder sb = new StringBuilder(etxtContent.getText().toString());
                sb.insert(curPosition, contentInfo);
                etxtContent.setText(spannableString);
                // Puts the caret after the added text, measured from the selection start read
                // after the first setText.
                etxtContent.setSelection(curPosition + contentInfo.length());
            }
        } else if (event.getMsg().equals("deleteEtxtContent")) {
            // Only a key-down DEL is sent; the EditText handles it like a keyboard backspace.
            etxtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the countdown only on the first resume with time left; when no time is left,
        // isFirst stays true and the ended text is set again on every resume.
        if (isFirst) {
            if (datasList2.getResidueTime() > 0) {
                timeUtil.startCountDown(datasList2.getResidueTime());
                isFirst = false;
                timeUtil.setGetTimeLisenter(new TimeUtil2.GetTimeLisenter() {
                    @Override
                    public void getTime(String time) {
                        // runOnUiThread moves the text update onto the main thread, which the
                        // views require.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Splits the time string on colons and labels the first three
                                // parts as hours, minutes and seconds, each coloured #FF3030; for
                                // example, "02:15:09" is shown as 02时15分09秒 after the prefix.
                                String[] a = time.split(":");
                                SpannableString spanStr = new SpannableString(a[0]);
                                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3030")), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SpannableStringBuilder multiworld = new SpannableStringBuilder();
                                SpannableString spanStr1 = new SpannableString(a[1]);
                                spanStr1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3030")), 0, spanStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SpannableString spanStr2 = new SpannableString(a[2]);
                                spanStr2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3030")), 0, spanStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                multiworld.append("距离结束还有：");
                                multiworld.append(spanStr);
                                multiworld.append("时");
                                multiworld.append(spanStr1);
                                multiworld.append("分");
                                multiworld.append(spanStr2);
                                multiworld.append("秒");
                                SpannableString ss3 = new SpannableString("设置文本颜色");
                                ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3030")), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtCountdown.setText(multiworld);
                            }
                        });
                    }
                });
            } else {
                txtCountdown.setText("距离结束还有： 已流拍");
            }
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);

        // Keeps the banner at 16:9: a width of 1080 gives a height of 607, since 607.5 is cut down
        // by the int cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topPicLayout.getLayoutParams();
        layoutParams.width = deviceWidth;
        layoutParams.height = (int) (deviceWidth * 0.5625);
        topPicLayout.setLayoutParams(layoutParams);

        Glide.with(this).load(datasList2.getAdvImg()).into(imgAdpic);

        txtAdName.setText(datasList2.getTitle());
        // All three prices are shown with two decimals; jingPaiSuceess later parses the
        // fixed-price text, and showTip parses the current-price text.
        txtNowPrice.setText(StringUtils.doubleToString(datasList2.getDangQianPrice(), 2) + "");
        txtStartPrice.setText(StringUtils.doubleToString(datasList2.getQiPaiPrice(), 2) + "");
        txtFixedPrice.setText(StringUtils.doubleToString(datasList2.getYiKouPrice(), 2) + "");
        titleCenter.setText("竞拍");
        txtChoicePrices.setText(priceBean.get(0).price);

        // Adds the chat fragment into the message area and registers this activity to show or hide
        // the input panel.
        auctionMsgFragment = AuctionMsgFragment.newInstance(datasList2.getKeyID(), datasList2.getChatRoomPaiQuan());
        auctionMsgFragment.setCallbacks(this);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_msg_content, auctionMsgFragment).commit();
        etxtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // Trimmed-empty text is consumed without sending; every action returns
                        // true, so no editor action falls through to default handling.
                        if (etxtContent.getText().toString().trim().equals("")) {

                            return true;
                        }
                        sendMessage(etxtContent.getText().toString().trim());
                        etxtContent.setText("");
                        return true;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void share() {
        // Sends the toString form of a ShareModel(13, true); the success callback set in onCreate
        // opens the share sheet.
        ShareModel shareModel = new ShareModel(13, true);
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    private void sendMessage(String contentInfo) {
        // Depends on AuctionMsgFragment having set msgFragment by the time a message is sent.
        auctionMsgFragment.msgFragment.sendMessage(contentInfo);
    }

    @Override
    public void onShowChatInputPanel() {
        llayoutChatEtxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCHatInputPanel() {
        llayoutChatEtxt.setVisibility(View.GONE);
    }

    // 获取到服务回调接口
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        // Closes the loading dialog opened from menu position 4, then opens the service chat.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // An error containing this phrase opens a dialog that offers feedback; any other error is
        // shown as a toast.
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }

    private void handleServiceOfflineDialog() {
        // A new dialog is built on each call; confirming opens FeedbackActivity and dismisses the
        // dialog.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }


    @Override
    public void jingPaiSuceess(AdvModel advModel) {
        // Stored before branching, so showTip can read the log key ID from this response.
        nativeAdvModel = advModel;
        myLoadingDialog.closeDialog();
        if (isAddPrice) {
            // Compares the new current price with the fixed price parsed from its text by exact
            // double equality; when they match, only the price text changes.
            if (advModel.getContent().getAdvJingPai().getDangQianPrice() == Double.parseDouble(txtFixedPrice.getText().toString())) {
                txtNowPrice.setText(StringUtils.doubleToString(advModel.getContent().getAdvJingPai().getDangQianPrice(), 2));
            } else {
                ToastUtil.showToastDebug("加价成功");
                txtNowPrice.setText(StringUtils.doubleToString(advModel.getContent().getAdvJingPai().getDangQianPrice(), 2));
                PriceFragment priceFragment = auctionMsgFragment.priceFragment;
                // Posts the value MD5Utils.md5 returns for the fixed marker into the chat, then
                // broadcasts the plain marker on EventBus; this activity's own onEvent ignores it
                // because the marker neither starts with "emoji" nor equals "deleteEtxtContent".
                sendMessage(MD5Utils.md5("AUCTION_PLUS_PRICE"));
                EventBus.getDefault().post(new FirstEvent("AUCTION_PLUS_PRICE"));

            }
        } else {
            // The fixed-price path shows the resulting price and then asks whether to pay.
            txtNowPrice.setText(StringUtils.doubleToString(advModel.getContent().getAdvJingPai().getDangQianPrice(), 2));
            showTip();


        }
    }

    @Override
    public void jingPaiFail(String error) {
        // Closes the loading dialog opened in addPrice or fixedPrice and shows the error as a long
        // toast.
        myLoadingDialog.closeDialog();
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void getPayInfoSuccess(PayModel payModel) {
        // Replaces the default PayContentModel with the response content.
        datas = payModel.getContent();
        LLog.d("getPayInfoSuccess", payModel);
    }

    @Override
    public void getPayInfoFail(String error) {
        LLog.e(TAG + error);
    }

    /**
     * 更新倒计时
     */
    private void updateTime() {
        try {
            // Seeds nativeTime from the residue time only while isFirst is still true; after
            // onResume clears the flag, no seeding happens here.
            if (isFirst) {
                nativeTime = datasList2.getResidueTime();
                isFirst = false;
            }

            // Steps down one second per call while above 1000 ms, so the value never goes below
            // 1000 ms by this path.
            if (nativeTime > 1000) {
                nativeTime -= 1000;
            }

            // Splits milliseconds into days, hours, minutes and seconds; for example, 90060000
            // gives 1 day, 1 hour, 1 minute and 0 seconds.
            long days = nativeTime / (1000 * 60 * 60 * 24);
            long hours = (nativeTime - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
            long minutes = (nativeTime - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
            long second = (nativeTime - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / (1000);
            String timestr = "距离结束还有: " + days + "天" + hours + "时" + minutes + "分" + second + "秒";
            txtCountdown.setText(timestr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
