/*
 * Shows one news item (title, time, HTML body in a WebView, view and like counts) and loads its
 * comment list, where the user can post comments whose bracketed emoji codes are drawn as images.
 * onCreate binds the views, builds presenters whose callbacks drive the flow: the detail callback
 * stores newsDetailModel, fills the views and then requests comments, and a posted comment resets
 * to page 1, clears the adapter and reloads. The title-bar menu depends on the type extra (0 or
 * 1), and the same position means a different action in each, so the list built in initView and
 * the branches in right() must stay in step. Emoji picks and delete requests arrive over EventBus,
 * so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.EvaluteDetailsAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.contract.IdCollectNewsView;
import com.alrezo.tornado.contract.LikeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.NewsDetailModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetNewsDetailsPresenter;
import com.alrezo.tornado.presenter.GetNewsReviewListPresenter;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.presenter.IdCollectNewsPresenter;
import com.alrezo.tornado.presenter.LikePresenter;
import com.alrezo.tornado.presenter.ReviewNewsPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.unkonow.EmojiFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.EmojiUtils;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyCollectGoodsDialog;
import com.alrezo.tornado.view.MyListView;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.alrezo.tornado.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 资讯详情
 * */
@Deprecated
public class ConsultationDetailsActivity extends BaseDartBarActivity implements IdCollectNewsView, GetUserView, LikeView {


    public static final String KEYID_KEY = "KEYID_KEY";
    public static final String MERCHANTID_KEY = "MERCHANTID_KEY";
    /**
     * Extra key for the menu type; newIntent writes it and onCreate reads it back with a default
     * of 0.
     */
    private static String TYPE_KEY = "TYPE_KEY";
    /**
     * ID of the news item from the launching intent (default 0); used for the detail fetch, like,
     * collect and edit requests.
     */
    private int keyID;
    /**
     * Merchant ID from the intent; when it is 0, initView never requests the detail, so the screen
     * stays empty.
     */
    private int merchantID;
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    TextView title;
    TextView time;
    WebView webView;
    TextView number;
    ImageView imgLike;
    TextView dianzanNum;
    TextView txtComment;
    private GetNewsDetailsPresenter mGetNewsDetailsPresenter;
    private EvaluteDetailsAdapter mAdapter;
    /**
     * Mirror of the comment box text, kept up to date by the TextWatcher; emoji events append
     * their code to it and redraw the box from it.
     */
    private String contentInfo = "";
    LinearLayoutManager layoutManager;
    /**
     * Emoji entries built in initView by index from EmojiUtils.initImg and initStr, so
     * beans.get(i) matches initStr[i]; dealExpression relies on that matching index.
     */
    List<EmojiBean> beans;
    List<Fragment> fragments;
    FragmentPagerAdapter mAdapter2;
    ViewPager viewPager;
    EditText etxt_Content;
    ImageView emoji;
    ImageView addFunction;
    TextView send;
    ImageView img1, img2, img3, img4, img5;
    RelativeLayout rlayoutEmojiContent;
    LinearLayout activityConsultationDetails;
    private View headerView;

    private IdCollectNewsPresenter idCollectNewsPresenter;
    MyCollectGoodsDialog myCollectGoodsDialog;
    private GetUserPresenter getUserPresenter;
    private LikePresenter likePresenter;
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private NewsDetailModel newsDetailModel;
    private MyListView mList;

    private GetNewsReviewListPresenter mGetNewsReviewListPresenter;
    private ReviewNewsPresenter mReviewNewsPresenter;
    /**
     * Comment page number passed to the review-list request; it starts at the int default 0 and is
     * set to 1 only when comments are reloaded after a post.
     */
    private int page;


