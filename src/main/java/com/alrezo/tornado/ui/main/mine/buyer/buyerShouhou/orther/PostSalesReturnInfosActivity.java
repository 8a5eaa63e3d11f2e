/*
 * Collects return shipping details for one shouhou record and submits them: a courier chosen on
 * another screen, a tracking number, a message and pictures. onCreate reads keyID and shouhouType
 * from the launch Intent, creates the presenter, the loading dialog and the picture fragment, and
 * registers with EventBus. A posted courier DataBean fills the courier label and userKuaiDiCom.
 * clickpost checks both required inputs and sends a single request through the presenter. The
 * presenter answers through changeShouhouStateSuccess or changeShouhouStateFail, and both close
 * the dialog opened on submit.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.ui.main.commom.ChoiceLogisticsActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostSalesReturnInfosActivity extends BaseActivity implements ChangeShouhouStateView{

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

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
    @BindView(R.id.txt_kuaidi)
    TextView txtKuaidi;
    /**
     * This screen receives a courier only through the EventBus subscriber event below, not through
     * an activity result, so it stays registered while the chooser is open.
     */
    @OnClick(R.id.llayout_kuaidi)
    void clickkuaidi() {
        Intent intent = new Intent(this, ChoiceLogisticsActivity.class);
        startActivity(intent);
    }
    @BindView(R.id.llayout_kuaidi)
    LinearLayout llayoutKuaidi;
    @BindView(R.id.etxt_kuaidi_no)
    EditText etxtKuaidiNo;
    @BindView(R.id.txt_input_hint)
    TextView txtInputHint;
    @BindView(R.id.rlayout_img)
    RelativeLayout rlayoutImg;
    @OnClick(R.id.btn_post)
    void clickpost() {
        // The label is set only in event, so an empty label means no courier has been chosen and
        // userKuaiDiCom is still empty.
        if (txtKuaidi.getText().toString().isEmpty()) {
            ToastUtil.showToast("请选择快递公司");
        } else if (etxtKuaidiNo.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入快递单号");
        } else {
            // The fragment returns all picture URLs as one string, which is passed on unchanged.
            String  imgs = uploadMuchPicFragment.getPicUrls();
            // Only keyID, the courier's English name, the tracking number, shouhouType as decimal
            // text (2 becomes "2"), the message and the pictures are filled; every other slot is
            // null.
            changeShouhouStatePresenter.changeShouhouState1(18,
                    keyID, null,null,null, null,
                    userKuaiDiCom, etxtKuaidiNo.getText().toString(),
                    null, shouhouType+"",
                    etxtLiuyan.getText().toString(), imgs);
            // The dialog opens after the request is handed off, and it is closed only by one of
            // the two presenter callbacks.
            myLoadingDialog.showDialog();
        }
    }
    @BindView(R.id.btn_post)
    Button btnPost;
    @BindView(R.id.etxt_liuyan)
    EditText etxtLiuyan;

    /**
     * These extra keys are shared by intentThere and onCreate; if only one side changes, the
     * lookup misses and both values fall back to -1.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    private static String SHOUHOUTYPE_KEY = "SHOUHOUTYPE_KEY";
    private int keyID;
    private int shouhouType;
    private UploadMuchPicFragment uploadMuchPicFragment;
    private MyLoadingDialog myLoadingDialog;//对话框
    /**
     * It starts empty and is set together with txtKuaidi in event, so the empty-label check in
     * clickpost also covers it.
     */
    private String userKuaiDiCom = "";//快递公司英文名字
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;

    /**
     * The two ints put here are the only values onCreate reads from the Intent.
     */
    public static void intentThere(Context context, int keyID,int shouhouType) {
        Intent intent = new Intent(context, PostSalesReturnInfosActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(SHOUHOUTYPE_KEY, shouhouType);
        context.startActivity(intent);
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_sales_return_infos);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A launch without these extras gives -1 for both, and that value is sent in the request
        // unchanged.
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        shouhouType = getIntent().getIntExtra(SHOUHOUTYPE_KEY, -1);
        myLoadingDialog = new MyLoadingDialog(PostSalesReturnInfosActivity.this);
        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(PostSalesReturnInfosActivity.this);

        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        // The fragment goes into the rlayout_img container, and clickpost later reads its picture
        // URLs.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_img, uploadMuchPicFragment).commit();

        etxtKuaidiNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the counter changes and the input is not limited here; for example, 20
                // typed characters show 150.
                int maxCount = 170;
                txtInputHint.setText("您还可以输入" + (maxCount - charSequence.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call pairs with the register in onCreate, so posted events stop reaching the
        // finished screen.
        EventBus.getDefault().unregister(this);
        changeShouhouStatePresenter.detachPresenter();
    }

    @Subscribe
    public void event(LogisticesModel.ContentBean.DataBean selectAddressModel){
        // Null events are ignored; the Chinese name is shown on screen, and the English name is
        // kept for the request.
        if (selectAddressModel!=null){
            txtKuaidi.setText(selectAddressModel.getExpressDeliveryCN());
            userKuaiDiCom = selectAddressModel.getExpressDeliveryEN();
        }
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel dataBeans) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已提交退货信息");
        // Both events are posted before finish so that their subscribers can react.
        EventBus.getDefault().post(new FirstEvent("FINISH_SHDAGREEACTIVITY"));//结束上一页
        EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN"));//刷新上一页
        finish();
    }

    @Override
    public void changeShouhouStateFail(String errorMessage) {
        // On failure the screen stays open with its inputs kept, so the user can submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(errorMessage);
    }
}
