/*
 * Shows the reviews for one order: the buyer's first review with a star row and photo grid, an
 * optional follow-up review, and the seller's reply, which replaces the reply form once it
 * arrives. The order model comes serialized in the launching Intent from intentThere. onCreate
 * reads it back after the views are bound and the three photo grids and the reply-photo fragment
 * are set up. Review content arrives through the public get...Success methods, each of which
 * closes the shared loading dialog and fills its own section. The dialog is created in initView,
 * so these callbacks rely on initView having run with a model that holds at least one shopping
 * order.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orthers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ViewPhotoAdapter;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.presenter.EvalutePresenter;
import com.alrezo.tornado.presenter.PostEvaluatePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */
@Deprecated
public class OrderEvaluteDetailActivity extends BaseDartBarActivity {

    /**
     * Extra key shared by intentThere, which writes the order model, and onCreate, which reads it
     * back.
     */
    private static final String ORDERDETAILMODEL_KEY = "ORDERDETAILMODEL_KEY";

    /**
     * View references bound by initViews; they stay null until onCreate has called setContentView
     * and then initViews.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView iviewGood;
    TextView txtGoodname;
    TextView txtGoodprice;
    TextView txtGoodNum;
    ImageView iviewSaletype;
    TextView txtGuige;
    LinearLayout llayoutGood;
    LinearLayout starLayout;
    TextView txtBuyerEvaluateContent;
    RecyclerView rcviewPicBuyer;
    TextView txtBuyerAddtoEvaluateContent;
    RecyclerView rcviewPicBuyerAgain;
    LinearLayout llayoutBuyerAddtoEvaluateContent;
    TextView txtSellerEvaluateContent;
    RecyclerView rcviewPicSeller;
    LinearLayout llayoutSellerEvaluateContent;
    EditText etxtInputReplyContent;
    RelativeLayout rlayoutReplyPicContent;
    TextView txtPostContent;
    LinearLayout llayoutSellerPostEvaluateContent;

    /**
     * Order handed over by intentThere; initView looks only at its first shopping order, and only
     * when that list is non-empty.
     */
    private MergeShoppingValueModel orderDetailModel;
    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * One photo adapter per review section, each backing a three-column grid set up in onCreate.
     */
    private ViewPhotoAdapter viewPhotoAdapter_buyer;
    private ViewPhotoAdapter viewPhotoAdapter_buyerAgain;
    private ViewPhotoAdapter viewPhotoAdapter_seller;
    private EvalutePresenter evalutePresenter;
    private PostEvaluatePresenter postEvaluatePresenter;
    /**
     * Last content received for each section, stored by the matching get...Success callback.
     */
    private EvaluteContentModel buyerFirstEvaluteContentModel;
    private EvaluteContentModel buyerAddToEvaluteContentModel;
    private EvaluteContentModel sellerEvaluteContentModel;
    /**
     * Created only in initView, when the order has at least one shopping order; every show and
     * close call elsewhere assumes it exists.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * The post branch of click acts only when this holds non-empty text.
     */
    private String orderNo;

