/*
 * Shows one commodity's detail screen. onCreate reads either a goods id or a commodity-details key
 * from the launching Intent and paints a placeholder from any image, price and name passed along.
 * onStart then loads the full model through one of two presenters. On success, initData builds the
 * bottom-button fragment and the three-page pager (info, detail, comments), fades the placeholder
 * out and, when a group key came in, fetches group-buy info. Presenter callbacks, the popup menu,
 * the GoodsInfoMergeFragment.Callbacks methods and onActivityResult all share
 * mCommodityContentGroupModel and the fragment fields, so most actions need a loaded model;
 * actions needing login start LoginActivity with a request code and resume in onActivityResult on
 * RESULT_OK.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.gxz.PagerSlidingTabStrip;
import com.alrezo.MyApplication;
import com.alrezo.adapter.ItemTitlePagerAdapter;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetGroupBuyInfoView;
import com.alrezo.contract.GetMyCartNumView;
import com.alrezo.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupInfoModel;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetGroupBuyInfoPresenter;
import com.alrezo.presenter.GetMyCartNumPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.commomview.SharePindanFragment;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsCommentMergeFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsDetailMergeFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsInfoMergeFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.ShareCommodityDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.ShareCommodityQRDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.BottomButtonMergeFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.BottomSheetSaleTypeInfoFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.BottomSheetWebViewFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.JoinPersonGroupDialogFragment;
import com.alrezo.ui.main.mine.buyer.collection.GoodsUnExist;
import com.alrezo.ui.main.mine.seller.shopManager.SellerNoticeActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.NoScrollViewPager;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the host for the info page's callbacks. The info fragment reports pull state,
 * bottom-sheet requests, sale-phase changes, group and share taps and contact requests here. This
 * class routes them to the bottom-button fragment, to sheets shown in mBottomSheetLayout, or to
 * login round trips.
 */
public class CommodityDetailsMergeActivity extends BaseActivity implements GoodsInfoMergeFragment.Callbacks {

    private static final String TAG = CommodityDetailsMergeActivity.class.getSimpleName();

    /**
     * EventBus message value. getMyCartNum reacts only to this exact string, and initData posts it
     * once the model is loaded so the cart badge gets refreshed.
     */
    public static final String GET_SHOPPING_CART_NUMBER_ACTION = "GET_SHOPPING_CART_NUMBER_ACTION";
    public static final String GET_SHOPPING_CART_NUMBER_CHANGE_ACTION = "GET_SHOPPING_CART_NUMBER_CHANGE_ACTION";

    /**
     * Extra keys shared by the newIntent factories and onCreate. When the goods id extra is
     * non-zero it takes precedence and the commodity-details key extra is not read.
     */
    private static final String GOODS_ID = "goods_id", COMMODITY_DETAILS_KEY_ID = "commodity_details_key_id", JOIN_GROUP_KEY_ID = "join_group_key_id", AGENCY_UUID = "agency_uuid",
            GOODS_IMAGE_BITMAP = "goods_image_bitmap", GOODS_IMAGE = "goods_Image", GOODS_PRICE = "goods_price", GOODS_NAME = "goods_name";

    /**
     * A non-zero mGoodsId selects the by-goods-id request in getGoodsDetail. A non-zero
     * mJoinGroupKeyId makes initData fetch group-buy info after load. It also holds the chosen
     * group key across a login round trip for REQUEST_CODE_JOIN_PERSON_GROUP.
     */
    private int mGoodsId, mJoinGroupKeyId;
    /**
     * initData overwrites both from the loaded model. Before load, mCommodityDetailsKeyID holds
     * only the launch extra (0 when launched by goods id) and merchantID is 0.
     */
    public int mCommodityDetailsKeyID, merchantID;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;

    /**
     * Pager for the three content pages. onPullChange locks its swiping through setNoScroll while
     * the info page is pulled up.
     */
    @BindView(R.id.vp_content)
    NoScrollViewPager mViewPagerContent;

    @BindView(R.id.rlayout_root)
    RelativeLayout rlayoutRoot;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout mBottomSheetLayout;
    /**
     * Overlay container that onShareGroup fills with a share fragment. onBackPressed hides it
     * before any other back handling except the bottom sheet.
     */
    @BindView(R.id.rlayout_share_dialog)
    RelativeLayout mRelativeLayoutShareDialog;
    /**
     * Last pull state reported by onPullChange. It decides whether the title text or the tab strip
     * is toggled around bottom-button dialogs, and it makes a back press call setPullDown instead
     * of leaving.
     */
    private boolean mPullUp;

