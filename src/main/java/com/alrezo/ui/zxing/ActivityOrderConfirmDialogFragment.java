/*
 * Shows a full-window dialog with an order's goods name, price and QR code. newInstance puts the
 * order model into the arguments, and onCreate reads it back and builds a presenter. On success,
 * the presenter's callback Base64-encodes the returned content, appends it to a fixed URL and
 * passes the result to createChineseQRCode. onCreateView sizes the window and views from the
 * display, then initView asks the presenter for QR content and fills in the text. A background
 * AsyncTask draws the bitmap. The back key and the close text both dismiss the dialog and notify
 * the optional Callbacks.
 */
package com.alrezo.ui.zxing;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Deprecated
public class ActivityOrderConfirmDialogFragment extends DialogFragment {

    /** LOGCAT 的 TAG */
    private static final String TAG = ActivityOrderConfirmDialogFragment.class.getSimpleName();

    /** 订单信息数据模型 */
    private static final String ARGS_MODEL = "args_model";

    /** 代理 UUID */
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    @BindView(R.id.image_view_qr)
    ImageView mImageViewQr;

    @BindView(R.id.text_view_commodity_name)
    TextView mTextViewCommodityName;

    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;

    @BindView(R.id.view_dividing_line)
    View mViewDividingLine;

    @BindView(R.id.text_view_njf)
    TextView mTextViewNjf;

    @BindView(R.id.linear_layout_commodity_info)
    LinearLayout mLinearLayoutCommodityInfo;

    @BindView(R.id.relative_layout_share_view)
    RelativeLayout mRelativeLayoutShareView;

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.text_view_close)
    TextView mTextViewClose;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Optional listener, told when the back key or the close text closes the dialog; cleared in
     * onDestroyView.
     */
    private Callbacks mCallbacks;

    /** 订单信息数据模型 */
    private OrderListContentDataModel mOrderListContentDataModel;

    /** GenerateQRCodeSourcePresenter 用于获取生成二维码的字符串 */
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    /** 用于生成二维码的 AsyncTask */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    /**
     * The model travels in the arguments bundle, so the fragment can restore it if it is
     * recreated.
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

        // Without arguments the model stays null, and initView dereferences it, so the dialog is
        // meant to be created through newInstance.
        if (getArguments() != null) {
            mOrderListContentDataModel = (OrderListContentDataModel) getArguments().getSerializable(ARGS_MODEL);
        }

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {

                String encodeData = Base64Util.encodeData(model.getContent());
                String url = "https://app.example/t.html?s=" + encodeData;

                // In the shown code this callback is the only caller of createChineseQRCode, so
                // the QR image appears only after the presenter reports success.
                createChineseQRCode(url);
            }

            @Override
            public void onFailure(String error) {
                // On failure the error is logged and shown as a toast, and the QR image stays
                // empty.
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This must be requested before the dialog's content is set, which is why it runs before
        // the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        View rootView = inflater.inflate(R.layout.dialog_fragment_activity_order_qr, container, false);

        // Binding here, before any use of the @BindView fields below, is what makes mCardView and
        // mImageViewQr non-null.
        unbinder = ButterKnife.bind(this, rootView);

        // 设置 Dialog 宽高
        WindowManager wm = getActivity().getWindowManager();
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);

        // 设置 Dialog 全屏操作
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_80)));
        // The status bar height is subtracted so the window fills the area below it. For example,
        // a 1080x1920 display with a 72 px status bar gives a 1080x1848 window.
        window.setLayout(outSize.x, outSize.y - getStatusBarHeight());

        ViewGroup.LayoutParams cardViewLayoutParams = mCardView.getLayoutParams();
        // The division runs before the multiplication, so a 1080 px width gives 270 * 3 = 810 px;
        // for widths not divisible by 4 the remainder is dropped first.
        cardViewLayoutParams.width = (outSize.x / 4) * 3;
        cardViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCardView.setLayoutParams(cardViewLayoutParams);

        // 设置二维码图片大小
        RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        // Makes the QR area a square half the display width, e.g. 540x540 on a 1080 px wide
        // screen; the bitmap itself is rendered at 450x450.
        qrLayoutParams.width = outSize.x / 2;
        qrLayoutParams.height = outSize.x / 2;
        mImageViewQr.setLayoutParams(qrLayoutParams);

        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();

        // 点击返回键关闭弹窗
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                boolean flag = false;

                // Only the back key is consumed; returning false for other keys leaves them to the
                // dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();

                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }

                    flag = true;
                }

                return flag;
            }
        });

        return rootView;
    }

    /**
     * 获取屏幕状态栏高度
     * @return 返回状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is absent, the id is
        // 0 and the method returns 0, so the window keeps the full display height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initView() {

        // The order number goes into the share model, and the model's toString text is what the
        // presenter turns into QR content.
        ShareModel shareModel = new ShareModel(12, true);
        shareModel.setOrderNo(mOrderListContentDataModel.getOrderNo());

        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        // 商品名称
        mTextViewCommodityName.setText(mOrderListContentDataModel.getGoodsName());

        // The currency sign is character 0 and the number follows it, which the two spans below
        // rely on.
        String price = "¥" + StringUtils.doubletostring(mOrderListContentDataModel.getDiscountPrice(), 2);

        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.2f);
        // The sign at index 0 is drawn at 0.8 times the text size and everything from index 1 to
        // the end at 1.2 times. In a string such as "¥12.50", "¥" gets 0.8 and "12.50" gets 1.2.
        spannableString.setSpan(sizeSpan01, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan02, 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 商品价格
        mTextViewPrice.setText(spannableString);

        initClick();
    }

    /**
     * The close text follows the same path as the back key: dismiss, then notify the callbacks if
     * any are set.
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
    }

    /**
     * The anonymous AsyncTask keeps a reference to the fragment; the lint warning for that is
     * suppressed, and onDestroyView cancels the task.
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String str) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {

                // 生成二维码
                Bitmap bitmap = CodeUtils.createImage(str, 450, 450, null);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // The views may have been unbound by the time the task finishes, so this check
                    // avoids touching a released view.
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                    }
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
            // cancel(true) may interrupt doInBackground, and once the task is cancelled
            // onPostExecute is not called.
            mAsyncTask.cancel(true);
        }

        unbinder.unbind();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The host implements this to learn when the back key or the close text closed the dialog;
     * other ways of dismissing it do not call it.
     */
    public interface Callbacks {

        void onDialogDismiss();

    }
}
