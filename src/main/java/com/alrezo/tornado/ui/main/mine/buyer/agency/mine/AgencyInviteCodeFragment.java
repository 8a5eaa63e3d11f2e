/*
 * Shows the agency invite-code page. GenerateQRCodePresenter is asked for share content, the reply
 * is Base64-encoded into a share link, and the link is drawn as a QR bitmap off the main thread.
 * The user can copy the agency UUID or save a picture of the card. onCreate builds the presenter
 * and its callbacks, and onCreateView binds and styles the views before initView sends the first
 * request, so every view field is set before a callback can touch it. onDestroyView cancels any
 * render still pending.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.web.WebViewActivity;

public class AgencyInviteCodeFragment extends BaseFragment {
    private static final String TAG = AgencyInviteCodeFragment.class.getSimpleName();

    View mViewBlurViewBg;
    RealtimeBlurView mBlurView;
    ImageView mImageViewTitleBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;
    RelativeLayout mRelativeLayoutTitleBar;
    ImageView mImageViewGroupQr;
    Button mButtonGenerateQr;
    TextView mTextViewSweepCodeTip;
    RelativeLayout mRelativeLayoutTitleInfo;
    TextView mTextViewAgencyUuid;
    LinearLayout mLinearLayoutAgencyUuidCopy;
    RoundImageView mImageViewMaster;
    TextView mTextViewMasterName;
    ImageView mImageViewShareQr;
    RelativeLayout mRelativeLayoutGroupMaster;
    CardView mCardView;
    private LinearLayout mLinearLayoutDiyInviteCode;
    private TextView mTextViewDiyInviteCode;
    private AgencyInfoModel mAgencyInfoModel;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private boolean mIsCreateQred;
    /**
     * Kept so onDestroyView can cancel the most recently started render.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    /**
     * Null until the first successful reply. After that it holds the exact text the QR image
     * encodes.
     */
    private String mShareLink;
    TextView mTextViewInviteCodeTip;
    private static final String ARGS_MODEL = "args_model";
    private ImmersionBar mImmersionBar;


    /**
     * Keeping the model in the arguments bundle lets the framework restore it when it re-creates
     * the fragment.
     */
    public static AgencyInviteCodeFragment newInstance(AgencyInfoModel agencyInfoModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, agencyInfoModel);
        AgencyInviteCodeFragment fragment = new AgencyInviteCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null, and initView then fails when it reads getContent
        // from it.
        if (getArguments() != null) {
            mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);
        }
        // Both callbacks write to view fields, so they depend on onCreateView having bound them.
        // The first request is sent from initView for that reason.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {

            @Override
            public void onSuccess(BaseModel baseModel) {
                // The presenter's content is Base64-encoded and becomes the query value of the
                // share link. That same link is what the QR bitmap encodes.
                String content = Base64Util.encodeData(baseModel.getContent());
                mShareLink = "https://app.example/t.html?s=" + content;
                createChineseQRCode(mShareLink);
                // The copy row appears only once content has arrived. Each later success registers
                // a new listener, which replaces the previous one.
                mLinearLayoutAgencyUuidCopy.setVisibility(View.VISIBLE);
                mTextViewAgencyUuid.setText(FengViewModel.getUserBean().getAgencyUUID());
                mLinearLayoutAgencyUuidCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the user's agency UUID as read at click time, not the label text.
                        // The toast shows only when the clipboard service was found.
                        ClipData clipData = ClipData.newPlainText("njf agency uuid clipboard", FengViewModel.getUserBean().getAgencyUUID());
                        if (cmb != null) {
                            cmb.setPrimaryClip(clipData);
                            ToastUtil.showToast("复制成功");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.d(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
                // On failure the share action is hidden and the generate button is shown, so the
                // user can send the request again.
                mTitleRight.setVisibility(View.GONE);
                mButtonGenerateQr.setVisibility(View.VISIBLE);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_agency_invite_code, container, false);
        initViews(view);
        //	设置顶部状态栏高度
        mViewBlurViewBg.getLayoutParams().height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.getLayoutParams().height += ImmersionBar.getStatusBarHeight(getActivity());
        mImmersionBar = ImmersionBar.with(getActivity());
        // titleBarMarginTop moves the title bar below the status bar, matching the height added to
        // the background views above.
        mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar).autoDarkModeEnable(true).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        Drawable unwrappedDrawableBack = getResources().getDrawable(R.drawable.back);
        // mutate() gives this drawable its own state, so the theme-color tint does not recolor
        // other users of the same back resource.
        Drawable wrappedDrawableBack = DrawableCompat.wrap(unwrappedDrawableBack.mutate());
        DrawableCompat.setTintList(wrappedDrawableBack, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor)));
        mImageViewTitleBack.setImageDrawable(wrappedDrawableBack);
        initView();
        return view;
    }

    private void initView() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mTitleCenter.setText("我的拉新邀请码");
        mTitleRight.setText("分享");
        // Share stays hidden until a QR bitmap is on screen, because it captures the card together
        // with that image.
        mTitleRight.setVisibility(View.GONE);
        //设置可点击文字
        String tipContent = "在新注册用户没有通过正常方式关联上邀请人（你）的时候，可以通过引导新用户进入“买家” - “账户管理” - “填写邀请码”页面进行补填邀请码，或者直接通过农卷风首页的扫码功能扫邀请码即可关联。注意：每用户只能关联一位邀请人。详细方法请阅读《新手指南》。";
        SpannableString spannableString = new SpannableString(tipContent);
        // The clickable span runs from offset 119 up to 125, exclusive. These offsets are tied to
        // the exact characters of tipContent, so any edit to the text before or inside that range
        // moves the link unless they are updated too.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(WebViewActivity.newIntent(getContext(), 63, "推广联盟新手指南"));
            }
        }, 119, 125, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps reach the ClickableSpan. Without it the text
        // renders but never opens the guide.
        mTextViewInviteCodeTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewInviteCodeTip.setHighlightColor(getResources().getColor(R.color.share_color));
        mTextViewInviteCodeTip.setText(spannableString);
        // The QR view becomes a square whose sides are half the first value from getScreenSize.
        // For a value of 1080 that gives 540 by 540.
        ViewGroup.LayoutParams params = mImageViewGroupQr.getLayoutParams();
        int[] screenSize = ScreenUtils.getScreenSize(getContext(), false);
        params.width = screenSize[0] / 2;
        params.height = screenSize[0] / 2;

        // First request. The retry button below builds the same model and sends it again.
        ShareModel shareModel = new ShareModel(10);
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
        Glide.with(getContext()).load(FengViewModel.getUserBean().getUserImage()).into(mImageViewMaster);
        // Requires a model with non-null content, which only newInstance supplies.
        mTextViewMasterName.setText(mAgencyInfoModel.getContent().getAgencyName());
        // Share captures the card at its current laid-out size into a bitmap and passes it to
        // saveBitmapToDisk. Any throwable, including a failed capture, is only printed.
        mTitleRight.setOnClickListener(v -> {
            try {
                ShareUtilKt.saveBitmapToDisk(this, BitmapHelper.captureView(mCardView, mCardView.getWidth(), mCardView.getHeight()));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        // The retry path runs the whole presenter round trip again, not just the bitmap render. A
        // success then starts a new render task.
        mButtonGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel = new ShareModel(10);
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });
    }

    private void createChineseQRCode(final String code) {
        //生成二维码
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Renders a 450 by 450 pixel bitmap. An encoding error leaves bitmap null,
                    // which onPostExecute treats as failure.
                    bitmap = ScanUtil.buildBitmap(code, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);

                } catch (WriterException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Only a non-null bitmap with an image view to hold it reveals share and hides the
                // retry button. Every other case does the opposite.
                if (bitmap != null) {
                    if (mImageViewGroupQr != null) {
                        mImageViewGroupQr.setImageBitmap(bitmap);
                        mTitleRight.setVisibility(View.VISIBLE);
                        mButtonGenerateQr.setVisibility(View.GONE);
                    } else {
                        mTitleRight.setVisibility(View.GONE);
                        mButtonGenerateQr.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTitleRight.setVisibility(View.GONE);
                    mButtonGenerateQr.setVisibility(View.VISIBLE);
                }
                mIsCreateQred = true;
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so a render that
        // finishes late does not update views of a destroyed layout.
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Binds every view field from the inflated layout. onCreateView calls it first, because the
     * styling, initView and the presenter callbacks all read these fields.
     */
    private void initViews(View view) {
        mViewBlurViewBg = view.findViewById(R.id.view_blur_view_bg);
        mBlurView = (RealtimeBlurView) view.findViewById(R.id.blur_view);
        mImageViewTitleBack = (ImageView) view.findViewById(R.id.image_view_title_back);
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mTitleRight0 = (TextView) view.findViewById(R.id.title_right0);
        mTitleRight = (TextView) view.findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) view.findViewById(R.id.llayout_right_txts);
        mRelativeLayoutTitleBar = (RelativeLayout) view.findViewById(R.id.relative_layout_title_bar);
        mImageViewGroupQr = (ImageView) view.findViewById(R.id.image_view_group_qr);
        mButtonGenerateQr = (Button) view.findViewById(R.id.button_generate_qr);
        mTextViewSweepCodeTip = (TextView) view.findViewById(R.id.text_view_sweep_code_tip);
        mRelativeLayoutTitleInfo = (RelativeLayout) view.findViewById(R.id.relative_layout_title_info);
        mTextViewAgencyUuid = (TextView) view.findViewById(R.id.text_view_agency_uuid);
        mLinearLayoutAgencyUuidCopy = (LinearLayout) view.findViewById(R.id.linear_layout_agency_uuid_copy);
        mImageViewMaster = (RoundImageView) view.findViewById(R.id.image_view_master);
        mTextViewMasterName = (TextView) view.findViewById(R.id.text_view_master_name);
        mImageViewShareQr = (ImageView) view.findViewById(R.id.image_view_share_qr);
        mRelativeLayoutGroupMaster = (RelativeLayout) view.findViewById(R.id.relative_layout_group_master);
        mCardView = (CardView) view.findViewById(R.id.card_view);
        mLinearLayoutDiyInviteCode = (LinearLayout) view.findViewById(R.id.linear_layout_diy_invite_code);
        mTextViewDiyInviteCode = (TextView) view.findViewById(R.id.text_view_diy_invite_code);
        mTextViewInviteCodeTip = (TextView) view.findViewById(R.id.text_view_invite_code_tip);
    }
}
