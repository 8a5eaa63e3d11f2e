/*
 * Shows a full-screen dialog that turns an agency group into a shareable QR card, and lets the
 * user share or save a snapshot of that card. The group model arrives through the fragment
 * arguments. onCreate wires a presenter whose success callback Base64-encodes the returned content
 * into a link and renders that link as a QR bitmap on a background AsyncTask. onCreateView sizes
 * the window and cards from the screen width; initView then fills the header, measures and
 * collapses the button row, and requests the code. When the bitmap arrives, the row is animated
 * open to its measured height; on failure the retry button appears and the row stays collapsed.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TriangleLeft;
import com.alrezo.tornado.view.TriangleRight;

public class ShareAgencyGroupDialogFragment extends DialogFragment {
    private static final String TAG = ShareAgencyGroupDialogFragment.class.getSimpleName();

    ImageView mImageViewQr;
    RoundImageView mImageViewMaster;
    CardView mCardViewQr;
    TextView mTextViewNotice,
            mTextViewSubNotice,
            mTextViewScanTip,
            mTextViewClose;
    TextView mTextViewX;
    ImageView mImageViewNjf;
    RelativeLayout mRelativeLayoutShareView,
            mRelativeLayoutDividingLine,
            mRelativeLayoutContainer;
    Button mButtonGenerateQr;


    TriangleRight mTriangleRight;
    TriangleLeft mTriangleLeft;

    TextView mTextViewTip;
    LinearLayout mLinearLayoutWeChat,
            mLinearLayoutWeChatMoments,
            mLinearLayoutQq,
            mLinearLayoutSaveQr,
            mLinearLayoutControl,
            mLinearLayoutContent;
    CardView mCardView;


    private static final String ARGS_MODEL = "args_model";

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private GroupUserInfoModel mGroupUserInfoModel;

    /**
     * Zero means not yet measured; the posted runnable records the height only while this is 0, so
     * later layout passes cannot overwrite it with the collapsed height of 0.
     */
    private int mLinearLayoutControlHeight; // 控制按钮父容器的高度，布局完成后测得
    /**
     * Kept so onDestroyView can cancel a QR render still in flight; cancel(true) keeps
     * onPostExecute from running against views of a destroyed layout.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;


    /**
     * Stores the model as a Serializable argument so the framework can recreate the fragment with
     * the same data; onCreate reads the model only from these arguments.
     */
    public static ShareAgencyGroupDialogFragment newInstance(GroupUserInfoModel model) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);

        ShareAgencyGroupDialogFragment fragment = new ShareAgencyGroupDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null, and initView will then throw when it reads the
        // group content.
        if (getArguments() != null) {
            mGroupUserInfoModel = (GroupUserInfoModel) getArguments().getSerializable(ARGS_MODEL);

        }
        // Success turns the server content into the QR link; failure restores the retry state.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The server content is Base64-encoded before being appended as the query value of
                // the share link.
                String encodeData = Base64Util.encodeData(baseModel.getContent());
                createChineseQRCode("https://share.example/app/t.html?s=" + encodeData);
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);

                // Same retry state that createChineseQRCode uses when rendering fails: the button
                // is visible and the control row is collapsed, hiding the share actions.
                mButtonGenerateQr.setVisibility(View.VISIBLE);
                mLinearLayoutControl.getLayoutParams().height = 0;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this call comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_share_agency_group, container, false);
        initViews(view);

        // 设置对话框的宽高占满全屏
        WindowManager windowManager = getActivity().getWindowManager();
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_50)));
        // The window covers the full screen size minus the status bar; for example, 1080x2340 with
        // a 63 px status bar gives 1080x2277.
        window.setLayout(point.x,
                point.y - getStatusBarHeight());


        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // The division happens before the multiplication, so the card gets six eighths of the
        // width after truncation; a width of 1080 gives 135*6 = 810 px, and 1083 also gives 810.
        layoutParams.width = point.x / 8 * 6;
        mCardView.setLayoutParams(layoutParams);


        ViewGroup.LayoutParams layoutParams2 = mCardViewQr.getLayoutParams();
        // The QR card is a square two fifths of the screen width on each side; a width of 1080
        // gives 216*2 = 432 px.
        layoutParams2.width = (point.x / 5) * 2;
        layoutParams2.height = (point.x / 5) * 2;// 正方形
        mCardViewQr.setLayoutParams(layoutParams2);


        // 初始化数据
        initView();

        // 点击返回键直接退出
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                // Back is consumed by returning true and closes the dialog; any other key returns
                // false, so the system handles it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false; //系统进行返回键的处理
                }
            }
        });
        return view;
    }

    /**
     * Requires a non-null model whose agency list has at least one entry; the first entry supplies
     * the avatar and the agency name in the scan tip.
     */
    private void initView() {
        Glide.with(getContext())
                .load(mGroupUserInfoModel.getContent().getAgencyGroupUserInfoList().get(0).getUserImg())
                .into(mImageViewMaster);
        SpannableString ss = new SpannableString("我是盟主·一起赚钱");
        // The span covers indices 2 to 3 (the end index is exclusive), so the third and fourth
        // characters are bold.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewNotice.setText(ss);

        // Posting defers the read until after the first layout pass, when getHeight returns the
        // real measured height; reading it immediately would give 0. The row is then collapsed to
        // 0 so it can later expand by animation.
        mLinearLayoutControl.post(new Runnable() {
            @Override
            public void run() {
                if (mLinearLayoutControlHeight == 0) {
                    mLinearLayoutControlHeight = mLinearLayoutControl.getHeight();
                    mLinearLayoutControl.getLayoutParams().height = 0;
                }
            }
        });

        // The retry button rebuilds this same request, so both paths send identical content for
        // this group.
        ShareModel shareModel = new ShareModel(9);
        shareModel.setAgencyGroupUUID(mGroupUserInfoModel.getContent().getGroupUUID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
        mTextViewScanTip.setText("扫一扫上面的二维码，加入" + mGroupUserInfoModel.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName() + "的推广联盟");

        initClick();
    }

    private void initClick() {
        // Tapping the dimmed surrounding container closes the dialog.
        mRelativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each share button snapshots the share view at its current on-screen size, so the image
        // contains whatever is drawn at that moment, including the QR code once it is shown. Any
        // error from capture or sharing shows a failure toast.
        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.sharePic(new Platform(1), bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        // Same capture as above, passed to a different Platform code.
        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.sharePic(new Platform(4), bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });
        // The save path writes the snapshot through ShareUtilKt with this fragment as the host;
        // errors here are only printed, with no toast.
        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
                    ShareUtilKt.saveBitmapToDisk(ShareAgencyGroupDialogFragment.this, bitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        // Retry resends the generation request; the button is hidden again only once a bitmap is
        // shown.
        mButtonGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel = new ShareModel(9);
                shareModel.setAgencyGroupUUID(mGroupUserInfoModel.getContent().getGroupUUID());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });
    }

    /**
     * 使用华为扫码服务生成二维码
     */
    private void createChineseQRCode(String content) {
        // Rendering runs off the main thread in doInBackground, and onPostExecute applies the
        // result on the main thread.
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap qrBitmap = null;
                try {
                    // Builds a 450x450 pixel QR bitmap with no extra options; a WriterException
                    // leaves the result null, which onPostExecute treats as a failure.
                    qrBitmap = ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE,
                            450, 450, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                return qrBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // On success the code is shown, the retry button is hidden and the control row
                // expands from 0 to the measured height over 200 ms. A null bitmap or a missing
                // image view falls back to the retry state.
                if (bitmap != null) {
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                        mButtonGenerateQr.setVisibility(View.GONE);
                        ViewAnimator.animate(mLinearLayoutControl)
                                .height(0, mLinearLayoutControlHeight)
                                .decelerate()
                                .duration(200)
                                .start();
                    } else {
                        mButtonGenerateQr.setVisibility(View.VISIBLE);
                        mLinearLayoutControl.getLayoutParams().height = 0;
                    }

                } else {
                    mButtonGenerateQr.setVisibility(View.VISIBLE);
                    mLinearLayoutControl.getLayoutParams().height = 0;
                }
            }
        };
        mAsyncTask.execute();
    }


    // 获取状态栏高度
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the views go away, and a pending render is cancelled so
        // its result is never applied.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Looks up every view field from the inflated layout; this must run before anything reads
     * those fields, which is why onCreateView calls it right after inflation.
     */
    private void initViews(View view) {
        mImageViewMaster = view.findViewById(R.id.image_view_master);
        mTextViewNotice = view.findViewById(R.id.text_view_notice);
        mTextViewSubNotice = view.findViewById(R.id.text_view_sub_notice);

        mImageViewQr = view.findViewById(R.id.image_view_qr);
        mButtonGenerateQr = view.findViewById(R.id.button_generate_qr);
        mCardViewQr = view.findViewById(R.id.card_view_qr);
        mTextViewScanTip = view.findViewById(R.id.text_view_scan_tip);
        mTextViewX = view.findViewById(R.id.text_view_x);
        mImageViewNjf = view.findViewById(R.id.image_view_njf);
        mRelativeLayoutShareView = view.findViewById(R.id.relative_layout_share_view);
        mTriangleRight = view.findViewById(R.id.triangle_right);
        mTriangleLeft = view.findViewById(R.id.triangle_left);
        mRelativeLayoutDividingLine = view.findViewById(R.id.relative_layout_dividing_line);
        mTextViewTip = view.findViewById(R.id.text_view_tip);

        mLinearLayoutWeChat = view.findViewById(R.id.linear_layout_we_chat);
        mLinearLayoutWeChatMoments = view.findViewById(R.id.linear_layout_we_chat_moments);
        mLinearLayoutQq = view.findViewById(R.id.linear_layout_qq);
        mLinearLayoutSaveQr = view.findViewById(R.id.linear_layout_save_qr);
        mLinearLayoutControl = view.findViewById(R.id.linear_layout_control);
        mLinearLayoutContent = view.findViewById(R.id.linear_layout_content);
        mCardView = view.findViewById(R.id.card_view);
        mTextViewClose = view.findViewById(R.id.text_view_close);

        mRelativeLayoutContainer = view.findViewById(R.id.relative_layout_container);

    }
}
