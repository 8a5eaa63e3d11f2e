/*
 * Shows a full-screen, semi-transparent dialog with a share QR code plus the goods name and price
 * of one order passed in through newInstance. onCreate reads the order and builds a presenter
 * whose success callback Base64-encodes the returned content, appends it as a query parameter to a
 * fixed share address and hands that text to createChineseQRCode. onCreateView sizes the window,
 * card and QR image from the screen width and then calls initView, which sends the QR request and
 * fills in the text. The rendered bitmap arrives later from a background task, and onDestroyView
 * detaches the presenter and cancels that task.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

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

public class ActivityOrderQRDialogFragment extends DialogFragment {

    private static final String TAG = ActivityOrderQRDialogFragment.class.getSimpleName();

    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    /**
     * Created in onCreate so that it already exists when initView asks it for a QR code during
     * onCreateView.
     */
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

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
     * Holds the latest render task so that onDestroyView can cancel it; each successful presenter
     * response replaces it.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    private OrderListContentDataModel mOrderListContentDataModel;
    private Unbinder unbinder;

    /**
     * Optional listener told when the user closes the dialog with the back key or the close text;
     * it is cleared in onDestroyView.
     */
    private Callbacks mCallbacks;


    public interface Callbacks {
        void onDialogDismiss();
    }



    /**
     * The order travels as a Serializable argument, so it is restored with the fragment; initView
     * dereferences it, so the fragment must be built here rather than with a bare constructor.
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

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Runs once the presenter returns; the server content is Base64-encoded before
                // being put into the share address that the QR code will hold.
                String encodeData = Base64Util.encodeData(baseModel.getContent());
                String data = "https://share.example/t.html?s=" + encodeData;
                createChineseQRCode(data);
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
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);


        // Zero padding on the decor view, together with the setLayout call below, lets the
        // translucent background cover the whole area instead of a padded box.
        int padding = 0;
        window.getDecorView().setPadding(padding, padding, padding, padding);

        View view = inflater.inflate(R.layout.dialog_fragment_activity_order_qr, container, false);
        unbinder = ButterKnife.bind(this, view);

        //根据屏幕大小
        WindowManager wm = getActivity().getWindowManager();
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparency_80)));//设置背景是半透明的
        // The window fills the screen minus the status bar; for example, a 1080x1920 screen with a
        // 72 px status bar gives 1080x1848.
        window.setLayout(point.x, point.y - getStatusBarHeight());

        //CardView 所占总屏幕3/4
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        // Dividing before multiplying keeps the result an integer: a width of 1080 gives 1080/4 =
        // 270, times 3 = 810 px, and the QR image below gets 540 px square.
        layoutParams.width = point.x / 4 * 3;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCardView.setLayoutParams(layoutParams);

        //二维码的宽高
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mImageViewQr.getLayoutParams();
        layoutParams2.width = point.x / 2;
        layoutParams2.height = point.x / 2;
        mImageViewQr.setLayoutParams(layoutParams2);


        initView();

        // Consumes the back key by returning true, so the dialog runs the same dismiss-and-notify
        // path as the close text; all other keys return false and keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (mCallbacks!=null){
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
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
     * found, so the window then takes the full screen height.
     */
    private int getStatusBarHeight() {
        int result = 0;

        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }

        return result;
    }



    private void initView() {
        // The order number is set on the share model, and its string form is the request the
        // presenter sends; the QR image appears only after onSuccess.
        ShareModel shareModel = new ShareModel(12, true);
        shareModel.setOrderNo(mOrderListContentDataModel.getOrderNo());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        mTextViewCommodityName.setText(mOrderListContentDataModel.getGoodsName());

        String stringPrice = "¥"+StringUtils.doubletostring(mOrderListContentDataModel.getDiscountPrice(), 2);
        SpannableString priceSpannableString = new SpannableString(stringPrice);
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8F);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.2F);
        // The first character, the currency sign, is drawn at 0.8x and the rest at 1.2x; for a
        // six-character text such as a sign plus "12.50", the spans cover [0,1) and [1,6).
        priceSpannableString.setSpan(sizeSpan01,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpannableString.setSpan(sizeSpan02,1,stringPrice.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewPrice.setText(priceSpannableString);

        initClick();
    }

    private void initClick(){

        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCallbacks!=null){
                    mCallbacks.onDialogDismiss();
                }
            }
        });

    }


    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String data) {

        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs off the main thread and encodes the share text into a 450x450 bitmap; the
                // image view's own layout size then scales it.
                return CodeUtils.createImage(data, 450, 450, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The view field may already be cleared by unbind when the task finishes, so the
                // bitmap is set only while the view is still bound.
                if (bitmap!=null && mImageViewQr!=null){
                    mImageViewQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the listener here means a later back key or close tap cannot call back into a
        // host that has moved on.
        mCallbacks = null;

        mGenerateQRCodeSourcePresenter.detachPresenter();

        if (mAsyncTask!=null){
            // Passing true allows interrupting the render; a cancelled AsyncTask delivers to
            // onCancelled rather than onPostExecute, so no bitmap is set afterwards.
            mAsyncTask.cancel(true);
        }

        // Runs last, after the async work is stopped, because unbind nulls every bound view field.
        unbinder.unbind();
    }


    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

}
