/*
 * Builds a dialog that shows a shareable poster for one commodity: its name, a styled price and a
 * QR code, which can be shared or saved as an image. The data comes either from a
 * CommodityContentGroupModel or from a SupermarketCommodityModel passed in the arguments. On
 * create, the fragment asks GenerateQRCodePresenter for share content. On success, that content is
 * Base64-encoded into a URL and rendered to a bitmap off the main thread by HMS ScanUtil. The
 * share-control strip starts at its measured height, is collapsed to zero after the first layout
 * pass, and is animated open once the bitmap is shown; if QR creation fails, a retry button
 * appears instead. Each share action captures mRelativeLayoutShareView as a bitmap at its current
 * size.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.github.florent37.viewanimator.ViewAnimator;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.TriangleLeft;
import com.alrezo.tornado.view.TriangleRight;

/**
 * 已经废弃
 */
@Deprecated
public class ShareCommodityQRDialogFragment extends DialogFragment {

    private static final String TAG = "ShareCommodityQRDialogFragment";

    ImageView mImageViewQr;

    ImageView mImageViewQrBroder;

    TextView mTextViewCommodityName;

    TextView mTextViewPrice;

    TextView mTextViewShareFromNjf;

    View mViewDividingLine;

    ImageView mImageViewNjf;

    TextView mTextViewNjf;

    Button mButtonGenerateQr;

    RelativeLayout mRelativeLayoutBottomNjf;

    LinearLayout mLinearLayoutCommodityInfo;

    RelativeLayout mRelativeLayoutShareView;

    View mViewDividingLineControl;

    TriangleRight mTriangleRight;

    TriangleLeft mTriangleLeft;

    TextView mTextViewTip;

    AppCompatCheckBox mCheckBoxNoContainCommodityInfo;

    LinearLayout mLinearLayoutWeChat;

    LinearLayout mLinearLayoutWeChatMoments;

    LinearLayout mLinearLayoutQq;

    LinearLayout mLinearLayoutSaveQr;

    RelativeLayout mRelativeLayoutControl;

    RelativeLayout mRelativeLayoutContent;

    CardView mCardView;

    TextView mTextViewClose;

    RelativeLayout mRelativeLayoutContainer;

    /**
     * Bundle keys read back in onCreate. A given instance normally carries only one of the two
     * model keys, depending on which factory built it.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    /**
     * Exactly one of these two models is expected to be non-null. initView and the key-ID lookups
     * pick the content-group model when it is present and fall back to the supermarket model
     * otherwise.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;

    /**
     * Derived in initView from mCommodityContentGroupModel. It stays null when the dialog was
     * built from the supermarket model, and that null is what selects the supermarket branch for
     * the name and price.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;

    /**
     * Kept so onDestroyView can cancel a QR render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * Natural heights captured before collapsing views to 0, so the later 0-to-height animations
     * know their end value. The control height is captured only once, on the first post after
     * layout.
     */
    private int mTextViewCommodityNameHeight;
    private int mTextViewPriceHeight;
    private int mRelativeLayoutControlHeight;

    /**
     * Set through setCallbacks and cleared in onDestroyView. Every dismissal path checks it for
     * null before notifying.
     */
    private Callbacks mCallbacks;

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    /**
     * Read from the arguments. It is null when the single-argument factory built the fragment.
     */
    private String mAgencyUUID;

    /**
     * Notified after the dialog dismisses itself through the back key, the outer container or the
     * close text.
     */
    public interface Callbacks {
        void onDialogDismiss();
    }

