/*
 * Builds a full-screen share poster from a Params bundle: an image pager, title, price, city and
 * user badge inside one constraint layout, plus a code area that toggles between a locally
 * generated QR bitmap and a mini-program code fetched through GetMiniAppsQrCodePresenter. The QR
 * bitmap is built off the main thread by an AsyncTask, started once in initView and again whenever
 * the user switches back from the mini-program code. The mini-program code is requested the first
 * time the user taps the QR image, and its link is cached in mMiniAppsQrLink so later taps reuse
 * it. The share row captures the poster layout as a bitmap and passes it to ShareUtilKt to share
 * or save. Arguments are read in onCreate and views are wired in onCreateView and onViewCreated;
 * onDestroyView clears the callbacks, detaches the presenter and cancels the pending task.
 */
package com.alrezo.tornado.uiv2.monitor.room2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ImageViewFragmentAdapter;
import com.alrezo.tornado.contract.GetMiniAppsQrCodeView;
import com.alrezo.tornado.databinding.DialogFragmentShareRoomBinding;
import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.bean.v2.home.IndustryModel;
import com.alrezo.tornado.presenter.GetMiniAppsQrCodePresenter;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Must be created through newInstance, because onCreate reads its Params only from the arguments
 * bundle and initView reads those Params with no null checks.
 */
public class SharePosterDialogFragment2 extends FullScreenDialogFragment {
    private static final String TAG = SharePosterDialogFragment2.class.getSimpleName();

