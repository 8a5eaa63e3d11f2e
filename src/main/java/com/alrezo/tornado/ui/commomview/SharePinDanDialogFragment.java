/*
 * Shows a full-screen dialog that invites others to join a group purchase, through share rows and
 * a QR code. newInstance passes the goods data as fragment arguments, and onCreate turns them into
 * fields and the share text. Once the activity is created, the presenter is asked for share
 * content. Its success callback builds the share link and hands it to an AsyncTask that renders
 * the QR bitmap. The static isLiving flag is set when the request starts and cleared in
 * onDestroyView, and it decides whether a finished bitmap may be shown.
 */
package com.alrezo.tornado.ui.commomview;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享拼单 弹窗 Fragment
 */
public class SharePinDanDialogFragment extends FullScreenDialogFragment {
    private static final String TAG = SharePinDanDialogFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate; each write and read must use
     * the same constant.
     */
    private static final String ARGS_MERCHANT_ID = "args_merchant_id";
    private static final String ARGS_GOODS_ID = "args_goods_id";
    private static final String ARGS_GOODS_NAME = "args_goods_name";
    private static final String ARGS_GROUP_KEY_ID = "args_group_key_id";
    private static final String ARGS_GOODS_IMAGE = "args_goods_image";
    private static final String ARGS_UN_GROUP_NUMBER = "args_un_group_number";

    private int mMerchatID;
    private int mGoodID;
    private int mGroupKeyId;
    private String mShareImgUrl = "";
    private String mShareLinkUrl = "";
    private int mUnGroupNumber;

    /**
     * Evaluated when the instance is constructed, from the user FengViewModel holds at that
     * moment: a user ID of 0 picks the fixed title, and any other ID puts the user name before the
     * invite phrase.
     */
    private String shareTitle = FengViewModel.getUserBean().getUserID() != 0 ?
            (FengViewModel.getUserBean().getUserName() + "邀你一起拼单") :
            "农卷风（快来一起拼单吧）";
    private String mShareText = "";

    LinearLayout llayoutShareContent;
    ImageView mImageViewClose;
    RelativeLayout rlayoutParent;
    LinearLayout rlayoutWechat;
    LinearLayout rlayoutQq;
    LinearLayout rlayoutQqzone;
    LinearLayout rlayoutSao;
    RelativeLayout rlayoutQrcodeContent;
    ImageView iviewQrcode;
    /**
     * Holds the last rendered QR image; onDestroyView drops the reference.
     */
    private Bitmap qrCodeBitmap;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Static, so every instance of this class shares one value; it is true from onActivityCreated
     * until onDestroyView.
     */
    private static boolean isLiving = false;

    private ProgressDialog dialog;
    TextView txtLackNum;

    public SharePinDanDialogFragment() {
        // Required empty public constructor
    }

    void clickparentview() {
        // Only posts the dismiss event on the default EventBus; unlike the close button, it does
        // not call dismiss() itself.
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
    }

    void clickwechat() {
        // The dismiss event is posted before sharing. mShareLinkUrl stays empty until the
        // presenter's success callback runs, so a tap before that shares an empty link.
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        ShareUtilKt.shareLink(new Platform(1), null,
                shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clickqq() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        // Same flow as clickwechat; only the platform code passed to shareLink differs.
        ShareUtilKt.shareLink(new Platform(4), null,
                shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clickqqzone() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        ShareUtilKt.shareLink(new Platform(5), null,
                shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clicksao() {
        // Shows the QR overlay; its image stays blank until createChineseQRCode has delivered a
        // bitmap.
        rlayoutQrcodeContent.setVisibility(View.VISIBLE);
    }

    void clickqrcode_content() {
        // This is the overlay's own click listener, so any tap on the visible overlay hides it
        // again.
        rlayoutQrcodeContent.setVisibility(View.GONE);
    }

    /**
     * Every value goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them again; goodsName is not kept as a field and only feeds
     * the share text.
     */
    public static SharePinDanDialogFragment newInstance(int merchatID, int goodID, String goodsName, String goodsImg, int groupKeyId, int unGroupNumber) {
        Bundle args = new Bundle();
        args.putInt(ARGS_MERCHANT_ID, merchatID);
        args.putInt(ARGS_GOODS_ID, goodID);
        args.putString(ARGS_GOODS_NAME, goodsName);
        args.putString(ARGS_GOODS_IMAGE, goodsImg);
        args.putInt(ARGS_GROUP_KEY_ID, groupKeyId);
        args.putInt(ARGS_UN_GROUP_NUMBER, unGroupNumber);
        SharePinDanDialogFragment fragment = new SharePinDanDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ints stay 0 and the strings keep their initial empty values.
        if (getArguments() != null) {
            mMerchatID = getArguments().getInt(ARGS_MERCHANT_ID, 0);
            mGoodID = getArguments().getInt(ARGS_GOODS_ID, 0);
            mGroupKeyId = getArguments().getInt(ARGS_GROUP_KEY_ID, 0);
            // Null if the caller passed a null image URL; the value reaches shareLink unchanged.
            mShareImgUrl = getArguments().getString(ARGS_GOODS_IMAGE);
            mUnGroupNumber = getArguments().getInt(ARGS_UN_GROUP_NUMBER, 0);
            // Example: mUnGroupNumber 3 and goods name A give 还差3人，赶紧来帮我拼商品《A》吧.
            mShareText = "还差" + mUnGroupNumber + "人，赶紧来帮我拼商品《" + getArguments().getString(ARGS_GOODS_NAME) + "》吧";
        }

        // The presenter is built before any view exists; its success callback writes mShareLinkUrl
        // and starts the QR task.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                // The link is the fixed page address followed by the encoded content of the model;
                // the same string feeds both the QR code and every share call.
                mShareLinkUrl = "https://app.share.example/s/t.html?s=" + Base64Util.encodeData(model.getContent());
                createChineseQRCode(mShareLinkUrl);
            }

            @Override
            public void onFailure(String msg) {
                // On failure mShareLinkUrl stays empty and the QR image stays blank; the message
                // is logged and shown as an error toast.
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });
        dialog = new ProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before the lines below, which use mImageViewClose and txtLackNum.
        View rootView = inflater.inflate(R.layout.fragment_share_pindan, container, false);
        initViews(rootView);

        //  Configure click actions.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses the dialog directly, without posting an event.
                dismiss();
            }
        });