    /**
     * Stores the model as a Serializable, so it must survive Bundle serialization when the
     * fragment is recreated.
     */
    public static ShareCommodityQRDialogFragment newInstance(CommodityContentGroupModel new_commodityContentGroupModel, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, new_commodityContentGroupModel);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        ShareCommodityQRDialogFragment fragment = new ShareCommodityQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supermarket variant. With this factory mCommodityContentGroupModel stays null, so all
     * display data and the key ID come from this model.
     */
    public static ShareCommodityQRDialogFragment newInstance(SupermarketCommodityModel supermarketCommodityModel, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, supermarketCommodityModel);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        ShareCommodityQRDialogFragment fragment = new ShareCommodityQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no agency UUID, so mAgencyUUID stays null for instances made this way.
     */
    @Deprecated
    public static ShareCommodityQRDialogFragment newInstance(CommodityContentGroupModel new_commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, new_commodityContentGroupModel);
        ShareCommodityQRDialogFragment fragment = new ShareCommodityQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unpacks the arguments and builds the presenter before any view exists. The presenter
     * callbacks reference views, so they must only fire after onCreateView has bound them through
     * initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
            mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
        }
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel responseModel) {
                // The server content is Base64-encoded and appended as the query value of the
                // fixed share URL. createChineseQRCode then renders that full URL as the QR image.
                String encodedStr = Base64Util.encodeData(responseModel.getContent());
                createChineseQRCode("https://app.shop.example/s/t.html?s=" + encodedStr);
            }

            @Override
            public void onFailure(String message) {
                // On failure, the retry button is shown and the control strip's height is forced
                // to 0, so the share options stay hidden until a QR exists.
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                mButtonGenerateQr.setVisibility(View.VISIBLE);
                mRelativeLayoutControl.getLayoutParams().height = 0;
            }
        });
    }

    /**
     * The title feature must be requested before the view is returned. The window is then sized to
     * the screen minus the status bar, and the poster parts are sized from the screen width.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_share_commodity_qr, container, false);
        initViews(view);
        //截断式全屏
        WindowManager wm = this.getActivity().getWindowManager();
        // Screen size in pixels from the default display. Every size below is derived from point.x
        // using integer arithmetic.
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_50)));
        // For example, a 1080x1920 screen with a 63 px status bar gives a 1080x1857 window over a
        // half-transparent background.
        window.setLayout(point.x, point.y - getStatusBarHeight());

        final ViewGroup.LayoutParams cardViewLayoutParams = mCardView.getLayoutParams();
        // The card takes three quarters of the screen width. With point.x = 1080 that is 1080/4*3
        // = 810.
        cardViewLayoutParams.width = point.x / 4 * 3;
        cardViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final ViewGroup.LayoutParams imageViewQrBorderLayoutParams = mImageViewQrBroder.getLayoutParams();
        imageViewQrBorderLayoutParams.width = point.x / 4 * 3;
        imageViewQrBorderLayoutParams.height = point.x / 4 * 3;

        RelativeLayout.LayoutParams imageViewQrLayoutParams = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        // The QR sits inside the border image at 7/13 of its width, minus 4. With point.x = 1080:
        // 810/13 = 62, 62*7 = 434, 434-4 = 430 px square. Integer division truncates at every
        // step.
        imageViewQrLayoutParams.width = point.x / 4 * 3 / 13 * 7 - 4;
        imageViewQrLayoutParams.height = point.x / 4 * 3 / 13 * 7 - 4;
        // This pushes the QR down 3/13 of the border height plus 2. For a height of 810: 62*3+2 =
        // 188 px.
        imageViewQrLayoutParams.setMargins(0, imageViewQrBorderLayoutParams.height / 13 * 3 + 2, 0, 0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The commodity info block starts at one and a half QR heights. For a 430 QR: 430/2*3 =
        // 645 px.
        params.setMargins(0, imageViewQrLayoutParams.height / 2 * 3, 0, 0);
        mLinearLayoutCommodityInfo.setLayoutParams(params);

        initView();

        //监听物理返回按钮
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is handled. Returning true consumes it, so the default dialog
                // cancel does not also run. Other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Looks up the system status_bar_height dimension by name. It returns 0 when the resource ID
     * is not found, which leaves the window at full screen height.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Fills the poster text, schedules the control-strip collapse, starts the first QR request and
     * wires the clicks. It needs the views bound and the models unpacked, which is why it is
     * called at the end of onCreateView.
     */
    private void initView() {
        if (mCommodityContentGroupModel != null) {
            mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }
        // Example: when built from a supermarket model, mCommodityDetailsModel is null, so both
        // the name and the min price come from mSupermarketCommodityModel.
        mTextViewCommodityName.setText(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsName() : mCommodityDetailsModel.getGoodsName());

        String priceStr = "¥" + StringUtils.doubleToString(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getMinPrice() : mCommodityDetailsModel.getMinPrice(), 2) + "起";
        // An activity flag of 1 on the content-group model replaces the min price with the min
        // activity price. The supermarket model has no such override.
        if (mCommodityContentGroupModel != null && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
            priceStr = "¥" + StringUtils.doubleToString(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
        }
        // The string is "¥" + price + "起". Example: "¥12.50起" has length 7, so the spans cover
        // index 0 at 0.8x, indices 1 to 5 at 1.2x, and index 6 at 0.7x. This relies on the prefix
        // and suffix each being one character.
        SpannableString spannableString = new SpannableString(priceStr);

        RelativeSizeSpan redRightSSBSp = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan priceRightSSBSp = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan moneyRightSSBSp = new RelativeSizeSpan(0.7f);

        spannableString.setSpan(redRightSSBSp, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(priceRightSSBSp, 1, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(moneyRightSSBSp, priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextViewPrice.setText(spannableString);

        // The attribution line is personalized only for a logged-in user with a non-zero user ID
        // whose agency flag is 1. Otherwise the layout's own text stays.
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(FengViewModel.getUserBean().getUserName() + "分享的农卷风产品，识别二维码马上购买");
        }
        // post runs after the first layout, when getHeight is real. The strip's natural height is
        // saved once, then its height is set to 0 so it can later be animated open to that saved
        // value.
        mRelativeLayoutControl.post(new Runnable() {
            @Override
            public void run() {
                if (mRelativeLayoutControlHeight == 0) {
                    mRelativeLayoutControlHeight = mRelativeLayoutControl.getHeight();
                    mRelativeLayoutControl.getLayoutParams().height = 0;
                }
            }
        });

        // Builds the same request the retry button sends: a ShareModel of type 1 carrying the
        // commodity's key ID, passed to the presenter as its toString form.
        ShareModel shareModel = new ShareModel(1);
        shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID() : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        initClick();
    }

    /**
     * Registers all click and check listeners. The three dismissal paths share the same
     * dismiss-then-notify order.
     */
    private void initClick() {
        // A tap on the outer container dismisses the dialog like the close text does.
        mRelativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
            }
        });
        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
            }
        });
        mCheckBoxNoContainCommodityInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the current name and price heights are captured and then animated
                // to 0 over 200 ms. When unchecked, the views animate back from 0 to those
                // captured heights, which hides or restores the commodity info on the poster
                // image.
                if (isChecked) {
                    mTextViewCommodityNameHeight = mTextViewCommodityName.getHeight();
                    mTextViewPriceHeight = mTextViewPrice.getHeight();

                    ViewAnimator.animate(mTextViewCommodityName)
                            .height(mTextViewCommodityNameHeight, 0)
                            .decelerate()
                            .duration(200)
                            .start();
                    ViewAnimator.animate(mTextViewPrice)
                            .height(mTextViewPriceHeight, 0)
                            .decelerate()
                            .duration(200)
                            .start();
                } else {
                    ViewAnimator.animate(mTextViewCommodityName)
                            .height(0, mTextViewCommodityNameHeight)
                            .decelerate()
                            .duration(200)
                            .start();
                    ViewAnimator.animate(mTextViewPrice)
                            .height(0, mTextViewPriceHeight)
                            .decelerate()
                            .duration(200)
                            .start();
                }
            }
        });

        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Captures the poster view at its current on-screen size and shares it with
                    // platform code 1. Any Throwable, including capture failure, shows the
                    // image-failure toast.
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.sharePic(new Platform(1), bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same capture as above, shared with platform code 2.
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.sharePic(new Platform(2), bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same capture as above, shared with platform code 4.
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.sharePic(new Platform(4), bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Saves the captured poster through ShareUtilKt with this fragment as the
                    // host. Failures are only printed, with no toast.
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.saveBitmapToDisk(ShareCommodityQRDialogFragment.this, bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        mButtonGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: it resends the same request that initView sends. A success goes
                // through createChineseQRCode again and hides this button.
                ShareModel shareModel = new ShareModel(1);
                shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID() : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });
    }

    /**
     * Renders url into a 450x450 QR bitmap on a background thread and returns to the main thread
     * to show it. The task is stored so onDestroyView can cancel it.
     */
    private void createChineseQRCode(final String url) {
        // 调用接口生成多语言二维码。
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    // A WriterException is printed and leaves the bitmap null, which sends
                    // onPostExecute into its retry-button branch.
                    bitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // With both a bitmap and a bound view, the QR is shown, the retry button is
                // removed and the control strip opens from 0 to its saved height over 200 ms.
                // Every other case shows the retry button and keeps the strip at height 0.
                if (bitmap != null) {
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                        mButtonGenerateQr.setVisibility(View.GONE);
                        ViewAnimator.animate(mRelativeLayoutControl)
                                .height(0, mRelativeLayoutControlHeight)
                                .decelerate()
                                .duration(200)
                                .start();
                    } else {
                        mButtonGenerateQr.setVisibility(View.VISIBLE);
                        mRelativeLayoutControl.getLayoutParams().height = 0;
                    }
                } else {
                    mButtonGenerateQr.setVisibility(View.VISIBLE);
                    mRelativeLayoutControl.getLayoutParams().height = 0;
                }
            }
        }.execute();
    }

    /**
     * Clears the callback and detaches the presenter so no late result reaches the discarded
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;

        mGenerateQRCodeSourcePresenter.detachPresenter();

        if (mAsyncTask != null) {
            // cancel(true) interrupts the render if it is running. A cancelled AsyncTask skips
            // onPostExecute, so the removed views are not touched.
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Must be set after construction. It is cleared again in onDestroyView, so it has to be set
     * again for each new view.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Binds every view field from the inflated layout. It must run before initView and before any
     * presenter callback, because both read these fields without null checks.
     */
    private void initViews(View view) {
        mImageViewQr = (ImageView) view.findViewById(R.id.image_view_qr);
        mImageViewQrBroder = (ImageView) view.findViewById(R.id.image_view_qr_border);
        mTextViewCommodityName = (TextView) view.findViewById(R.id.text_view_commodity_name);
        mTextViewPrice = (TextView) view.findViewById(R.id.text_view_price);
        mTextViewShareFromNjf = (TextView) view.findViewById(R.id.text_view_share_from_njf);
        mViewDividingLine = view.findViewById(R.id.view_dividing_line);
        mImageViewNjf = (ImageView) view.findViewById(R.id.image_view_njf);
        mTextViewNjf = (TextView) view.findViewById(R.id.text_view_njf);
        mButtonGenerateQr = (Button) view.findViewById(R.id.button_generate_qr);
        mRelativeLayoutBottomNjf = (RelativeLayout) view.findViewById(R.id.relative_layout_bottom_njf);
        mLinearLayoutCommodityInfo = (LinearLayout) view.findViewById(R.id.linear_layout_commodity_info);
        mRelativeLayoutShareView = (RelativeLayout) view.findViewById(R.id.relative_layout_share_view);
        mViewDividingLineControl = view.findViewById(R.id.view_dividing_line_control);
        mTriangleRight = (TriangleRight) view.findViewById(R.id.triangle_right);
        mTriangleLeft = (TriangleLeft) view.findViewById(R.id.triangle_left);
        mTextViewTip = (TextView) view.findViewById(R.id.text_view_tip);
        mCheckBoxNoContainCommodityInfo = (AppCompatCheckBox) view.findViewById(R.id.check_box_no_contain_commodity_info);
        mLinearLayoutWeChat = (LinearLayout) view.findViewById(R.id.linear_layout_we_chat);
        mLinearLayoutWeChatMoments = (LinearLayout) view.findViewById(R.id.linear_layout_we_chat_moments);
        mLinearLayoutQq = (LinearLayout) view.findViewById(R.id.linear_layout_qq);
        mLinearLayoutSaveQr = (LinearLayout) view.findViewById(R.id.linear_layout_save_qr);
        mRelativeLayoutControl = (RelativeLayout) view.findViewById(R.id.relative_layout_control);
        mRelativeLayoutContent = (RelativeLayout) view.findViewById(R.id.relative_layout_content);
        mCardView = (CardView) view.findViewById(R.id.card_view);
        mTextViewClose = (TextView) view.findViewById(R.id.text_view_close);
        mRelativeLayoutContainer = (RelativeLayout) view.findViewById(R.id.relative_layout_container);
    }
}
