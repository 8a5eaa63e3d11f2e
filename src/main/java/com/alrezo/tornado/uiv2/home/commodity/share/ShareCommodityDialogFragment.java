/*
 * Shows a full-screen share card for one commodity, built from either a content-group model or a
 * supermarket model passed in the fragment arguments. The card has an image pager, name, price, an
 * optional activity end time, the sharer's avatar and a QR code. When the view is created, one
 * presenter fetches QR content, and the code is drawn on a background task. Tapping the code
 * toggles to a mini-program code fetched by a second presenter, and back again. The fields
 * mQrCodeData and mMiniAppsQrData hold the state these toggle listeners share. The bottom list
 * shares a bitmap captured from the card to WeChat, Moments or QQ, or saves it after the storage
 * permission is granted.
 */
package com.alrezo.tornado.uiv2.home.commodity.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ImageViewFragmentAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetMiniAppsQrCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.v2.home.IndustryModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetMiniAppsQrCodePresenter;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * initView expects at least one of the two models in the arguments; wherever
 * mCommodityContentGroupModel is null, every lookup reads mSupermarketCommodityModel instead.
 */
@Deprecated
public class ShareCommodityDialogFragment extends FullScreenDialogFragment {
    private static final String TAG = ShareCommodityDialogFragment.class.getSimpleName();

