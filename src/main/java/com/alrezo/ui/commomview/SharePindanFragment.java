/*
 * Shows a share panel for a group-buy order, with WeChat, QQ and QZone shares and a QR code, all
 * pointing to one share link. A constructor supplies the order's IDs, remaining member count,
 * goods image and prepared text, which are kept in fields and carried through the instance-state
 * bundle. Once the activity is created, the presenter is asked for share content. Its success
 * callback builds the link and starts a background task that renders it as a QR bitmap. Share
 * results arrive through PlatformActionListener and become toasts via a handler. onDestroyView
 * stops the handler, presenter and task before unbinding the views.
 */
package com.alrezo.ui.commomview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SharePindanFragment extends Fragment implements PlatformActionListener{
    /**
     * Event text posted on EventBus when the backdrop or a share button is tapped; this class only
     * posts it and has no handler for it.
     */
    public static final String DIMISSSHAREPINDANFRAGMENT = "DIMISSSHAREPINDANFRAGMENT";
    private static final String TAG = SharePindanFragment.class.getSimpleName();
    private String shareTitle = "田园集（快来一起拼单吧）";
    private String mShareText = "";
    private String mShareImgUrl = "";
    /**
     * Keeps its initial value until the presenter's onSuccess builds the link, so a share started
     * before that carries the initial value as its link.
     */
    private String mShareLinkUrl = "";

    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Static, so one flag serves every instance. It turns true in onActivityCreated and false in
     * onDestroyView, and onPostExecute checks it before touching the image view.
     */
    private static boolean isLiving;
    /**
     * Kept so onDestroyView can cancel a QR render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    @BindView(R.id.llayout_share_content)
    LinearLayout llayoutShareContent;
    @BindView(R.id.txt_lack_num)
    TextView txtLackNum;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.rlayout_wechat)
    LinearLayout rlayoutWechat;
    @BindView(R.id.rlayout_qq)
    LinearLayout rlayoutQq;
    @BindView(R.id.rlayout_qqzone)
    LinearLayout rlayoutQqzone;
    @BindView(R.id.rlayout_sao)
    LinearLayout rlayoutSao;
    @BindView(R.id.iview_qrcode)
    ImageView iviewQrcode;
    @BindView(R.id.rlayout_qrcode_content)
    RelativeLayout rlayoutQrcodeContent;
    Unbinder unbinder;
    /**
     * Set by a constructor and carried across re-creation through onSaveInstanceState and
     * onCreate.
     */
    private int mMerchatID;
    private int mGoodID;
    private int mGroupKeyId;
    private int mUnGroupNumber;
    private Bitmap qrCodeBitmap;

    @OnClick(R.id.rlayout_parent)
    void clickparentview() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
    }

    @OnClick(R.id.rlayout_wechat)
    void clickwechat() {
        // Posts the dismiss event first and then starts the share; the QQ and QZone handlers below
        // keep the same order.
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        share_weChat();
    }

    @OnClick(R.id.rlayout_qq)
    void clickqq() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        share_qq_qZone(QQ.NAME);
    }

    @OnClick(R.id.rlayout_qqzone)
    void clickqqzone() {
        EventBus.getDefault().post(new FirstEvent(DIMISSSHAREPINDANFRAGMENT));
        share_qq_qZone(QZone.NAME);
    }

    @OnClick(R.id.rlayout_sao)
    void clicksao() {
        // Shows the QR panel without posting the dismiss event, so the sheet stays; tapping the
        // panel hides it again.
        rlayoutQrcodeContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rlayout_qrcode_content)
    void clickqrcode_content() {
        rlayoutQrcodeContent.setVisibility(View.GONE);
    }

    public SharePindanFragment() {
    }

    /**
     * Values are held only in fields, not in arguments; a fragment re-created by the system
     * through the empty constructor gets them back from its saved instance state.
     */
    @SuppressLint("ValidFragment")
    public SharePindanFragment(OrderListContentDataModel orderListContentDataModel) {
        mMerchatID = orderListContentDataModel.getMerchantID();
        mGoodID = orderListContentDataModel.getGoodsID();
        mShareImgUrl = orderListContentDataModel.getGoodsImg();
        mGroupKeyId = orderListContentDataModel.getGroupBuyDetailsKeyID();
        mUnGroupNumber = orderListContentDataModel.getResidueGroupByUserNum();
        mShareText = "还差" + mUnGroupNumber +
                "人，赶紧来帮我拼商品《" + orderListContentDataModel.getGoodsName() + "》吧";
    }

    /**
     * Same as the order-based constructor but takes the values directly. For example,
     * unGroupNumber 3 puts 3 into both the share text and txtLackNum.
     */
    @SuppressLint("ValidFragment")
    public SharePindanFragment(int merchatID, int goodID, String goodsName, String goodsImg, int groupKeyId, int unGroupNumber) {
        mMerchatID = merchatID;
        mGoodID = goodID;
        mShareImgUrl = goodsImg;
        mGroupKeyId = groupKeyId;
        mUnGroupNumber = unGroupNumber;
        mShareText = "还差" + mUnGroupNumber +
                "人，赶紧来帮我拼商品《" + goodsName + "》吧";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each saved value falls back to the field's current value when its key is missing. After
        // re-creation through the empty constructor, the bundle is the only source of these
        // values.
        if (savedInstanceState != null) {
            mMerchatID = savedInstanceState.getInt("mMerchatID", mMerchatID);
            mGoodID = savedInstanceState.getInt("mGoodID", mGoodID);
            mGroupKeyId = savedInstanceState.getInt("mGroupKeyId", mGroupKeyId);
            mUnGroupNumber = savedInstanceState.getInt("mUnGroupNumber", mUnGroupNumber);
            mShareImgUrl = savedInstanceState.getString("mShareImgUrl", mShareImgUrl);
            mShareText = savedInstanceState.getString("mShareText", mShareText);
        }
        // Built in onCreate so it exists before onActivityCreated calls generateQRCode; its
        // callbacks set mShareLinkUrl and start the QR render.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {

            @Override
            public void onSuccess(BaseModel result) {
                // The result content is Base64-encoded and appended as the s query parameter of a
                // fixed share page address; the QR code and every share use this same link.
                mShareLinkUrl = "https://app.example/share/t.html?s=" + Base64Util.encodeData(result.getContent());
                createChineseQRCode(mShareLinkUrl);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        View view = inflater.inflate(R.layout.fragment_share_pindan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The "" concatenation is needed because setText(int) would treat the number as a string
        // resource ID.
        txtLackNum.setText("" + mUnGroupNumber);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isLiving = true;
        // The constructor arguments 2 and true are passed as they stand; the goods and group IDs
        // are added, and the model's toString() is what the presenter receives.
        ShareModel shareModel = new ShareModel(2, true);
        shareModel.setCommodityDetailsKeyID(mGoodID);
        shareModel.setGroupKeyID(mGroupKeyId);
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending toast messages so none runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        mGenerateQRCodeSourcePresenter.detachPresenter();
        qrCodeBitmap = null;
        // isLiving is cleared and the task cancelled before unbind() nulls iviewQrcode. A
        // cancelled AsyncTask skips onPostExecute, and a late one sees isLiving false, so neither
        // sets an image on an unbound view.
        isLiving = false;
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }

    private void share_qq_qZone(String strPlatform) {
        // Sets the title, title link, text and image URL. QQ and QZone use the same parameters,
        // and strPlatform picks the platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle); // 分享标题
        sp.setTitleUrl(mShareLinkUrl); // 标题的超链接
        sp.setText(mShareText);   //分享文本
        sp.setImageUrl(mShareImgUrl);
        Platform platform = ShareSDK.getPlatform(strPlatform);
        platform.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);
    }

    private void share_weChat() {
        Platform platform_wxFriend = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE sends a web-page share with mShareLinkUrl as its URL. Image data and image
        // path are set to null, leaving the image URL as the only image source given.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setText(mShareText);
        sp.setUrl(mShareLinkUrl);
        sp.setImageData(null);
        sp.setImageUrl(mShareImgUrl);
        sp.setImagePath(null);

        platform_wxFriend.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        platform_wxFriend.share(sp);
    }

    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String content) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                // Renders the link off the main thread as a 150×150 bitmap, passing null as the
                // logo.
                return CodeUtils.createImage(content, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Returns before touching iviewQrcode when no bitmap came back or the view has
                // been torn down; both cases show the same failure toast.
                if (bitmap == null || !isLiving) {
                    Toast.makeText(getContext(), "生成中文二维码失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Kept in a field until onDestroyView clears it.
                qrCodeBitmap = bitmap;
                iviewQrcode.setImageBitmap(qrCodeBitmap);
            }
        };
        mAsyncTask.execute();
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Codes sent by the listener methods below: 1 for success, 2 for cancel and 3 for
            // error, with the error text in msg.obj. Posting through the handler runs the toast on
            // the handler's thread rather than the platform's callback thread.
            switch (msg.what) {
                case 1: {
                    Toast.makeText(getContext(), "邀请成功", Toast.LENGTH_LONG).show();
                    break;
                }
                case 2: {
                    Toast.makeText(getContext(), "取消邀请", Toast.LENGTH_LONG).show();
                    break;
                }
                case 3: {
                    Toast.makeText(getContext(), "邀请失败" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a QQ completion sends the success message; WeChat and QZone completions produce no
        // toast.
        if (platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        // The error text travels in msg.obj and is appended to the failure toast in case 3.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancel from any platform sends code 2.
        handler.sendEmptyMessage(2);
    }

}