    /**
     * Placeholder overlay covering the screen while loading. A successful load fades it out and
     * sets it GONE when the animation ends; a failed load leaves it in place.
     */
    @BindView(R.id.relative_layout_init)
    RelativeLayout mRelativeLayoutInit;
    @BindView(R.id.linear_layout_init_title)
    LinearLayout mLinearLayoutInitTitle;
    @BindView(R.id.relative_layout_init_back)
    RelativeLayout mRelativeLayoutInitBack;
    @BindView(R.id.linear_layout_init)
    LinearLayout mLinearLayoutInit;
    @BindView(R.id.image_view_init_goods_image)
    ImageView mImageViewInitGoodsImage;
    @BindView(R.id.text_view_init_commodity_name)
    TextView mTextViewInitCommodityName;
    @BindView(R.id.text_view_init_commodity_price)
    TextView mTextViewInitCommodityPrice;
    /**
     * Progress card inside the placeholder. It is hidden at the start of the fade on success and
     * right away on failure.
     */
    @BindView(R.id.card_view_process)
    CardView mCardViewProcess;

    @BindView(R.id.linear_layout_main_container)
    LinearLayout mLinearLayoutMainContainer;

    /**
     * These four fragments stay null until initData runs after a successful load. The sheet
     * listener, back handling and onActivityResult all call into them.
     */
    private GoodsInfoMergeFragment mGoodsInfoFragment;
    private GoodsDetailMergeFragment mGoodsDetailFragment;
    private GoodsCommentMergeFragment mGoodsCommentMergeFragment;
    private BottomButtonMergeFragment mBottomButtonFragment;

    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GetMyCartNumPresenter getMyCartNumPresenter;
    private ServiceInfosPresneter serviceInfosPresneter;
    private GetGroupBuyInfoPresenter mGetGroupBuyInfoPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Created in initView. Cancelling it finishes the activity, so backing out of a pending load
     * leaves the screen.
     */
    private MyLoadingDialog myLoadingDialog;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    /**
     * Rebuilt on each title-right click from beanChoice. beanChoice is empty until initData has
     * filled it.
     */
    private ChoiceMenuPopup popup;

    /**
     * Request codes for login and confirmation round trips. onActivityResult maps each code to the
     * action it resumes, and only acts when the result is RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_CART = 1024;
    public static final int REQUEST_CODE_ON_SALE_CONFIRM = 1025;
    public static final int REQUEST_CODE_PRE_SALE_CONFIRM = 1026;
    public static final int REQUEST_CODE_START_GROUP = 1027;
    public static final int REQUEST_CODE_GOODS_FAVOUR = 1028;
    public static final int REQUEST_CODE_JOIN_GROUP = 1029;
    public static final int REQUEST_CODE_REPORT = 1030;
    public static final int REQUEST_CODE_CONNECTION_NJF = 1031;
    private static final int REQUEST_CODE_MESSAGE = 1032;
    private static final int REQUEST_CODE_CONNECTION_COMMODITY = 1033;
    public static final int REQUEST_CODE_JOIN_PERSON_GROUP = 1034;

    /**
     * Created lazily the first time contact is requested, either directly or after login, and
     * reused afterwards.
     */
    private JumpToContactUtil jumpToContactUtil;
    /**
     * Loaded detail model; null until a detail request succeeds. onStart relies on that null to
     * decide whether to request again, and several actions toast an error while it is still null.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;

    @OnClick(R.id.title_back)
    void clickback() {
        onBackPressed();
    }

    @OnClick(R.id.title_right)
    void clickright() {
        // The menu shows whatever beanChoice holds. Its positions match the order in which
        // initData appends the five entries.
        popup = new ChoiceMenuPopup(this, onItemClickListener, beanChoice);
        // Anchors the popup 120dp in from the right screen edge and 37dp below the status bar,
        // measured in pixels through ScreenUtils.
        popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, ScreenUtils.getWidth(this) - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 37) + ScreenUtils.getStatusBarHeight(this));

    }

    /**
     * Positions follow beanChoice order: 0 main screen, 1 messages, 2 report, 3 seller notice, 4
     * platform service chat. Messages, report and service chat each need a login. When logged out
     * they start LoginActivity with their own request code, and onActivityResult redoes the
     * action.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                // Opens MainActivity and closes this screen rather than leaving it on the back
                // stack.
                startActivity(new Intent(CommodityDetailsMergeActivity.this, MainActivity.class));
                finish();
            } else if (position == 1) {
                if (LoginUtil.isLogin)
                    startActivity(new Intent(CommodityDetailsMergeActivity.this, MessageManagerActivity.class));
                else
                    startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_MESSAGE);
            } else if (position == 2) {
                if (LoginUtil.isLogin)
                    reportCommodity();
                else
                    startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_REPORT);
            } else if (position == 3) {
                // The notice text comes from the loaded merchant model, so before load only an
                // error toast appears.
                if (mCommodityContentGroupModel != null) {
                    SellerNoticeActivity.intentThere(CommodityDetailsMergeActivity.this, "卖家公告", mCommodityContentGroupModel.getContent().getMerchantModel().getNotice(), true);
                } else {
                    ToastUtil.showToastError("初始化商品信息出错，请刷新后重试！");
                }
            } else if (position == 4) {
                if (LoginUtil.isLogin) {
                    // Shows the loading dialog and asks for service info for the current user.
                    // serviceInfosPresneter's callbacks close the dialog and either open the chat,
                    // offer feedback, or toast.
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                } else {
                    startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_CONNECTION_NJF);
                }
            }
            // Runs for every position, including ones with no branch, so any tap closes the menu.
            popup.dismiss();

        }
    };
    private List<ChoiceMenuBean> beanChoice = new ArrayList<>();

    /**
     * 分享商品
     */
    private void shareCommodity() {
        if (mCommodityContentGroupModel != null) {
            myLoadingDialog.showDialog();
            ShareModel shareModel = new ShareModel(1, true);
            shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
            // The ShareModel's string form is what gets sent. The loading dialog shown above is
            // closed in either presenter callback.
            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
        } else {
            ToastUtil.showToastError("初始化商品信息出错，请刷新后重试！");
        }
    }

