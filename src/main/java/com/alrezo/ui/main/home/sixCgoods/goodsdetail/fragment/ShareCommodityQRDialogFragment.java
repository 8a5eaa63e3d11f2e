/*
 * Shows a dialog that turns one commodity into a shareable QR card and lets the user send that
 * card to WeChat, WeChat Moments or QQ, or save it to the gallery. The commodity model arrives
 * through the argument bundle in onCreate, which also builds a presenter whose success callback
 * receives server content, Base64-encodes it into a URL and renders that URL as a QR bitmap on a
 * background AsyncTask. onCreateView sizes the window and card from the screen width, then
 * initView fills in the name and price and starts the QR request, and initClick wires the buttons.
 * Sharing and saving both capture the same share layout as an image. onDestroyView detaches the
 * presenter, cancels the QR task and unbinds the views, so late results find the QR view null and
 * are dropped.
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
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ShareCommodityQRDialogFragment extends DialogFragment {

    /**
     * Used as the log tag when the QR request fails.
     */
    private static final String TAG = ShareCommodityQRDialogFragment.class.getSimpleName();

    /**
     * Bundle keys shared by the factory methods and onCreate, so both sides must use the same
     * constants.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.triangle_left)
    TriangleLeft mTriangleLeft;
    @BindView(R.id.triangle_right)
    TriangleRight mTriangleRight;
    @BindView(R.id.text_view_close)
    TextView mTextViewClose;
    @BindView(R.id.linear_layout_save_qr)
    LinearLayout mLinearLayoutSaveQr;
    @BindView(R.id.image_view_qr_broder)
    ImageView mImageViewQrBroder;
    @BindView(R.id.image_view_qr)
    ImageView mImageViewQr;
    @BindView(R.id.text_view_share_from_njf)
    TextView mTextViewShareFromNjf;
    @BindView(R.id.text_view_commodity_name)
    TextView mTextViewCommodityName;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.view_dividing_line)
    View mViewDividingLine;
    @BindView(R.id.image_view_njf)
    ImageView mImageViewNjf;
    @BindView(R.id.text_view_njf)
    TextView mTextViewNjf;
    @BindView(R.id.relative_layout_bottom_njf)
    RelativeLayout mRelativeLayoutBottomNjf;
    @BindView(R.id.linear_layout_commodity_info)
    LinearLayout mLinearLayoutCommodityInfo;
    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.relative_layout_content)
    RelativeLayout mRelativeLayoutContent;
    @BindView(R.id.view_dividing_line_control)
    View mViewDividingLineControl;
    @BindView(R.id.relative_layout_share_view)
    RelativeLayout mRelativeLayoutShareView;
    @BindView(R.id.linear_layout_we_chat)
    LinearLayout mLinearLayoutWeChat;
    @BindView(R.id.linear_layout_we_chat_moments)
    LinearLayout mLinearLayoutWeChatMoments;
    @BindView(R.id.linear_layout_qq)
    LinearLayout mLinearLayoutQq;
    @BindView(R.id.relative_layout_control)
    RelativeLayout mRelativeLayoutControl;
    @BindView(R.id.check_box_no_contain_commodity_info)
    AppCompatCheckBox mCheckBoxNoContainCommodityInfo;

    private Unbinder unbinder;

    /**
     * Receives onDialogDismiss when the close text or back key dismisses the dialog; cleared in
     * onDestroyView so a destroyed view never calls back into its host.
     */
    private Callbacks mCallbacks;

    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Cached by initView from the group model; the price and name are read from it.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;

    /**
     * Kept so onDestroyView can cancel a QR render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Null when the fragment was built with the deprecated single-argument factory, because that
     * factory never puts this key.
     */
    private String mAgencyUUID;

    /**
     * Preferred factory; the model must be non-null because initView dereferences it without a
     * check.
     */
    public static ShareCommodityQRDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);

        ShareCommodityQRDialogFragment fragment = new ShareCommodityQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory but writes no agency UUID, so getString later returns null
     * for that key.
     */
    @Deprecated
    public static ShareCommodityQRDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);

        ShareCommodityQRDialogFragment fragment = new ShareCommodityQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If no arguments were set, the model stays null and initView will throw when the view is
        // created.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
        }

        // The anonymous view is the presenter's only link back to this fragment; detachPresenter
        // in onDestroyView is what stops it calling in after the view is gone.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The server's content string is Base64-encoded and appended as the query value,
                // and the whole URL becomes the text the QR code encodes.
                String code = Base64Util.encodeData(baseModel.getContent());
                String qrContainValue = "https://app.shop.example/t.html?s=" + code;
                createChineseQRCode(qrContainValue);
            }

            @Override
            public void onFailure(String errorCode) {
                LLog.d(TAG, errorCode);
                ToastUtil.showToastError(errorCode);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog gets its content, which DialogFragment adds only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View inflateView = inflater.inflate(R.layout.dialog_fragment_share_commodity_qr, container, false);
        unbinder = ButterKnife.bind(this, inflateView);

        WindowManager wm1 = getActivity().getWindowManager();
        Point outSize = new Point();
        wm1.getDefaultDisplay().getSize(outSize);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_80)));
        // The window fills the screen width and the screen height minus the status bar, and the
        // translucent background covers that whole area.
        window.setLayout(outSize.x, outSize.y - getStatusBarHeight());

        // Card width is three quarters of the screen width; for a 1080 px screen, (1080 / 4) * 3 =
        // 270 * 3 = 810 px, and the height wraps its content.
        ViewGroup.LayoutParams cardViewLayoutParams = mCardView.getLayoutParams();
        cardViewLayoutParams.width = (outSize.x / 4) * 3;
        cardViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCardView.setLayoutParams(cardViewLayoutParams);

        // The QR border image is a square of that same three-quarter width, 810 by 810 on a 1080
        // px screen.
        ViewGroup.LayoutParams qrBroderLayoutParams = mImageViewQrBroder.getLayoutParams();
        qrBroderLayoutParams.width = (outSize.x / 4) * 3;
        qrBroderLayoutParams.height = (outSize.x / 4) * 3;
        mImageViewQrBroder.setLayoutParams(qrBroderLayoutParams);

        // The QR image is 7/13 of the border side minus 4 px, pushed down by 3/13 of the border
        // plus 2 px, so it sits inside the border artwork; for 810 px, 810 / 13 = 62 with integer
        // division, giving 62 * 7 - 4 = 430 px square and a top margin of 62 * 3 + 2 = 188 px.
        RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        qrLayoutParams.width = (((outSize.x / 4) * 3) / 13) * 7 - 4;
        qrLayoutParams.height = (((outSize.x / 4) * 3) / 13) * 7 - 4;
        qrLayoutParams.setMargins(0, (qrBroderLayoutParams.height / 13) * 3 + 2, 0, 0);
        mImageViewQr.setLayoutParams(qrLayoutParams);

        // The commodity info block starts one and a half QR heights down; with a 430 px QR, (430 /
        // 2) * 3 = 645 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (qrLayoutParams.height / 2) * 3, 0, 0);
        mLinearLayoutCommodityInfo.setLayoutParams(layoutParams);

        // Both helpers rely on ButterKnife having bound the views above, so they must stay after
        // the bind call.
        initView();
        initClick();

        // Back is consumed so it runs the same dismiss-and-notify path as the close text; any
        // other key returns false and is handled normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 表示按返回键 时的操作
                    dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        return inflateView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the platform's status_bar_height dimension by name; getIdentifier returns 0 when no
     * such resource exists, and then the height stays 0 and the window takes the full screen
     * height.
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
     * Starts the QR request first and then fills the text, so the network call runs while the card
     * is being populated.
     */
    private void initView() {
        mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        // The ShareModel is built with the commodity's key ID and sent as its string form; the
        // presenter's result feeds onSuccess above.
        ShareModel shareModel = new ShareModel(1, true);
        shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        mTextViewCommodityName.setText(mCommodityDetailsModel.getGoodsName());

        // The minimum price is shown by default, and the minimum activity price replaces it when
        // isActivity is exactly 1; StringUtils.doubletostring is given 2 for the number
        // formatting.
        String price = "¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + "起";
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
            price = "¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
        }
        // Three size spans split the price: 0.8 for the currency sign at index 0, 1.2 for the
        // number from index 1 up to the last character, and 0.7 for the final suffix character.
        // For a 10-character price, the middle span covers indexes 1 through 8 and the last span
        // covers index 9.
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(sizeSpan01, 0, 1, 17);
        spannableString.setSpan(sizeSpan02, 1, price.length() - 1, 17);
        spannableString.setSpan(sizeSpan03, price.length() - 1, price.length(), 17);
        mTextViewPrice.setText(spannableString);
        // The header line is replaced with the user's name only when a user is logged in, the
        // static user bean is present and its agency flag is 1; otherwise the layout's default
        // text stays.
        if (LoginUtil.isLogin
                && LauncherActivity.userBean != null
                && LauncherActivity.userBean.content.getIsAgency() == 1) {
            mTextViewShareFromNjf.setText(LauncherActivity.userBean.content.userName + "分享的农卷风产品，识别二维码马上购买");
        }
    }

    /**
     * Registers every click and check listener on the bound views; each share button builds a
     * fresh OnekeyShare per click, so no share state carries over between taps.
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
        // Checking the box hides the name and price with GONE, which also removes their space;
        // unchecking shows both again. Nothing else reads the box, so its state is only visible
        // through these two views.
        mCheckBoxNoContainCommodityInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTextViewCommodityName.setVisibility(View.GONE);
                    mTextViewPrice.setVisibility(View.GONE);
                } else {
                    mTextViewCommodityName.setVisibility(View.VISIBLE);
                    mTextViewPrice.setVisibility(View.VISIBLE);
                }
            }
        });
        // setViewToShare hands OnekeyShare the share layout to capture as the shared image, and
        // setPlatform sends it straight to WeChat.
        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(Wechat.NAME);
                oks.setTitle("农卷风分享商品信息");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The toast wording depends on whether the reporting platform's name
                        // matches the WeChat favorite platform, compared without case; any other
                        // platform gets the share wording.
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏成功
                            ToastUtil.showToast("收藏成功");
                        } else {
                            //分享成功
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏失败
                            ToastUtil.showToast("收藏失败");
                        } else {
                            //分享失败
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏取消
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            //分享取消
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                //启动分享
                oks.show(getContext());
            }
        });
        // Same flow as the WeChat button but targeting Moments, and each callback also logs the
        // platform name, action code and result or error.
        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(WechatMoments.NAME);
                oks.setTitle("农卷风分享商品信息");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏成功
                            ToastUtil.showToast("收藏成功");
                        } else {
                            //分享成功
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏失败
                            ToastUtil.showToast("收藏失败");
                        } else {
                            //分享失败
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏取消
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            //分享取消
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                //启动分享
                oks.show(getContext());
            }
        });
        // QQ sharing sets no title, unlike the two WeChat buttons; the callbacks log and toast the
        // same way.
        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.setViewToShare(mRelativeLayoutShareView);
                oks.setPlatform(QQ.NAME);
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏成功
                            ToastUtil.showToast("收藏成功");
                        } else {
                            //分享成功
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏失败
                            ToastUtil.showToast("收藏失败");
                        } else {
                            //分享失败
                            ToastUtil.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                        if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                            //收藏取消
                            ToastUtil.showToast("已取消收藏");
                        } else {
                            //分享取消
                            ToastUtil.showToast("已取消分享");
                        }
                    }
                });
                //启动分享
                oks.show(getContext());
            }
        });
        // The gallery write needs WRITE_EXTERNAL_STORAGE, so the permission is requested on every
        // tap before saving.
        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {

                                // requestEach emits one Permission per requested permission, here
                                // just one; only a grant saves, and both refusal cases show the
                                // same need_write message.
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
     * Captures the share layout at its current on-screen size, writes it into the public Pictures
     * directory and asks the media scanner to index the new file so the gallery shows it.
     */
    private void saveBitmap() {
        try {
            Bitmap captureBitmap = BitmapHelper.captureView(mRelativeLayoutShareView, mRelativeLayoutShareView.getWidth(), mRelativeLayoutShareView.getHeight());

            // The name is stamped to the second, so two saves within the same second map to the
            // same file, and the delete below removes the earlier one before writing.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String fileName = "njf_" + simpleDate.format(new Date().getTime());
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // compress returns false when the bitmap could not be written, and that result alone
            // picks the final toast.
            boolean isSave = captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            getContext().sendBroadcast(intent);
            ToastUtil.showToast(isSave ? "已保存到相册" : "保存失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String str) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return CodeUtils.createImage(str, 450, 450, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // mImageViewQr is null once ButterKnife has unbound in onDestroyView, so a render
                // that finishes after the view is gone is dropped instead of touching a dead view.
                if (bitmap != null && mImageViewQr != null) {
                    mImageViewQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }

    /**
     * The host must call this to learn about close-button and back-key dismissals; it is cleared
     * again in onDestroyView, so a recreated view needs it set again.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onDialogDismiss();
    }
}
