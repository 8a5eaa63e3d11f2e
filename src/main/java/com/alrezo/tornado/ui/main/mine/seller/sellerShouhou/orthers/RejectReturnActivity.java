/*
 * Lets a seller reject a refund-only or return-and-refund after-sales request by picking a reason,
 * writing a message and attaching pictures. onCreate reads the order data from the Intent built by
 * intentThere, asks RefuseReasonListPresenter for the reason list, and shows a loading dialog that
 * either reason callback closes. The reason row opens a dialog over the loaded list. The reject
 * button checks the inputs and passes them, with the picture URLs from the embedded upload
 * fragment, to ChangeShouhouStatePresenter. On success the screen posts EventBus events, opens the
 * seller detail screen for the new state and finishes itself.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers;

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

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.contract.RefuseReasonListView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.presenter.RefuseReasonListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.ui.dialog.RejectReasonListDialogFragment;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RejectReturnActivity extends BaseDartBarActivity implements ChangeShouhouStateView, RefuseReasonListView {

    private ChangeShouhouStatePresenter changeShouhouStatePresenter;

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtReason;
    LinearLayout rlayoutChooiceReason;
    EditText etxtLiuyan;
    RelativeLayout rlayoutUploadPic;
    Button btnReject;

    private UploadMuchPicFragment uploadMuchPicFragment;
    private MyLoadingDialog myLoadingDialog;
    private RejectReasonListDialogFragment rejectReasonListDialogFragment;
    /**
     * Starts empty, so clickreject refuses to submit until a reason has been picked in the dialog.
     */
    private String strReason = "";
    /**
     * Empty until getRefuseReasonListSuccess replaces it with the loaded list; clickreason and the
     * dialog's click handler index into it.
     */
    private List<String> reasonDatasList = new ArrayList<>();
    private RefuseReasonListPresenter refuseReasonListPresenter;
    private static String KEYID_KEY = "KEYID_KEY";
    private static String SHOUHOUTYPE_KEY = "SHOUHOUTYPE_KEY";
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    private static String CHANGETOSTATE_KEY = "CHANGETOSTATE_KEY";
    //退款id
    private int keyID;
    //售后类型（4仅退款，7退货退款）
    private int shouhouType;
    //订单号
    private String orderNo;
    /**
     * Target state sent with the rejection and later used to open the detail screen; it is -10
     * when the Intent lacks it.
     */
    private int changeToState;

    /**
     * Does nothing while the reason list is empty or null, for example before the request returns
     * or after it failed. The dialog is built once, with the list it sees at that moment. The
     * click listener is set again on each show, and a tap copies the chosen entry into both the
     * label and strReason.
     */
    void clickreason() {
        if (reasonDatasList != null && reasonDatasList.size() > 0) {
            if (rejectReasonListDialogFragment == null) {
                rejectReasonListDialogFragment = new RejectReasonListDialogFragment(reasonDatasList);
            }
            rejectReasonListDialogFragment.show(getSupportFragmentManager(), "rejectReasonListDialogFragment");
            rejectReasonListDialogFragment.setClickListenr(new RejectReasonListDialogFragment.ClickListenr() {
                @Override
                public void clickItem(int postion) {
                    txtReason.setText(reasonDatasList.get(postion));
                    strReason = reasonDatasList.get(postion);

                }
            });
        }
    }

    /**
     * 拒绝
     */
    void clickreject() {
        // The checks run in order, so with neither a reason nor a message only the reason toast
        // appears. A message made only of spaces passes, because only emptiness is tested.
        if (strReason.isEmpty()) {
            ToastUtil.showToast("请选择驳回原因");
            return;
        }
        if (etxtLiuyan.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入商家留言");
            return;
        }
        // Closed again by changeShouhouStateSuccess or changeShouhouStateFail, whichever the
        // presenter reports.
        myLoadingDialog.showDialog();
        changeShouhouStatePresenter.changeShouhouState2(etxtLiuyan.getText().toString()
                , changeToState
                , orderNo
                , shouhouType
                , uploadMuchPicFragment.getPicUrls()
                , strReason);


    }

    /**
     * Packs the four values under the keys that onCreate reads back; any missing int defaults
     * there to 0, 0 or -10.
     */
    public static void intentThere(Context context,
                                   int keyID,
                                   int shouhouType,
                                   String orderNo,
                                   int changeToState
    ) {
        Intent intent = new Intent(context, RejectReturnActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(SHOUHOUTYPE_KEY, shouhouType);
        intent.putExtra(ORDERNO_KEY, orderNo);
        intent.putExtra(CHANGETOSTATE_KEY, changeToState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_return);
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        shouhouType = getIntent().getIntExtra(SHOUHOUTYPE_KEY, 0);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        changeToState = getIntent().getIntExtra(CHANGETOSTATE_KEY, -10);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);
        refuseReasonListPresenter = new RefuseReasonListPresenter(this);
        refuseReasonListPresenter.getRefuseReasonList();

        // Shown after the reason request has started; getRefuseReasonListSuccess or
        // getRefuseReasonListFail closes it.
        myLoadingDialog.showDialog();

        // Only types 4 and 7 relabel the title and the button; any other value keeps the texts
        // from the layout.
        if (shouhouType == 4) {
            titleCenter.setText("拒绝仅退款");
            btnReject.setText("拒绝仅退款");
        } else if (shouhouType == 7) {
            titleCenter.setText("拒绝退货退款");
            btnReject.setText("拒绝退货退款");
        }
        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        // The fragment is placed in the rlayout_upload_pic container, and clickreject later reads
        // its picture URLs.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_upload_pic, uploadMuchPicFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two presenters created in onCreate.
        changeShouhouStatePresenter.detachPresenter();
        refuseReasonListPresenter.detachPresenter();
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {

        // For a type other than 4 or 7, only the loading dialog closes and the screen stays open.
        myLoadingDialog.closeDialog();
        //仅退款
        if (shouhouType == 4) {
            EventBus.getDefault().post(new FirstEvent("REFRESH_JINTUIKUAN_DATAS"));
            new JumpToShouhouDetailUtil(RejectReturnActivity.this).JumpToSellerSHD(changeToState, orderNo);
            EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION"));
            finish();
        } else if (shouhouType == 7) {
            //退货退款需要关闭SHDBuyerHadSendSellerActivity页面
            EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS"));
            new JumpToShouhouDetailUtil(RejectReturnActivity.this).JumpToSellerSHD(changeToState, orderNo);
            EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION"));
            EventBus.getDefault().post(new FirstEvent("FINISH_SHDBUYERHADSENDSELLERACTIVITY"));
            finish();
        }
    }

    @Override
    public void changeShouhouStateFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void getRefuseReasonListSuccess(SomeReasonModel someReasonModel) {
        myLoadingDialog.closeDialog();
        // Replaces the initially empty list, so the reason row becomes usable only after this
        // callback has run.
        reasonDatasList = someReasonModel.getContent();
    }

    @Override
    public void getRefuseReasonListFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    private void initViews() {


        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtReason = findViewById(R.id.txt_reason);
        rlayoutChooiceReason = findViewById(R.id.rlayout_chooice_reason);
        etxtLiuyan = findViewById(R.id.etxt_liuyan);
        rlayoutUploadPic = findViewById(R.id.rlayout_upload_pic);
        btnReject = findViewById(R.id.btn_reject);


        titleBack.setOnClickListener(view -> {
            finish();
        });
        rlayoutChooiceReason.setOnClickListener(views -> {
            clickreason();
        });
        btnReject.setOnClickListener(views -> {
            clickreject();
        });
    }
}
