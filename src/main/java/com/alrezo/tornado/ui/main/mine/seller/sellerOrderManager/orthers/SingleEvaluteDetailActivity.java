/*
 * Shows one buyer review for an order: avatar, name, time, text, a row of stars and a column of
 * photos. onCreate reads the order number from the Intent, creates both presenters with this
 * activity as their view, requests the evaluation and shows a loading dialog; results come back
 * through the EvaluteView callbacks. Only the buyer's first review is drawn, and only once,
 * because setViewsData appends views without clearing them and isHadSetData guards it. A load
 * failure closes the screen, while a successful post clears the input and requests the evaluation
 * again.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orthers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.EvaluteAdapter;
import com.alrezo.tornado.contract.EvaluteView;
import com.alrezo.tornado.contract.PostEvaluateView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.presenter.EvalutePresenter;
import com.alrezo.tornado.presenter.PostEvaluatePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */
@Deprecated
public class SingleEvaluteDetailActivity extends BaseDartBarActivity implements EvaluteView, PostEvaluateView {

    /**
     * Intent extra key written by intentThere and read in onCreate.
     */
    private static final String ORDERNO_KEY = "ORDERNO_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    RoundImageView iviewPortrait;
    TextView txtUserName;
    TextView txtTime;
    LinearLayout llayoutStar;
    TextView txtEvalute;
    LinearLayout llayoutImgs;
    Button txtEvaluteNum;
    RecyclerView rcviewEvalute;
    EditText etxtInput;

    private List<EvaluteContentModel> datasList_evalute = new ArrayList<>();
    private EvaluteAdapter evalute_adapter;
    private EvaluteContentModel userEvaluteContentModel;
    private EvalutePresenter evalutePresenter;
    private PostEvaluatePresenter postEvaluatePresenter;
    private MyLoadingDialog myLoadingDialog;
    private String orderNo;
    /**
     * Set by the first non-null buyer review so later reloads do not draw its stars and photos a
     * second time.
     */
    private boolean isHadSetData = false;

    public static void intentThere(Context context, String orderNo) {
        Intent intent = new Intent(context, SingleEvaluteDetailActivity.class);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute_detail);

        // initViews must run first, since every later step, including initView, uses the bound
        // view fields; the request goes out before the dialog is shown and before initView
        // attaches the list adapter.
        initViews();
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        evalutePresenter = new EvalutePresenter(this);
        postEvaluatePresenter = new PostEvaluatePresenter(this);
        myLoadingDialog = new MyLoadingDialog(this);
        evalutePresenter.getEvalute(orderNo);
        myLoadingDialog.showDialog();
        initView();
    }

    /**
     * Both presenters are created unconditionally in onCreate, so they are detached here without
     * null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        postEvaluatePresenter.detachPresenter();
        evalutePresenter.detachPresenter();
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("评价详情");
        evalute_adapter = new EvaluteAdapter();
        rcviewEvalute.setLayoutManager(new LinearLayoutManager(this));
        rcviewEvalute.setAdapter(evalute_adapter);

        // Handles the keyboard's Send action by hiding the soft keyboard and returning true to
        // consume it; any other action returns false so the default handling applies.
        etxtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    etxtInput.getText().toString().isEmpty();
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im.isActive()) {
                        im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stars and photos are appended to their layouts without removing existing children, so a
     * second call would double them; the isHadSetData guard keeps this to one call.
     */
    private void setViewsData() {
        if (userEvaluteContentModel != null) {
            Glide.with(this).load(userEvaluteContentModel.getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_photo))
                    .into(iviewPortrait);
            txtUserName.setText(userEvaluteContentModel.getUserName());
            txtTime.setText(userEvaluteContentModel.getCreatetime());
            txtEvalute.setText(userEvaluteContentModel.getReviewContent());
            // One star view per unit of getXingxing, so a value of 4 adds four copies of
            // R.layout.image, and zero or a negative value adds none.
            for (int m = 0; m < userEvaluteContentModel.getXingxing(); m++) {
                View view1 = LayoutInflater.from(SingleEvaluteDetailActivity.this).inflate(R.layout.image, null);
                llayoutStar.addView(view1);
            }
            // The length check skips strings made only of commas ("," splits to an empty array),
            // and the emptiness check skips an empty string; "a.jpg,b.jpg" adds two image views.
            if (userEvaluteContentModel.getReviewImg().split(",").length > 0
                    && !TextUtils.isEmpty(userEvaluteContentModel.getReviewImg())) {
                for (int i = 0; i < userEvaluteContentModel.getReviewImg().split(",").length; i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.image_layout2, null);
                    ImageView iview = (ImageView) view.findViewById(R.id.iview);
                    // The cast requires the image view in image_layout2 to sit inside a
                    // LinearLayout; its top margin is set to 10dp converted to pixels so stacked
                    // photos are spaced apart.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iview.getLayoutParams();
                    layoutParams.topMargin = ScreenUtils.dip2px(this, 10.0F);
                    iview.setLayoutParams(layoutParams);
                    Glide.with(this).load(userEvaluteContentModel.getReviewImg().split(",")[i]).into(iview);
                    llayoutImgs.addView(view);
                }
            }
        }
    }

    @Override
    public void getBuyerFirstEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        if (!isHadSetData && userEvaluteContentModel != null) {
            isHadSetData = true;
            this.userEvaluteContentModel = userEvaluteContentModel;
            setViewsData();
        }
    }

    /**
     * Follow-up reviews and seller replies are not shown on this screen, so these callbacks do
     * nothing.
     */
    @Override
    public void getBuyerAddToEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {

    }

    @Override
    public void getSellerEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {

    }

    /**
     * A load failure leaves nothing to display, so the error is shown and the screen closes.
     */
    @Override
    public void getDatasFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        finish();
    }

    @Override
    public void onSuccess(BaseModel baseModel) {

    }

    /**
     * Closes the dialog, clears the sent text, then requests the evaluation again with the dialog
     * reopened until getBuyerFirstEvaluteContentSuccess or getDatasFail closes it.
     */
    public void postEvaluateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        etxtInput.setText("");
        evalutePresenter.getEvalute(orderNo);
        myLoadingDialog.showDialog();
    }

    public void postEvaluateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void onFailure(String error) {

    }

    /**
     * Each cast must match the view type in activity_evalute_detail; the back button only finishes
     * the activity.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        iviewPortrait = (RoundImageView) findViewById(R.id.iview_portrait);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtTime = (TextView) findViewById(R.id.txt_time);
        llayoutStar = (LinearLayout) findViewById(R.id.llayout_star);
        txtEvalute = (TextView) findViewById(R.id.txt_evalute);
        llayoutImgs = (LinearLayout) findViewById(R.id.llayout_imgs);
        txtEvaluteNum = (Button) findViewById(R.id.txt_evalute_num);
        rcviewEvalute = (RecyclerView) findViewById(R.id.rcview_evalute);
        etxtInput = (EditText) findViewById(R.id.etxt_input);

        titleBack.setOnClickListener((v) -> finish());
    }
}
