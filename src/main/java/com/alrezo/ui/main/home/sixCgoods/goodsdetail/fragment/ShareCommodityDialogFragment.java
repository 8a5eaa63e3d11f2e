/*
 * Shows a near-full-screen dialog that lays out a product as a shareable card (image pager, name,
 * price, QR code). The card can be sent through OnekeyShare to WeChat, WeChat Moments or QQ, or
 * saved as a picture. onCreate reads the serialized model from the arguments and builds the QR
 * presenter. onCreateView sizes the window, card and pager, then initView fills the card and
 * requests the QR source. On success the presenter's content is Base64-encoded into a URL, and
 * createChineseQRCode renders it off the main thread into mImageViewQr. Sharing and saving both
 * capture mRelativeLayoutContent as it looks at tap time, and onDestroyView detaches the
 * presenter, cancels the QR task and unbinds the views.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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

import com.mob.tools.utils.BitmapHelper;
import com.alrezo.adapter.ImageViewFragmentAdapter;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.TriangleLeft;
import com.alrezo.view.TriangleRight;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情界面分享对话框 Fragment.
 *
 * @see #newInstance(CommodityContentGroupModel)
 */
public class ShareCommodityDialogFragment extends DialogFragment {

    /**
     * Log tag used when the QR presenter reports a failure.
     */
    private static final String TAG = ShareCommodityDialogFragment.class.getSimpleName();

