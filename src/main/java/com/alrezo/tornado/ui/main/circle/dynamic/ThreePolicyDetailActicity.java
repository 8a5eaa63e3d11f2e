/*
 * Shows one article, chosen by an int key passed in the launch intent, together with its comment
 * list, a comment box with an emoji panel, and like and share actions. onCreate binds the views,
 * registers on the EventBus and builds the presenters, then initView fills the menu and emoji
 * data, sets up the emoji pager and requests the article detail. When the detail arrives,
 * setViewDatas renders the sanitized article HTML in the WebView and getComment fetches the first
 * comment page; each load-more gesture advances the page counter and fetches again. articleModel
 * is the shared state: the share menu item and getComment read it without a null check, so both
 * depend on the detail response having been parsed first.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.EvaluteDetailsAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.contract.IdCollectNewsView;
import com.alrezo.tornado.contract.LikeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.article.ArticleModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.presenter.IdCollectNewsPresenter;
import com.alrezo.tornado.presenter.LikePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.unkonow.EmojiFragment;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.EmojiUtils;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyListView;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

/**
 * Acts as the view for three presenters created in onCreate, which report back through the
 * collect, user and like callbacks at the end of the class.
 */
public class ThreePolicyDetailActicity extends BaseDartBarActivity implements IdCollectNewsView, GetUserView, LikeView {


    private IdCollectNewsPresenter idCollectNewsPresenter;
    private static final String TAG = ThreePolicyDetailActicity.class.getSimpleName();