        //  Set initial data.
        txtLackNum.setText("" + mUnGroupNumber);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the request, so a QR result that arrives while the view exists can be
        // displayed.
        isLiving = true;
        ShareModel shareModel = new ShareModel(2);
        shareModel.setCommodityDetailsKeyID(mGoodID);
        shareModel.setGroupKeyID(mGroupKeyId);
        // The presenter receives the model's toString, built from the goods ID and group key ID;
        // the answer arrives later in the callbacks set up in onCreate.
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mGenerateQRCodeSourcePresenter.detachPresenter();

        qrCodeBitmap = null;
        // Clearing the flag and cancelling the task keep a late bitmap away from the released
        // views: a cancelled AsyncTask does not call onPostExecute, and one that finishes anyway
        // sees isLiving false.
        isLiving = false;
        if(null != mAsyncTask){
            mAsyncTask.cancel(true);
        }
    }

    /**
     * Only the most recently started task is kept; a second success callback replaces the
     * reference, so only that task can be cancelled.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    /**
     * 生成中文二维码
     *
     */
    private void createChineseQRCode(final String linkUrl) {
        // Renders linkUrl as a 450 by 450 QR bitmap with ScanUtil off the main thread;
        // onPostExecute then runs on the main thread, where touching the views is allowed.
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    bitmap = ScanUtil.buildBitmap(linkUrl, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                } catch (WriterException e) {
                    // An encoding failure is only printed; the null bitmap then falls through to
                    // the failure toast.
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap image) {
                // A null bitmap and a cleared isLiving both lead to the failure toast.
                if (null != image && isLiving) {
                    qrCodeBitmap = image;
                    iviewQrcode.setImageBitmap(qrCodeBitmap);
                } else {
                    Toast.makeText(getContext(), "生成中文二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Looks up the views in the inflated layout and binds the row listeners; the close button's
     * listener is set in onCreateView instead.
     */
    private void initViews(View rootView) {
        txtLackNum = rootView.findViewById(R.id.txt_lack_num);
        rlayoutWechat = rootView.findViewById(R.id.rlayout_wechat);
        rlayoutQq = rootView.findViewById(R.id.rlayout_qq);
        rlayoutQqzone = rootView.findViewById(R.id.rlayout_qqzone);
        rlayoutSao = rootView.findViewById(R.id.rlayout_sao);
        llayoutShareContent = rootView.findViewById(R.id.llayout_share_content);
        mImageViewClose = rootView.findViewById(R.id.image_view_close);
        iviewQrcode = rootView.findViewById(R.id.iview_qrcode);
        rlayoutQrcodeContent = rootView.findViewById(R.id.rlayout_qrcode_content);

        rlayoutParent = rootView.findViewById(R.id.rlayout_parent);
        // A tap on the root area only posts the dismiss event, the same as the first step of each
        // share row.
        rlayoutParent.setOnClickListener(v -> clickparentview());
        rlayoutWechat.setOnClickListener(v -> clickwechat());
        rlayoutQq.setOnClickListener(v -> clickqq());
        rlayoutQqzone.setOnClickListener(v -> clickqqzone());
        rlayoutSao.setOnClickListener(v -> clicksao());
        rlayoutQrcodeContent.setOnClickListener(v -> clickqrcode_content());
    }

    /**
     * Tag carried by every FirstEvent this class posts.
     */
    public static final String DIMISSSHAREPINDANFRAGMENT = "DIMISSSHAREPINDANFRAGMENT";
}
