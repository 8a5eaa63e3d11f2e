/*
 * Shows a full-screen dialog with a group leader's avatar, a bolded headline and a QR code, plus
 * buttons that share a capture of the card to WeChat friends, WeChat Moments or QQ, or save it to
 * the gallery. The model given to newInstance is read back in onCreate, where a presenter is also
 * built; its success callback Base64-encodes the returned content, appends it to a fixed share URL
 * and renders that string as a QR bitmap on a background task. onCreateView sizes the window and
 * the two cards from the display width, and initView then loads the avatar, starts the QR request
 * and wires the clicks. Sharing and saving both capture mRelativeLayoutShareView, so the image
 * sent is whatever that area shows at click time, including the QR once it has loaded.
 * onDestroyView detaches the presenter, cancels the QR task and unbinds the views, in that order.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.TriangleLeft;
import com.alrezo.view.TriangleRight;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ShareAgencyGroupDialogFragment extends DialogFragment {

    /**
     * Key under which newInstance stores the model and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String TAG = ShareAgencyGroupDialogFragment.class.getSimpleName();

    @BindView(R.id.image_view_master)
    RoundImageView mImageViewMaster;
    @BindView(R.id.text_view_notice)
    TextView mTextViewNotice;
    @BindView(R.id.text_view_sub_notice)
    TextView mTextViewSubNotice;
    @BindView(R.id.image_view_qr)
    ImageView mImageViewQr;
    @BindView(R.id.card_view_qr)
    CardView mCardViewQr;
    @BindView(R.id.text_view_scan_tip)
    TextView mTextViewScanTip;
    @BindView(R.id.text_view_x)
    TextView mTextViewX;
    @BindView(R.id.image_view_njf)
    ImageView mImageViewNjf;
    @BindView(R.id.relative_layout_share_view)
    RelativeLayout mRelativeLayoutShareView;
    @BindView(R.id.triangle_right)
    TriangleRight mTriangleRight;
    @BindView(R.id.triangle_left)
    TriangleLeft mTriangleLeft;
    @BindView(R.id.relative_layout_dividing_line)
    RelativeLayout mRelativeLayoutDividingLine;
    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.linear_layout_we_chat)
    LinearLayout mLinearLayoutWeChat;
    @BindView(R.id.linear_layout_we_chat_moments)
    LinearLayout mLinearLayoutWeChatMoments;
    @BindView(R.id.linear_layout_qq)
    LinearLayout mLinearLayoutQq;
    @BindView(R.id.linear_layout_save_qr)
    LinearLayout mLinearLayoutSaveQr;
    @BindView(R.id.linear_layout_content)
    LinearLayout mLinearLayoutContent;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.text_view_close)
    TextView mTextViewClose;

    private Unbinder unbinder;
    private GroupUserInfoModel mGroupUserInfoModel;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    /**
     * Holds the most recent QR rendering task so onDestroyView can cancel it; each
     * createChineseQRCode call replaces it.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * Passing the model through the arguments Bundle, rather than a setter, keeps it available
     * when the system recreates the fragment.
     */
    public static ShareAgencyGroupDialogFragment newInstance(GroupUserInfoModel groupUserInfoModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, groupUserInfoModel);
        ShareAgencyGroupDialogFragment fragment = new ShareAgencyGroupDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected to come from newInstance, because initView reads the model with
        // no null check.
        if (getArguments() != null) {
            mGroupUserInfoModel = (GroupUserInfoModel) getArguments().getSerializable(ARGS_MODEL);
        }
        // The presenter is created here, before onCreateView runs initView, so it already exists
        // when generateQRCode is called there.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Encoding the content lets it travel as the value of the s query parameter; the
                // full URL, not the raw content, is what the QR encodes.
                String encodeData = Base64Util.encodeData(baseModel.getContent());
                createChineseQRCode("https://app.example/s/t.html?s=" + encodeData);
            }

            @Override
            public void onFailure(String message) {
                // On failure the error is only logged and shown as a toast, so the QR image stays
                // empty.
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it comes
        // first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding lets the size passed to setLayout reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_share_agency_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        WindowManager manager = getActivity().getWindowManager();
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_80)));
        // The window spans the display width and its height minus the status bar, e.g. 1080 by
        // 1920 with a 63 px bar gives 1080 by 1857.
        window.setLayout(point.x, point.y - getStatusBarHeight());
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // Integer division runs first: 1080 / 8 = 135, times 6 = 810, so the card takes about
        // three quarters of the width.
        layoutParams.width = point.x / 8 * 6;
        mCardView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mCardViewQr.getLayoutParams();
        // The QR card is a square at two fifths of the width: 1080 / 5 = 216, times 2 = 432 px on
        // each side.
        layoutParams1.width = point.x / 5 * 2;
        layoutParams1.height = point.x / 5 * 2;
        mCardViewQr.setLayoutParams(layoutParams1);

        initView();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed, so all other keys keep their default handling.
                boolean isClick = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    isClick = true;
                }
                return isClick;
            }
        });
        return view;
    }

    private void initView() {
        // The avatar and, below, the agency name both come from the first entry of the user list,
        // so that list must not be empty.
        Glide.with(getContext()).load(mGroupUserInfoModel.getContent().getAgencyGroupUserInfoList().get(0).getUserImg()).into(mImageViewMaster);

        //我是盟主·一起赚钱
        SpannableString spannableString = new SpannableString("我是盟主·一起赚钱");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Span 2 to 4, end exclusive, makes bold only the characters at indices 2 and 3, i.e. 盟主.
        spannableString.setSpan(styleSpan, 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewNotice.setText(spannableString);

        ShareModel shareModel = new ShareModel(9, true);
        // The group UUID is set on the model whose toString output is sent as the request payload.
        shareModel.setAgencyGroupUUID(mGroupUserInfoModel.getContent().getGroupUUID());
        // The call returns before the result arrives; the QR is drawn later from the onSuccess
        // callback set up in onCreate.
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        //扫一扫上面的二维码，加入盟主的推广联盟
        mTextViewScanTip.setText("扫一扫上面的二维码，加入" + mGroupUserInfoModel.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName() + "的推广联盟");

        initClick();
    }

    private void initClick() {

        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //微信好友
        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new OnekeyShare that sends a capture of
                // mRelativeLayoutShareView straight to WeChat friends.
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(Wechat.NAME);
                oks.setTitle("农卷风分享推广联盟");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The toast wording is chosen by platform name: favorite wording for
                        // WechatFavorite, share wording for any other platform.
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏成功");
                        } else {
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏失败");
                        } else {
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                oks.show(getContext());
            }
        });

        //朋友圈
        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(WechatMoments.NAME);
                oks.setTitle("农卷风分享推广联盟");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Unlike the friends button, the Moments callbacks also log the platform
                        // name, the action code and the result map or error.
                        LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏成功");
                        } else {
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏失败");
                        } else {
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                oks.show(getContext());
            }
        });

        //QQ
        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(QQ.NAME);
                // The QQ share sets no title and calls disableSSOWhenAuthorize; its callbacks
                // mirror the Moments ones.
                oks.disableSSOWhenAuthorize();
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏成功");
                        } else {
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("收藏失败");
                        } else {
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                oks.show(getContext());
            }
        });

        //保存图片
        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // requestEach emits one Permission per requested permission, here only
                // WRITE_EXTERNAL_STORAGE, and prompts the user if it is not yet granted.
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Only a granted permission saves; the two denial cases show the
                                // same message.
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    saveBitmap();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    ToastUtil.showToast(getString(R.string.need_write));
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    ToastUtil.showToast(getString(R.string.need_write));
                                }
                            }
                        });

            }
        });
    }

    private void saveBitmap() {
        try {
            // The capture uses the share area's current laid-out size, so the saved image matches
            // what is on screen; any throwable from capture or insert is printed and skipped, so
            // the success toast appears only when both succeed.
            Bitmap bitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());
            // insertImage adds the bitmap to the system image store with a fixed title and
            // description.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "title", "description");
            ToastUtil.showToast("已保存到相册中");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String qrContent) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return CodeUtils.createImage(qrContent, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // mImageViewQr becomes null once the views are unbound, so a task that finishes
                // after the dialog's views are gone leaves them untouched.
                if (bitmap != null && mImageViewQr != null) {
                    mImageViewQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }


    /**
     * 动态获取状态栏的高度
     *
     * @return 状态栏高度px值
     */
    private int getStatusBarHeight() {
        // Stays 0 when the platform dimension is not found, and the window then takes the full
        // display height.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops further presenter callbacks, cancelling stops a pending QR render, and
        // unbinding last nulls the view fields those callbacks check.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }
}
