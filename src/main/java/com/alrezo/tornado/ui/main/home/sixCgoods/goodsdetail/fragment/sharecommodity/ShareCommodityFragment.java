/*
 * Shows a shareable card for one commodity, built from either a content-group model or a
 * supermarket model passed in the arguments. The card holds an image pager, the name, a sized
 * price string and an optional sharer line. Once the view is filled, it asks the host for QR data.
 * Results arrive through getQrSuccess, getQrFailure and getMiniSuccess, which build a QR bitmap on
 * a background task or load a mini-program code image. mIsInited holds those results back until
 * the views exist, and mShowMini records whether a mini-program code is wanted. The content layout
 * can be captured as a bitmap for sharing or saving.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ImageViewFragmentAdapter;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Arrays;
import java.util.List;

/**
 * 分享商品界面
 * <p>
 * 1、生成二维码；
 * 2、生成小程序码
 */
public class ShareCommodityFragment extends BaseShareCommodityFragment {

    public static final String TAG = "ShareCommodityFragment";
    /**
     * Argument keys; each newInstance stores only one of the two models, so the other reads back
     * as null in onCreate.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";
    ViewPager mViewPager;
    ImageView mImageViewQr;
    TextView mTextViewSweepCodeTip;
    RelativeLayout mRelativeLayoutQr;
    ImageView mImageViewMiniAppQr;
    RelativeLayout mRelativeLayoutMiniAppQr;
    TextView mTextViewShareFromNjf;
    TextView mTextViewCommodityName;
    TextView mTextViewPrice;
    LinearLayout mLinearLayoutCommodityInfo;
    RelativeLayout mRelativeLayoutInfo;
    View mViewDividingLine;
    ImageView mImageViewNjf;
    TextView mTextViewNjf;
    Button mButtonGenerateQr;
    LinearLayout mRelativeLayoutContent;
    ScrollView mScrollView;
    CardView mCardView;
    RelativeLayout mRelativeLayoutContainer;
    RelativeLayout mRelativeLayoutBottomNjf;
    /**
     * Resolved in initView; it stays null when the page was built from a supermarket model, and
     * that null is what selects the supermarket fields.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;
    /**
     * Set at the end of initView; until then the QR and mini-program result methods return without
     * touching any view.
     */
    private boolean mIsInited;
    /**
     * Kept so onDestroyView can cancel a QR generation that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    private SupermarketCommodityModel mSupermarketCommodityModel;

    public ShareCommodityFragment() {
    }

    public static ShareCommodityFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        ShareCommodityFragment fragment = new ShareCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareCommodityFragment newInstance(SupermarketCommodityModel supermarketCommodityModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, supermarketCommodityModel);
        ShareCommodityFragment fragment = new ShareCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both models stay null, and initView will then fail on its first read.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share_commodity, container, false);
        initViews(root);
        // Card and pager widths come from actDisplay[0], divided by 7 before multiplying by 5.
        // With 1080 px, 1080/7 = 154 (integer division) and 154*5 = 770, so the pager is a 770x770
        // square.
        int[] actDisplay = ScreenUtils.getScreenSize(getContext(), false);
        mCardView.getLayoutParams().width = (actDisplay[0] / 7) * 5;
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.width = (actDisplay[0] / 7) * 5;
        lp.height = (actDisplay[0] / 7) * 5;

        // A tap anywhere on the card content reports onFrameClick with this page's TAG.
        mRelativeLayoutContent.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onFrameClick(TAG);
            }
        });

        // Must follow initViews, because it writes into the views found there.
        initView();
        return root;
    }

    /**
     * Fills the card from whichever model is present. It requires mSupermarketCommodityModel to be
     * non-null when no content-group model was given. It then asks the host for QR data and wires
     * the click handlers.
     */
    public void initView() {
        if (mCommodityContentGroupModel != null) {
            mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }

        String imgs = mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsImgs() : mCommodityDetailsModel.getGoodsImgs();
        // Image URLs arrive as one comma-separated string, so "a,b" gives two pager pages, while
        // an empty string still gives one empty entry.
        List<String> images = Arrays.asList(imgs.split(","));
        mTextViewCommodityName.setText(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsName() : mCommodityDetailsModel.getGoodsName());

        // 价格
        String f = "¥" + StringUtils.doubleToString(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getMinPrice() : mCommodityDetailsModel.getMinPrice(), 2) + "起";
        // When the detail model's isActivity flag is 1, the minimum activity price replaces the
        // starting price. Only the content-group model is checked for this.
        if (mCommodityContentGroupModel != null) {
            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
                f = "¥" + StringUtils.doubleToString(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
            }
        }
        // The price string is sized in three parts: the leading character at 0.8, the digits at
        // 1.2 and the trailing character at 0.7. For "¥12.50起" (7 chars) the ranges are [0,1),
        // [1,6) and [6,7).
        SpannableString preSpan = new SpannableString(f);
        RelativeSizeSpan preAfter = new RelativeSizeSpan(0.80f);
        RelativeSizeSpan afterBefore = new RelativeSizeSpan(1.20f);
        RelativeSizeSpan preFloat = new RelativeSizeSpan(0.70f);

        preSpan.setSpan(preAfter, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        preSpan.setSpan(afterBefore, 1, f.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        preSpan.setSpan(preFloat, f.length() - 1, f.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextViewPrice.setText(preSpan);

        // 图片
        ImageViewFragmentAdapter adapter = new ImageViewFragmentAdapter(getContext(), images);
        mViewPager.setAdapter(adapter);

        // The sharer line is replaced only for a logged-in user with a non-zero ID and agency flag
        // 1; otherwise the layout's own text stays.
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(FengViewModel.getUserBean().getUserName() + "分享的农卷风产品");
        }
        // Set before onGetQrInfo, so a result delivered from inside that call is not dropped by
        // the mIsInited checks.
        mIsInited = true;

        if (mCallbacks != null) {
            mCallbacks.onGetQrInfo();
        }

        initClick();
    }

    private void initClick() {
        // Retry button: switches back to plain QR mode and asks the host for QR data again.
        mButtonGenerateQr.setOnClickListener(view -> {
            ShareModel sharemodel = new ShareModel(1);
            sharemodel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID() : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());

            if (mCallbacks != null) {
                mShowMini = false;
                mCallbacks.onGetQrInfo();
            }
        });

        // Tapping the QR area switches to mini-program mode and requests its data; getMiniSuccess
        // ignores results unless mShowMini is true.
        mRelativeLayoutQr.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mShowMini = true;
                mCallbacks.onGetMiniInfo();
            }
        });

        // Tapping the mini-program overlay hides it and returns to plain QR mode.
        mRelativeLayoutMiniAppQr.setOnClickListener(v -> {
            mShowMini = false;
            mRelativeLayoutMiniAppQr.setVisibility(View.GONE);
        });
    }

    /**
     * True while a mini-program code is wanted. Set by the QR-area tap and by getQrSuccess while
     * the overlay is visible; cleared by the retry button and the overlay tap.
     */
    private boolean mShowMini;

    /**
     * Encodes value into a 450x450 QR bitmap with HMS Scan Kit in the background, then handles the
     * result on the main thread. Each call replaces mAsyncTask, so only the latest task can be
     * cancelled.
     */
    private void createChineseQRCode(final String value) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return ScanUtil.buildBitmap(value, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                } catch (WriterException e) {
                    // An encoding error yields null, which takes the failure branch in
                    // onPostExecute.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // On success the bitmap is shown and the retry button hidden, which is what
                    // isInitSuccess later checks. If the QR view is null, failure is reported even
                    // though a bitmap exists.
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                        mButtonGenerateQr.setVisibility(View.GONE);
                        if (mCallbacks != null) {
                            mCallbacks.onGenerateQrSuccess();
                        }
                    } else {
                        mButtonGenerateQr.setVisibility(View.VISIBLE);
                        if (mCallbacks != null) {
                            mCallbacks.onGenerateQrFailure();
                        }
                    }
                } else {
                    mButtonGenerateQr.setVisibility(View.VISIBLE);
                    if (mCallbacks != null) {
                        mCallbacks.onGenerateQrFailure();
                    }
                }
            }
        };
        mAsyncTask.execute();
    }

    @Override
    public Bitmap getShareBitmap() {
        try {
            return BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
        } catch (Throwable t) {
            t.printStackTrace();
            ToastUtil.showToast("生成图片失败");
        }
        return null;
    }

    /**
     * 保存分享图片到本地
     */
    @Override
    void saveBitmap() {
        // Requests write-storage permission and adds a rationale dialog when the request is
        // subscribed. If granted, it captures the content layout and saves it, and capture or save
        // errors are only logged. If denied while a rationale can still be shown, it shows a
        // toast. If denied permanently, it also opens the app settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 2))
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        try {
                            Bitmap b = BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
                            ShareUtilKt.saveBitmapToDisk(this, b);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast(getString(R.string.need_write));
                    } else {
                        ToastUtil.showToast(getString(R.string.need_write));
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    /**
     * Ready means the retry button exists and is not VISIBLE; both GONE and INVISIBLE pass.
     */
    @Override
    boolean isInitSuccess() {
        return mButtonGenerateQr != null && mButtonGenerateQr.getVisibility() != View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled AsyncTask skips onPostExecute, so a late result cannot reach views that are
        // being torn down.
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    @Override
    void hideShowCommodityInfo(boolean hide) {

    }

    /**
     * Posting defers the scroll until pending layout has run, so it reaches the real bottom.
     */
    public void adjustScrollView() {
        if (mScrollView != null) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Ignored before initView. While the mini-program overlay is hidden, url is appended as the s
     * parameter of a fixed share address and encoded as a QR. While the overlay is visible, the
     * mini-program code is requested again instead.
     */
    @Override
    void getQrSuccess(String url) {
        if (!mIsInited) {
            return;
        }
        if (mRelativeLayoutMiniAppQr.getVisibility() != View.VISIBLE) {
            createChineseQRCode("https://app.example/share/t.html?s=" + url);
        } else if (mCallbacks != null) {
            mShowMini = true;
            mCallbacks.onGetMiniInfo();
        }
    }

    @Override
    void getQrFailure() {
        if (!mIsInited) {
            return;
        }
        // Shows the retry button, which also makes isInitSuccess report false.
        mButtonGenerateQr.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored before initView or when no mini-program code is wanted. Glide loads url into the
     * code view and shows the overlay only once the image is ready. Returning false lets Glide
     * still deliver the image to the target, and on failure the overlay is left as it was.
     */
    @Override
    void getMiniSuccess(String url) {
        if (!mIsInited || !mShowMini) {
            return;
        }

        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ToastUtil.showToast("加载小程序码失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mRelativeLayoutMiniAppQr.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(mImageViewMiniAppQr);
    }

    @Override
    void getMiniFailure() {

    }

    /**
     * Binds every view field from fragment_share_commodity. It must run before any other method
     * touches these fields.
     */
    private void initViews(View root) {
        mViewPager = root.findViewById(R.id.view_pager);
        mImageViewQr = root.findViewById(R.id.image_view_qr);
        mTextViewSweepCodeTip = root.findViewById(R.id.text_view_sweep_code_tip);
        mRelativeLayoutQr = root.findViewById(R.id.relative_layout_qr);
        mImageViewMiniAppQr = root.findViewById(R.id.image_view_mini_app_qr);

        mRelativeLayoutMiniAppQr = root.findViewById(R.id.relative_layout_mini_app_qr);

        mTextViewShareFromNjf = root.findViewById(R.id.text_view_share_from_njf);
        mTextViewCommodityName = root.findViewById(R.id.text_view_commodity_name);
        mTextViewPrice = root.findViewById(R.id.text_view_price);
        mLinearLayoutCommodityInfo = root.findViewById(R.id.linear_layout_commodity_info);
        mRelativeLayoutInfo = root.findViewById(R.id.relative_layout_info);
        mViewDividingLine = root.findViewById(R.id.view_dividing_line);
        mImageViewNjf = root.findViewById(R.id.image_view_njf);
        mTextViewNjf = root.findViewById(R.id.text_view_njf);
        mButtonGenerateQr = root.findViewById(R.id.button_generate_qr);
        mRelativeLayoutBottomNjf = root.findViewById(R.id.relative_layout_bottom_njf);
        mRelativeLayoutContent = root.findViewById(R.id.relative_layout_content);
        mScrollView = root.findViewById(R.id.scroll_view);
        mCardView = root.findViewById(R.id.card_view);
        mRelativeLayoutContainer = root.findViewById(R.id.relative_layout_container);
    }
}