    /**
     * Menu set selector from the intent: 0 builds the nine-item menu, 1 the five-item menu, and
     * any other value leaves the menu empty and makes taps do nothing.
     */
    private int type = 0;
    /**
     * Menu rows handed to the popup when it is first built; a row's position here is the position
     * handled in right().
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    /**
     * Created on first use by either menu's contact-platform item and reused after that.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;

    /**
     * Packs the news ID, merchant ID and menu type under the keys that onCreate reads back.
     */
    public static Intent newIntent(Context packageContext, int keyID, int merchantID, int type) {
        Intent intent = new Intent(packageContext, ConsultationDetailsActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(MERCHANTID_KEY, merchantID);
        intent.putExtra(TYPE_KEY, type);

        return intent;
    }

    /**
     * Builds the intent with newIntent and starts this screen from the given context.
     */
    public static void intentThere(Context context, int KEYID, int MERCHANTID, int type) {
        Intent intent = newIntent(context, KEYID, MERCHANTID, type);
        context.startActivity(intent);
    }


    private static final String TAG = ConsultationDetailsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound first, presenters are built next, and the extras are read
        // before initView, because initView branches on type and merchantID and may call
        // getNewsDetail, which needs mGetNewsDetailsPresenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_details);

        initViews();

        // Registers for FirstEvent so onEvent receives emoji picks and delete requests from the
        // emoji pages.
        EventBus.getDefault().register(this);
        idCollectNewsPresenter = new IdCollectNewsPresenter(this);
        // Share flow: the menu's share item asks for a code, and on success the returned content
        // is Base64-encoded and appended to the share link, with the news title in the text and
        // the news image as the thumbnail.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String str = Base64Util.encodeData(baseModel.getContent());
                ShareUtil.shareLinkWithCommon(ConsultationDetailsActivity.this, "邀请你来浏览农业资讯《" + newsDetailModel.getContent().getTitle() + "》",
                        "快来浏览农业资讯《" + newsDetailModel.getContent().getTitle() + "》啦https://share.example/t.html?s=" + str, "https://share.example/t.html?s=" + str, newsDetailModel.getContent().getNewsImg());
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.d(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
            }
        });
        getUserPresenter = new GetUserPresenter(this);
        likePresenter = new LikePresenter(this);
        mGetNewsDetailsPresenter = new GetNewsDetailsPresenter(this, new AbstractBaseView<NewsDetailModel>() {
            @Override
            public void onSuccess(NewsDetailModel newsDetailModel1) {
                // The model is stored before the check, so a rejected model is still non-null for
                // sendMessage and the menu actions.
                newsDetailModel = newsDetailModel1;
                // A null model or one without a creation time is treated as bad data, and nothing
                // is shown.
                if (newsDetailModel == null || newsDetailModel.getContent().getCreatetime() == null) {
                    ToastUtil.showToastError("数据异常");
                } else {
                    // setViewDatas runs before initData because initData reads the news ID from
                    // the model to request the first comment page.
                    setViewDatas();
                    initData();

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToastError(errorMessage);
            }
        });
        mGetNewsReviewListPresenter = new GetNewsReviewListPresenter(this, new AbstractBaseView<BaseListBean>() {
            @Override
            public void onSuccess(BaseListBean model) {
                // An empty page only shows the "all loaded" toast. The first non-empty page
                // creates the adapter with the emoji list and attaches it; later pages are
                // appended, so a page of 10 and then one of 5 gives 15 rows.
                if (model.content.size() > 0) {
                    if (mAdapter == null) {

                        mAdapter = new EvaluteDetailsAdapter(ConsultationDetailsActivity.this, beans);
                        mAdapter.addItem(model.content);
                        mList.setAdapter(mAdapter);

                    } else {
                        mAdapter.addItem(model.content);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast("数据已经加载完");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
        // After a successful post the box is cleared, page goes back to 1 and the adapter is
        // emptied rather than replaced, so the reload lands in the append branch above and the
        // list shows the new comment.
        mReviewNewsPresenter = new ReviewNewsPresenter(this, new AbstractBaseView<AbsBaseModel<String>>() {
            @Override
            public void onSuccess(AbsBaseModel<String> model) {
                ToastUtil.showToast("评论成功");
                etxt_Content.setText("");
                page = 1;
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                initData();
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.showToastError(errorMessage);
            }
        });


        // Missing extras default to 0; a merchant ID of 0 stops the detail fetch in initView.
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);
        type = getIntent().getIntExtra(TYPE_KEY, 0);


        initView();
    }

    /**
     * Send button handler; it shares sendMessage with the emoji panel's send button.
     */
    void send() {
        sendMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        idCollectNewsPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        getUserPresenter.detachPresenter();
        likePresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen (type 1, menu position 3) closes this
        // screen; other results and codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_DETAIL) {
                finish();
            }
        }
    }

    /**
     * 表情
     */
    void emojies() {
        // The keyboard is hidden first so it and the emoji panel are not both open; only GONE and
        // VISIBLE are toggled, and an INVISIBLE panel is left as it is.
        ScreenUtils.hideSoftInput(this);
        if (rlayoutEmojiContent.getVisibility() == View.GONE) {
            rlayoutEmojiContent.setVisibility(View.VISIBLE);
        } else if (rlayoutEmojiContent.getVisibility() == View.VISIBLE) {
            rlayoutEmojiContent.setVisibility(View.GONE);
        }
    }

    /**
     * 发送表情
     */
    void sendEmoji() {

        sendMessage();

    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // Checks run in order: empty text, then login (which opens the login screen), then a
        // loaded detail. Only when all pass is the comment posted, using the news ID from the
        // model rather than the intent.
        if (TextUtils.isEmpty(etxt_Content.getText().toString())) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FengSettings.isLogin()) {
            Toast.makeText(this, "你没有评论权限，请登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginV2Activity.class));
            return;
        }
        if (newsDetailModel == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        mReviewNewsPresenter.reviewNews(newsDetailModel.getContent().getKeyID(), etxt_Content.getText().toString());

    }

    void right() {

        // The popup is built once on the first tap and reused, so it keeps the choiceMenuBean list
        // and the type-based handling from that first build.
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(ConsultationDetailsActivity.this, choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu pop, BaseQuickAdapter adapter, View view, int position) {
                    // Type 0 menu: positions 0 to 8 match the nine rows that initView adds for
                    // type 0.
                    if (type == 0) {
                        switch (position) {
                            case 0://首页
                                startActivity(MainActivity.newIntent(ConsultationDetailsActivity.this));
                                finish();
                                break;
                            case 1://分享
                                // The share model's string form is sent for a code; the reply is
                                // handled by the GenerateQRCodeView callback set up in onCreate.
                                ShareModel shareModel = new ShareModel(6);
                                shareModel.setMerchantID(newsDetailModel.getContent().getMerchantID());
                                shareModel.setKeyID(newsDetailModel.getContent().getKeyID());
                                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                                break;
                            case 2://收藏
                                // Collecting needs a logged-in user; without one the login screen
                                // opens. The request uses the intent's keyID and merchantID.
                                if (FengViewModel.getUserBean() == null) {
                                    startActivity(new Intent(ConsultationDetailsActivity.this, LoginV2Activity.class));
                                    break;
                                }
                                idCollectNewsPresenter.IdCollectNews(FengViewModel.getUserBean().getUserID(), keyID, merchantID, 0);
                                break;
                            case 3://信息
                                startActivity(new Intent(ConsultationDetailsActivity.this, MessageManagerActivity.class));
                                break;
                            case 4://举报
                                // The report screen gets the whole detail model as a Serializable
                                // extra, plus the reference type and the news ID.
                                Intent reportIntent = new Intent(ConsultationDetailsActivity.this, ReportActivity.class);
                                Bundle reportExtras = new Bundle();
                                reportExtras.putSerializable("NEWSDETAILMODEL_KEY", newsDetailModel);
                                reportIntent.putExtras(reportExtras);
                                reportIntent.putExtra("refTypeID", 5);
                                reportIntent.putExtra("refKeyID", newsDetailModel.getContent().getKeyID());
                                startActivity(reportIntent);
                                break;
                            case 5://展家公告
                                startActivity(WebViewActivity.newIntent(ConsultationDetailsActivity.this, "展家公告", newsDetailModel.getContent().getMerchantNotice()));
                                break;
                            case 6://展位规则
                                startActivity(WebViewActivity.newIntent(ConsultationDetailsActivity.this, 15, "展位规则"));
                                break;
                            case 7://联系展家
                                // Asks for the merchant's user record only when the detail is
                                // loaded; getUserSuccess does nothing with the result.
                                if (newsDetailModel != null && newsDetailModel.getContent() != null)
                                    getUserPresenter.getUser(newsDetailModel.getContent().getMerchantID());
                                else
                                    ToastUtil.showToast("无法获取展家信息");

                                break;
                            case 8://联系平台
                                if (callPhoneDialogFragment == null) {
                                    callPhoneDialogFragment = new CallPhoneDialogFragment();
                                }
                                callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                                break;
                        }
                    } else if (type == 1) {

                        // Type 1 menu: positions 0 to 4 match the five rows that initView adds for
                        // type 1; the edit item at 3 uses a request code so onActivityResult can
                        // close this screen.
                        if (position == 0) {
                            startActivity(MainActivity.newIntent(ConsultationDetailsActivity.this));
                            finish();
                        } else if (position == 1) {
                            ShareModel shareModel = new ShareModel(6);
                            shareModel.setMerchantID(newsDetailModel.getContent().getMerchantID());
                            shareModel.setKeyID(newsDetailModel.getContent().getKeyID());
                            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                        } else if (position == 2) {
                            startActivity(new Intent(ConsultationDetailsActivity.this, MessageManagerActivity.class));
                        } else if (position == 3) {
                            Intent intent = CreateInformationActivity.newIntent(ConsultationDetailsActivity.this, keyID, newsDetailModel);
                            startActivityForResult(intent, REQUEST_CODE_EDIT_DETAIL);

                        } else if (position == 4) {
                            if (callPhoneDialogFragment == null) {
                                callPhoneDialogFragment = new CallPhoneDialogFragment();
                            }
                            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                        }
                    }
                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(titleRight);

    }

    /**
     * Request code tying the edit screen's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_DETAIL = 1023;


    /**
     * 点赞
     */
    void like() {
        // Liking needs a user with a non-zero ID; otherwise the tap does nothing and shows no
        // message. The result arrives in likeSuccess or likeFail.
        if (FengViewModel.getUserBean() != null && FengViewModel.getUserBean().getUserID() != 0) {
            likePresenter.like_news(FengViewModel.getUserBean().getUserID(), keyID);
        }
    }

    private void initViewPager() {
        // Five emoji pages numbered 1 to 5 share the beans list, so beans must be built first;
        // initView does this before calling here.
        fragments = new ArrayList<>();
        EmojiFragment emojiFragment1 = new EmojiFragment(beans, 1);
        EmojiFragment emojiFragment2 = new EmojiFragment(beans, 2);
        EmojiFragment emojiFragment3 = new EmojiFragment(beans, 3);
        EmojiFragment emojiFragment4 = new EmojiFragment(beans, 4);
        EmojiFragment emojiFragment5 = new EmojiFragment(beans, 5);

        fragments.add(emojiFragment1);
        fragments.add(emojiFragment2);
        fragments.add(emojiFragment3);
        fragments.add(emojiFragment4);
        fragments.add(emojiFragment5);


        // Pages come straight from the fragments list by position, so the page count is the list
        // size.
        mAdapter2 = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(mAdapter2);
    }


    /**
     * 返回
     */
    void back() {
        finish();
    }

    private void initView() {
        // The menu list is cleared first so that running this again does not add the rows twice.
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

        // Builds one entry per initImg image, taking its code from initStr at the same index, so
        // initStr must be at least as long as initImg.
        beans = new ArrayList<>();
        for (int i = 0; i < EmojiUtils.initImg.length; i++) {
            EmojiBean bean = new EmojiBean();
            bean.imgID = EmojiUtils.initImg[i];
            bean.imgName = EmojiUtils.initStr[i];
            beans.add(bean);
        }

        // Tapping the comment box closes the emoji panel so the keyboard and panel don't overlap.
        etxt_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlayoutEmojiContent.getVisibility() == View.VISIBLE) {
                    rlayoutEmojiContent.setVisibility(View.GONE);
                }
            }
        });

        etxt_Content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text into contentInfo and shows the send button only while the box is
                // non-empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    contentInfo = s.toString();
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
            public void afterTextChanged(Editable s) {

            }
        });
        initViewPager();
        // The detail (and through its callback the comments) is requested only for a non-zero
        // merchant ID.
        if (merchantID != 0) {
            getNewsDetail();
        }

        layoutManager = new LinearLayoutManager(this);

    }

    /**
     * Needs a non-null newsDetailModel; it is called only from the detail success callback after
     * the null check. The resize mode shrinks the window so the comment bar stays above the
     * keyboard, and the hidden state keeps the keyboard closed on entry.
     */
    private void setViewDatas() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleCenter.setText(newsDetailModel.getContent().getTitle());
        title.setText(newsDetailModel.getContent().getTitle());
        time.setText(newsDetailModel.getContent().getCreatetime());

        //设置webView自适应手机屏幕
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);

        // SINGLE_COLUMN lays the article out to the screen width, so images and text fit the
        // screen with zoom turned off above.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);
        //android 5.0以上默认不支持Mixed Content
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 链接在当前 WebView 内打开
        WebViewClient client = new WebViewClient() {
            // Returning true after loading the URL here keeps tapped links inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(client);
        // Asks the parent views not to intercept touches so the WebView gets its scroll gestures;
        // returning false still lets the WebView handle the event.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The article body is an HTML string, loaded with no base URL as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, newsDetailModel.getContent().getContent(), "text/html", "utf-8", null);
        // The view and like counts are turned into text by appending an empty string.
        number.setText(newsDetailModel.getContent().getViewNum() + "");
        dianzanNum.setText(newsDetailModel.getContent().getFavourNum() + "");

        //计算高度
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED with size 0, so the WebView measures to its full preferred
        // size with no bound.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(width, height);
    }

    private void getNewsDetail() {
        mGetNewsDetailsPresenter.getNewsDetails(keyID, merchantID);
    }

    /**
     * Requests comment page `page` for the loaded news ID; it needs newsDetailModel to be set.
     */
    private void initData() {
        mGetNewsReviewListPresenter.getNewsReviewList(newsDetailModel.getContent().getKeyID(), page);
    }

    /**
     * Matches any bracketed token, such as "[ab]", and turns known ones into images; any exception
     * is swallowed and the string is returned with the spans set up to that point.
     */
    public SpannableString getExpressionString(Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        Pattern sinaPatten = Pattern.compile("\\[[^\\]]+\\]",
                Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
        }
        return spannableString;
    }

    private void dealExpression(Context context,
                                SpannableString spannableString, Pattern patten, int start)
            throws Exception {
        // For each match at or after start, initStr is searched for an exact match; a hit decodes
        // the image from beans at that index, scales it to 43 dp square and spans it over the
        // token. In "hi[ab]" the match starts at 2 with length 4, so the span covers 2 to 6.
        // Unknown tokens stay as plain text.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();

            if (matcher.start() < start)
                continue;//跳过处理

            for (int i = 0; i < EmojiUtils.initImg.length; i++) {
                if (key.equals(EmojiUtils.initStr[i])) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), beans.get(i).imgID);
                    //设置缩放比例,这里是为了根据手机的密度值来定适应的大小
                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(this, 43.0f), ScreenUtils.dip2px(this, 43.0f), true);
                    ImageSpan imageSpan = new ImageSpan(bitmap);
                    int end = matcher.start() + key.length();//计算该图片名字的长度，也是需要替换的字符串的长度
                    spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        LLog.d("onEvent接收");
        if (event.getMsg().startsWith("emoji")) {
            // Only a message that splits into exactly two comma-separated parts is used, so a code
            // that contains a comma is ignored.
            if (event.getMsg().split(",").length == 2) {
                contentInfo = contentInfo + (event.getMsg().split(",")[1]);
                SpannableString spannableString = getExpressionString(this, contentInfo);
                etxt_Content.setText(spannableString);
                int cursor = etxt_Content.getSelectionStart();
                StringBuilder sb = new StringBuilder(etxt_Content.getText().toString());
                sb.insert(cursor, contentInfo);
                etxt_Content.setText(spannableString);
                etxt_Content.setSelection(cursor + contentInfo.length());
            }
        } else if (event.getMsg().equals("deleteEtxtContent")) {
            etxt_Content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    @Override
    public void idCollectNewsSuccess(BaseModel model) {
        // A "success" result shows the collected message; any other result shows the server's
        // error text in the same dialog.
        if (model.getResult().equals("success")) {
            myCollectGoodsDialog = new MyCollectGoodsDialog(this, "收藏成功!");
            myCollectGoodsDialog.showDialog();
            myCollectGoodsDialog.closeDialog();
        } else {
            myCollectGoodsDialog = new MyCollectGoodsDialog(this, model.getError());
            myCollectGoodsDialog.showDialog();
            myCollectGoodsDialog.closeDialog();
        }
    }

    @Override
    public void idCollectNewsFail(String error) {
        myCollectGoodsDialog = new MyCollectGoodsDialog(this, error);
        myCollectGoodsDialog.showDialog();
        myCollectGoodsDialog.closeDialog();
    }


    @Override
    public void getUserFail(String error) {
        ToastUtil.showToast("error");
    }


    @Override
    public void likeSuccess(String success) {
        // Shows the loaded like count plus one; the model's count is not changed, so the same
        // number appears on each later success.
        if (success.equals("success")) {
            dianzanNum.setText((newsDetailModel.getContent().getFavourNum() + 1) + "");
        } else {
            ToastUtil.showToast(success);
        }
    }

    @Override
    public void likeFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void getUserSuccess(UserBean userBean) {

    }

    /**
     * Share-code presenter, built in onCreate and used by both share menu items.
     */
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;


    /**
     * Binds the layout's views and sends each click to its handler; the emoji panel's send button
     * and the text send button both end in sendMessage.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        title = (TextView) findViewById(R.id.title);
        time = (TextView) findViewById(R.id.time);
        webView = (WebView) findViewById(R.id.webView);
        number = (TextView) findViewById(R.id.number);
        imgLike = (ImageView) findViewById(R.id.img_like);
        dianzanNum = (TextView) findViewById(R.id.dianzan_num);
        txtComment = (TextView) findViewById(R.id.txt_comment);
        mList = (MyListView) findViewById(R.id.recycler_view_home_fisheries);
        etxt_Content = (EditText) findViewById(R.id.etxt_content);
        emoji = (ImageView) findViewById(R.id.emoji);
        addFunction = (ImageView) findViewById(R.id.add_function);
        send = (TextView) findViewById(R.id.txt_send);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        rlayoutEmojiContent = (RelativeLayout) findViewById(R.id.rlayout_emoji_content);
        activityConsultationDetails = (LinearLayout) findViewById(R.id.activity_consultation_details);
        findViewById(R.id.btn_send_emoji).setOnClickListener(v -> {
            sendEmoji();
        });
        send.setOnClickListener(v -> {
            send();
        });
        emoji.setOnClickListener(v -> {
            emojies();
        });
        titleRight.setOnClickListener(v -> {
            right();
        });
        imgLike.setOnClickListener(v -> {
            like();
        });
        titleBack.setOnClickListener(v -> {
            back();
        });
    }

}