    /**
     * Argument keys for the two model kinds; each factory fills only one of them, so onCreate
     * reads both and one stays null.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";

    /**
     * Stores the content-group model as a Serializable; onCreate reads it back, and initView takes
     * name, images, price and sale types from its commodity details.
     */
    public static ShareCommodityDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);

        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the supermarket model; with no content-group model present, initView takes images,
     * name, minimum price and key ID from this one.
     */
    public static ShareCommodityDialogFragment newInstance(SupermarketCommodityModel supermarketCommodityModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, supermarketCommodityModel);

        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the ButterKnife binding made in onCreateView, released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.relative_layout_bottom)
    RelativeLayout mRelativeLayoutBottom;
    @BindView(R.id.recycler_view_one)
    RecyclerView mRecyclerViewOne;
    @BindView(R.id.image_view_who_share)
    ImageView mImageViewWhoShare;
    @BindView(R.id.text_view_who_share)
    TextView mTextViewWhoShare;
    @BindView(R.id.relative_layout_close)
    RelativeLayout mRelativeLayoutClose;
    /**
     * The content layout whose pixels are captured for every share and save action, so anything
     * visible in it, including the current code image, ends up in the picture.
     */
    @BindView(R.id.relative_layout_content)
    LinearLayout mRelativeLayoutContent;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.relative_layout_welcome_1)
    RelativeLayout mRelativeLayoutWelcome1;
    @BindView(R.id.text_view_commodity_name)
    TextView mTextViewCommodityName;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.image_view_qr)
    ImageView mImageViewQr;
    @BindView(R.id.text_view_sweep_code_tip)
    TextView mTextViewSweepCodeTip;
    /**
     * Shown while a code is being fetched or drawn and hidden again on each success or failure
     * path.
     */
    @BindView(R.id.process_bar)
    ProgressBar mProcessBar;
    @BindView(R.id.relative_layout_welcome_2)
    RelativeLayout mRelativeLayoutWelcome2;
    @BindView(R.id.text_view_welcome_2)
    TextView mTextViewWelcome2;
    @BindView(R.id.relative_layout_center)
    RelativeLayout mRelativeLayoutCenter;
    @BindView(R.id.text_view_activity_sale_time)
    TextView mTextViewActivitySaleTime;

    //商品实体类
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;
    /**
     * Set in initView only when the content-group model exists; a null value here marks the
     * supermarket path for every later lookup.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;

    /**
     * Keeps the most recent QR drawing task so onDestroyView can cancel it; each
     * createChineseQRCode call replaces the reference.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    private List<Conversation> mConversations = new ArrayList<>();
    /**
     * Told when the user closes the dialog with the close button or the back key; cleared in
     * onDestroyView.
     */
    private ShareCommodityDialogFragment.Callbacks mCallbacks;
    /**
     * Created in initView, so the presenter callbacks and tap handlers assume initView has already
     * run.
     */
    private MyLoadingDialog myLoadingDialog;
    //小程序二维码数据
    private String mMiniAppsQrData;
    private GetMiniAppsQrCodePresenter mGetMiniAppsQrCodePresenter;

    //二维码数据
    private String mQrCodeData;
    /**
     * Fetches the content that is embedded in the web share link; its result is also sent along
     * when requesting the mini-program code.
     */
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read every time; the one the factory did not set yields null.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
        }
        // On success the content is saved, the web QR is drawn, and a tap on the code is pointed
        // at fetching the mini-program code, with the vertical hint text telling the user so.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                mQrCodeData = model.getContent();
                // The link carries the Base64 form of the returned content after "s=", so the
                // scanned code points at a web share page for this commodity.
                createChineseQRCode("https://share.example/s/t.html?s=" + Base64Util.encodeData(mQrCodeData));
                //点击切换为小程序码
                mImageViewQr.setOnClickListener(v -> generateMiniCode());
                mRelativeLayoutWelcome2.setVisibility(View.VISIBLE);
                // One character per line, so the hint reads as a vertical strip beside the code.
                mTextViewWelcome2.setText("轻\n点\n码\n图\n切\n换\n小\n程\n序\n码");
            }

            @Override
            public void onFailure(String errorContent) {
                // On failure an error image replaces the code, and a tap retries the same request
                // with a new ShareModel built the same way initView builds one.
                myLoadingDialog.closeDialog();
                mProcessBar.setVisibility(View.GONE);
                LLog.d(TAG, errorContent);
                ToastUtil.showToastError(errorContent);
                Glide.with(getContext())
                        .load(R.drawable.error)
                        .into(mImageViewQr);
                mImageViewQr.setOnClickListener(v -> {
                    myLoadingDialog.showDialog();
                    mProcessBar.setVisibility(View.VISIBLE);
                    ShareModel shareModel = new ShareModel(1);
                    // Same key choice as initView: the supermarket key ID when there is no
                    // content-group model, otherwise the ID from the content-group details.
                    shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null
                            ? mSupermarketCommodityModel.getCommodityDetailsKeyID()
                            : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                });
            }
        });
        mGetMiniAppsQrCodePresenter = new GetMiniAppsQrCodePresenter(this, new GetMiniAppsQrCodeView() {
            @Override
            public void onSuccess(GetMiniAppsQrCodeModel model) {
                myLoadingDialog.closeDialog();
                // The returned content is handed straight to Glide as the image source and cached
                // here, so later toggles can show it again without a new request.
                mMiniAppsQrData = model.getContent();
                Glide.with(getContext())
                        .load(mMiniAppsQrData)
                        .apply(new RequestOptions().error(R.drawable.error))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Runs on the UI thread because it touches views; clearing
                                // mMiniAppsQrData makes the next toggle in setClickSwitchToQr
                                // request a new code instead of reusing the failed one.
                                getActivity().runOnUiThread(() -> {
                                    ToastUtil.showToast("加载小程序码失败");
                                    mProcessBar.setVisibility(View.GONE);
                                    mMiniAppsQrData = null;
                                });
                                // Returning false lets Glide carry on with its own handling, so
                                // the error drawable from the request options is shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the drawable into mImageViewQr as
                                // usual.
                                mProcessBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImageViewQr);
                // The mini-program code is now showing, so the next tap must switch back to the
                // web QR.
                setClickSwitchToMiniQr();
            }

            @Override
            public void onFailure(String errorContent) {
                LLog.d(TAG, errorContent);
                myLoadingDialog.closeDialog();
                mProcessBar.setVisibility(View.GONE);
                ToastUtil.showToastError(errorContent);
                Glide.with(getContext())
                        .load(R.drawable.error)
                        .into(mImageViewQr);
                // After a failure a tap simply repeats the mini-program request.
                mImageViewQr.setOnClickListener(v -> generateMiniCode());
            }
        });
    }

    /**
     * Sends the Base64 of the mini-program page path and the Base64 of mQrCodeData. It is reached
     * only after the QR content request has succeeded, so mQrCodeData is already set.
     */
    public void generateMiniCode() {
        myLoadingDialog.showDialog();
        mProcessBar.setVisibility(View.VISIBLE);
        mGetMiniAppsQrCodePresenter.getMiniAppsQrCode(Base64Util.encodeData(getResources().getString(R.string.mini_program_commodity_path_not_param)), Base64Util.encodeData(mQrCodeData));
    }

    /**
     * 设置点击小程序码切换为二维码事件
     */
    public void setClickSwitchToMiniQr() {
        // Used while the mini-program code is on screen; the hint now offers switching to the QR
        // code.
        mRelativeLayoutWelcome2.setVisibility(View.VISIBLE);
        mTextViewWelcome2.setText("轻\n点\n码\n图\n切\n换\n二\n维\n码");
        //点击切换为二维码
        mImageViewQr.setOnClickListener(v -> {
            // Draws the web QR again from mQrCodeData instead of keeping the earlier bitmap, so
            // each tap starts a new background task.
            createChineseQRCode("https://share.example/s/t.html?s=" + Base64Util.encodeData(mQrCodeData));
            setClickSwitchToQr();
        });
    }

    /**
     * 设置点击二维码切换为小程序码事件
     */
    public void setClickSwitchToQr() {
        // Used while the web QR is on screen. With a cached mini-program source, a tap reloads it
        // through Glide. Without one, a new request starts at once rather than on the next tap.
        mRelativeLayoutWelcome2.setVisibility(View.VISIBLE);
        mTextViewWelcome2.setText("轻\n点\n码\n图\n切\n换\n小\n程\n序\n码");
        //点击切换为小程序码
        if (mMiniAppsQrData != null) {
            mImageViewQr.setOnClickListener(v -> {
                Glide.with(getContext())
                        .load(mMiniAppsQrData)
                        .into(mImageViewQr);
                setClickSwitchToMiniQr();
            });
        } else {
            //没有小程序码时直接生成
            generateMiniCode();
        }
    }

    @Override
    protected void setFullScreen() {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // onCreateView calls this before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Fills the whole window with a tinted colour, so the card sits over a dimmed
            // backdrop.
            window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_BB)));
        }
        setRootViewFitStatusBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so the window flags apply before any content exists.
        setFullScreen();
        View view = inflater.inflate(R.layout.dialog_fragment_share_commodity, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The back key dismisses and notifies the callback. Returning true consumes the key so the
        // default dialog cancel does not also run; other keys fall through with false.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
                return true;
            }
            return false;
        });
        return view;
    }

    private void initView() {
        // Top margin is 16 dp plus the status bar height and bottom margin is 16 dp. For example,
        // if 16 dp comes to 48 px and the status bar is 72 px, the margins are 120 px on top and
        // 48 px on the bottom.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelativeLayoutCenter.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.dpToPx(getContext(), 16) + ImmersionBar.getStatusBarHeight(this), 0, ScreenUtils.dpToPx(getContext(), 16));
        mRelativeLayoutCenter.setLayoutParams(layoutParams);
        // Created here rather than in onCreate, so callbacks arriving before the view exists would
        // have no dialog to close.
        myLoadingDialog = new MyLoadingDialog(getActivity(), true);
        CommodityContentGroupModel commodityContentGroupModel = mCommodityContentGroupModel;
        if (commodityContentGroupModel != null) {
            mCommodityDetailsModel = this.mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean detailsModel = this.mCommodityDetailsModel;
        // The image field is a comma-separated list; "a.jpg,b.jpg" gives two pager pages, which
        // also turns on the swipe hint below.
        List<String> imageList = Arrays.asList((detailsModel == null ? mSupermarketCommodityModel.getGoodsImgs() : detailsModel.getGoodsImgs()).split(","));
        mTextViewCommodityName.setText(detailsModel == null ? mSupermarketCommodityModel.getGoodsName() : detailsModel.getGoodsName());
        String price = StringUtils.doubleToString(detailsModel == null ? mSupermarketCommodityModel.getMinPrice() : detailsModel.getMinPrice(), 2);
        // For an active promotion (isActivity 1 on the content-group path), the minimum activity
        // price replaces the minimum price, still formatted to two decimals.
        if (commodityContentGroupModel != null && commodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
            price = StringUtils.doubleToString(mCommodityDetailsModel.getMinActivityPrice(), 2);
        }
        // Splits the price at its last '.', so "12.50" shows as a small "¥", a bold full-size
        // "12", a bold 0.7-size ".50" and a half-size suffix. It relies on the formatted price
        // containing a '.'.
        mTextViewPrice.setText(new Spanny("¥", new RelativeSizeSpan(0.6f)).append(price.substring(0, price.lastIndexOf(".")), new RelativeSizeSpan(1f), new StyleSpan(Typeface.BOLD)).append(price.substring(price.lastIndexOf(".")), new RelativeSizeSpan(0.7f), new StyleSpan(Typeface.BOLD)).append("起", new RelativeSizeSpan(0.5f)));
        if (mCommodityContentGroupModel != null) {
            // Each sale type of 4 writes the end time, so the last such entry wins. The time is
            // cut at its last ':', turning "12:30:45" into "12:30".
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean :mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                if (goodsSaleTypeBean.getSaleType() == 4) {
                    mTextViewActivitySaleTime.setText("活动结束 " + goodsSaleTypeBean.getActivityEndTime().substring(0, goodsSaleTypeBean.getActivityEndTime().lastIndexOf(":")));
                }
            }
        }
        ImageViewFragmentAdapter imageViewAdapter = new ImageViewFragmentAdapter(getContext(), imageList);
        mViewPager.setAdapter(imageViewAdapter);
        if (imageList.size() > 1) {
            mRelativeLayoutWelcome1.setVisibility(View.VISIBLE);
        }
        /*底部Adapter*/
        List<IndustryModel> mDataList = new ArrayList<IndustryModel>();
        // The ids 0–3 and the list order must match the switch cases in the click listener, which
        // dispatches by position.
        IndustryModel industryModel4 = new IndustryModel(0, "微信好友", R.drawable.share_wechat);
        mDataList.add(industryModel4);
        IndustryModel industryModel5 = new IndustryModel(1, "朋友圈", R.drawable.share_moments);
        mDataList.add(industryModel5);
        IndustryModel industryModel6 = new IndustryModel(2, "QQ好友", R.drawable.share_qq);
        mDataList.add(industryModel6);
        IndustryModel industryModel7 = new IndustryModel(3, "存至相册", R.drawable.download);
        mDataList.add(industryModel7);
        BaseQuickAdapter<IndustryModel, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<IndustryModel, BaseViewHolder>(R.layout.item_share_layout, mDataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, IndustryModel item) {
                // Binds each entry's icon with a cross-fade, a fallback image and 10 dp padding,
                // then sets its label.
                Glide.with(mContext)
                        .load(item.getResourceId())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().centerInside().error(R.drawable.nong))
                        .into((ImageView) baseViewHolder.getView(R.id.image_view_industry_icon));
                int padding = ScreenUtils.dp2px(10f).intValue();
                baseViewHolder.getView(R.id.image_view_industry_icon).setPadding(padding, padding, padding, padding);
                baseViewHolder.setText(R.id.text_view_title, item.getName());
            }
        };
        // Each share case captures the card at its current measured size, catches any Throwable
        // and shows a toast, then dismisses without calling mCallbacks.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    //分享到微信
                    try {
                        // The capture is taken at click time, so the shared image shows whichever
                        // code, QR or mini-program, is currently displayed.
                        ShareUtil.sharePic(BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight()), SHARE_MEDIA.WEIXIN);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 1:
                    //分享到朋友圈
                    try {
                        ShareUtil.sharePic(BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight()), SHARE_MEDIA.WEIXIN_CIRCLE);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 2:
                    //QQ好友
                    try {
                        ShareUtil.sharePic(BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight()), SHARE_MEDIA.QQ);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 3:
                    // requestEach emits one result for the permission. The rationale dialog is
                    // added as soon as the request is subscribed, before the system prompt
                    // appears.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    //存至相册
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(ShareCommodityDialogFragment.this, 2))
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    //用户已经同意该权限
                                    ShareUtil.saveBitmap(getActivity(), mRelativeLayoutContent);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    ToastUtil.showToast(getString(R.string.need_write));
                                } else {
                                    //用户拒绝了该权限，并且选中『不再询问』
                                    ToastUtil.showToast(getString(R.string.need_write));
                                    // When the permission is denied and the system will not ask
                                    // again, the user is sent to the app settings to grant it by
                                    // hand.
                                    PrivacySettingFragment.jumpToAppSetting();
                                }
                            });
                    break;
            }
        });
        mRecyclerViewOne.setAdapter(baseQuickAdapter);
        // The sharer's avatar and name appear only when logged in and the static user record has
        // its agency flag set to 1; otherwise the layout defaults remain.
        if (LoginUtil.isLogin && LauncherActivity.userBean.getContent().getIsAgency() == 1) {
            Glide.with(this)
                    .load(LauncherActivity.userBean.getContent().getUserImage())
                    .apply(new RequestOptions().transform(new CropCircleWithBorderTransformation(0,0)).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher))
                    .into(mImageViewWhoShare);
            mTextViewWhoShare.setText(LauncherActivity.userBean.getContent().getUserName());
        }
        // Built once here and captured by the tap listener below, so retries before the first
        // callback send the same request body.
        ShareModel shareModel = new ShareModel(1);
        shareModel.setCommodityDetailsKeyID(commodityContentGroupModel == null
                ? mSupermarketCommodityModel.getCommodityDetailsKeyID()
                : commodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        mRelativeLayoutClose.setOnClickListener(v -> {
            dismiss();
            if (mCallbacks != null) {
                mCallbacks.onDialogDismiss();
            }
        });
        // This retry tap is only a placeholder; whichever presenter callback arrives first
        // replaces the listener.
        mImageViewQr.setOnClickListener(v -> {
            myLoadingDialog.showDialog();
            mProcessBar.setVisibility(View.VISIBLE);
            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
        });
        // Starts the first QR content request as soon as the view is built; the loading dialog and
        // progress bar stay up until a callback closes them.
        myLoadingDialog.showDialog();
        mProcessBar.setVisibility(View.VISIBLE);
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    /**
     * Draws a 900 by 900 QR bitmap off the main thread with a margin of 10 and the launcher icon
     * as a centre logo. The Q error-correction level lets the code still scan with the logo
     * covering part of it.
     */
    private void createChineseQRCode(String text) {
        int imageWidth = 900;
        int imageHeight = 900;
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .create();
                    // 生成码图
                    return ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, imageWidth, imageHeight, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while building the bitmap ends here as null, which onPostExecute
                // turns into the error image and a toast.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Runs on the main thread after the background work, so it can touch views
                // directly.
                int resourceId = R.drawable.error;
                if (bitmap != null) {
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                    } else {
                        Glide.with(getContext())
                                .load(resourceId)
                                .into(mImageViewQr);
                        ToastUtil.showToast("生成二维码失败");
                    }
                } else {
                    Glide.with(getContext())
                            .load(resourceId)
                            .into(mImageViewQr);
                    ToastUtil.showToast("生成二维码失败");
                }
                // Reached on every branch, so the progress bar never stays visible after a drawing
                // attempt.
                mProcessBar.setVisibility(View.GONE);
            }
        };
        mAsyncTask.execute();
    }

    @Override
    public void onDestroyView() {
        // Detaching both presenters stops late callbacks from touching views, the drawing task is
        // cancelled, and unbinding comes last because the steps before it may still refer to bound
        // views.
        super.onDestroyView();
        mCallbacks = null;
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mGetMiniAppsQrCodePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }

    /**
     * Must be called again whenever the view is recreated, since onDestroyView clears the
     * reference.
     */
    public void setCallbacks(ShareCommodityDialogFragment.Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Fired only by the close button and the back key; the share and save actions dismiss without
     * notifying it.
     */
    public interface Callbacks {
        void onDialogDismiss();
    }
}