    /**
     * Bundle keys shared by the factories and onCreate; the model goes in as a Serializable so the
     * fragment can be rebuilt from its arguments.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    /**
     * ButterKnife fills these in onCreateView and clears them in onDestroyView, so they are usable
     * only between those two calls; this is why the QR task checks mImageViewQr for null.
     */
    @BindView(R.id.relative_layout_share_view) RelativeLayout mRelativeLayoutShareView;
    // 拖动查看图片区域
    @BindView(R.id.relative_layout_control) RelativeLayout mRelativeLayoutControl;
    /**
     * Sized in onCreateView to a square three quarters of the screen width, and paged over the
     * comma-separated goods images.
     */
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.triangle_left) TriangleLeft mTriangleLeft;
    @BindView(R.id.triangle_right) TriangleRight mTriangleRight;
    // 底部区域
    @BindView(R.id.relative_layout_bottom_njf) RelativeLayout mRelativeLayoutBottomNjf;
    // 图片和 QRCode 区域
    @BindView(R.id.relative_layout_content) RelativeLayout mRelativeLayoutContent;
    // 商家信息区域
    @BindView(R.id.relative_layout_info) RelativeLayout mRelativeLayoutInfo;
    /**
     * Given the same three-quarter-screen width as the pager, so the card and the image line up.
     */
    @BindView(R.id.card_view) CardView mCardView;
    /**
     * Overwritten only when the logged-in user is an agency; otherwise it keeps the layout's text.
     */
    @BindView(R.id.text_view_share_from_njf) TextView mTextViewShareFromNjf;
    // 商品信息
    @BindView(R.id.text_view_commodity_name) TextView mTextViewCommodityName;
    @BindView(R.id.text_view_price) TextView mTextViewPrice;
    /**
     * Replaced with a swipe hint only when there is more than one image.
     */
    @BindView(R.id.text_view_tip) TextView mTextViewTip;
    // 图像 QRCode
    @BindView(R.id.relative_layout_qr) RelativeLayout mRelativeLayoutQr;
    /**
     * Receives the QR bitmap asynchronously, after the presenter call and the background render
     * both finish.
     */
    @BindView(R.id.image_view_qr) ImageView mImageViewQr;
    @BindView(R.id.text_view_njf) TextView mTextViewNjf;
    @BindView(R.id.image_view_njf) ImageView mImageViewNjf;
    // 保存截屏文件
    @BindView(R.id.linear_layout_save_qr) LinearLayout mLinearLayoutSaveQr;
    // 点击分享
    @BindView(R.id.linear_layout_we_chat) LinearLayout mLinearLayoutWeChat;
    @BindView(R.id.linear_layout_we_chat_moments) LinearLayout mLinearLayoutWeChatMoments;
    @BindView(R.id.linear_layout_qq) LinearLayout mLinearLayoutQq;
    @BindView(R.id.text_view_close) TextView mTextViewClose;

    /**
     * Released in onDestroyView; the bound views must not be touched after that.
     */
    private Unbinder unbinder;

    /**
     * Taken from the arguments in onCreate; initView dereferences it and its content without null
     * checks, so it must be present.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Cached in initView from the group model's content.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;

    // 渲染 QRCode 的 Presenter
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Read from the arguments; it is null when the deprecated factory built the fragment, because
     * that factory never puts this key.
     */
    private String mAgencyUUID;

    /**
     * Preferred factory: stores the product model and the agency UUID in the arguments, so both
     * survive fragment recreation.
     */
    public static ShareCommodityDialogFragment newInstance(CommodityContentGroupModel models, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, models);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Older factory that stores only the model, so getString for the agency key returns null in
     * onCreate.
     */
    @Deprecated
    public static ShareCommodityDialogFragment newInstance(CommodityContentGroupModel models) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, models);
        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The presenter is created here, before any view exists, because initView (called from
     * onCreateView) immediately asks it for the QR source.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
        }
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel result) {
                // The returned content is Base64-encoded and appended as the s query parameter;
                // the resulting URL is what the QR code encodes.
                String encode = Base64Util.encodeData(result.getContent());
                String url = "https://share.example/t.html?s=" + encode;
                createChineseQRCode(url);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the content view is inflated and returned, since
        // window features must be set before the dialog's content is installed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_share_commodity, container, false);
        unbinder = ButterKnife.bind(this, view);

        WindowManager wm1 = getActivity().getWindowManager();
        Point point = new Point();
        wm1.getDefaultDisplay().getSize(point);
        // A semi-transparent backdrop from the colour resources replaces the default dialog
        // background.
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_80)));
        // The dialog fills the screen minus the status bar; for example, a 1080x1920 display with
        // a 63 px status bar gives a 1080x1857 window.
        window.setLayout(point.x, point.y - getStatusBarHeight());

        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // Integer division happens before the multiply: 1080 / 4 * 3 = 810, and 1081 also yields
        // 270 * 3 = 810.
        layoutParams.width = point.x / 4 * 3;
        mCardView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = mViewPager.getLayoutParams();
        layoutParams1.width = point.x / 4 * 3;
        layoutParams1.height = point.x / 4 * 3;
        mViewPager.setLayoutParams(layoutParams1);
        initView();

        // The back key both dismisses and notifies the callback, so closing by back behaves the
        // same as the close button; returning true consumes the key so the default back handling
        // does not also run.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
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

    @Override
    public void onResume() {
        super.onResume();

        // If the control area is taller than the bottom area, lift the content by the difference.
        int controlMeasuredHeight = mRelativeLayoutControl.getMeasuredHeight();
        int njfMeasuredHeight = mRelativeLayoutBottomNjf.getMeasuredHeight();
        if (controlMeasuredHeight > njfMeasuredHeight) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRelativeLayoutContent.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, controlMeasuredHeight - njfMeasuredHeight);
            mRelativeLayoutContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when the resource id is not found.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Populates the card from the model, starts the QR request and then wires the clicks. The
     * goods image string is split on commas, so "a.jpg,b.jpg" gives a two-page pager; a null image
     * string would throw here.
     */
    private void initView() {
        mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        List<String> goodsImgs = Arrays.asList(mCommodityDetailsModel.getGoodsImgs().split(","));
        ShareModel model = new ShareModel(1, true);
        model.setCommodityDetailsKeyID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        // The ShareModel's string form is the request payload, and the reply arrives later in the
        // presenter's onSuccess, so the QR code is not yet shown when this method returns.
        mGenerateQRCodeSourcePresenter.generateQRCode(model.toString());

        // set name
        mTextViewCommodityName.setText(mCommodityDetailsModel.getGoodsName());

        // set price
        String priceTip = "¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + "起";
        // activity price
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
            priceTip = "¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
        }
        // Three size spans split the text into first char, middle and last char. For "¥12.50起"
        // (length 7): ¥ covers [0,1) at 0.8x, "12.50" covers [1,6) at 1.2x, and 起 covers [6,7) at
        // 0.7x. The text always has at least two characters, so the ranges are valid.
        SpannableString msp = new SpannableString(priceTip);
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(0.7f);
        msp.setSpan(sizeSpan01, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(sizeSpan02, 1, priceTip.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(sizeSpan03, priceTip.length() - 1, priceTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewPrice.setText(msp);

        // The pager gets the split image list; one element means a single page even when the
        // source string was empty.
        mViewPager.setAdapter(new ImageViewFragmentAdapter(getContext(), goodsImgs));

        // 代理商分享时显示分享者名称
        if (LoginUtil.isLogin && LauncherActivity.userBean != null && LauncherActivity.userBean.content.getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(LauncherActivity.userBean.content.userName + "分享的示例农场产品");
        }

        if (goodsImgs.size() > 1) {
            mTextViewTip.setText("以上内容将生成图片分享，左右滑动图片可自由切换。");
        }

        // Clicks are wired only after the card is filled, so every action works on populated
        // content.
        initClick();
    }

    /**
     * Wires the close button and the three share targets, each with its own OnekeyShare, and the
     * save button behind a storage permission request.
     */
    private void initClick() {
        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
            }
        });

        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setViewToShare makes the captured content area the shared image, so the QR code
                // appears in it only if the background render has already finished.
                OnekeyShare oks = new OnekeyShare();
                // 分享内容图片和 QRCode
                oks.setViewToShare(mRelativeLayoutContent);
                oks.setPlatform(Wechat.NAME);
                oks.setTitle("示例农场分享商品信息");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The message is chosen by comparing the reporting platform's name with
                        // WechatFavorite; any other platform, including the WeChat chat target set
                        // here, gets the share wording.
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

        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the WeChat button but targets Moments, and also logs each callback
                // with platform name, action code and data.
                OnekeyShare oks = new OnekeyShare();
                // 分享内容图片和 QRCode
                oks.setViewToShare(mRelativeLayoutContent);
                oks.setPlatform(WechatMoments.NAME);
                oks.setTitle("示例农场分享商品信息");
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

        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ share of the same content view; unlike the WeChat targets, no title is set,
                // and the callbacks log and toast as in the Moments case.
                OnekeyShare oks = new OnekeyShare();
                // 分享内容图片和 QRCode
                oks.setViewToShare(mRelativeLayoutContent);
                oks.setPlatform(QQ.NAME);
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

        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClick(View v) {
                // requestEach emits one Permission per requested permission, here just one; only a
                // grant leads to saveBitmap, and both refusal cases show the same toast.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    saveBitmap();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.showToast(getString(R.string.need_write));
                                } else {
                                    ToastUtil.showToast(getString(R.string.need_write));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 保存截取的部分图片和 QRCode.
     */
    private void saveBitmap() {
        try {
            Bitmap bitmap = BitmapHelper.captureView(
                    mRelativeLayoutContent,
                    mRelativeLayoutContent.getWidth(),
                    mRelativeLayoutContent.getHeight());
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String tm = simpleDate.format(System.currentTimeMillis());
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "img_" + tm + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // The data is written as PNG, whose quality argument is ignored, despite the .jpg
            // name; the compress result decides which toast is shown.
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // set notify to refresh
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            getContext().sendBroadcast(intent);
            ToastUtil.showToast(result ? "已保存到相册" : "保存失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }

    /**
     * 使用 JAR 中的工具生成 QRCode.
     *
     * @param str 这是生成 QRCode 的 url.
     * @see com.uuzuche.lib_zxing.activity.CodeUtils
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String str) {
        // The QR bitmap is 450x450 px with no logo and is built on a background thread. The task
        // is kept in mAsyncTask so onDestroyView can cancel it; onPostExecute still checks the
        // view because it may already be unbound.
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap mBitmap = CodeUtils.createImage(str, 450, 450, null);
                return mBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(result);
                    }
                }
            }
        };
        // Runs on AsyncTask's default serial executor, so a second QR result would queue behind
        // the first.
        mAsyncTask.execute();
    }

    /**
     * 生成 QRCode 的异步任务
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * Set through setCallbacks and cleared in onDestroyView, so it must be set again if the view
     * is recreated.
     */
    private Callbacks mCallbacks;

    /**
     * Clears the callback, detaches the presenter so a late reply does not reach this fragment,
     * cancels any pending QR render, then unbinds the views last, since the steps before it may
     * still touch bound state.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
        mGenerateQRCodeSourcePresenter.detachPresenter();
        // Cancel the pending QRCode task.
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }

    /**
     * The callback is notified only by the close button and the back key, each time after dismiss.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Lets the host react when the user closes the dialog with the close button or back key.
     */
    public interface Callbacks {
        /**
         * Callback for when dialog is dismissing.
         */
        void onDialogDismiss();
    }
}