    /**
     * Bundle key that newInstance writes the Params under and onCreate reads them back from.
     */
    private static final String ARGS_MODEL = "args_model";
    /**
     * Stays null when no arguments were set; every view setup in initView dereferences it.
     */
    private Params mParams;
    private DialogFragmentShareRoomBinding mBinding;
    private Callbacks mCallbacks;
    private MyLoadingDialog myLoadingDialog;
    private GetMiniAppsQrCodePresenter mGetMiniAppsQrCodePresenter;
    /**
     * Null or empty means the mini-program code has not been fetched yet or its image failed to
     * load; the QR click handler uses this to decide whether to call the presenter.
     */
    private String mMiniAppsQrLink;
    /**
     * Holds only the most recent QR generation task, so createChineseQRCode and onDestroyView can
     * cancel it.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;


    /**
     * Putting Params in the arguments lets the framework restore it when the fragment is
     * recreated, which constructor fields would not survive.
     */
    public static SharePosterDialogFragment2 newInstance(Params params) {

        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, params);
        SharePosterDialogFragment2 fragment = new SharePosterDialogFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParams = (Params) getArguments().getSerializable(ARGS_MODEL);
        }

        // The presenter is only triggered from a click on the QR image, so by the time these
        // callbacks run, onCreateView has already inflated mBinding.
        mGetMiniAppsQrCodePresenter = new GetMiniAppsQrCodePresenter(this, new GetMiniAppsQrCodeView() {
            @Override
            public void onSuccess(GetMiniAppsQrCodeModel model) {
                // Closes the loading dialog that the QR click handler opened before sending the
                // request.
                myLoadingDialog.closeDialog();
                // The link is cached before the image loads, so a second tap while Glide is still
                // loading will not send another request.
                mMiniAppsQrLink = model.getContent();
                Glide.with(getContext())
                        .load(mMiniAppsQrLink)
                        .apply(new RequestOptions()
                                .error(R.drawable.error)
                        )
                        .listener(new RequestListener<Drawable>() {
                            @Override

                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Posted to the UI thread because Glide may report load failure
                                // off the main thread; getActivity() is null once the fragment is
                                // detached, so the toast is skipped then.
                                if (getActivity() != null) getActivity().runOnUiThread(() -> {
                                    ToastUtil.showToast("加载小程序码失败");
                                    // Clearing the cached link makes the next tap on the QR image
                                    // request the code again instead of reusing a link that failed
                                    // to load.
                                    mMiniAppsQrLink = null;
                                });
                                // Returning false lets Glide go on to show the error drawable set
                                // in the request options.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Switches the poster to the mini-program code only after its
                                // image is ready, and shows the save button again that the QR
                                // click handler hid when it sent the request.
                                mBinding.relativeLayoutMini.setVisibility(View.VISIBLE);
                                mBinding.imageViewQr.setVisibility(View.INVISIBLE);
                                mBinding.linearLayoutSave.setVisibility(View.VISIBLE);
                                mBinding.textViewWelcome2.setText("轻点码图切换二维码");
                                mBinding.textViewDownload.setText("单独保存小程序码");
                                mBinding.processBar.setVisibility(View.GONE);

                                // Returning false leaves Glide to place the drawable into
                                // imageViewMini itself.
                                return false;
                            }
                        })
                        .into(mBinding.imageViewMini);

            }

            @Override
            public void onFailure(String data) {
                LLog.d(TAG, data);
                // On failure, mMiniAppsQrLink is left unset, so the next tap on the QR image sends
                // the request again.
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(data);
                Glide.with(getContext()).load(R.drawable.error).into(mBinding.imageViewMini);
                mBinding.processBar.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the dialog, including leaving the app for a share target. This path
        // does not call mCallbacks.onDialogDismiss, unlike the back key and the close button.
        dismiss();
    }

    /**
     * Called from onCreateView, before the dialog's content is set, which requestWindowFeature
     * needs in order to take effect.
     */
    @Override
    protected void setFullScreen() {
        final Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Fills the whole window with the translucent transparency_cc colour behind the
            // centred poster.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_cc)));
        }
        setRootViewFitStatusBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullScreen();
        mBinding = DialogFragmentShareRoomBinding.inflate(inflater, container, false);
        // Returning true consumes the back key, so the dialog's default cancel handling does not
        // run after this dismiss and callback.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
                return true;
            } else {
                return false;
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity(), true);
        // Poster width is the screen width minus 120dp, 60dp on each side; for example, a
        // 1080px-wide screen at density 3 gives 1080 - 360 = 720px.
        mBinding.constraintLayout.getLayoutParams().width = ScreenUtils.getWidth(getContext()) - ScreenUtils.dp2px(120f).intValue();
        mBinding.relativeLayoutMini.setRound(ScreenUtils.dp2px(28f).floatValue());

        // imageUrl must be non-null, because both the adapter and the size check read it directly.
        mBinding.viewPager.setAdapter(new ImageViewFragmentAdapter(getContext(), mParams.imageUrl));
        if (mParams.imageUrl.size()>1){
            ToastUtil.showToast("左右滑动可切换主图", Toast.LENGTH_LONG, Gravity.TOP);
        }

        if (!TextUtils.isEmpty(mParams.userDesc)) {
            //脚部二级标题
            mBinding.textViewSubName.setText(mParams.userDesc);
        }
        // A price shows both the price and its tip, and re-anchors linear_layout_njf's right edge
        // to the parent's right edge through a cloned ConstraintSet applied back to the same
        // layout.
        if (!TextUtils.isEmpty(mParams.price)) {
            //价格
            mBinding.textViewPrice.setVisibility(View.VISIBLE);
            //价格提示
            mBinding.textViewPriceTip.setVisibility(View.VISIBLE);

            mBinding.textViewPrice.setText(mParams.price);
            ConstraintSet set = new ConstraintSet();
            set.clone(mBinding.constraintLayout);
            set.connect(R.id.linear_layout_njf, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(mBinding.constraintLayout);
        }

        // The end date only changes the tip text; the tip is visible only when a price was also
        // given, because only the price branch makes it visible.
        if (!TextUtils.isEmpty(mParams.priceDate)) {
            //销售节点
            mBinding.textViewPriceTip.setText("价格具有时效性，活动结束时间 " + mParams.priceDate);
        }
        mBinding.textView.setText(mParams.getTitle());

        mBinding.playView.setVisibility(mParams.showPlayView ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(mParams.cityName)) {
            mBinding.textViewCityName.setText(mParams.cityName);
        } else {
            mBinding.linearLayoutCity.setVisibility(View.GONE);
        }

        // The click handler below switches on the item's list position, not on its IndustryModel
        // type, so reordering this list changes which action each entry runs.
        List<IndustryModel> models = new ArrayList<>();
        models.add(new IndustryModel(0, "微信好友", R.drawable.share_wechat));
        models.add(new IndustryModel(1, "朋友圈", R.drawable.share_moments));
        models.add(new IndustryModel(2, "QQ好友", R.drawable.share_qq));
        models.add(new IndustryModel(3, "存至相册", R.drawable.download));
        BaseQuickAdapter<IndustryModel, BaseViewHolder> adapter = new BaseQuickAdapter<IndustryModel, BaseViewHolder>(R.layout.item_share_layout, models) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryModel item) {
                Glide.with(mContext)
                        .load(item.getResourceId())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .centerInside()
                                .error(R.drawable.nong)
                        )
                        .into((ImageView) helper.getView(R.id.image_view_industry_icon));
                // The save entry (type 3) gets 5dp of padding and the others 10dp, so its icon
                // draws larger inside the same view.
                int padding = ScreenUtils.dp2px(item.getType() == 3 ? 5 : 10).intValue();//海报平台大了10dp
                helper.getView(R.id.image_view_industry_icon).setPadding(padding, padding, padding, padding);
                helper.setText(R.id.text_view_title, item.getName());
            }
        };

        // Positions 0 to 2 capture the poster and share it with Platform codes 1, 2 and 4, then
        // close the dialog; position 3 saves the capture and leaves the dialog open.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            switch (i) {
                case 0:
                    try {
                        // The capture uses the layout's current width and height, so it reflects
                        // whatever code, QR or mini-program, is on screen at the moment of the
                        // tap. Catching Throwable also covers an OutOfMemoryError while allocating
                        // the bitmap.
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(1), bitmap);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 1:
                    try {
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(2), bitmap);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 2:
                    try {
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(4), bitmap);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 3:
                    try {
                        // A failed save is only logged, with no toast, unlike the three share
                        // entries.
                        ShareUtilKt.saveBitmapToDisk(this, BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight()));
                    } catch (Throwable e) {
                        e.printStackTrace();

                    }
                    break;
            }
        });
        adapter.bindToRecyclerView(mBinding.recyclerViewOne);
        // The user's avatar and name replace the layout defaults only for a logged-in user whose
        // isAgency flag is 1.
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1) {
            Glide.with(this)
                    .load(FengViewModel.getUserBean().getUserImage())
                    .apply(new RequestOptions()
                            .transform(new CropCircleWithBorderTransformation(0,0))
                            .error(R.mipmap.ic_launcher)
                            .placeholder(R.mipmap.ic_launcher)
                    )
                    .into(mBinding.imageViewUser);
            mBinding.textViewUserName.setText(FengViewModel.getUserBean().getUserName());
        }
        // The logo and its dot separator stay hidden unless subLogo is non-empty.
        if (!TextUtils.isEmpty(mParams.subLogo)) {
            mBinding.viewLogoDot.setVisibility(View.VISIBLE);
            mBinding.imageViewSubLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(mParams.subLogo).into(mBinding.imageViewSubLogo);
        }
        // Same behaviour as the back key: dismiss, then tell the host.
        mBinding.relativeLayoutClose.setOnClickListener(v -> {
            dismiss();
            if (mCallbacks != null) {
                mCallbacks.onDialogDismiss();
            }
        });

        // With qrCodeData present, this switches to the mini-program view at once, then either
        // reuses the cached link or shows a spinner and requests the code. With no qrCodeData, it
        // delegates to imageViewMini's click, which regenerates the QR and keeps the QR view.
        mBinding.imageViewQr.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mParams.qrCodeData)) {
                mBinding.imageViewQr.setVisibility(View.INVISIBLE);
                mBinding.relativeLayoutMini.setVisibility(View.VISIBLE);
                mBinding.textViewDownload.setText("单独保存小程序码");
                mBinding.textViewWelcome2.setText("轻点码图切换二维码");
                if (TextUtils.isEmpty(mMiniAppsQrLink)) {
                    myLoadingDialog.showDialog();
                    mBinding.processBar.setVisibility(View.VISIBLE);
                    mBinding.linearLayoutSave.setVisibility(View.INVISIBLE);
                    // The request takes Params.page and the Base64-encoded qrCodeData; the result
                    // comes back through the GetMiniAppsQrCodeView set up in onCreate.
                    mGetMiniAppsQrCodePresenter.getMiniAppsQrCode(mParams.page, Base64Util.encodeData(mParams.qrCodeData));
                } else {
                    mBinding.processBar.setVisibility(View.GONE);
                }
            } else {
                mBinding.imageViewMini.callOnClick();
            }
        });
        mBinding.imageViewMini.setOnClickListener(v -> {
            mBinding.relativeLayoutMini.setVisibility(View.GONE);
            mBinding.imageViewQr.setVisibility(View.VISIBLE);
            mBinding.textViewDownload.setText("单独保存二维码");
            mBinding.textViewWelcome2.setText("轻点码图切换小程序码");
            mBinding.processBar.setVisibility(View.GONE);
            // Every switch back rebuilds the QR bitmap in a new task; the earlier task is
            // cancelled first, so onDestroyView only needs to cancel the latest one.
            createChineseQRCode("https://qr.example/t.html?s=" + Base64Util.encodeData(mParams.qrCodeData));
        });

        // Saves whichever code is currently visible: the QR is rebuilt with the same 900x900
        // options as createChineseQRCode, so the file matches the poster, and the mini-program
        // code is downloaded again from the cached link as a bitmap.
        mBinding.linearLayoutSave.setOnClickListener(v -> {

            try {
                if (mBinding.imageViewQr.getVisibility() == View.VISIBLE) {
                    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                            .create();

                    // This build runs synchronously on the main thread, unlike the one in
                    // createChineseQRCode.
                    Bitmap bitmap = ScanUtil.buildBitmap("https://qr.example/t.html?s="
                            + Base64Util.encodeData(mParams.qrCodeData), HmsScan.QRCODE_SCAN_TYPE, 900, 900, options);

                    ShareUtilKt.saveBitmapToDisk(this, bitmap);
                } else {
                    Glide.with(getContext()).asBitmap()
                            .load(mMiniAppsQrLink)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    ToastUtil.showToast("保存图片失败");
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    ShareUtilKt.saveBitmapToDisk(SharePosterDialogFragment2.this, resource);
                                    // Returning true marks the bitmap as handled here; preload has
                                    // no view target to receive it.
                                    return true;
                                }
                            })
                            .preload();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        // The spinner stays visible until the first QR bitmap is posted by createChineseQRCode.
        mBinding.processBar.setVisibility(View.VISIBLE);

        // Uses the same content string that the mini-program click and the save handler build, so
        // all three produce the same QR.
        createChineseQRCode("https://qr.example/t.html?s=" + Base64Util.encodeData(mParams.qrCodeData));

    }


    /**
     * Cancelling the previous task means AsyncTask calls onCancelled instead of onPostExecute for
     * it, so a stale bitmap cannot overwrite a newer one; execute() runs tasks on AsyncTask's
     * default serial executor.
     */
    private void createChineseQRCode(String content) {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Error correction level Q with the launcher icon as a centre logo and a
                    // margin of 10, rendered at 900x900 pixels.
                    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(BitmapFactory.decodeResource(SharePosterDialogFragment2.this.getResources(), R.mipmap.ic_launcher))
                            .create();
                    Bitmap bitmap = ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, 900, 900, options);

                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A successful bitmap restores the QR view, shows the save button, hides the
                // spinner and resets both labels to the QR wording.
                if (bitmap != null) {
                    if (mBinding.imageViewQr != null) {
                        mBinding.relativeLayoutMini.setVisibility(View.GONE);
                        mBinding.imageViewQr.setVisibility(View.VISIBLE);
                        mBinding.linearLayoutSave.setVisibility(View.VISIBLE);
                        mBinding.textViewWelcome2.setText("轻点码图切换小程序码");
                        mBinding.textViewDownload.setText("单独保存二维码");
                        mBinding.processBar.setVisibility(View.GONE);
                        mBinding.imageViewQr.setImageBitmap(bitmap);
                    } else {
                        Glide.with(getContext()).load(R.drawable.error).into(mBinding.imageViewQr);
                        ToastUtil.showToast("生成二维码失败");
                    }
                } else {
                    // A null bitmap shows the error drawable in imageViewQr and a failure toast.
                    Glide.with(getContext()).load(R.drawable.error).into(mBinding.imageViewQr);
                    ToastUtil.showToast("生成二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Clearing mCallbacks stops later events from reaching the host; cancelling the task keeps its
     * onPostExecute from touching views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
        mGetMiniAppsQrCodePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Returns this for chaining after newInstance. Callbacks are not stored in the arguments, so a
     * recreated fragment starts without them, and onDestroyView clears them.
     */
    public SharePosterDialogFragment2 setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
        return this;
    }

    /**
     * Fluent builder whose setters all return this; it reaches the fragment through
     * putSerializable. Fields are package-private and read directly by the fragment rather than
     * through the getters.
     */
    public static class Params extends BaseModel2 {

        /**
         * Sent to the presenter together with the encoded qrCodeData when the mini-program code is
         * requested.
         */
        String page;
        /**
         * Its Base64 form is the QR content; when empty, tapping the QR only regenerates it
         * instead of offering the mini-program code.
         */
        String qrCodeData;
        List<String> imageUrl;
        //脚部二级标题
        CharSequence userDesc;
        //圆形Logo
        String subLogo;
        //标题
        CharSequence title;
        //售价
        CharSequence price;
        //销售节点
        String priceDate;
        /**
         * An empty city hides the whole city row.
         */
        String cityName;

        //是否显示播放标志
        boolean showPlayView;

        public List<String> getImageUrl() {
            return imageUrl;
        }

        public Params setImageUrl(List<String> imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public boolean isShowPlayView() {
            return showPlayView;
        }

        public Params setShowPlayView(boolean showPlayView) {
            this.showPlayView = showPlayView;
            return this;
        }

        public CharSequence getUserDesc() {
            return userDesc;
        }

        public Params setUserDesc(CharSequence userDesc) {
            this.userDesc = userDesc;
            return this;
        }

        public CharSequence getTitle() {
            return title;
        }

        public Params setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public String getSubLogo() {
            return subLogo;
        }

        public Params setSubLogo(String subLogo) {
            this.subLogo = subLogo;
            return this;
        }

        public CharSequence getPrice() {
            return price;
        }

        public Params setPrice(CharSequence price) {
            this.price = price;
            return this;
        }

        public String getPriceDate() {
            return priceDate;
        }

        public Params setPriceDate(String priceDate) {
            this.priceDate = priceDate;
            return this;
        }

        public String getQrCodeData() {
            return qrCodeData;
        }

        public Params setQrCodeData(String qrCodeData) {
            this.qrCodeData = qrCodeData;
            return this;
        }

        public String getPage() {
            return page;
        }

        public Params setPage(String page) {
            this.page = page;
            return this;
        }

        public String getCityName() {
            return cityName;
        }

        public Params setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }
    }

    /**
     * onDialogDismiss fires only from the back key and the close button, not from the dismiss in
     * onPause or after a share.
     */
    public interface Callbacks {
        void onDialogDismiss();
    }
}