    /**
     * Launches by goods id. A non-zero joinGroupKeyId makes initData open the group flow for that
     * group once the detail has loaded.
     */
    public static Intent newIntent(Context context, int goodsID, int joinGroupKeyId) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodsID);
        intent.putExtra(JOIN_GROUP_KEY_ID, joinGroupKeyId);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, int goodsID, int joinGroupKeyId, String agencyUUID) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodsID);
        intent.putExtra(JOIN_GROUP_KEY_ID, joinGroupKeyId);
        intent.putExtra(AGENCY_UUID, agencyUUID);
        return intent;
    }

    /**
     * Launches by goods id with placeholder data. The image URL, price text and name let onCreate
     * draw a preview before the network load. A price that does not parse as a double leaves only
     * the currency sign.
     */
    public static Intent newIntent(Context context, String goodsImage, String price, String goodsName, int goodsID) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodsID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, Bitmap goodsImage, String price, String goodsName, int goodsID) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodsID);
        intent.putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(goodsImage));
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        return intent;
    }

    /**
     * Launches by commodity-details key. This selects the second detail presenter, which also
     * receives the stored location.
     */
    public static Intent newIntent(Context context, int commodityDetailsKeyID, String goodsImage, String price, String goodsName) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, int commodityDetailsKeyID, Bitmap goodsImage, String price, String goodsName) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(goodsImage));
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, int commodityDetailsKeyID, String goodsImage, String price, String goodsName, String agencyUUID) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        intent.putExtra(AGENCY_UUID, agencyUUID);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, int commodityDetailsKeyID, Bitmap goodsImage, String price, String goodsName, String agencyUUID) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(goodsImage));
        intent.putExtra(GOODS_PRICE, price);
        intent.putExtra(GOODS_NAME, goodsName);
        intent.putExtra(AGENCY_UUID, agencyUUID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details_merge);
        ButterKnife.bind(this);

        // Registering here is what lets getMyCartNum receive the cart event that initData posts.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The goods id wins when non-zero. If both extras are 0, both fields stay 0 and
        // getGoodsDetail takes the commodity-key path with key 0.
        if (getIntent().getIntExtra(GOODS_ID, 0) != 0) {
            mGoodsId = getIntent().getIntExtra(GOODS_ID, 0);
            mJoinGroupKeyId = getIntent().getIntExtra(JOIN_GROUP_KEY_ID, 0);
        } else if (getIntent().getIntExtra(COMMODITY_DETAILS_KEY_ID, 0) != 0) {
            mCommodityDetailsKeyID = getIntent().getIntExtra(COMMODITY_DETAILS_KEY_ID, 0);
        }

        // The byte array exists only when a deprecated Bitmap factory was used. It is decoded back
        // into a Bitmap for the placeholder.
        byte[] byteArray = getIntent().getByteArrayExtra(GOODS_IMAGE_BITMAP);
        Bitmap goodsImageBitmap = null;
        if (byteArray != null) {
            goodsImageBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }

        String goodsImage = getIntent().getStringExtra(GOODS_IMAGE);
        String goodsPrice = getIntent().getStringExtra(GOODS_PRICE);
        String goodsName = getIntent().getStringExtra(GOODS_NAME);

        // The placeholder image, price and name are filled only when some image source was passed.
        // Otherwise the placeholder keeps its layout defaults until the fade.
        if (!TextUtils.isEmpty(goodsImage) || goodsImageBitmap != null) {
            ViewGroup.LayoutParams layoutParams = mImageViewInitGoodsImage.getLayoutParams();
            // Height is set to the screen width so the preview image area is square to the screen
            // width.
            layoutParams.height = ScreenUtils.getWidth(this);

            Glide.with(this).load(goodsImageBitmap != null ? goodsImageBitmap : goodsImage).into(mImageViewInitGoodsImage);

            try {
                // A missing price shows as 0. A non-numeric price throws, and the catch leaves
                // only the currency sign.
                double price = TextUtils.isEmpty(goodsPrice) ? 0d : Double.parseDouble(goodsPrice);
                // The text is the currency sign, the two-decimal amount, then one trailing suffix
                // character. If the amount renders as "12.50", the string has 7 characters: the
                // sign at index 0, the number at 1 to 5, and the suffix at 6.
                String priceText = "¥" + StringUtils.doubletostring(price, 2) + "起";
                SpannableString spannableString = new SpannableString(priceText);
                RelativeSizeSpan relativeSizeSpan01 = new RelativeSizeSpan(0.8f);
                RelativeSizeSpan relativeSizeSpan02 = new RelativeSizeSpan(1.2f);
                RelativeSizeSpan relativeSizeSpan03 = new RelativeSizeSpan(0.7f);
                // The three spans cover [0,1), [1,length-1) and [length-1,length). The sign is
                // drawn at 0.8x, the number at 1.2x and the suffix at 0.7x. In the 7-character
                // example, these ranges are [0,1), [1,6) and [6,7).
                spannableString.setSpan(relativeSizeSpan01, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(relativeSizeSpan02, 1, priceText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(relativeSizeSpan03, priceText.length() - 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextViewInitCommodityPrice.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
                mTextViewInitCommodityPrice.setText("¥");
            }
            mTextViewInitCommodityName.setText(goodsName);
        }

        // Callbacks for the by-goods-id load. They are handled exactly like the commodity-key
        // presenter below.
        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupBean) {
                // The model must be stored before initData, because initData reads it throughout.
                // The fade starts only after the real content is in place beneath the overlay.
                myLoadingDialog.closeDialog();
                mCommodityContentGroupModel = commodityContentGroupBean;
                initData();
                // Fade loaded from R.anim.alpha. The progress card, name, price and init title
                // disappear when it starts, and the whole overlay is set GONE when it ends, so it
                // no longer covers the content.
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(CommodityDetailsMergeActivity.this, R.anim.alpha);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mCardViewProcess.setVisibility(View.GONE);
                        mTextViewInitCommodityName.setVisibility(View.GONE);
                        mTextViewInitCommodityPrice.setVisibility(View.GONE);
                        mLinearLayoutInitTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRelativeLayoutInit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mRelativeLayoutInit.startAnimation(alphaAnimation);
            }

            @Override
            public void onFailure(String msg) {
                LLog.v(TAG, msg);
                myLoadingDialog.closeDialog();
                mCardViewProcess.setVisibility(View.GONE);
                // A message containing the "not exist" text opens GoodsUnExist with that message
                // and closes this screen. The toast below is shown in every failure case.
                if (msg.contains("不存在")) {
                    Intent intent = new Intent(CommodityDetailsMergeActivity.this, GoodsUnExist.class);
                    intent.putExtra(GoodsUnExist.DELETED_MESSAGE, msg);
                    startActivity(intent);
                    finish();
                }
                ToastUtil.showToastError(msg);
            }
        });
        // Callbacks for the commodity-key load. Success and failure behave the same as in the
        // by-goods-id presenter.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupBean) {
                myLoadingDialog.closeDialog();
                mCommodityContentGroupModel = commodityContentGroupBean;
                initData();
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(CommodityDetailsMergeActivity.this, R.anim.alpha);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mCardViewProcess.setVisibility(View.GONE);
                        mTextViewInitCommodityName.setVisibility(View.GONE);
                        mTextViewInitCommodityPrice.setVisibility(View.GONE);
                        mLinearLayoutInitTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRelativeLayoutInit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mRelativeLayoutInit.startAnimation(alphaAnimation);
            }

            @Override
            public void onFailure(String msg) {
                LLog.v(TAG, msg);
                myLoadingDialog.closeDialog();
                mCardViewProcess.setVisibility(View.GONE);
                if (msg.contains("不存在")) {
                    Intent intent = new Intent(CommodityDetailsMergeActivity.this, GoodsUnExist.class);
                    intent.putExtra(GoodsUnExist.DELETED_MESSAGE, msg);
                    startActivity(intent);
                    finish();
                }
                ToastUtil.showToastError(msg);
            }
        });
        getMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel baseEntity) {
                // Empty content leaves the badge unchanged. Non-empty content is parsed with
                // Integer.parseInt and pushed to the bottom-button fragment, so it must be an
                // integer string.
                if (!TextUtils.isEmpty(baseEntity.getContent())) {
                    mBottomButtonFragment.setShopCarNum(Integer.parseInt(baseEntity.getContent()));
                }
            }

            @Override
            public void getMyCartNumFail(String msg) {
                LLog.d(TAG, msg);
            }
        });
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceEntity) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(CommodityDetailsMergeActivity.this, serviceEntity);
            }

            @Override
            public void getServiceInfosFail(String msg) {
                myLoadingDialog.closeDialog();
                // A message containing the "no service online" text opens the offline prompt that
                // leads to feedback. Any other failure is only toasted.
                if (msg.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
        mGetGroupBuyInfoPresenter = new GetGroupBuyInfoPresenter(new GetGroupBuyInfoView() {
            @Override
            public void onSuccess(GroupInfoModel groupInfoModel) {
                // Shows a non-cancelable group dialog for the fetched group. The user must choose
                // to join or start a group to dismiss it.
                JoinPersonGroupDialogFragment joinPersonGroupDialogFragment = JoinPersonGroupDialogFragment.newInstance(groupInfoModel.getContent());
                joinPersonGroupDialogFragment.setCancelable(false);
                joinPersonGroupDialogFragment.setCallbacks(new JoinPersonGroupDialogFragment.Callbacks() {
                    @Override
                    public void onJoinGroup(DialogFragment dialog, GroupListBean.Content bean) {
                        dialog.dismiss();
                        // When logged out, the chosen group's key is saved before login. The
                        // REQUEST_CODE_JOIN_PERSON_GROUP result then refetches this group and
                        // shows the dialog again.
                        if (LoginUtil.isLogin) {
                            mBottomButtonFragment.joinGroup(bean);
                        } else {
                            mJoinGroupKeyId = bean.getGroupBuyDetailsKeyID();
                            startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_JOIN_PERSON_GROUP);
                        }
                    }

                    @Override
                    public void onStartGroup(DialogFragment dialog) {
                        dialog.dismiss();
                        mBottomButtonFragment.startGroup();
                    }
                });
                myLoadingDialog.closeDialog();
                joinPersonGroupDialogFragment.show(getSupportFragmentManager(), "JoinPersonGroupDialogFragment");
            }

            @Override
            public void onFailure(String msg) {
                LLog.v(TAG, msg);
                myLoadingDialog.closeDialog();
                // For an expired-group message, the offer to start a new group appears only when
                // the sale type list contains "3". Any other case shows a toast.
                if (msg.contains("拼团信息已过期")) {
                    List<String> types = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList();
                    if (types.contains("3")) {
                        new MaterialDialog.Builder(CommodityDetailsMergeActivity.this)
                                .autoDismiss(true)
                                .content("找不到好友分享的团购信息，是否重新发起拼团？")
                                .positiveText("发起拼团")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mBottomButtonFragment.startGroup();
                                    }
                                })
                                .show();
                    } else {
                        ToastUtil.showToastError(msg);
                    }
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();

                // Base64-encodes the returned content and uses it as the s query value in both the
                // share text and the share link. The title includes the user's name only when
                // getIsAgency() returns 1.
                String code = Base64Util.encodeData(baseModel.getContent());
                ShareUtil.shareCommodity((LauncherActivity.userBean.content.getIsAgency() == 1) ? LauncherActivity.userBean.content.userName + "分享的禾穗集产品" : "禾穗集",
                        "快来围观商品《" + mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName() + "》吧" + "https://share.example/t.html?s=" + code,
                        "https://share.example/t.html?s=" + code,
                        mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(), new ShareUtil.Callbacks() {
                    @Override
                    public void onShareQr() {
                        // Both share choices add their dialog fragment with
                        // commitAllowingStateLoss, so a callback that arrives after state is saved
                        // does not throw. Both also pause the info pager until the dialog reports
                        // dismissal, which resumes it.
                        ShareCommodityQRDialogFragment shareCommodityQRDialogFragment =
                                ShareCommodityQRDialogFragment.newInstance(mCommodityContentGroupModel, LauncherActivity.userBean.content.getAgencyUUID());
                        shareCommodityQRDialogFragment.setCallbacks(new ShareCommodityQRDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                mGoodsInfoFragment.pauseViewPager(false, false);
                            }
                        });
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(shareCommodityQRDialogFragment, "ShareCommodityDialogFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                        mGoodsInfoFragment.pauseViewPager(true, true);
                    }

                    @Override
                    public void onShareCover() {
                        ShareCommodityDialogFragment shareCommodityDialogFragment =
                                ShareCommodityDialogFragment.newInstance(mCommodityContentGroupModel, LauncherActivity.userBean.content.getAgencyUUID());
                        shareCommodityDialogFragment.setCallbacks(new ShareCommodityDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                mGoodsInfoFragment.pauseViewPager(false, false);
                            }
                        });
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(shareCommodityDialogFragment, "ShareCommodityDialogFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                        mGoodsInfoFragment.pauseViewPager(true, true);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
            }
        });

        // initView creates myLoadingDialog, which every presenter callback above uses. It runs at
        // the end of onCreate, before onStart can send the first request.
        initView();
    }

    /**
     * Pager pages in display order (info, detail, comments). This order must match the titles
     * array and the position switch in onPageSelected.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Requires mCommodityContentGroupModel to be set. It is called from both detail-success
     * callbacks.
     */
    private void initData() {
        /*
        初始化数据
         */
        merchantID = mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID();
        mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
        // The bottom fragment is created once and then reused. Its dialog callbacks pause the info
        // pager and hide either the title or the tab strip, chosen by mPullUp, then undo both on
        // dismiss.
        if (mBottomButtonFragment == null) {
            mBottomButtonFragment = BottomButtonMergeFragment.newInstance(mCommodityContentGroupModel);
            mBottomButtonFragment.setCallbacks(new BottomButtonMergeFragment.Callbacks() {
                @Override
                public void onDialogDismiss() {
                    mGoodsInfoFragment.pauseViewPager(false, false);
                    if (mPullUp) {
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDialogShow() {
                    mGoodsInfoFragment.pauseViewPager(true, true);
                    if (mPullUp) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        mPagerSlidingTabStrip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onShareGroup(GroupListBean.Content content) {
                    CommodityDetailsMergeActivity.this.onShareGroup(content);
                }
            });
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_bottom_content, mBottomButtonFragment).commit();

        // Assigning inside add keeps the fragment fields and the pager list pointing at the same
        // instances.
        fragmentList.add(mGoodsInfoFragment = GoodsInfoMergeFragment.newInstance(mCommodityContentGroupModel));
        fragmentList.add(mGoodsDetailFragment = GoodsDetailMergeFragment.newInstance(mCommodityContentGroupModel));
        fragmentList.add(mGoodsCommentMergeFragment = new GoodsCommentMergeFragment());

        mViewPagerContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价"}));
        // A limit of 3 keeps the neighbouring pages alive, so swiping across all three pages does
        // not rebuild the info and detail fragments.
        mViewPagerContent.setOffscreenPageLimit(3);

        mViewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0 && mRelativeLayoutInit.getVisibility() == View.VISIBLE) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the small video window and resumes the info pager. Page 1 shows the
                // small video and pauses with (true, false). Page 2 changes neither.
                switch (position) {
                    case 0:
                        mGoodsInfoFragment.hideVideoSmallDialog();
                        mGoodsInfoFragment.pauseViewPager(false, false);
                        break;
                    case 1:
                        mGoodsInfoFragment.showVideoSmallDialog();
                        mGoodsInfoFragment.pauseViewPager(true, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mPagerSlidingTabStrip.setViewPager(mViewPagerContent);
        // The order of these entries fixes the positions used by onItemClickListener: 0 to 4.
        beanChoice.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        beanChoice.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beanChoice.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        beanChoice.add(new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg));
        beanChoice.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mGoodsCommentMergeFragment.setData(mCommodityContentGroupModel);
        // Since this activity is registered, the post reaches its own getMyCartNum, which fetches
        // the count when the user is logged in.
        EventBus.getDefault().post(new FirstEvent(GET_SHOPPING_CART_NUMBER_ACTION));
        // With a join key, the group is fetched only when the sale type list contains "3". The
        // loading dialog then closes in that fetch's callbacks. Otherwise the dialog closes here
        // and a notice dialog is shown instead.
        if (mJoinGroupKeyId != 0) {
            List<String> types = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList();
            if (types.contains("3")) {
                mGetGroupBuyInfoPresenter.getGroupBuyInfo(mJoinGroupKeyId);
            } else {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(CommodityDetailsMergeActivity.this)
                        .content("您来晚了，该商品团购模式已经下架")
                        .positiveText("确定")
                        .show();
            }
        } else {
            myLoadingDialog.closeDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mCommodityContentGroupModel == null) {
            getGoodsDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCommodityContentGroupModel != null) {
            List<String> types = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList();
            if (types.contains("3")) {
                mGoodsInfoFragment.initGroupData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        mGetGroupBuyInfoPresenter.detachPresenter();
        getMyCartNumPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMyCartNum(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(GET_SHOPPING_CART_NUMBER_ACTION) && LoginUtil.isLogin) {
            getMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.content.userID);
        }
    }

    private void initView() {

        // The second constructor argument is true, and the cancel listener below finishes the
        // screen.
        myLoadingDialog = new MyLoadingDialog(this, true);

        myLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        // Back arrow on the placeholder title. It closes the screen directly, since
        // onBackPressed's chain would need loaded fragments.
        mRelativeLayoutInitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pauses the info pager with (true, true) while any bottom sheet is preparing, peeked or
        // expanded, and resumes it when hidden.
        mBottomSheetLayout.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                switch (state) {
                    case HIDDEN:
                        mGoodsInfoFragment.pauseViewPager(false, false);
                        break;
                    case PREPARING:
                        mGoodsInfoFragment.pauseViewPager(true, true);
                        break;
                    case PEEKED:
                        mGoodsInfoFragment.pauseViewPager(true, true);
                        break;
                    case EXPANDED:
                        mGoodsInfoFragment.pauseViewPager(true, true);
                        break;
                }
            }
        });
    }

    /**
     * The stored location is expected as two parts joined by "-", and defaults to "0","0". For
     * "120.1-30.2", the split gives ["120.1","30.2"], and the second part is passed first. A value
     * starting with "-" splits into three parts and keeps the zeros.
     */
    public void getGoodsDetail() {
        String[] location = new String[]{"0", "0"};
        String jwd = PreferenceUtils.getDynamicLocation(this);
        if (jwd.contains("-") && jwd.split("-").length == 2) {
            location = jwd.split("-");
        }
        // The goods-id request sends no location. Only the commodity-key request uses the parsed
        // parts.
        if (mGoodsId != 0) {
            mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(mGoodsId);
        } else {
            mGetNewGoodsDetailsPresenter.getNewGoodsDetails(mCommodityDetailsKeyID, Double.parseDouble(location[1]), Double.parseDouble(location[0]));
        }
    }

    /**
     * Offers to leave a message when no service agent is online. Confirming opens FeedbackActivity
     * and dismisses the prompt.
     */
    private void handleServiceOfflineDialog() {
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
    public void onBackPressed() {
        if (mGoodsInfoFragment == null || !mGoodsInfoFragment.onBackPressed()) {
            if (mBottomSheetLayout.isSheetShowing()) {
                mBottomSheetLayout.dismissSheet();
            } else if (mRelativeLayoutShareDialog.getVisibility() == View.VISIBLE) {
                mRelativeLayoutShareDialog.setVisibility(View.GONE);
            } else if (mPullUp) {
                mGoodsInfoFragment.setPullDown();
            } else if (mViewPagerContent != null && mViewPagerContent.getCurrentItem() != 0) {
                mViewPagerContent.setCurrentItem(0);
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onPullChange(boolean pullUp) {
        mPullUp = pullUp;
        if (mPullUp) {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            mViewPagerContent.setNoScroll(true);
        } else {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            mViewPagerContent.setNoScroll(false);
        }
    }

    @Override
    public void onClickProductionStandard() {//生产规范
        BottomSheetWebViewFragment bottomSheetWebViewFragment =
                BottomSheetWebViewFragment.newInstance("生产规范",
                        mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan());
        bottomSheetWebViewFragment.setUserVisibleHint(true);
        bottomSheetWebViewFragment.show(getSupportFragmentManager(), R.id.bottom_sheet_layout);
    }

    @Override
    public void onClickSaleTypeInfo() {
        // Shows the sale-type details of the loaded commodity as a bottom sheet in the same
        // layout.
        BottomSheetSaleTypeInfoFragment.newInstance(mCommodityContentGroupModel.getContent().getCommodityDetailsModel()).show(getSupportFragmentManager(), R.id.bottom_sheet_layout);
    }

    @Override
    public void onGoodsFavourNoPermission() {
        startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_GOODS_FAVOUR);
    }

    @Override
    public void onJoinGroup(GroupListBean.Content content) {
        myLoadingDialog.showDialog();
        mJoinGroupKeyId = content.getGroupBuyDetailsKeyID();
        mGetGroupBuyInfoPresenter.getGroupBuyInfo(content.getGroupBuyDetailsKeyID());
    }

    @Override
    public void onShareGroup(GroupListBean.Content content) {
        SharePindanFragment sharePindanFragment = new SharePindanFragment(merchantID,
                content.getGoodsID(),
                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName(),
                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                content.getGroupBuyDetailsKeyID(), content.getResidueGroupByUserNum());
        getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_share_dialog, sharePindanFragment).commit();
        mRelativeLayoutShareDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivitySalePre() {
        mBottomButtonFragment.setActivitySaleStart(0);
    }

    @Override
    public void onActivitySaleStart() {
        mBottomButtonFragment.setActivitySaleStart(1);
    }

    @Override
    public void onActivitySaleEnd() {
        mBottomButtonFragment.setActivitySaleStart(2);
    }

    @Override
    public void onConnectionCommodity() {
        if (LoginUtil.isLogin) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.commodityDetailJumpToContact(this, mCommodityContentGroupModel);
        } else {
            startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_CONNECTION_COMMODITY);
        }
    }

    @Override
    public void onShare() {
        shareCommodity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_CART:
                    if (mBottomButtonFragment != null) {
                        mBottomButtonFragment.addToCart();
                    }
                    break;
                case REQUEST_CODE_ON_SALE_CONFIRM:
                    mBottomButtonFragment.intentToOrderConfirmMergeActivity(1);
                    break;
                case REQUEST_CODE_PRE_SALE_CONFIRM:
                    mBottomButtonFragment.intentToOrderConfirmMergeActivity(2);
                    break;
                case REQUEST_CODE_GOODS_FAVOUR:
                    mGoodsInfoFragment.goodsFavour();
                    break;
                case REQUEST_CODE_START_GROUP:
                    mBottomButtonFragment.intentToOrderConfirmMergeActivity(3);
                    break;
                case REQUEST_CODE_JOIN_GROUP:
                    mBottomButtonFragment.intentToOrderConfirmMergeActivity(4);
                    break;
                case REQUEST_CODE_REPORT:
                    reportCommodity();
                    break;
                case REQUEST_CODE_CONNECTION_NJF:
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                    break;
                case REQUEST_CODE_MESSAGE:
                    startActivity(new Intent(CommodityDetailsMergeActivity.this, MessageManagerActivity.class));
                    break;
                case REQUEST_CODE_CONNECTION_COMMODITY:
                    if (jumpToContactUtil == null) {
                        jumpToContactUtil = new JumpToContactUtil();
                    }
                    jumpToContactUtil.commodityDetailJumpToContact(CommodityDetailsMergeActivity.this, mCommodityContentGroupModel);
                    break;
                case REQUEST_CODE_JOIN_PERSON_GROUP:
                    myLoadingDialog.showDialog();
                    mGetGroupBuyInfoPresenter.getGroupBuyInfo(mJoinGroupKeyId);
                    break;
            }
        }
    }

    /**
     * The report screen gets the whole model, a reference type of 1 and, as reference key, the
     * goods id of the first sale-type entry. That list must therefore be non-empty.
     */
    private void reportCommodity() {
        if (mCommodityContentGroupModel != null) {
            Intent intent = new Intent(CommodityDetailsMergeActivity.this, ReportActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", mCommodityContentGroupModel);
            intent.putExtras(bundle);
            intent.putExtra("refTypeID", 1);
            intent.putExtra("refKeyID", mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getGoodsID());
            startActivity(intent);
        } else {
            ToastUtil.showToastError("初始化商品信息出错，请刷新后重试！");
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output bytes.
     */
    private static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Downloads an image through Glide to a cached file on a background thread, then decodes that
     * file into the placeholder image on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    @Deprecated
    private class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;

        GetImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            FutureTarget<File> future = null;
            File cacheFile = null;
            try {
                // Integer.MIN_VALUE is passed for both width and height. future.get() blocks this
                // background thread until the download finishes or fails.
                future = Glide.with(context).load(imgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                cacheFile = future.get();
            } catch (Exception ex) {
                // Any failure is only printed, and a null file is returned.
                ex.printStackTrace();
            }
            return cacheFile;
        }

        @Override
        protected void onPostExecute(File result) {
            // A null result leaves the placeholder image as it was.
            if (result != null) {
                String path = result.getPath();
                Bitmap bmp = BitmapFactory.decodeFile(path);
                mImageViewInitGoodsImage.setImageBitmap(bmp);
            }
        }
    }
}
