/*
 * Shows the same group-purchase share panel as a plain Fragment, with share rows, a
 * remaining-member count and an overlay holding a QR code. Goods data comes from one of two
 * constructors and passes through the instance-state Bundle. When the activity is created, the
 * presenter is asked for share content. Its success callback builds the share link and starts an
 * AsyncTask that renders the QR bitmap. The bitmap is shown only while the static isLiving flag is
 * set.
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

import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Embeddable version of the share-pin panel; its data comes from constructor fields instead of
 * arguments, and a system-recreated instance gets them back from its saved instance state.
 */
public class SharePindanFragment extends Fragment {
    private static final String TAG = SharePindanFragment.class.getSimpleName();

    private int mMerchatID;
    private int mGoodID;
    private int mGroupKeyId;
    private String mShareImgUrl = "";
    private String mShareLinkUrl = "";
    private int mUnGroupNumber;

    /**
     * Fixed when the instance is constructed: user ID 0 yields the generic title, and otherwise
     * the current user name precedes the invite phrase. It is not saved, so a recreated instance
     * computes it again from the user at that time.
     */
    private String shareTitle = FengViewModel.getUserBean().getUserID() != 0 ?
            (FengViewModel.getUserBean().getUserName() + "邀你一起拼单") :
            "农卷风（快来一起拼单吧）";
    private String mShareText = "";

    LinearLayout llayoutShareContent;
    RelativeLayout rlayoutParent;
    LinearLayout rlayoutWechat;
    LinearLayout rlayoutQq;
    LinearLayout rlayoutQqzone;
    LinearLayout rlayoutSao;
    RelativeLayout rlayoutQrcodeContent;
    ImageView iviewQrcode;
    private Bitmap qrCodeBitmap;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Static, so every instance of this class shares one value; it is true from onActivityCreated
     * until onDestroyView.
     */
    private static boolean isLiving = false;

    private ProgressDialog dialog;
    TextView txtLackNum;

    /**
     * With this constructor every field starts at its default until onCreate copies in any saved
     * values.
     */
    public SharePindanFragment() {
        // Required empty public constructor
    }

    /**
     * Maps the order entry onto the fields: GroupBuyDetailsKeyID becomes the group key, and
     * ResidueGroupByUserNum becomes the remaining-member count used in the share text.
     */
    public SharePindanFragment(OrderListContentDataModel orderListContentDataModel) {
        mMerchatID = orderListContentDataModel.getMerchantID();
        mGoodID = orderListContentDataModel.getGoodsID();
        mShareImgUrl = orderListContentDataModel.getGoodsImg();
        mGroupKeyId = orderListContentDataModel.getGroupBuyDetailsKeyID();
        mUnGroupNumber = orderListContentDataModel.getResidueGroupByUserNum();
        mShareText = "还差" + mUnGroupNumber + "人，赶紧来帮我拼商品《" + orderListContentDataModel.getGoodsName() + "》吧";
    }

