/*
 * Shows one order's goods name, discounted price and a share QR code in a centred dialog. onCreate
 * reads the order from the arguments and builds a presenter. The presenter's success callback
 * Base64-encodes the returned content, appends it to a fixed share address and renders the QR
 * bitmap on a background AsyncTask. onCreateView sizes the window, card and QR area from the
 * display width, then initView starts the presenter request and fills the text. The back key and
 * the close button both dismiss the dialog and notify the Callbacks listener. onDestroyView clears
 * the listener, detaches the presenter and cancels the rendering task.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

public class ActivityOrderQRDialogFragment extends DialogFragment {

    private static final String TAG = ActivityOrderQRDialogFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the order and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    /**
     * Notified after a dismissal by the back key or the close button; set to null in
     * onDestroyView, so a host must call setCallbacks again if the view is recreated.
     */
    private Callbacks mCallbacks;

    CardView mCardView;
    ImageView mImageViewQr;
    LinearLayout mLinearLayoutCommodityInfo;
    TextView mTextViewCommodityName;
    TextView mTextViewPrice;
    View mViewDividingLine;
    TextView mTextViewNjf;
    RelativeLayout mRelativeLayoutShareView;
    TextView mTextViewClose;

    /**
     * Created in onCreate, asked for share content in initView, detached in onDestroyView.
     */
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    /**
     * Stays null when no arguments were set; initView dereferences it, so the fragment must be
     * built through newInstance.
     */
    private OrderListContentDataModel mOrderListContentDataModel;

    /**
     * Kept so onDestroyView can cancel a render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * The model goes in through putSerializable, so OrderListContentDataModel must be Serializable
     * for the fragment to be restored.
     */
    public static ActivityOrderQRDialogFragment newInstance(OrderListContentDataModel model) {

        Bundle args = new Bundle();

        args.putSerializable(ARGS_MODEL, model);

        ActivityOrderQRDialogFragment fragment = new ActivityOrderQRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            mOrderListContentDataModel = (OrderListContentDataModel) getArguments().getSerializable(ARGS_MODEL);
        }

        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {

                // The presenter's content is Base64-encoded and sent as the s query parameter of
                // the share address that the QR code encodes.
                String string = Base64Util.encodeData(model.getContent());

                createChineseQRCode("https://app.shop-share.example/q/t.html?s=" + string);
            }

            @Override
            public void onFailure(String errorMessage) {

                // On failure the error is logged and toasted, and the QR image stays empty.
                LLog.d(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run here, before the dialog's content view is attached, because window features
        // cannot be requested afterwards.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_activity_order_qr, container, false);

        initViews(view);

        WindowManager windowManager = getActivity().getWindowManager();

        Point point = new Point();

        // Display size in pixels; every size below is derived from it.
        windowManager.getDefaultDisplay().getSize(point);

        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_50)));

        // The window fills the screen minus the status bar, and the translucent background set
        // above dims the area around the card.
        window.setLayout(point.x, point.y - getStatusBarHeight());

        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // Integer division happens before the multiply: a 1080 px width gives 270 * 3 = 810 px,
        // and 1081 px also gives 810.
        layoutParams.width = point.x / 4 * 3;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mCardView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        // A square QR area of half the screen width, 540 px on a 1080 px display; the 450 px
        // bitmap is drawn into it.
        layoutParams1.width = point.x / 2;
        layoutParams1.height = point.x / 2;

        mImageViewQr.setLayoutParams(layoutParams1);

        // Must follow initViews, because initView writes to the views bound there.
        initView();

        //外部或系统返回按键监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

                // Only the back key is consumed; returning true stops the dialog's default cancel,
                // and every other key returns false so normal handling applies.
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
     * Looks up the platform dimension by name and returns 0 when the resource id is not found, so
     * the window then takes the full display height.
     */
    private int getStatusBarHeight() {

        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initView() {

        // The order number and merged order number go into a ShareModel, whose toString is the
        // payload sent to the presenter.
        ShareModel shareModel = new ShareModel(12);

        shareModel.setOrderNo(mOrderListContentDataModel.getOrderNo());
        shareModel.setMergeOrderNo(mOrderListContentDataModel.getMergeOrderNo());

        // Asynchronous: the result arrives in the onSuccess set up in onCreate, which then starts
        // the QR render.
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        // 设置文字
        mTextViewCommodityName.setText(mOrderListContentDataModel.getGoodsName());

        // The text is the currency sign followed by the discounted price, formatted by StringUtils
        // with a second argument of 2.
        String sub = "\u00a5" + StringUtils.doubleToString(mOrderListContentDataModel.getDiscountPrice(), 2);

        SpannableString spannableString = new SpannableString(sub);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);

        // Index 0 (the currency sign) is drawn at 0.8x size and the rest of the string at 1.2x.
        // For "¥12.50" the sign shrinks and "12.50" is enlarged.
        spannableString.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan2, 1, sub.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewPrice.setText(spannableString);

        initClick();
    }

    private void initClick() {

        // Follows the same dismiss-then-notify path as the back key.
        mTextViewClose.setOnClickListener(v -> {

            dismiss();

            if (mCallbacks != null) {
                mCallbacks.onDialogDismiss();
            }
        });

    }

    /**
     * Builds a 450 by 450 QR bitmap off the main thread. A WriterException leaves the bitmap null,
     * and the image is then left unchanged.
     */
    private void createChineseQRCode(final String QRContent) {

        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {

                Bitmap qCodeBitmap = null;

                try {
                    qCodeBitmap = ScanUtil.buildBitmap(QRContent, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                return qCodeBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {

                // The image is only replaced when a bitmap was built.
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

            // cancel(true) interrupts the background work, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the image is not touched after the view is
            // destroyed.
            mAsyncTask.cancel(true);
        }
    }

    // 设置回调
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    // 绑定视图
    private void initViews(View view) {

        mImageViewQr = view.findViewById(R.id.image_view_qr);
        mTextViewCommodityName = view.findViewById(R.id.text_view_commodity_name);
        mTextViewPrice = view.findViewById(R.id.text_view_price);
        mViewDividingLine = view.findViewById(R.id.view_dividing_line);
        mTextViewNjf = view.findViewById(R.id.text_view_njf);
        mLinearLayoutCommodityInfo = view.findViewById(R.id.linear_layout_commodity_info);
        mRelativeLayoutShareView = view.findViewById(R.id.relative_layout_share_view);
        mCardView = view.findViewById(R.id.card_view);
        mTextViewClose = view.findViewById(R.id.text_view_close);
    }

    /**
     * Implemented by the host to learn when the user closed the dialog.
     */
    public interface Callbacks {

        void onDialogDismiss();
    }
}
