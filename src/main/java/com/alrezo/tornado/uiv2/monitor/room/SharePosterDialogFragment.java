/*
 * Shows a full-screen poster for sharing: a swipeable image pager, a title, an optional price,
 * city and logo, and a code image that switches between a QR bitmap built on the device and a
 * mini-program code fetched through GetMiniAppsQrCodePresenter. newInstance stores a Params in the
 * arguments, onCreate reads it back and wires the presenter callback, and initView binds every
 * view and starts the first QR build. The share row captures the poster layout as a bitmap and
 * then either shares it or saves it to disk. mMiniAppsQrLink caches the fetched code address and
 * mAsyncTask holds the current QR job; onDestroyView cancels that job and detaches the presenter.
 */
package com.alrezo.tornado.uiv2.monitor.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
 * Create it through newInstance so the arguments carry a Params; without them mParams stays null
 * and initView fails on its first read of mParams.imageUrl.
 */
public class SharePosterDialogFragment extends FullScreenDialogFragment {
    private static final String TAG = "SharePosterDialogFragment";
    private DialogFragmentShareRoomBinding mBinding;
    /**
     * Notified only when the back key or the close button closes the dialog; the share entries
     * call dismiss without notifying it. Cleared in onDestroyView.
     */
    private Callbacks mCallbacks;

    public interface Callbacks {
        void onDialogDismiss();
    }

    private static final String ARGS_MODEL = "args_model";
    private Params mParams;

