/*
 * Shows one news item's detail and its reader comments. Launch extras set keyID, merchantID and
 * type. getNewsDetail fetches the item, renders its HTML body in a WebView, then initData loads
 * comments into the list. The user can post a comment, like the item, pick emoji and use a popup
 * menu to share, collect, report or contact. type decides both the menu entries built in initView
 * and how onItemClickListener reads a tapped position, so the two must list entries in the same
 * order. newsDetailModel stays null until the detail request succeeds, and later actions read it.
 */
package com.alrezo.ui.main.mine.seller.informationManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.adapter.EvaluteDetailsAdapter;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetUserView;
import com.alrezo.contract.IdCollectNewsView;
import com.alrezo.contract.LikeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.EmojiBean;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetUserPresenter;
import com.alrezo.presenter.IdCollectNewsPresenter;
import com.alrezo.presenter.LikePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.unkonow.EmojiFragment;
import com.alrezo.ui.main.unkonow.MerchantNoticeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.Constants;
import com.alrezo.utils.EmojiUtils;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.TokenUtil;
import com.alrezo.view.MyCollectGoodsDialog;
import com.alrezo.view.MyListView;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import easeui.ui.orderChat.OrderChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives presenter results through the collect, user lookup and like view callbacks. Emoji input
 * arrives separately as EventBus FirstEvent messages.
 */
public class ConsultationDetailsActivity extends BaseActivity implements IdCollectNewsView, GetUserView, LikeView {

