/*
 * Shows an order's QR code in a centered dialog, along with the goods name and price. `onCreate`
 * reads the order from the fragment arguments and builds a presenter. The presenter's success
 * callback Base64-encodes the returned content into a URL and renders it as a QR bitmap on an
 * `AsyncTask`. `onCreateView` sizes the window and views from the screen size, then `initView`
 * sends the QR request and fills in the text. The close button and back key both dismiss the
 * dialog and notify the optional `Callbacks`. `onDestroyView` clears the callback, detaches the
 * presenter and cancels the bitmap task.
 */
package com.alrezo.tornado.ui.zxing;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

@Deprecated
public class ActivityOrderConfirmDialogFragment extends DialogFragment {
    private static final String TAG = ActivityOrderConfirmDialogFragment.class.getSimpleName();
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    ImageView mImageViewQr;
    TextView mTextViewCommodityName;
    TextView mTextViewPrice;
    View mViewDividingLine;
    TextView mTextViewNjf;
    LinearLayout mLinearLayoutCommodityInfo;
    RelativeLayout mRelativeLayoutShareView;
    CardView mCardView;
    TextView mTextViewClose;

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private OrderListContentDataModel mOrderListContentDataModel;

    /**
     * Optional listener told when the user closes the dialog; null-checked before each use and
     * cleared in `onDestroyView`.
     */
    private Callbacks mCallbacks;

    /**
     * Kept so the QR rendering can be cancelled when the view is destroyed.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;


    /**
     * The order is stored as a Serializable argument so it is available again if the fragment is
     * recreated; `initView` dereferences it, so it must be non-null.
     */
    public static ActivityOrderConfirmDialogFragment newInstance(OrderListContentDataModel model) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        ActivityOrderConfirmDialogFragment fragment = new ActivityOrderConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderListContentDataModel = (OrderListContentDataModel) getArguments().getSerializable(ARGS_MODEL);
        }

        // On success, the returned content is Base64-encoded, appended as the `s` parameter of a
        // fixed URL and drawn as a QR code. On failure, the message is logged and shown as an
        // error toast.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String s = Base64Util.encodeData(baseModel.getContent());
                createChineseQRCode("https://app.shop.example/qr/t.html?s=" + s);
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title is removed here, before the returned view becomes the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = inflater.inflate(R.layout.dialog_fragment_activity_order_qr, container, false);
        initViews(view);

        // Screen size drives all sizing: for 1080×1920 the card is 1080/4*3 = 810px wide and the
        // QR image is 540px square, using integer division.
        WindowManager wm = getActivity().getWindowManager();
        Point screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);

        window.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparency_50)));

        // The window spans the full width and the screen height minus the status bar, so its
        // translucent background covers the content area.
        window.setLayout(screenSize.x, screenSize.y - getStatusBarHeight());

        ViewGroup.LayoutParams cardViewLayoutParams = mCardView.getLayoutParams();
        cardViewLayoutParams.width = screenSize.x / 4 * 3;
        cardViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCardView.setLayoutParams(cardViewLayoutParams);

        RelativeLayout.LayoutParams imageViewQrLayoutParams = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        imageViewQrLayoutParams.width = screenSize.x / 2;
        imageViewQrLayoutParams.height = screenSize.x / 2;
        mImageViewQr.setLayoutParams(imageViewQrLayoutParams);

        initView();

        // The back key is consumed (returns true) so it only dismisses the dialog and notifies the
        // callback; other keys fall through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Looks up the system "status_bar_height" dimension; returns 0 when the resource is not found.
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
        // The order number and merge order number are sent to the presenter as the share model's
        // string form; the reply arrives in the success callback from `onCreate`.
        ShareModel shareModel = new ShareModel(12);
        shareModel.setOrderNo(mOrderListContentDataModel.getOrderNo());
        shareModel.setMergeOrderNo(mOrderListContentDataModel.getMergeOrderNo());

        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
        mTextViewCommodityName.setText(mOrderListContentDataModel.getGoodsName());

        // The first character, the currency sign, is drawn at 0.8× size and the digits after it at
        // 1.2×.
        String price = "¥" + StringUtils.doubleToString(mOrderListContentDataModel.getDiscountPrice(), 2);
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan span1 = new RelativeSizeSpan(0.80f);
        RelativeSizeSpan span2 = new RelativeSizeSpan(1.20f);
        spannableString.setSpan(span1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewPrice.setText(spannableString);

        initClick();
    }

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
    }

    /**
     * Renders a 450×450 QR bitmap off the main thread; a `WriterException` yields null, which
     * leaves the image unchanged.
     */
    private void createChineseQRCode(final String qrUrl) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return ScanUtil.buildBitmap(qrUrl, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // `mImageViewQr` is checked because the task can finish after the view is gone.
                if (bitmap != null && mImageViewQr != null) {
                    mImageViewQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }


    /**
     * Clearing the callback, detaching the presenter and cancelling the task stop late results
     * from reaching a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onDialogDismiss();
    }

    /**
     * Binds the layout's views; it must run before the sizing code and `initView`, which use them.
     */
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
}