    /**
     * Stores params in the arguments with putSerializable, so the Parcelable side of Params is not
     * used on this path. Arguments are kept when the fragment is recreated.
     */
    public static SharePosterDialogFragment newInstance(Params params) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, params);
        SharePosterDialogFragment fragment = new SharePosterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in onCreate with this fragment as its owner and detached in onDestroyView. Its view
     * callback drives the mini-program half of the code toggle.
     */
    private GetMiniAppsQrCodePresenter mGetMiniAppsQrCodePresenter;

    /**
     * Address of the fetched mini-program code image. Null or empty means it is not loaded yet, so
     * a tap on the QR image requests it. It is reset to null when the image fails to load, so the
     * next tap tries again.
     */
    private String mMiniAppsQrLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParams stays null.
        if (getArguments() != null)
            mParams = (Params) getArguments().getSerializable(ARGS_MODEL);
        mGetMiniAppsQrCodePresenter = new GetMiniAppsQrCodePresenter(this, new GetMiniAppsQrCodeView() {
            @Override
            public void onSuccess(GetMiniAppsQrCodeModel model) {
                // Closes the loading dialog that the QR tap handler opened before it sent the
                // request.
                myLoadingDialog.closeDialog();
                mMiniAppsQrLink = model.getContent();
                // The returned content is loaded as an image address into imageViewMini. The mini
                // panel becomes visible only in onResourceReady, after the image has actually
                // arrived.
                Glide.with(getContext())
                        .load(mMiniAppsQrLink)
                        .apply(new RequestOptions()
                                .error(R.drawable.error))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The fragment may already be detached when the load fails, and
                                // then there is no activity to post to.
                                if (getActivity() == null)
                                    return false;
                                // Shows a failure toast and clears the cached link on the UI
                                // thread, so the next tap on the QR image fetches again instead of
                                // reusing a link that did not load.
                                getActivity().runOnUiThread(() -> {
                                    ToastUtil.showToast("加载小程序码失败");
                                    mMiniAppsQrLink = null;
                                });
                                // Returning false lets Glide go on and place the error drawable
                                // set in RequestOptions into imageViewMini.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Switches to mini-program mode. The mini panel is shown and the
                                // QR image is hidden but keeps its space (INVISIBLE). The save
                                // button comes back, the hint and save labels change to their
                                // mini-program texts, and the spinner is hidden.
                                mBinding.relativeLayoutMini.setVisibility(View.VISIBLE);
                                mBinding.imageViewQr.setVisibility(View.INVISIBLE);
                                mBinding.linearLayoutSave.setVisibility(View.VISIBLE);
                                mBinding.textViewWelcome2.setText("轻点码图切换二维码");
                                mBinding.textViewDownload.setText("单独保存小程序码");
                                mBinding.processBar.setVisibility(View.GONE);
                                // Returning false lets Glide set the drawable into imageViewMini
                                // itself.
                                return false;
                            }
                        })
                        .into(mBinding.imageViewMini);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // On a failed request the error image goes into imageViewMini and the spinner is
                // hidden. mMiniAppsQrLink stays unset, so another tap retries. linearLayoutSave
                // stays INVISIBLE, as the tap handler left it.
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                Glide.with(getContext())
                        .load(R.drawable.error)
                        .into(mBinding.imageViewMini);
                mBinding.processBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void setFullScreen() {
        // Drops the title bar and makes the window fill the screen, centred, with no decor
        // padding, over a translucent colour background.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_cc)));
        }
        setRootViewFitStatusBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called here, before the returned view becomes the dialog content, because
        // requestWindowFeature only takes effect before content is set.
        setFullScreen();
        mBinding = DialogFragmentShareRoomBinding.inflate(inflater, container, false);
        // Consumes the back key so that closing by back also notifies mCallbacks, which default
        // back handling would not do.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (mCallbacks != null)
                    mCallbacks.onDialogDismiss();
                return true;
            }
            return false;
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private MyLoadingDialog myLoadingDialog;

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity(), true);
        // The poster is the screen width minus 120dp. For example, on a 1080px screen where 120dp
        // is 360px the poster is 720px wide, and that is also the size captured when sharing.
        mBinding.constraintLayout.getLayoutParams().width = ScreenUtils.getWidth(getContext()) - ScreenUtils.dp2px(120f).intValue();
        mBinding.relativeLayoutMini.setRound(ScreenUtils.dp2px(28f).floatValue());
        mBinding.viewPager.setAdapter(new ImageViewFragmentAdapter(getContext(), mParams.imageUrl));
        // The swipe hint appears only when there is more than one image to swipe between.
        if (mParams.imageUrl.size() > 1)
            ToastUtil.showToast("左右滑动可切换主图", Toast.LENGTH_LONG, Gravity.TOP);
        if (!TextUtils.isEmpty(mParams.userDesc))
            mBinding.textViewSubName.setText(mParams.userDesc);
        // A non-empty price shows the price and its tip and moves linear_layout_njf to the right
        // edge.
        if (!TextUtils.isEmpty(mParams.price)) {
            mBinding.textViewPrice.setVisibility(View.VISIBLE);
            mBinding.textViewPriceTip.setVisibility(View.VISIBLE);
            mBinding.textViewPrice.setText(mParams.price);
            // Copies the current constraints, attaches linear_layout_njf's right edge to the
            // parent's right edge and applies them back. Cloning first keeps every other
            // constraint in the layout unchanged.
            ConstraintSet set = new ConstraintSet();
            set.clone(mBinding.constraintLayout);
            set.connect(R.id.linear_layout_njf, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(mBinding.constraintLayout);
        }
        // The tip text is set from priceDate, but the tip is only visible when a price was given
        // above.
        if (!TextUtils.isEmpty(mParams.priceDate))
            mBinding.textViewPriceTip.setText("价格具有时效性，活动结束时间 " + mParams.priceDate);
        mBinding.textView.setText(mParams.getTitle());
        mBinding.playView.setVisibility(mParams.showPlayView ? View.VISIBLE : View.GONE);
        // The city row is hidden entirely when no city name is given.
        if (!TextUtils.isEmpty(mParams.cityName))
            mBinding.textViewCityName.setText(mParams.cityName);
        else
            mBinding.linearLayoutCity.setVisibility(View.GONE);
        // The four share entries. The click handler switches on list position, so reordering this
        // list changes which action each entry runs.
        List<IndustryModel> mList = new ArrayList<>();
        mList.add(new IndustryModel(0, "微信好友", R.drawable.share_wechat));
        mList.add(new IndustryModel(1, "朋友圈", R.drawable.share_moments));
        mList.add(new IndustryModel(2, "QQ好友", R.drawable.share_qq));
        mList.add(new IndustryModel(3, "存至相册", R.drawable.download));
        BaseQuickAdapter adapter = new BaseQuickAdapter<IndustryModel, BaseViewHolder>(R.layout.item_share_layout, mList) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryModel item) {
                Glide.with(mContext)
                        .load(item.getResourceId())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .centerInside()
                                .error(R.drawable.nong))
                        .into((ImageView) helper.getView(R.id.image_view_industry_icon));
                // The save entry (type 3) gets 5dp of padding and the others get 10dp, so its icon
                // draws larger in the same cell.
                int padding = ScreenUtils.dp2px(item.getType() == 3 ? 5f : 10f).intValue();
                helper.getView(R.id.image_view_industry_icon).setPadding(padding, padding, padding, padding);
                helper.setText(R.id.text_view_title, item.getName());
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0:
                    try {
                        // Captures the poster layout at its current on-screen size and passes the
                        // bitmap to sharePic with Platform(1). The next two entries do the same
                        // with 2 and 4. Any error shows a toast, and the dialog is dismissed
                        // either way.
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(1), bitmap);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 1:
                    try {
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(2), bitmap);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 2:
                    try {
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        ShareUtilKt.sharePic(new Platform(4), bitmap);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast("生成图片失败");
                    }
                    dismiss();
                    break;
                case 3:
                    try {
                        Bitmap bitmap = BitmapHelper.captureView(mBinding.constraintLayout, mBinding.constraintLayout.getWidth(), mBinding.constraintLayout.getHeight());
                        // Saving keeps the dialog open and, on failure, only prints the stack
                        // trace; there is no toast, unlike the share entries.
                        ShareUtilKt.saveBitmapToDisk(this, bitmap);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
            }
        });
        adapter.bindToRecyclerView(mBinding.recyclerViewOne);
        // Logged-in agency users see their avatar, cropped to a circle with a zero-width border,
        // and their name. The launcher icon serves as both placeholder and error image.
        if (FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1) {
            Glide.with(this)
                    .load(FengViewModel.getUserBean().getUserImage())
                    .apply(new RequestOptions()
                            .transform(new CropCircleWithBorderTransformation(0, 0))
                            .error(R.mipmap.ic_launcher)
                            .placeholder(R.mipmap.ic_launcher))
                    .into(mBinding.imageViewUser);
            mBinding.textViewUserName.setText(FengViewModel.getUserBean().getUserName());
        }
        // The sub-logo and its dot separator appear only when a sub-logo address is given.
        if (!TextUtils.isEmpty(mParams.subLogo)) {
            mBinding.viewLogoDot.setVisibility(View.VISIBLE);
            mBinding.imageViewSubLogo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(mParams.subLogo)
                    .into(mBinding.imageViewSubLogo);
        }
        mBinding.relativeLayoutClose.setOnClickListener(v -> {
            dismiss();
            if (mCallbacks != null)
                mCallbacks.onDialogDismiss();
        });
        // If qrCodeData is present, a tap switches to the mini-program view and fetches the code
        // only when no link is cached. If qrCodeData is empty, the tap is passed to
        // imageViewMini's click, which stays in QR mode and rebuilds the QR bitmap.
        mBinding.imageViewQr.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mParams.qrCodeData)) {
                mBinding.imageViewQr.setVisibility(View.INVISIBLE);
                mBinding.relativeLayoutMini.setVisibility(View.VISIBLE);
                mBinding.textViewDownload.setText("单独保存小程序码");
                mBinding.textViewWelcome2.setText("轻点码图切换二维码");
                if (TextUtils.isEmpty(mMiniAppsQrLink)) {
                    myLoadingDialog.showDialog();
                    mBinding.processBar.setVisibility(View.VISIBLE);
                    // The save button stays hidden until onResourceReady shows it, so a save
                    // cannot start before the code image is there.
                    mBinding.linearLayoutSave.setVisibility(View.INVISIBLE);
                    // The request carries the page and the Base64-encoded qrCodeData.
                    mGetMiniAppsQrCodePresenter.getMiniAppsQrCode(mParams.page, Base64Util.encodeData(mParams.qrCodeData));
                } else
                    mBinding.processBar.setVisibility(View.GONE);
            } else
                mBinding.imageViewMini.callOnClick();
        });
        // Switching back to QR mode rebuilds the bitmap on every tap through createChineseQRCode,
        // which first cancels any job still running.
        mBinding.imageViewMini.setOnClickListener(v -> {
            mBinding.relativeLayoutMini.setVisibility(View.GONE);
            mBinding.imageViewQr.setVisibility(View.VISIBLE);
            mBinding.textViewDownload.setText("单独保存二维码");
            mBinding.textViewWelcome2.setText("轻点码图切换小程序码");
            mBinding.processBar.setVisibility(View.GONE);
            createChineseQRCode("https://share.example/t.html?s=" + Base64Util.encodeData(mParams.qrCodeData));
        });
        // Saves whichever code is showing. The visibility of imageViewQr is what tells the two
        // modes apart.
        mBinding.linearLayoutSave.setOnClickListener(v -> {
            if (mBinding.imageViewQr.getVisibility() == View.VISIBLE) {
                // Builds the QR bitmap again with the same options as createChineseQRCode instead
                // of reading it back from the ImageView. This build runs on the main thread.
                HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator()
                        .setBitmapMargin(10)
                        .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                        .setQRLogoBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .create();
                Bitmap qrCodeBitmap = null;
                try {
                    qrCodeBitmap = ScanUtil.buildBitmap("https://share.example/t.html?s=" + Base64Util.encodeData(mParams.qrCodeData), HmsScan.QRCODE_SCAN_TYPE, 900, 900, option);
                    ShareUtilKt.saveBitmapToDisk(this, qrCodeBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                Glide.with(getContext())
                        .asBitmap()
                        .load(mMiniAppsQrLink)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ToastUtil.showToast("保存图片失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ShareUtilKt.saveBitmapToDisk(SharePosterDialogFragment.this, resource);
                                // Returning true marks the bitmap as handled. preload fetches it
                                // without a view target, so the listener is the only place it is
                                // used.
                                return true;
                            }
                        })
                        .preload();
        });
        // Starting state: QR mode, with the spinner showing until the first QR bitmap is ready.
        mBinding.processBar.setVisibility(View.VISIBLE);
        createChineseQRCode("https://share.example/t.html?s=" + Base64Util.encodeData(mParams.qrCodeData));
    }

    /**
     * The most recent QR generation job. createChineseQRCode replaces it on each call and
     * onDestroyView cancels it.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * Builds a 900x900 QR bitmap off the main thread using error correction level Q and the app
     * icon as a center logo. Each call cancels the earlier task before replacing mAsyncTask, so
     * onDestroyView only needs to cancel the latest one.
     */
    private void createChineseQRCode(final String url) {
        if (mAsyncTask != null)
            mAsyncTask.cancel(true);
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Any exception from decoding the logo or building the bitmap is caught and
                // becomes a null result, which onPostExecute reports.
                try {
                    HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .create();
                    return ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 900, 900, option);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap puts the error drawable into imageViewQr and shows a failure
                // toast.
                if (bitmap != null) {
                    if (mBinding.imageViewQr != null) {
                        // Sets the same QR-mode state as imageViewMini's click handler, then shows
                        // the save button again and displays the new bitmap.
                        mBinding.relativeLayoutMini.setVisibility(View.GONE);
                        mBinding.imageViewQr.setVisibility(View.VISIBLE);
                        mBinding.linearLayoutSave.setVisibility(View.VISIBLE);
                        mBinding.textViewWelcome2.setText("轻点码图切换小程序码");
                        mBinding.textViewDownload.setText("单独保存二维码");
                        mBinding.processBar.setVisibility(View.GONE);
                        mBinding.imageViewQr.setImageBitmap(bitmap);
                    } else {
                        Glide.with(getContext())
                                .load(R.drawable.error)
                                .into(mBinding.imageViewQr);
                        ToastUtil.showToast("生成二维码失败");
                    }
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.error)
                            .into(mBinding.imageViewQr);
                    ToastUtil.showToast("生成二维码失败");
                }
            }
        };
        mAsyncTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mCallbacks stops later dismiss notifications. Cancelling the task with
        // cancel(true) means AsyncTask calls onCancelled instead of onPostExecute, so a late
        // result does not touch the destroyed views.
        mCallbacks = null;
        mGetMiniAppsQrCodePresenter.detachPresenter();
        if (mAsyncTask != null)
            mAsyncTask.cancel(true);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public SharePosterDialogFragment setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
        return this;
    }

    /**
     * Poster content. The setters return this so they can be chained. In initView, an empty
     * userDesc, price, priceDate, cityName or subLogo leaves that part of the poster at its
     * default or hidden. imageUrl must be non-null because initView calls size() on it. qrCodeData
     * is Base64-encoded before it goes into the QR address or the request.
     */
    public static class Params extends BaseModel2 implements Parcelable {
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

        List<String> imageUrl;
        /**
         * 是否显示视频标识
         */
        boolean showPlayView;
        CharSequence userDesc;
        CharSequence title;
        String subLogo;
        CharSequence price;
        String priceDate;
        String qrCodeData;
        String page;
        String cityName;

        public Params() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A field added to one side
         * must be added at the same position in the other.
         */
        public Params(Parcel in) {
            this.imageUrl = in.createStringArrayList();
            this.showPlayView = in.readByte() != 0;
            this.subLogo = in.readString();
            this.priceDate = in.readString();
            this.qrCodeData = in.readString();
            this.page = in.readString();
            this.cityName = in.readString();
        }

        /**
         * Lets Parcel rebuild Params objects and arrays of them.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor.
            dest.writeStringList(this.imageUrl);
            dest.writeByte(this.showPlayView ? (byte) 1 : (byte) 0);
            dest.writeString(this.subLogo);
            dest.writeString(this.priceDate);
            dest.writeString(this.qrCodeData);
            dest.writeString(this.page);
            dest.writeString(this.cityName);
        }
    }
}
