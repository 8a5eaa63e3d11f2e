/*
 * Builds the share card for a commodity that one of two model types describes: it sizes the card
 * from the screen width, fills in the name and a styled price, and then shows either a locally
 * drawn QR code or a mini-program code loaded by URL. The base class's callbacks drive it:
 * initView asks for QR info, and the host answers through getQrSuccess, getQrFailure or
 * getMiniSuccess. mIsInited gates those answers until the views exist. mShowMini records which
 * code the user last asked for, so a late mini-code answer is dropped once the user has switched
 * back. The host reads the result through getShareBitmap, saveBitmap and isInitSuccess.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.florent37.viewanimator.ViewAnimator;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

/**
 * 分享商品的 Fragment, 显示二维码、商品信息
 */
public class ShareCommodityQRFragment extends BaseShareCommodityFragment {
    /**
     * Tag passed to onFrameClick so the host can tell which share frame was tapped.
     */
    public static final String TAG = "ShareCommodityQRFragment";

    /**
     * Argument key for the grouped commodity model. Only one of the two model keys is filled,
     * depending on which newInstance overload was used.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";
    CardView mCardView;
    ImageView mImageViewQr;
    ImageView mImageViewQrBorder;
    ImageView mImageViewMiniAppQr;
    TextView mTextViewCommodityName;
    TextView mTextViewPrice;
    TextView mTextViewShareFromNjf;
    View mViewDividingLine;
    ImageView mImageViewNjf;
    TextView mTextViewNjf;
    Button mButtonGenerateQr;
    RelativeLayout mRelativeLayoutShareView;
    RelativeLayout mRelativeLayoutBottomNjf;
    RelativeLayout mRelativeLayoutContent;
    LinearLayout mLinearLayoutCommodityInfo;
    RelativeLayout mRelativeLayoutContainer;

    /**
     * Becomes true at the end of initView. Until then the QR and mini callbacks return at once,
     * because the views they touch are not bound yet.
     */
    private boolean mIsInited;
    /**
     * True while the mini-program code is the one wanted. The generate button and a tap on the
     * mini code clear it, and getMiniSuccess ignores results while it is false.
     */
    private boolean mShowMini;
    /**
     * Taken from mCommodityContentGroupModel in initView. It stays null when the fragment was
     * built from a SupermarketCommodityModel, and that null is what makes initView fall back to
     * the supermarket model.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;
    /**
     * Natural heights of the name and price views, cached on the first hide so they can be
     * animated back. Zero means nothing has been cached yet.
     */
    private int mTextViewCommodityNameHeight;
    private int mTextViewPriceHeight;
    /**
     * Pending QR drawing task, kept so that onDestroyView can cancel it.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * Stores only the grouped model. getSerializable then returns null for the supermarket key in
     * onCreate.
     */
    public static ShareCommodityQRFragment newInstance(CommodityContentGroupModel model) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);

        ShareCommodityQRFragment fragment = new ShareCommodityQRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the supermarket model, so mCommodityContentGroupModel stays null and every later
     * branch uses the supermarket getters.
     */
    public static ShareCommodityQRFragment newInstance(SupermarketCommodityModel supermarketCommodityModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, supermarketCommodityModel);

        ShareCommodityQRFragment fragment = new ShareCommodityQRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_commodity_qr, container, false);
        initViews(view);

        // Element 0 is used as the screen width. All sizes below come from it with integer
        // division, so each step truncates.
        final int[] screenSize = ScreenUtils.getScreenSize(getContext(), false);

        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // The card is three quarters of the screen wide. For a 1080 px screen: 1080 / 4 = 270,
        // then 270 * 3 = 810.
        layoutParams.width = screenSize[0] / 4 * 3;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置边框的宽度, 方形, 宽度为屏幕宽度的 3/4
        ViewGroup.LayoutParams borderLayoutParams = mImageViewQrBorder.getLayoutParams();
        borderLayoutParams.width = screenSize[0] / 4 * 3;
        borderLayoutParams.height = screenSize[0] / 4 * 3;

        // 设置二维码的尺寸, 边框宽度的 7/13
        RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        // The QR sits inside the border image with 16 px taken off each side length. With an 810
        // px border: 810 / 13 = 62, 62 * 7 = 434, minus 16 gives 418.
        qrLayoutParams.width = borderLayoutParams.width / 13 * 7 - 16;
        qrLayoutParams.height = borderLayoutParams.height / 13 * 7 - 16;
        // Top offset of three thirteenths of the border plus 8. With an 810 px border that is 62 *
        // 3 + 8 = 194 px.
        qrLayoutParams.setMargins(0, borderLayoutParams.width / 13 * 3 + 8, 0, 0);

        // 设置小程序码的尺寸, 与边框相同
        ViewGroup.LayoutParams miniAppQrLayoutParams = mImageViewMiniAppQr.getLayoutParams();
        miniAppQrLayoutParams.width = borderLayoutParams.width;
        miniAppQrLayoutParams.height = borderLayoutParams.height;
        // Insets the mini code by one thirteenth of the border on the left and right and two
        // thirteenths at the bottom. That is 62, 62 and 124 px for an 810 px border.
        mImageViewMiniAppQr.setPadding(borderLayoutParams.width / 13, 0, borderLayoutParams.width / 13, borderLayoutParams.width / 13 * 2);

        // 设置商品信息的位置
        RelativeLayout.LayoutParams relativeLayoutLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the name and price at 11.5 thirteenths of the border height. The division is done
        // in int first, so an 810 px border gives 62 * 11.5 = 713 px.
        relativeLayoutLayoutParams.setMargins(0, (int) (borderLayoutParams.height / 13 * 11.5), 0, 0);
        mLinearLayoutCommodityInfo.setLayoutParams(relativeLayoutLayoutParams);

        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onFrameClick(TAG);
                }
            }
        });

        // Must run after initViews and the layout setup, because it writes into the bound views
        // and starts the first QR request.
        initView();

        return view;
    }

    /**
     * Fills the text views and marks the fragment ready before asking the host for QR info.
     * Because mIsInited is set first, a synchronous answer from onGetQrInfo is not discarded.
     */
    public void initView() {
        if (mCommodityContentGroupModel != null) {
            mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }
        mTextViewCommodityName.setText(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsName() : mCommodityDetailsModel.getGoodsName());
        // The price is built as the currency sign, the amount with two decimals, and one trailing
        // suffix character. The spans below rely on that shape.
        String normalPrice = "¥" + StringUtils.doubleToString(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getMinPrice() : mCommodityDetailsModel.getMinPrice(), 2) + "起";
        // When the grouped model marks an activity (flag 1), the activity minimum price replaces
        // the normal one. Supermarket models never take this branch.
        if (mCommodityContentGroupModel != null && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
            normalPrice = "¥" + StringUtils.doubleToString(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
        }
        SpannableString spannableString = new SpannableString(normalPrice);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(0.7f);

        // The spans scale the currency sign by 0.8, the number by 1.2 and the last character by
        // 0.7. For "¥12.50起" (length 7) the ranges are [0,1), [1,6) and [6,7).
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan1, 1, normalPrice.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan2, normalPrice.length() - 1, normalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextViewPrice.setText(spannableString);

        mTextViewShareFromNjf.setText("来自禾丰购的产品，识别二维码马上购买");
        // 如果用户已登录且是代理，则文字显示代理的名字
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(FengViewModel.getUserBean().getUserName() + "分享的禾丰购产品，识别二维码马上购买");
        }

        // Set before the callback so that a getQrSuccess or getQrFailure delivered right away
        // still passes its guard.
        mIsInited = true;
        if (mCallbacks != null) {
            mCallbacks.onGetQrInfo();
        }

        // Click handlers are attached only now, so taps cannot reach the callbacks before the
        // fragment is initialised.
        initClick();
    }

    private void initClick() {
        // 点击生成二维码
        mButtonGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel = new ShareModel(1);
                shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID() : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                if (mCallbacks != null) {
                    // Clearing the flag makes any mini-code answer still in flight be ignored, and
                    // a fresh QR request is made.
                    mShowMini = false;
                    mCallbacks.onGetQrInfo();
                }
            }
        });

        // 点击二维码获取小程序码
        mImageViewQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    // Marks the mini code as wanted before the request, because getMiniSuccess
                    // drops its result unless this flag is set.
                    mShowMini = true;
                    mCallbacks.onGetMiniInfo();
                }
            }
        });

        // 点击小程序码切回二维码
        mImageViewMiniAppQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the mini code again so the QR underneath shows. Later getQrSuccess calls
                // then draw the QR instead of asking for the mini code.
                mShowMini = false;
                mImageViewMiniAppQr.setVisibility(View.GONE);
                mTextViewShareFromNjf.setText("来自禾丰购的产品，识别二维码马上购买");
                // 如果用户已登录且是代理，则文字显示代理的名字
                if (FengSettings.isLogin() && FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 1) {
                    mTextViewShareFromNjf.setText(FengViewModel.getUserBean().getUserName() + "分享的禾丰购产品，识别二维码马上购买");
                }
            }
        });
    }

    @Override
    Bitmap getShareBitmap() {
        Bitmap bitmap = null;

        try {
            bitmap = BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastUtil.showToast("生成图片失败");
        }

        return bitmap;
    }

    @Override
    void getQrSuccess(String uuid) {
        // Ignored until initView has run.
        if (!mIsInited) return;

        // While the mini code is hidden, the QR is drawn from the returned id. While it is
        // showing, the mini code is requested again instead, so the visible choice is kept.
        if (mImageViewMiniAppQr.getVisibility() != View.VISIBLE) {
            createChineseQRCode("https://app.shop.example/share/t.html?s=" + uuid);
        } else {
            if (mCallbacks != null) {
                mShowMini = true;
                mCallbacks.onGetMiniInfo();
            }
        }
    }

    @Override
    void getMiniSuccess(String url) {
        if (!mIsInited) return;
        // Drops an answer that arrives after the user switched back to the QR.
        if (!mShowMini) return;

        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ToastUtil.showToast("加载小程序码失败");
                // Returning false lets Glide carry on with its normal handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The mini view is made visible only once its image has loaded. Returning false
                // leaves it to Glide to put the drawable into the view.
                mImageViewMiniAppQr.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(mImageViewMiniAppQr);

        mImageViewMiniAppQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getContext() == null) {
                    return true;
                }

                new MaterialDialog.Builder(getContext())
                        .content("单独保存小程序码到相册？")
                        .positiveText("保存")
                        .negativeText("取消")
                        .positiveColorRes(R.color.themecolor)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                try {
                                    // The view is captured as it is drawn, because the Glide image
                                    // is held only by the view and not kept as a bitmap here.
                                    ShareUtilKt.saveBitmapToDisk(ShareCommodityQRFragment.this,
                                            BitmapHelper.captureView(mImageViewMiniAppQr, mImageViewMiniAppQr.getWidth(), mImageViewMiniAppQr.getHeight()));
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        }).show();
                return true;
            }
        });

        // The hint text changes to the long-press wording. The tap handler on the mini code
        // restores the QR wording.
        mTextViewShareFromNjf.setText("来自禾丰购的产品，长按识别禾丰购小程序购买");
        // 如果用户已登录且是代理，则文字显示代理的名字
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(FengViewModel.getUserBean().getUserName() + "分享的禾丰购产品，长按识别禾丰购小程序购买");
        }
    }

    @Override
    void getQrFailure() {
        // Shows the generate button so the user can retry. That also makes isInitSuccess return
        // false.
        if (!mIsInited) return;

        // 显示生成二维码的按钮
        mButtonGenerateQr.setVisibility(View.VISIBLE);
    }

    //生成二维码，不包含logo
    private void createChineseQRCode(final String url) {
        // 开子线程绘制二维码
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            Bitmap qrCodeBitmap;

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Draws a 450 × 450 QR off the main thread. A WriterException leaves
                    // qrCodeBitmap null, which onPostExecute handles as a failure.
                    Bitmap qrBitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                    if (qrBitmap != null) {
                        qrCodeBitmap = qrBitmap;
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                return qrCodeBitmap;
            }

            @Override
            protected void onPostExecute(final Bitmap qrCodeBitmap) {
                // Runs on the main thread. Either branch ends in exactly one of
                // onGenerateQrSuccess or onGenerateQrFailure, so the host always gets a result.
                if (qrCodeBitmap != null) {
                    // 刷新界面
                    if (mImageViewQr == null) {
                        mButtonGenerateQr.setVisibility(View.VISIBLE);

                        if (mCallbacks != null) {
                            mCallbacks.onGenerateQrFailure();
                        }

                        return;
                    }

                    mImageViewQr.setImageBitmap(qrCodeBitmap);
                    // This long-press handler saves the bitmap that was generated, not a screen
                    // capture.
                    mImageViewQr.setOnLongClickListener(view -> {
                        if (getContext() == null) {
                            return true;
                        }

                        new MaterialDialog.Builder(getContext())
                                .content("单独保存二维码到相册？")
                                .positiveText("保存")
                                .negativeText("取消")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onPositive((dialog, action) -> {
                                    ShareUtilKt.saveBitmapToDisk(ShareCommodityQRFragment.this, qrCodeBitmap);
                                }).show();
                        return true;
                    });

                    // 隐藏生成二维码的按钮
                    mButtonGenerateQr.setVisibility(View.GONE);

                    if (mCallbacks != null) {
                        mCallbacks.onGenerateQrSuccess();
                    }
                } else {
                    // 显示生成二维码的按钮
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
    void saveBitmap() {
        try {
            // Saves the same capture as getShareBitmap. A failure here is only logged, with no
            // toast.
            ShareUtilKt.saveBitmapToDisk(ShareCommodityQRFragment.this,
                    BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    boolean isInitSuccess() {
        // Reports success only when the button exists and is not visible. The QR paths hide it on
        // success and show it on failure.
        return mButtonGenerateQr != null && mButtonGenerateQr.getVisibility() != View.VISIBLE;
    }

    @Override
    void getMiniFailure() {
    }

    @Override
    public void hideShowCommodityInfo(boolean isHide) {
        if (isHide) {
            // Heights are cached once, on the first hide. After the animation getHeight would
            // return 0, and showing again would then animate to 0.
            if (mTextViewCommodityNameHeight == 0) {
                mTextViewCommodityNameHeight = mTextViewCommodityName.getHeight();
                mTextViewPriceHeight = mTextViewPrice.getHeight();
            }

            ViewAnimator.animate(mTextViewCommodityName)
                    .height(mTextViewCommodityNameHeight, 0)
                    .andAnimate(mTextViewPrice)
                    .height(mTextViewPriceHeight, 0)
                    .decelerate()
                    .duration(200)
                    .start();
        } else {
            // Grows back to the cached heights. If this runs before any hide, both heights are
            // still 0, so the views stay collapsed.
            ViewAnimator.animate(mTextViewCommodityName)
                    .height(0, mTextViewCommodityNameHeight)
                    .andAnimate(mTextViewPrice)
                    .height(0, mTextViewPriceHeight)
                    .decelerate()
                    .duration(200)
                    .start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mAsyncTask != null) {
            // With cancel(true), AsyncTask does not call onPostExecute, so the finished task never
            // touches views that were torn down.
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Binds every field to its id in fragment_share_commodity_qr. It has to run before the sizing
     * code in onCreateView.
     */
    private void initViews(View view) {
        mImageViewQr = view.findViewById(R.id.image_view_qr);
        mImageViewQrBorder = view.findViewById(R.id.image_view_qr_border);
        mImageViewMiniAppQr = view.findViewById(R.id.image_view_mini_app_qr);
        mRelativeLayoutShareView = view.findViewById(R.id.relative_layout_share_view);
        mTextViewCommodityName = view.findViewById(R.id.text_view_commodity_name);
        mTextViewPrice = view.findViewById(R.id.text_view_price);
        mTextViewShareFromNjf = view.findViewById(R.id.text_view_share_from_njf);
        mViewDividingLine = view.findViewById(R.id.view_dividing_line);
        mImageViewNjf = view.findViewById(R.id.image_view_njf);
        mTextViewNjf = view.findViewById(R.id.text_view_njf);
        mButtonGenerateQr = view.findViewById(R.id.button_generate_qr);
        mRelativeLayoutBottomNjf = view.findViewById(R.id.relative_layout_bottom_njf);
        mLinearLayoutCommodityInfo = view.findViewById(R.id.linear_layout_commodity_info);
        mRelativeLayoutContent = view.findViewById(R.id.relative_layout_content);
        mCardView = view.findViewById(R.id.card_view);
        mRelativeLayoutContainer = view.findViewById(R.id.relative_layout_container);
    }
}
