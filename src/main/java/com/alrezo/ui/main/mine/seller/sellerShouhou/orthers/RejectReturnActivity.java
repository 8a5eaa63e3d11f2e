/*
 * Lets a seller reject an after-sale request. onCreate reads the order number, after-sale type and
 * target state from the launching Intent, starts loading reject reasons behind a loading dialog
 * and embeds a picture-upload fragment. Tapping the reason row opens a dialog over the loaded
 * reasons and stores the pick in strReason and txtReason. Tapping the reject button checks that a
 * reason and a seller message exist before sending everything through the state presenter. Both
 * presenters answer through the view callbacks, which close the shared loading dialog; on success
 * the callback posts events over EventBus, opens the detail screen and closes this one.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.orthers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.ChangeShouhouStateView;
import com.alrezo.contract.RefuseReasonListView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChangeShouhouStatePresenter;
import com.alrezo.presenter.RefuseReasonListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.dialog.RejectReasonListDialogFragment;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen where the seller rejects an after-sale request. It loads reject reasons on open, then
 * submits the seller's note, the chosen reason, the state change and any uploaded pictures.
 */
public class RejectReturnActivity extends BaseActivity implements ChangeShouhouStateView, RefuseReasonListView {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.etxt_liuyan)
    EditText etxtLiuyan;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.rlayout_chooice_reason)
    LinearLayout rlayoutChooiceReason;
    @BindView(R.id.rlayout_upload_pic)
    RelativeLayout rlayoutUploadPic;
    @BindView(R.id.txt_reason)
    TextView txtReason;

    /**
     * Intent extra keys, each paired with the field below it; intentThere writes them and onCreate
     * reads them back.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    private int keyID;

    private static String SHOUHOUTYPE_KEY = "SHOUHOUTYPE_KEY";
    private int shouhouType;

    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private String orderNo;

    private static String CHANGETOSTATE_KEY = "CHANGETOSTATE_KEY";
    private int changeToState;

    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    private MyLoadingDialog myLoadingDialog;
    private UploadMuchPicFragment uploadMuchPicFragment;

    private RejectReasonListDialogFragment rejectReasonListDialogFragment;

    /**
     * Starts empty, so clickreject refuses to submit until a reason has been picked from the
     * dialog.
     */
    private String strReason = "";
    /**
     * Starts as an empty list and is replaced by the server content in getRefuseReasonListSuccess;
     * until then clickreason does nothing.
     */
    private List<String> reasonDatasList = new ArrayList<>();

    private RefuseReasonListPresenter refuseReasonListPresenter;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.rlayout_chooice_reason)
    void clickreason() {
        // Guards against null content and an empty list, so a tap before the reasons load, or
        // after a failed load, opens nothing.
        if (reasonDatasList != null && reasonDatasList.size() > 0) {
            // The dialog is built once, with the list as it stands on the first successful tap,
            // and reused on later taps.
            if (rejectReasonListDialogFragment == null) {
                rejectReasonListDialogFragment = new RejectReasonListDialogFragment(reasonDatasList);
            }
            rejectReasonListDialogFragment.show(getSupportFragmentManager(), "rejectReasonListDialogFragment");
            // The listener is set again on every tap; the picked position indexes reasonDatasList,
            // and the same string is both shown and kept for submission.
            rejectReasonListDialogFragment.setClickListenr(new RejectReasonListDialogFragment.ClickListenr() {
                @Override
                public void clickItem(int postion) {
                    txtReason.setText(reasonDatasList.get(postion));
                    strReason = reasonDatasList.get(postion);
                }
            });
        }
    }

    @OnClick(R.id.btn_reject)
    void clickreject() {
        // The checks run in order, reason first and then message, so one tap shows at most one
        // toast and nothing is sent if either check fails.
        if (strReason.isEmpty()) {
            ToastUtil.showToast("请选择驳回原因");
        }else if (etxtLiuyan.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入商家留言");
        }else {
            // The message, target state, order number, type, picture URLs and the picked reason
            // are sent.
            changeShouhouStatePresenter.changeShouhouState2(etxtLiuyan.getText().toString(),
                    changeToState, orderNo, shouhouType, uploadMuchPicFragment.getPicUrls(), strReason);
            // The dialog is closed again by either changeShouhouStateSuccess or
            // changeShouhouStateFail.
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Static launcher that puts all four extras that onCreate reads.
     */
    public static void intentThere(Context context, int keyID, int shouhouType,
                                   String orderNo, int changeToState) {
        Intent i = new Intent(context, RejectReturnActivity.class);
        i.putExtra(KEYID_KEY, keyID);
        i.putExtra(SHOUHOUTYPE_KEY, shouhouType);
        i.putExtra(ORDERNO_KEY, orderNo);
        i.putExtra(CHANGETOSTATE_KEY, changeToState);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_return);
        ButterKnife.bind(this);

        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        // Missing extras fall back to 0 for the key id and the type, -10 for the target state, and
        // null for the order number.
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        shouhouType = getIntent().getIntExtra(SHOUHOUTYPE_KEY, 0);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        changeToState = getIntent().getIntExtra(CHANGETOSTATE_KEY, -10);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);

        refuseReasonListPresenter = new RefuseReasonListPresenter(this);
        // The reason request starts at once; its success and failure callbacks close the dialog
        // shown on the next line.
        refuseReasonListPresenter.getRefuseReasonList();
        myLoadingDialog.showDialog();

        // Only types 4 and 7 get their own title and button text; any other type keeps the text
        // from the layout.
        if (shouhouType == 4) {
            titleCenter.setText("拒绝仅退款");
            btnReject.setText("拒绝仅退款");
        }else if (shouhouType == 7) {
            titleCenter.setText("拒绝退货退款");
            btnReject.setText("拒绝退货退款");
        }

        // The upload fragment is created with the argument 3 and added into the rlayout_upload_pic
        // container; clickreject later reads its picture URLs.
        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_upload_pic, uploadMuchPicFragment)
                .commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeShouhouStatePresenter.detachPresenter();
        refuseReasonListPresenter.detachPresenter();
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();

        // Both branches post a type-specific refresh event, open the seller detail screen for the
        // new state and order, post a finish event and close; type 7 also posts
        // FINISH_SHDBUYERHADSENDSELLERACTIVITY. For any other type only the loading dialog closes
        // and the screen stays open.
        if (shouhouType == 4) {
            EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));
            JumpToShouhouDetailUtil jumpUtil = new JumpToShouhouDetailUtil(this);
            jumpUtil.JumpToSellerSHD(changeToState, orderNo);
            EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION"));
            finish();
        }else if (shouhouType == 7) {
            EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS"));
            JumpToShouhouDetailUtil jumpUtil = new JumpToShouhouDetailUtil(this);
            jumpUtil.JumpToSellerSHD(changeToState, orderNo);
            EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION"));
            EventBus.getDefault().post(new FirstEvent("FINISH_SHDBUYERHADSENDSELLERACTIVITY"));
            finish();
        }

    }

    @Override
    public void changeShouhouStateFail(String error) {
        // Nothing is reset here, so the message, picked reason and pictures stay in place for
        // another attempt.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getRefuseReasonListSuccess(SomeReasonModel someReasonModel) {
        myLoadingDialog.closeDialog();
        // The content replaces the initial empty list; if it is null or empty, clickreason stays
        // inert.
        reasonDatasList = someReasonModel.getContent();
    }

    @Override
    public void getRefuseReasonListFail(String error) {
        // On failure the list stays empty, so the reason row opens nothing and submission stays
        // blocked by the empty strReason.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