    /**
     * Shared click handler for the back button and the post button, wired in initViews. Posting
     * needs both a non-empty orderNo and non-empty reply text. Blank text shows a toast and
     * returns before the loading dialog opens, and an empty orderNo makes the click do nothing.
     */
    void click(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.txt_post_content) {
            if (orderNo != null && !orderNo.isEmpty()) {
                if (etxtInputReplyContent.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入评价内容");
                    return;
                }
                myLoadingDialog.showDialog();
            }
        }
    }

    /**
     * Puts the order model in a Bundle under ORDERDETAILMODEL_KEY; putSerializable means
     * MergeShoppingValueModel must implement Serializable.
     */
    public static void intentThere(Context context, MergeShoppingValueModel orderDetailModel) {
        Intent intent = new Intent(context, OrderEvaluteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERDETAILMODEL_KEY, orderDetailModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evalute_detail);

        // Views must be bound before anything below touches them, so initViews runs right after
        // setContentView.
        initViews();
        // The reply-photo picker goes into rlayout_reply_pic_content; commit only schedules the
        // transaction, so the fragment attaches after this method returns, not at once.
        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.rlayout_reply_pic_content, uploadMuchPicFragment)
                .commit();
        // Each photo section gets its own adapter and a three-column grid, so a list of seven URLs
        // shows as rows of 3, 3 and 1.
        viewPhotoAdapter_buyer = new ViewPhotoAdapter();
        rcviewPicBuyer.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicBuyer.setAdapter(viewPhotoAdapter_buyer);

        viewPhotoAdapter_buyerAgain = new ViewPhotoAdapter();
        rcviewPicBuyerAgain.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicBuyerAgain.setAdapter(viewPhotoAdapter_buyerAgain);

        viewPhotoAdapter_seller = new ViewPhotoAdapter();
        rcviewPicSeller.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicSeller.setAdapter(viewPhotoAdapter_seller);

        // The model is read only after the views exist because initView writes to titleCenter and
        // titleRight.
        orderDetailModel = (MergeShoppingValueModel) getIntent().getSerializableExtra(ORDERDETAILMODEL_KEY);
        initView(orderDetailModel);
    }

    /**
     * Each presenter is detached only when set, so the screen can be destroyed without a null
     * dereference if one was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (evalutePresenter != null) {
            evalutePresenter.detachPresenter();
        }
        if (postEvaluatePresenter != null) {
            postEvaluatePresenter.detachPresenter();
        }
    }

    /**
     * Sets the title bar and creates the loading dialog, but only when the model carries at least
     * one shopping order; with a null model or an empty list nothing runs and myLoadingDialog
     * stays null.
     */
    private void initView(MergeShoppingValueModel orderDetailModel) {
        if (orderDetailModel != null && orderDetailModel.getShoppingOrders() != null
                && orderDetailModel.getShoppingOrders().size() > 0) {
            OrderListContentDataModel orderDataModel = orderDetailModel.getShoppingOrders().get(0);
            myLoadingDialog = new MyLoadingDialog(this);
            titleCenter.setText("评价");
            titleRight.setVisibility(View.GONE);
        }
    }

    /**
     * After a reply is posted, the evaluation for orderNo is requested again. The dialog opened in
     * click stays up until a get...Success method or getDatasFail closes it.
     */
    public void postEvaluateSuccess(BaseModel baseModel) {
        ToastUtil.showToast("提交成功");
        evalutePresenter.getEvalute(orderNo);
    }

    /**
     * Closes the dialog opened in click and shows the error text; the reply text stays in the
     * input because it is not cleared here.
     */
    public void postEvaluateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    public void getBuyerFirstEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        buyerFirstEvaluteContentModel = userEvaluteContentModel;
        txtBuyerEvaluateContent.setText(buyerFirstEvaluteContentModel.getReviewContent());
        // Star count is the three scores summed and divided by 3 with integer division, i.e. the
        // average rounded down: scores 5, 4 and 4 sum to 13, and 13 / 3 draws 4 stars.
        int startTotalNums = buyerFirstEvaluteContentModel.getFaHuoSuDu() + buyerFirstEvaluteContentModel.getFuWuTaiDu()
                + buyerFirstEvaluteContentModel.getMiaoShuXiangFu();
        // The layout is cleared first, so a reload replaces the stars.
        starLayout.removeAllViews();
        for (int i = 0; i < (startTotalNums / 3); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image, null);
            starLayout.addView(view);
        }
        // Photos arrive as one comma-separated string, which must not be null. The grid is made
        // visible only when the string is non-empty, otherwise its visibility stays as the layout
        // set it. split drops trailing empty parts, so "a.jpg,b.jpg," yields two URLs.
        if (!buyerFirstEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicBuyer.setVisibility(View.VISIBLE);
            List<String> buyerPics = new ArrayList<>();
            String[] picsArr = buyerFirstEvaluteContentModel.getReviewImg().split(",");
            for (int m = 0; m < picsArr.length; m++) {
                buyerPics.add(m, picsArr[m]);
            }
            if (buyerPics.size() > 0) {
                viewPhotoAdapter_buyer.notifyDataChange(buyerPics);
            }
            viewPhotoAdapter_buyer.notifyDataChange(buyerPics);
        }
    }

    /**
     * Reveals the follow-up section, which is otherwise left as the layout set it, and parses its
     * photos the same way as the first review's.
     */
    public void getBuyerAddToEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        buyerAddToEvaluteContentModel = userEvaluteContentModel;
        llayoutBuyerAddtoEvaluateContent.setVisibility(View.VISIBLE);
        txtBuyerAddtoEvaluateContent.setText(buyerAddToEvaluteContentModel.getReviewContent());
        if (!buyerAddToEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicBuyerAgain.setVisibility(View.VISIBLE);
            List<String> buyerPics = new ArrayList<>();
            String[] picsArr = buyerAddToEvaluteContentModel.getReviewImg().split(",");
            for (int m = 0; m < picsArr.length; m++) {
                buyerPics.add(m, picsArr[m]);
            }
            if (buyerPics.size() > 0) {
                viewPhotoAdapter_buyerAgain.notifyDataChange(buyerPics);
            }
            viewPhotoAdapter_buyerAgain.notifyDataChange(buyerPics);
        }
    }

    /**
     * Once a seller reply exists, the reply form is hidden and the reply is shown in its place
     * with its own photo grid, so no further reply can be entered after this call.
     */
    public void getSellerEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        sellerEvaluteContentModel = userEvaluteContentModel;
        llayoutSellerPostEvaluateContent.setVisibility(View.GONE);
        llayoutSellerEvaluateContent.setVisibility(View.VISIBLE);
        txtSellerEvaluateContent.setText(sellerEvaluteContentModel.getReviewContent());
        if (!sellerEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicSeller.setVisibility(View.VISIBLE);
            List<String> sellerPics = new ArrayList<>();
            String[] picsArr = sellerEvaluteContentModel.getReviewImg().split(",");
            for (int m = 0; m < picsArr.length; m++) {
                sellerPics.add(m, picsArr[m]);
            }
            if (sellerPics.size() > 0) {
                viewPhotoAdapter_seller.notifyDataChange(sellerPics);
            }
            viewPhotoAdapter_seller.notifyDataChange(sellerPics);
        }
    }

    /**
     * Closes the loading dialog and shows the error text; the screen stays open with whatever
     * sections were already filled.
     */
    public void getDatasFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Binds every view field by id and routes both clickable views to click; each cast must match
     * the view type in activity_order_evalute_detail, or a ClassCastException is thrown here.
     */
    private void initViews() {
        //一对一生成控件
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        iviewGood = (ImageView) findViewById(R.id.iview_good);
        txtGoodname = (TextView) findViewById(R.id.txt_goodname);
        txtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        txtGoodNum = (TextView) findViewById(R.id.txt_good_num);
        iviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        txtGuige = (TextView) findViewById(R.id.txt_guige);
        llayoutGood = (LinearLayout) findViewById(R.id.llayout_good);
        starLayout = (LinearLayout) findViewById(R.id.star_layout);
        txtBuyerEvaluateContent = (TextView) findViewById(R.id.txt_buyer_evaluate_content);
        rcviewPicBuyer = (RecyclerView) findViewById(R.id.rcview_pic_buyer);
        txtBuyerAddtoEvaluateContent = (TextView) findViewById(R.id.txt_buyer_addto_evaluate_content);
        rcviewPicBuyerAgain = (RecyclerView) findViewById(R.id.rcview_pic_buyer_again);
        llayoutBuyerAddtoEvaluateContent = (LinearLayout) findViewById(R.id.llayout_buyer_addto_evaluate_content);
        txtSellerEvaluateContent = (TextView) findViewById(R.id.txt_seller_evaluate_content);
        rcviewPicSeller = (RecyclerView) findViewById(R.id.rcview_pic_seller);
        llayoutSellerEvaluateContent = (LinearLayout) findViewById(R.id.llayout_seller_evaluate_content);
        etxtInputReplyContent = (EditText) findViewById(R.id.etxt_input_reply_content);
        rlayoutReplyPicContent = (RelativeLayout) findViewById(R.id.rlayout_reply_pic_content);
        txtPostContent = (TextView) findViewById(R.id.txt_post_content);
        llayoutSellerPostEvaluateContent = (LinearLayout) findViewById(R.id.llayout_seller_post_evaluate_content);


        titleBack.setOnClickListener(v -> click(v));
        txtPostContent.setOnClickListener(v -> click(v));
    }
}