    private static final String TAG = ConsultationDetailsActivity.class.getSimpleName();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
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
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.add_function)
    ImageView addFunction;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.etxt_content)
    EditText etxt_Content;
    @BindView(R.id.txt_send)
    TextView send;
    MyCollectGoodsDialog myCollectGoodsDialog;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.dianzan_num)
    TextView dianzanNum;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rlayout_emoji_content)
    RelativeLayout rlayoutEmojiContent;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.activity_consultation_details)
    LinearLayout activityConsultationDetails;
    /**
     * Comment page number sent to getNewsReviewList. It is 0 for the first load started from
     * getNewsDetail, and sendMessage resets it to 1 before reloading after a post.
     */
    private int page;

    private MyListView mList;
    private View headerView;
    /**
     * Copy of the comment box text kept by the TextWatcher. onEvent appends emoji tokens to it
     * before re-rendering the box.
     */
    private String contentInfo = "";

    /**
     * Emoji entries built in initView by index from EmojiUtils.initImg and initStr. dealExpression
     * looks up beans at the same index as the matching initStr entry, so the order must not
     * change.
     */
    List<EmojiBean> beans;
    List<Fragment> fragments;
    private LinearLayoutManager layoutManager;
    private EvaluteDetailsAdapter mAdapter;
    private ChoiceMenuPopup popup;
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private IdCollectNewsPresenter idCollectNewsPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private GetUserPresenter getUserPresenter;
    private LikePresenter likePresenter;

    public static final String KEYID_KEY = "KEYID_KEY";
    public static final String MERCHANTID_KEY = "MERCHANTID_KEY";
    private static String TYPE_KEY = "TYPE_KEY";
    /**
     * Request code for the edit screen started from the type 1 menu. A RESULT_OK return closes
     * this activity.
     */
    private static final int REQUEST_CODE_EDIT_DETAIL = 1023;
    private int keyID;
    private int merchantID;
    /**
     * Read from the launch intent. 0 and 1 each get their own menu. Any other value leaves the
     * menu empty, and taps on it do nothing.
     */
    private int type = 0;
    /**
     * Parsed detail response. It is null until getNewsDetail succeeds with a non-null createtime
     * on its content, and it is never set when merchantID is 0.
     */
    private NewsDetailModel newsDetailModel;


    /**
     * Starts this screen with the three values that onCreate reads back. A missing extra reads as
     * 0, and a merchantID of 0 means no detail is fetched.
     */
    public static void intentThere(Context context, int KeyID, int MerchantID, int TYPE) {
        Intent intent = new Intent(context, ConsultationDetailsActivity.class);
        intent.putExtra(KEYID_KEY, KeyID);
        intent.putExtra(MERCHANTID_KEY, MerchantID);
        intent.putExtra(TYPE_KEY, TYPE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_details);
        ButterKnife.bind(this);
        // Registration lets onEvent receive emoji picks. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        idCollectNewsPresenter = new IdCollectNewsPresenter(this);
        // The share presenter's callback Base64-encodes the returned content into the share link.
        // It builds the invitation title from the loaded news title, prefixed with the user name
        // when the logged-in user's isAgency flag is 1. It then hands title, text, link and news
        // image to ShareUtil.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String str = Base64Util.encodeData(baseModel.getContent());
                String contentTitle;
                if (LauncherActivity.userBean.content.getIsAgency() == 1) {
                    contentTitle = LauncherActivity.userBean.content.userName + "邀请你来浏览农业资讯《" + newsDetailModel.getContent().getTitle() + "》";
                } else {
                    contentTitle = "邀请你来浏览农业资讯《" + newsDetailModel.getContent().getTitle() + "》";
                }
                ShareUtil.shareApp(contentTitle, "快来浏览农业资讯《" + newsDetailModel.getContent().getTitle() + "》啦https://share.example/t.html?s=" + str, "https://share.example/t.html?s=" + str, newsDetailModel.getContent().getNewsImg());
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });
        getUserPresenter = new GetUserPresenter(this);
        likePresenter = new LikePresenter(this);
        // All three extras default to 0 when absent, which selects the type 0 menu and skips the
        // detail fetch.
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        // Must run after type is read, because initView builds the menu entries from it.
        initView();
    }

    @OnClick(R.id.txt_send)
    void send() {
        sendMessage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in onCreate and detaches every presenter
        // created there, so the four registrations are paired one to one.
        EventBus.getDefault().unregister(this);
        idCollectNewsPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        getUserPresenter.detachPresenter();
        likePresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit request closes this screen. Cancelled or unknown
        // results leave it showing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_DETAIL:
                    finish();
                    break;
            }
        }

    }

    /**
     * Hides the soft keyboard first, then toggles the emoji panel between GONE and VISIBLE. A
     * panel that is INVISIBLE is left unchanged.
     */
    @OnClick(R.id.emoji)
    void emojies() {
        //隐藏键盘
        ScreenUtils.hideSoftInput(this);
        if (rlayoutEmojiContent.getVisibility() == View.GONE) {
            rlayoutEmojiContent.setVisibility(View.VISIBLE);
        } else if (rlayoutEmojiContent.getVisibility() == View.VISIBLE) {
            rlayoutEmojiContent.setVisibility(View.GONE);
        }
    }

    /**
     * A second clickable view posts the comment through the same sendMessage path as the send
     * button.
     */
    @OnClick(2131296665)
    void sendEmoji() {
        sendMessage();
    }

    /**
     * 发送评论
     */
    private void sendMessage() {
        // Checks run in order: an empty box shows a toast, a stored userID of 0 opens the login
        // screen, and a detail not yet loaded shows a data error. Only when all pass is the
        // request built.
        if (TextUtils.isEmpty(etxt_Content.getText().toString())) {
            Toast.makeText(ConsultationDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0) == 0) {
                Toast.makeText(ConsultationDetailsActivity.this, "你没有评论权限，请登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(ConsultationDetailsActivity.this, LoginActivity.class));
                return;
            }
            if (newsDetailModel == null) {
                Toast.makeText(ConsultationDetailsActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
            // The key sent is the one from the loaded detail, not the keyID launch extra. This is
            // why the null check above is required.
            map.put("keyID", "" + newsDetailModel.getContent().getKeyID());
            map.put("content", etxt_Content.getText().toString());

            // Unlike the detail and list requests, posting a comment carries the token header.
            NetWorkUtils.post().url(Constants.BASE_URL + "news/reviewNews.do")
                    .params(map)
                    .addHeader("token", TokenUtil.getToken())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(ConsultationDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("qqq", response + "：：：：评论提交成功");
                            // isJson 0 means success. The box is cleared and the list emptied, and
                            // comments are refetched from page 1 so the new comment appears.
                            // isJson 1 shows the server's error field, and any other result is
                            // silently ignored.
                            if (GsonUtils.isJson(response) == 0) {
                                Toast.makeText(ConsultationDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                etxt_Content.setText("");
                                page = 1;
                                if (mAdapter != null) mAdapter.clear();
                                initData();
                            } else if (GsonUtils.isJson(response) == 1) {
                                Gson gson = new Gson();
                                BaseBean baseBean = gson.<BaseBean>fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                Toast.makeText(ConsultationDetailsActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.title_right)
    void right() {
        // The popup is built once, on first tap, around the choiceMenuBean list that initView
        // filled. Later taps reuse it.
        if (popup == null) {
            popup = new ChoiceMenuPopup(this, onItemClickListener, choiceMenuBean);
        }
        // x is deviceWidth minus 120dp, and y is 40dp plus the status bar height. For example, at
        // 1080px wide and density 3, x = 1080 - 360 = 720 and y = 120 plus the status bar height.
        popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120),
                ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }

    @OnClick(R.id.img_like)
    void like() {
        // Without a loaded user the tap is ignored silently. The like is sent for the keyID launch
        // extra.
        if (LauncherActivity.userBean != null && LauncherActivity.userBean.content != null) {
            likePresenter.like_news(LauncherActivity.userBean.content.userID, keyID);
        }
    }

    /**
     * Builds five emoji pages numbered 1 to 5 that share the same beans list. beans must already
     * be filled, which initView does before calling this.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        EmojiFragment fragment1 = new EmojiFragment(beans, 1);
        EmojiFragment fragment2 = new EmojiFragment(beans, 2);
        EmojiFragment fragment3 = new EmojiFragment(beans, 3);
        EmojiFragment fragment4 = new EmojiFragment(beans, 4);
        EmojiFragment fragment5 = new EmojiFragment(beans, 5);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        mAdapter2 = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        };
        viewPager.setAdapter(mAdapter2);
    }

    /**
     * Pager adapter that serves the five emoji fragments held in fragments.
     */
    FragmentPagerAdapter mAdapter2;

    /**
     * Menu entries shown by the popup. Their index is the position i that onItemClickListener
     * switches on.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // 菜单项顺序与 initView 中 choiceMenuBean 的添加顺序一致
            if (type == 0) {
                switch (i) {
                    case 0:
                        popup.dismiss();
                        startActivity(new Intent(ConsultationDetailsActivity.this, MainActivity.class));
                        finish();
                        break;
                    case 1:
                        // Share does not dismiss the popup. It sends the share model's string form
                        // to the QR code presenter, and the result arrives in the callback set up
                        // in onCreate, which starts the share.
                        ShareModel shareModel = new ShareModel(6, true);
                        shareModel.setMerchantID(newsDetailModel.getContent().getMerchantID());
                        shareModel.setKeyID(newsDetailModel.getContent().getKeyID());
                        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                        break;
                    case 2:
                        popup.dismiss();
                        if (LauncherActivity.userBean == null) {
                            startActivity(new Intent(ConsultationDetailsActivity.this, LoginActivity.class));
                            break;
                        }
                        // Collect sends the keyID and merchantID launch extras along with the
                        // logged-in user's id.
                        idCollectNewsPresenter.IdCollectNews(LauncherActivity.userBean.content.userID, keyID, merchantID, 0);
                        break;
                    case 3:
                        popup.dismiss();
                        startActivity(new Intent(ConsultationDetailsActivity.this, MessageManagerActivity.class));
                        break;
                    case 4:
                        Intent intentReport = new Intent(ConsultationDetailsActivity.this, ReportActivity.class);
                        Bundle bundleReport = new Bundle();
                        // Report passes the whole detail model plus refTypeID 5 and the loaded
                        // item's key id.
                        bundleReport.putSerializable("NEWSDETAILMODEL_KEY", newsDetailModel);
                        intentReport.putExtras(bundleReport);
                        intentReport.putExtra("refTypeID", 5);
                        intentReport.putExtra("refKeyID", newsDetailModel.getContent().getKeyID());
                        startActivity(intentReport);
                        break;
                    case 5:
                        MerchantNoticeActivity.IntentThere(ConsultationDetailsActivity.this, newsDetailModel.getContent().getMerchantNotice(), "展家公告");
                        break;
                    case 6:
                        PlatformInstructionActivity.intentThere(ConsultationDetailsActivity.this, "15", "展位规则");
                        break;
                    case 7:
                        // Contact merchant looks up the merchant user. getUserSuccess then opens a
                        // chat with that user.
                        if (newsDetailModel != null && newsDetailModel.getContent() != null) {
                            getUserPresenter.getUser(newsDetailModel.getContent().getMerchantID());
                        } else {
                            ToastUtil.showToast("无法获取展家信息");
                        }
                        break;
                    case 8:
                        if (callPhoneDialogFragment == null) {
                            callPhoneDialogFragment = new CallPhoneDialogFragment();
                        }
                        callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                        break;
                }
            } else if (type == 1) {
                switch (i) {
                    case 0:
                        popup.dismiss();
                        startActivity(new Intent(ConsultationDetailsActivity.this, MainActivity.class));
                        finish();

                        break;
                    case 1:
                        ShareModel shareModel = new ShareModel(6, true);
                        shareModel.setMerchantID(newsDetailModel.getContent().getMerchantID());
                        shareModel.setKeyID(newsDetailModel.getContent().getKeyID());
                        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                        break;
                    case 2:
                        popup.dismiss();
                        startActivity(new Intent(ConsultationDetailsActivity.this, MessageManagerActivity.class));
                        break;
                    case 3:
                        // Edit opens CreateInformationActivity for result with the key and loaded
                        // model. A RESULT_OK return finishes this screen in onActivityResult.
                        Intent intent = CreateInformationActivity.newIntent(ConsultationDetailsActivity.this, keyID, newsDetailModel);
                        startActivityForResult(intent, REQUEST_CODE_EDIT_DETAIL);
                        break;
                    case 4:
                        if (callPhoneDialogFragment == null) {
                            callPhoneDialogFragment = new CallPhoneDialogFragment();
                        }
                        callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                        break;
                }
            }
        }
    };

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        // Clears earlier entries so a repeated call does not duplicate menu items.
        if (choiceMenuBean.size() > 0) {
            choiceMenuBean.clear();
        }
        if (type == 0) {
            choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
            choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
            choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
            choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
            choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
            choiceMenuBean.add(new ChoiceMenuBean("展家公告", R.drawable.menu_jianjie));
            choiceMenuBean.add(new ChoiceMenuBean("展位规则", R.drawable.menu_guize));
            choiceMenuBean.add(new ChoiceMenuBean("联系展家", R.drawable.menu_contact));
            choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        } else if (type == 1) {
            choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
            choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
            choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
            choiceMenuBean.add(new ChoiceMenuBean("编辑", R.drawable.mune_edit));
            choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        }

        beans = new ArrayList<>();
        // The loop length comes from initImg while initStr is read at the same index, so initStr
        // must be at least as long.
        for (int i = 0; i < EmojiUtils.initImg.length; i++) {
            EmojiBean bean = new EmojiBean();
            bean.imgID = EmojiUtils.initImg[i];
            bean.imgName = EmojiUtils.initStr[i];
            beans.add(bean);
        }


        // Tapping the text box hides the emoji panel so the keyboard and panel do not both show.
        etxt_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlayoutEmojiContent.getVisibility() == View.VISIBLE)
                    rlayoutEmojiContent.setVisibility(View.GONE);
            }
        });
        etxt_Content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps contentInfo equal to the box text and shows the send button only while the
                // text is non-empty.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    contentInfo = charSequence.toString();
                    if (send.getVisibility() == View.GONE) {
                        send.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentInfo = "";
                    if (send.getVisibility() == View.VISIBLE) {
                        send.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initViewPager();


        mList = (MyListView) findViewById(R.id.recycler_view_home_fisheries);

        // With merchantID 0 nothing is fetched. newsDetailModel then stays null, and comment and
        // menu actions that check it report a data error.
        if (merchantID != 0) {
            getNewsDetail();
        }


        layoutManager = new LinearLayoutManager(this);


    }


    /**
     * Called only after a successful detail parse. It fills the title bar, heading, time, view
     * count and like count, and loads the HTML body.
     */
    private void setViewDatas() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the comment
        // box stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        titleCenter.setText(newsDetailModel.getContent().getTitle());
        title.setText(newsDetailModel.getContent().getTitle());
        time.setText(newsDetailModel.getContent().getCreatetime());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//让WebView支持可以执行的JavaScript脚本
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        webSettings.setBuiltInZoomControls(false);//关闭内置缩放控件
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Links tapped in the article load inside this same WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The body is a raw HTML string loaded with no base URL, so relative links in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, newsDetailModel.getContent().getContent(), "text/html", "utf-8", null);
        number.setText("" + newsDetailModel.getContent().getViewNum());
        dianzanNum.setText("" + newsDetailModel.getContent().getFavourNum());
        // Both specs are UNSPECIFIED with size 0, so the WebView is measured at its natural
        // content size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
// 重新测量
        webView.measure(w, h);
    }


    /**
     * Sends the stored userID, which is 0 when logged out, plus the keyID and merchantID extras.
     * No token header is sent.
     */
    private void getNewsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("keyID", "" + keyID);
        map.put("merchantID", "" + merchantID);
        LLog.d("getNewsDetailparam", map.toString());
        NetWorkUtils.post().url(Constants.BASE_URL + "news/getNewsDetails.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ConsultationDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("getNewsDetailonResponse", response);
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            newsDetailModel = gson.<NewsDetailModel>fromJson(response, new TypeToken<NewsDetailModel>() {
                            }.getType());

                            // A parsed model without a createtime counts as bad data. Otherwise
                            // setViewDatas must run before initData, since both read the parsed
                            // model.
                            if (newsDetailModel != null && newsDetailModel.getContent().getCreatetime() != null) {
                                setViewDatas();
                                initData();
                            } else {
                                Toast.makeText(ConsultationDetailsActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                            }

                        } else if (GsonUtils.isJson(response) == 1) {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.<BaseBean>fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                            Toast.makeText(ConsultationDetailsActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Fetches one page of comments for the loaded item's key using the page field. Each non-empty
     * result is appended to the adapter, so callers must clear it first when starting over, as
     * sendMessage does.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        map.put("keyID", "" + newsDetailModel.getContent().getKeyID());
        map.put("page", "" + page);

        NetWorkUtils.post().url(Constants.BASE_URL + "news/getNewsReviewList.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ConsultationDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("qqq", response + "::::::评论列表");
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            BaseListBean baseListBean = gson.<BaseListBean>fromJson(response, new TypeToken<BaseListBean>() {
                            }.getType());
                            // An empty page shows an "all loaded" toast and leaves the list as it
                            // is.
                            if (baseListBean.content.size() > 0) {
                                // The adapter is created lazily on the first non-empty page, with
                                // beans so it can render emoji, and attached to mList. Later pages
                                // append and notify.
                                if (mAdapter == null) {
                                    mAdapter = new EvaluteDetailsAdapter(ConsultationDetailsActivity.this, beans);
                                    mAdapter.addItem(baseListBean.content);
                                    mList.setAdapter(mAdapter);
                                } else {
                                    mAdapter.addItem(baseListBean.content);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(ConsultationDetailsActivity.this, "数据已经加载完", Toast.LENGTH_SHORT).show();
                            }

                        } else if (GsonUtils.isJson(response) == 1) {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.<BaseBean>fromJson(response, new TypeToken<BaseBean>() {
                            }.getType());
                            Toast.makeText(ConsultationDetailsActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns str with every known bracketed emoji token replaced by an image. The pattern matches
     * "[" followed by one or more non-"]" characters and a closing "]", so "ab[x]c" yields the
     * match "[x]" at 2 to 5. Any exception is swallowed, and the string comes back with whatever
     * spans were set so far.
     */
    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {

        }
        return spannableString;
    }

    /**
     * For each regex match at or after start, scans initStr for an exact match. On a hit it
     * decodes the same-index bean's image, scales it to 43dp square and spans it over the token.
     * For "hi[x]" the span covers 2 to 5. Unknown tokens stay plain text, and getExpressionString
     * passes 0, so every match is considered.
     */
    private void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            for (int i = 0; i < EmojiUtils.initImg.length; i++) {
                if (key.equals(EmojiUtils.initStr[i])) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), beans.get(i).imgID);
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            ScreenUtils.dip2px(this, 43), ScreenUtils.dip2px(this, 43), true);

                    ImageSpan imageSpan = new ImageSpan(bitmap);
                    int end = matcher.start() + key.length();
                    spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

        }

    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        LLog.d("onEvent接收");
        // A message of "emoji,<token>" appends the token to contentInfo and re-renders the whole
        // box with image spans. A message splitting into other than two parts is ignored.
        if (event.getMsg().startsWith("emoji")) {
            if (event.getMsg().split(",").length == 2) {
                contentInfo += event.getMsg().split(",")[1];
                SpannableString spannableString = getExpressionString(this, contentInfo);
                etxt_Content.setText(spannableString);
                int curPosition = etxt_Content.getSelectionStart();
                StringBuilder builder = new StringBuilder(etxt_Content.getText().toString());
                builder.insert(curPosition, contentInfo);
                etxt_Content.setText(spannableString);
                // The cursor is placed at the rendered text's length plus the selection start read
                // after setText.
                etxt_Content.setSelection(contentInfo.length() + curPosition);
            }
        } else if (event.getMsg().equals("deleteEtxtContent")) {
            etxt_Content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL));
        }
    }

    @Override
    public void idCollectNewsSuccess(BaseModel baseModel) {
        // A result of "success" shows the collected message. Any other result shows the server
        // error text. Both cases build a new dialog each time.
        if (baseModel.getResult().equals("success")) {
            myCollectGoodsDialog = new MyCollectGoodsDialog(this, "收藏成功!");
            myCollectGoodsDialog.showDialog();
            myCollectGoodsDialog.closeDialog();
        } else {
            myCollectGoodsDialog = new MyCollectGoodsDialog(this, baseModel.getError());
            myCollectGoodsDialog.showDialog();
            myCollectGoodsDialog.closeDialog();
        }
    }

    @Override
    public void idCollectNewsFail(String errorMsg) {
        myCollectGoodsDialog = new MyCollectGoodsDialog(this, errorMsg);
        myCollectGoodsDialog.showDialog();
        myCollectGoodsDialog.closeDialog();
    }

    @Override
    public void getUserSuccess(UserBean userBean) {
        // Opens an order chat with the looked-up user, passing the id as a string plus name and
        // image.
        OrderChatActivity.intentThere(this, 1, userBean.content.userID + "", userBean.content.userName,
                userBean.content.userImage, Constants.CHAT_KIND_UNKNOW, false, null);
    }

    @Override
    public void getUserFail(String errorMsg) {
        // Shows a fixed "error" text. errorMsg is not displayed.
        ToastUtil.showToast("error");
    }

    @Override
    public void likeSuccess(String result) {
        if (result.equals("success")) {
            // Shows the loaded favour count plus one, so a stored count of 12 displays 13.
            // newsDetailModel itself is not changed.
            dianzanNum.setText("" + (newsDetailModel.getContent().getFavourNum() + 1));
        } else {
            ToastUtil.showToast(result);
        }
    }

    @Override
    public void likeFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

}