    @BindView(R.id.add_function)
    ImageView addFunction;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.emoji_chat_layout)
    LinearLayout emojiChatLayout;
    @BindView(R.id.etxt_content)
    EditText etxt_Content;
    @BindView(R.id.txt_send)
    TextView txt_send;
    public static final String MERCHANTID = "merchantID";
    /**
     * Extra key that newIntent writes and initView reads, with 0 as the default when the extra is
     * absent.
     */
    public static final String KEYID = "keyID";

    @BindView(R.id.activity_consultation_details)
    LinearLayout activity_consultation_details;
    /**
     * Article key taken from the launch intent; getDetailDatas sends it for the detail request and
     * like() sends it for the like request.
     */
    private int keyID;
    @BindView(R.id.img_like)
    ImageView img_like;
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

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private GetUserPresenter getUserPresenter;
    private LikePresenter likePresenter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;


    @BindView(R.id.title_back)
    RelativeLayout title_back;
    @BindView(R.id.title_center)
    TextView title_center;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.txt_comment)
    TextView txt_comment;
    @BindView(R.id.number)
    TextView  number;
    @BindView(R.id.dianzan_num)
    TextView dianzanNum;


    /**
     * Plain-text mirror of the comment box, kept in sync by the text watcher; onEvent appends
     * emoji tokens to it and re-renders the whole string, so it must match the box's current text.
     */
    private String contentInfo = "";


    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Builds the intent that carries the article key under KEYID; intentThere only wraps it with
     * startActivity.
     */
    public static Intent newIntent(Context context, int keyID) {
        Intent intent = new Intent(context, ThreePolicyDetailActicity.class);
        intent.putExtra(KEYID, keyID);
        return intent;
    }

    public static void intentThere(Context context, int keyID) {
        context.startActivity(newIntent(context, keyID));
    }


    /**
     * ButterKnife.bind must run before initView, because initView touches the bound views.
     * EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_policy_detail_acticity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        idCollectNewsPresenter = new IdCollectNewsPresenter(this);
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ShareUtil.shareLinkWithCommon(ThreePolicyDetailActicity.this,
                        LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来查看文章资讯《" + articleModel.getContent().getArticle().getTitle() + "》" :
                                "邀请你来查看文章资讯《" + articleModel.getContent().getArticle().getTitle() + "》",
                        "快来查看文章资讯《" + articleModel.getContent().getArticle().getTitle() + "》啦https://share.tornado.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        "https://share.tornado.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        articleModel.getContent().getArticle().getNewsImg());
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
        getUserPresenter = new GetUserPresenter(this);
        likePresenter = new LikePresenter(this);

        initView();
    }


    /**
     * The checks run in a fixed order: empty text first, then login (which opens the login
     * screen), then a missing article, which returns silently because the detail has not arrived
     * yet. The article key posted comes from the loaded model, not from the intent.
     */
    @OnClick(R.id.txt_send)
    void send() {
        if (TextUtils.isEmpty(etxt_Content.getText().toString())) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!LoginUtil.isLogin) {
            Toast.makeText(this, "你没有评论权限，请登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (articleModel == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userID", LauncherActivity.userBean.getContent().getUserID() + "");
        map.put("keyID", articleModel.getContent().getArticle().getKeyID() + "");
        map.put("content", etxt_Content.getText().toString());

        NetWorkUtils.post().url(Constants.BASE_URL + "sysArticle/commentSysArticle.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ThreePolicyDetailActicity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "：：：：评论提交成功");
                // A result of 0 from isJson takes the success path and 1 is parsed as a BaseBean
                // so its error text can be shown; any other result has no visible effect.
                if (GsonUtils.isJson(response) == 0) {
                    Toast.makeText(ThreePolicyDetailActicity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    etxt_Content.setText("");
                    // After a successful post the list restarts from page 0, as the first load
                    // does, and the adapter is emptied first, so the refetch does not append the
                    // same comments twice.
                    page = 0;
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    getComment();
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(ThreePolicyDetailActicity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes the onCreate setup by unregistering from the EventBus and detaching each of the
        // four presenters created there.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        idCollectNewsPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        getUserPresenter.detachPresenter();
        likePresenter.detachPresenter();
    }


    @OnClick(R.id.emoji)
    void emojies() {

        // The keyboard is hidden first so it and the emoji panel are not both open. The panel
        // switches only between GONE and VISIBLE; if it is INVISIBLE, nothing changes.
        ScreenUtils.hideSoftInput(this);

        if (emojiChatLayout.getVisibility() == View.GONE) {
            emojiChatLayout.setVisibility(View.VISIBLE);
        } else if (emojiChatLayout.getVisibility() == View.VISIBLE) {
            emojiChatLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Menu entries in display order; the position handled in right() maps onto this order: 0 home,
     * 1 share, 2 contact.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    @OnClick(R.id.title_right)
    void right() {
        // The popup is built on the first tap and reused after that, so its click handler is
        // created only once.
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(ThreePolicyDetailActicity.this, choiceMenuBean,
                    new RecyclerViewPopMenu.OnItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerViewPopMenu mRecyclerViewPopMenu, BaseQuickAdapter adapter, View view, int position) {
                            switch (position) {
                                case 0:
                                    // Opens the main screen with argument 1 and closes this
                                    // article screen.
                                    MainActivity.intentThere(ThreePolicyDetailActicity.this, 1);
                                    finish();
                                    break;
                                case 1:
                                    // Requests a QR code for this article's key; the result
                                    // arrives asynchronously in the GenerateQRCodeView callback
                                    // set up in onCreate, which then opens the share sheet.
                                    ShareModel shareModel = new ShareModel(7);
                                    shareModel.setKeyID(articleModel.getContent().getArticle().getKeyID());
                                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                                    break;
                                case 2:

                                    // The dialog fragment is created once and shown again on later
                                    // taps.
                                    if (callPhoneDialogFragment == null) {
                                        callPhoneDialogFragment = new CallPhoneDialogFragment();
                                    }
                                    callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
        }
        mRecyclerViewPopMenu.showPopupWindow(titleRight);
    }

    @OnClick(R.id.img_like)
    void like() {
        // The like request needs both a loaded user with content and the login flag. It sends the
        // intent's keyID, and the result comes back through likeSuccess or likeFail.
        if (LauncherActivity.userBean != null && LauncherActivity.userBean.getContent() != null) {
            if (LoginUtil.isLogin) {
                likePresenter.like_article(LauncherActivity.userBean.getContent().getUserID(), keyID);

            } else {
                ToastUtil.showToast("未登录");
            }


        }
    }



    private RecyclerViewPopMenu mRecyclerViewPopMenu;

    private CallPhoneDialogFragment callPhoneDialogFragment;
    private int page;
    LinearLayoutManager layoutManager;
    private ArticleModel articleModel;
    FragmentPagerAdapter mAdapter2;
    List<Fragment> fragments;
    List<EmojiBean> beans;


    /**
     * Builds five emoji pages that share the same beans list and are told their page numbers 1 to
     * 5. beans must already be filled, which initView does before calling this.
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
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        view_pager.setAdapter(mAdapter2);
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    private void initView() {
        // Clearing first keeps the three entries from being added twice if initView runs again.
        if (choiceMenuBean.size() > 0) {
            choiceMenuBean.clear();
        }
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        //初始化emoji

        beans = new ArrayList<>();

        // initImg and initStr are parallel arrays read at the same index, so each bean pairs an
        // image with its bracketed name; dealExpression relies on beans keeping that same index
        // order.
        for (int i = 0; i < EmojiUtils.initImg.length; i++) {
            EmojiBean bean = new EmojiBean();
            bean.imgID = EmojiUtils.initImg[i];
            bean.imgName = EmojiUtils.initStr[i];
            beans.add(bean);
        }

        etxt_Content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only while the box holds text. It hides again when
                // the text is cleared after a successful post.
                if (!TextUtils.isEmpty(s.toString())) {
                    // contentInfo follows the text in the box and is emptied when the box is
                    // cleared. onEvent appends emoji to it.
                    contentInfo = s.toString();
                    if (txt_send.getVisibility() == View.GONE) {
                        txt_send.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentInfo = "";
                    if (txt_send.getVisibility() == View.VISIBLE) {
                        txt_send.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initViewPager();

        // keyID must be read before getDetailDatas runs, because that request sends it.
        keyID = getIntent().getIntExtra(KEYID, 0);
        mList = (MyListView) findViewById(R.id.recycler_view_home_fisheries);
        getDetailDatas();
        layoutManager = new LinearLayoutManager(this);
        // Pull-to-refresh is off and load-more happens only on a manual pull-up, not
        // automatically.
        xRefreshView.setPullRefreshEnable(false);

        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPullLoadEnable(true);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // page starts at 0, which the first getComment call requests, so the first pull-up
                // asks for page 1. The counter advances before the fetch even when the previous
                // page came back empty.
                page++;
                getComment();

            }
        });

    }

    private View headerView;

    /**
     * Called only after articleModel has been parsed and its article content checked as non-null.
     * The title goes into both the toolbar and the header text.
     */
    private void setViewDatas() {

        title_center.setText(articleModel.getContent().getArticle().getTitle());
        title.setText(articleModel.getContent().getArticle().getTitle());


        time.setText(articleModel.getContent().getArticle().getCreatetime());

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // ADJUST_RESIZE shrinks the window for the keyboard so the comment box stays visible, and
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // setMixedContentMode exists from API 21 on, hence the version check; compatibility mode
        // lets some insecure resources load inside a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Link taps load in this same WebView; returning true tells the WebView that the app has
        // handled the navigation itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Stops parent views such as the refresh container from taking the WebView's touch
        // gestures. Returning false still lets the WebView handle the event.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Jsoup.clean keeps only the tags and attributes in the relaxed safelist, with inline
        // style allowed on every tag, and drops everything else. The cleaned fragment is then
        // parsed into a full document so its body can be edited.
        String articleHtml = Jsoup.clean(articleModel.getContent().getArticle().getContent(),
                Safelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(articleHtml);

        // 去掉页面边距，并在末尾追加一个不可见的段落
        doc.body().attr("style", "margin:0;padding:0");
        doc.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");
        // outerHtml serializes the edited document, including its html, head and body wrappers,
        // and passes it to the WebView as UTF-8 text.
        webView.loadDataWithBaseURL(null, doc.outerHtml(), "text/html", "UTF-8", null);

        number.setText(articleModel.getContent().getArticle().getClickNum() + "" );
        dianzanNum.setText(articleModel.getContent().getArticle().getFavourNum()+"");
        // An UNSPECIFIED measure spec with size 0 lets the WebView measure itself with no width or
        // height limit.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(measureSpec, measureSpec);


    }


    /**
     * 获取详情界面的数据
     */
    private void getDetailDatas() {


        Map<String, String> map = new HashMap<>();
        //用户id
        map.put("userID", LauncherActivity.userBean.getContent().getUserID() + "");
        map.put("keyID", keyID + "");


        LLog.d("getDetailDatas",map.toString());

        NetWorkUtils.post().url(Constants.BASE_URL + "etxtContent").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ThreePolicyDetailActicity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("getNewsDetailonResponse", response);
                if (GsonUtils.isJson(response) == 0) {
                    Gson gson = new Gson();
                    articleModel = gson.fromJson(response, new TypeToken<ArticleModel>() {
                    }.getType());

                    // If the article body is null, nothing is rendered and no comments are
                    // fetched; only a toast is shown. In both cases the load-more indicator is
                    // stopped.
                    if (articleModel.getContent().getArticle().getContent() != null) {
                        setViewDatas();
                        getComment();
                    } else {
                        Toast.makeText(ThreePolicyDetailActicity.this, "数据已经加载完", Toast.LENGTH_SHORT).show();

                    }
                    xRefreshView.stopLoadMore(false);
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(ThreePolicyDetailActicity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Created on the first non-empty comment page and kept after that; later pages are appended to
     * it, and send() clears it before reloading from page 0.
     */
    private EvaluteDetailsAdapter mAdapter;
    private MyListView mList;

    /**
     * 获取评论数据
     */
    private void getComment() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", LauncherActivity.userBean.getContent().getUserID() + "");

        map.put("keyID", articleModel.getContent().getArticle().getKeyID() + "");
        map.put("page", page + "");

        NetWorkUtils.post().url(Constants.BASE_URL + "sysArticle/getSysArticleComment.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ThreePolicyDetailActicity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "::::::评论列表");
                if (GsonUtils.isJson(response) == 0) {
                    Gson gson = new Gson();
                    BaseListBean baseListBean = gson.fromJson(response, new TypeToken<BaseListBean>() {
                    }.getType());
                    if (baseListBean.content.size() > 0) {
                        if (mAdapter == null) {
                            mAdapter = new EvaluteDetailsAdapter(ThreePolicyDetailActicity.this, beans);

                            mAdapter.addItem(baseListBean.content);
                            mList.setAdapter(mAdapter);
                        } else {
                            mAdapter.addItem(baseListBean.content);
                            mAdapter.notifyDataSetChanged();

                        }
                    } else {
                        Toast.makeText(ThreePolicyDetailActicity.this, "数据已经加载完", Toast.LENGTH_SHORT).show();

                    }
                    xRefreshView.stopLoadMore(false);
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(ThreePolicyDetailActicity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    //转译表情
    public SpannableString getExpressionString(Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        //正则表达式比配字符串里是否含有表情，
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
        }

        return spannableString;
    }

    /**
     * For each match at or after start, initStr is scanned for an exact, case-sensitive equal. The
     * same index then picks the image from beans, which works only because beans was built from
     * these same arrays in the same order. Tokens that match no name stay as plain text.
     */
    private void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // 跳过起始位置之前的匹配
            if (matcher.start() < start) {
                continue;
            }
            for (int i = 0; i < EmojiUtils.initImg.length; i++) {
                if (key.equals(EmojiUtils.initStr[i])) {
                    //对spannableString进行正则判断，如果符合要求，则以表情图片替换。
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            beans.get(i).imgID);
                    // Each matched token decodes and scales its own bitmap to 43 dp square, so
                    // repeated emoji each cost a separate decode.
                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(
                            this, 43), ScreenUtils.dip2px(this, 43), true);
                    ImageSpan imageSpan = new ImageSpan(bitmap);
                    // The span covers the whole token, from its opening bracket to just past its
                    // closing bracket, so the brackets and name are drawn as the image.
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

        // An emoji message must split on commas into exactly two parts, for example
        // "emoji,[smile]", which appends "[smile]". The whole of contentInfo is then re-rendered
        // and set back into the box, which fires the text watcher again.
        if (event.getMsg().startsWith("emoji")) {
            //切割字符串
            if (event.getMsg().split(",").length == 2) {
                contentInfo += event.getMsg().split(",")[1];
                SpannableString spannableString = getExpressionString(this, contentInfo);
                etxt_Content.setText(spannableString);
            }

        } else if (event.getMsg().equals("deletechat")) {
            // A "deletechat" message closes this screen; other messages are ignored.
            finish();
        }
    }


    public void onEventMainThread(FirstEvent event) {
    }




    @Override
    public void idCollectNewsSuccess(BaseModel baseModel) {
        // Compares the result string exactly with "success"; anything else shows the model's error
        // text.
        if (baseModel.getResult().equals("success")) {
            ToastUtil.showToast("关注店铺成功");
        } else {
            ToastUtil.showToast(baseModel.getError());
        }
    }

    @Override
    public void idCollectNewsFail(String error) {
        ToastUtil.showToast(error);
    }


    @Override
    public void getUserFail(String error) {
        ToastUtil.showToast("error");
    }

    @Override
    public void getUserSuccess(UserBean userBean) {


    }

    @Override
    public void likeSuccess(String message) {
        // Shows the favour count from the loaded article plus one; the model's count is not
        // updated, so the number is always derived from the value the detail returned.
        if (message.equals("success")) {
            dianzanNum.setText((articleModel.getContent().getArticle().getFavourNum() + 1 )+ "");
        } else {
            ToastUtil.showToast(message);
        }

    }

    @Override
    public void likeFail(String error) {
        ToastUtil.showToast(error);
    }
}