    /**
     * Example: unGroupNumber 2 and goodsName A give the share text 还差2人，赶紧来帮我拼商品《A》吧.
     */
    public SharePindanFragment(int merchatID, int goodID, String goodsName, String goodsImg, int groupKeyId, int unGroupNumber) {
        this.mMerchatID = merchatID;
        this.mGoodID = goodID;
        this.mShareImgUrl = goodsImg;
        this.mGroupKeyId = groupKeyId;
        this.mUnGroupNumber = unGroupNumber;
        this.mShareText = "还差" + unGroupNumber + "人，赶紧来帮我拼商品《" + goodsName + "》吧";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getInt and getString falls back to the value already in the field, so a key missing
        // from the Bundle leaves the constructor's value in place; mShareLinkUrl is not restored,
        // because onActivityCreated requests it again.
        if (savedInstanceState != null) {
            mMerchatID = savedInstanceState.getInt("mMerchatID", mMerchatID);
            mGoodID = savedInstanceState.getInt("mGoodID", mGoodID);
            mGroupKeyId = savedInstanceState.getInt("mGroupKeyId", mGroupKeyId);
            mUnGroupNumber = savedInstanceState.getInt("mUnGroupNumber", mUnGroupNumber);
            mShareImgUrl = savedInstanceState.getString("mShareImgUrl", mShareImgUrl);
            mShareText = savedInstanceState.getString("mShareText", mShareText);
        }
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                // The link is the fixed page address followed by the encoded content of the model;
                // the QR code and every share call use this same string.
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
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read in onCreate; only the constructor data is saved, not
        // the link or the bitmap.
        super.onSaveInstanceState(outState);
        outState.putInt("mMerchatID", mMerchatID);
        outState.putInt("mGoodID", mGoodID);
        outState.putInt("mGroupKeyId", mGroupKeyId);
        outState.putInt("mUnGroupNumber", mUnGroupNumber);
        outState.putString("mShareImgUrl", mShareImgUrl);
        outState.putString("mShareText", mShareText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_pindan, container, false);
        initViews(rootView);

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
        // the answer comes back later through the callbacks set up in onCreate.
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
     * Only the latest task is referenced; a repeated success callback overwrites it, so only the
     * newest task can be cancelled.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    /**
     * 生成中文二维码
     *
     */
    private void createChineseQRCode(final String linkUrl) {
        // Renders linkUrl as a 450 by 450 QR bitmap with ScanUtil off the main thread;
        // onPostExecute runs back on the main thread before touching iviewQrcode.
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
                // A null bitmap and a cleared isLiving both end in the toast, which goes through
                // ToastUtil and so does not use this fragment's Context.
                if (null != image && isLiving) {
                    qrCodeBitmap = image;
                    iviewQrcode.setImageBitmap(qrCodeBitmap);
                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Unlike the dialog version, no close button is looked up or bound here; the root area and the
     * share rows post the dismiss event.
     */
    private void initViews(View rootView) {
        txtLackNum = rootView.findViewById(R.id.txt_lack_num);
        rlayoutWechat = rootView.findViewById(R.id.rlayout_wechat);
        rlayoutQq = rootView.findViewById(R.id.rlayout_qq);
        rlayoutQqzone = rootView.findViewById(R.id.rlayout_qqzone);
        rlayoutSao = rootView.findViewById(R.id.rlayout_sao);
        llayoutShareContent = rootView.findViewById(R.id.llayout_share_content);
        iviewQrcode = rootView.findViewById(R.id.iview_qrcode);
        rlayoutQrcodeContent = rootView.findViewById(R.id.rlayout_qrcode_content);

        rlayoutParent = rootView.findViewById(R.id.rlayout_parent);
        rlayoutParent.setOnClickListener(v -> clickparentview());
        rlayoutWechat.setOnClickListener(v -> clickwechat());
        rlayoutQq.setOnClickListener(v ->  clickqq());
        rlayoutQqzone.setOnClickListener(v ->  clickqqzone());
        rlayoutSao.setOnClickListener(v -> clicksao());
        rlayoutQrcodeContent.setOnClickListener(v ->  clickqrcode_content());
    }

    void clickparentview() {
        // Only posts the dismiss event; this fragment does not remove itself here.
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
    }

    void clickwechat() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        // mShareLinkUrl is empty until the presenter succeeds, so a tap before then shares an
        // empty link.
        Platform plat = new Platform(1);
        ShareUtilKt.shareLink(plat, null, shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clickqq() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        // Same flow as clickwechat; only the platform code differs.
        Platform plat = new Platform(4);
        ShareUtilKt.shareLink(plat, null, shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clickqqzone() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        Platform plat = new Platform(5);
        ShareUtilKt.shareLink(plat, null, shareTitle, mShareText, mShareLinkUrl, mShareImgUrl);
    }

    void clicksao() {
        // Shows the QR overlay; its image stays blank until the QR task has delivered a bitmap.
        rlayoutQrcodeContent.setVisibility(View.VISIBLE);
    }

    void clickqrcode_content() {
        // This is the overlay's own click listener, so any tap on the visible overlay hides it.
        rlayoutQrcodeContent.setVisibility(View.GONE);
    }

    /**
     * Tag carried by every FirstEvent this class posts.
     */
    public static final String DIMISSSHAREPINDANFRAGMENT = "DIMISSSHAREPINDANFRAGMENT";
}
