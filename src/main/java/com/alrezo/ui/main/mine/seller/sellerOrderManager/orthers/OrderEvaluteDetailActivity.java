/*
 * Activity that shows one order's goods summary and its evaluations: the buyer's first review with
 * a row of stars and photos, the buyer's follow-up, and the seller's reply. It also lets the
 * seller post a reply with text and uploaded pictures. It is opened through intentThere with an
 * OrderDetailModel. onCreate wires three photo grids and an upload fragment, then initView asks
 * EvalutePresenter for the evaluations, and each of its callbacks fills one section. Posting goes
 * through PostEvaluatePresenter, and on success the evaluations are fetched again so the seller's
 * reply replaces the input area.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orthers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrezo.adapter.ViewPhotoAdapter;
import com.alrezo.contract.EvaluteView;
import com.alrezo.contract.PostEvaluateView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.evalute.EvaluteContentModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.presenter.EvalutePresenter;
import com.alrezo.presenter.PostEvaluatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluteDetailActivity extends BaseActivity implements EvaluteView, PostEvaluateView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_buyer_evaluate_content)
    TextView txtBuyerEvaluateContent;
    @BindView(R.id.llayout_buyer_addto_evaluate_content)
    LinearLayout llayoutBuyerAddtoEvaluateContent;
    @BindView(R.id.txt_buyer_addto_evaluate_content)
    TextView txtBuyerAddtoEvaluateContent;
    @BindView(R.id.etxt_input_reply_content)
    EditText etxtInputReplyContent;
    @BindView(R.id.rcview_pic_buyer)
    RecyclerView rcviewPicBuyer;
    @BindView(R.id.rcview_pic_buyer_again)
    RecyclerView rcviewPicBuyerAgain;
    @BindView(R.id.rcview_pic_seller)
    RecyclerView rcviewPicSeller;
    @BindView(R.id.rlayout_reply_pic_content)
    RelativeLayout rlayoutReplyPicContent;
    @BindView(R.id.llayout_seller_post_evaluate_content)
    LinearLayout llayoutSellerPostEvaluateContent;
    @BindView(R.id.llayout_seller_evaluate_content)
    LinearLayout llayoutSellerEvaluateContent;
    @BindView(R.id.txt_seller_evaluate_content)
    TextView txtSellerEvaluateContent;
    @BindView(R.id.txt_post_content)
    TextView txtPostContent;
    @BindView(R.id.star_layout)
    LinearLayout starLayout;


    /**
     * One presenter reads evaluations and the other posts the seller's reply; both are created in
     * onCreate and detached in onDestroy.
     */
    private EvalutePresenter evalutePresenter;
    private PostEvaluatePresenter postEvaluatePresenter;

    private ViewPhotoAdapter viewPhotoAdapter_buyer;
    private ViewPhotoAdapter viewPhotoAdapter_buyerAgain;
    private ViewPhotoAdapter viewPhotoAdapter_seller;

    /**
     * Latest model received for each of the three sections.
     */
    private EvaluteContentModel buyerFirstEvaluteContentModel;
    private EvaluteContentModel buyerAddToEvaluteContentModel;
    private EvaluteContentModel sellerEvaluteContentModel;

    private OrderDetailModel orderDetailModel;

    /**
     * Extras key written by intentThere and read back in onCreate.
     */
    private static final String ORDERDETAILMODEL_KEY = "ORDERDETAILMODEL_KEY";
    /**
     * Created in initView during onCreate, so it exists before any click or callback can use it.
     */
    private MyLoadingDialog myLoadingDialog;

    @OnClick({R.id.title_back, R.id.txt_post_content})
    void click(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.txt_post_content:
                // orderNo is set only when an OrderDetailModel was passed in. Without one this tap
                // is skipped.
                if (orderNo != null && !orderNo.isEmpty()) {
                    if (etxtInputReplyContent.getText().toString().isEmpty()) {
                        ToastUtil.showToast("请输入评价内容");
                    } else {
                        // Only the reply text and the upload fragment's picture URLs are sent,
                        // with the other fields null and "3" as the last argument. The dialog
                        // stays open until a callback closes it.
                        postEvaluatePresenter.postEvaluate(orderNo, null, null,
                                null, null, etxtInputReplyContent.getText().toString(),
                                uploadMuchPicFragment.getPicUrls(), "3");
                        myLoadingDialog.showDialog();
                    }
                }
                break;
        }
    }

    /**
     * The model is passed as a Serializable extra. A null model still opens the screen, but
     * initView then skips the request and the goods section.
     */
    public static void intentThere(Context context, OrderDetailModel orderDetailModel) {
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
        ButterKnife.bind(this);

        evalutePresenter = new EvalutePresenter(this);
        postEvaluatePresenter = new PostEvaluatePresenter(this);

        // The upload fragment fills rlayout_reply_pic_content, and its getPicUrls is read when the
        // reply is posted.
        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rlayout_reply_pic_content, uploadMuchPicFragment).commit();

        viewPhotoAdapter_buyer = new ViewPhotoAdapter();
        // Each photo grid uses three columns and gets its own adapter, so each callback updates
        // only its own section.
        rcviewPicBuyer.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicBuyer.setAdapter(viewPhotoAdapter_buyer);

        viewPhotoAdapter_buyerAgain = new ViewPhotoAdapter();
        rcviewPicBuyerAgain.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicBuyerAgain.setAdapter(viewPhotoAdapter_buyerAgain);


        viewPhotoAdapter_seller = new ViewPhotoAdapter();
        rcviewPicSeller.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewPicSeller.setAdapter(viewPhotoAdapter_seller);

        // Read after the adapters are in place, so the callbacks started from initView can fill
        // them; the extra may be missing, which leaves the model null.
        orderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(ORDERDETAILMODEL_KEY);

        initView(orderDetailModel);


    }

    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Null until initView finds a model; it guards posting and is reused to reload after a post.
     */
    private String orderNo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are built in onCreate, so neither is null when the activity is
        // destroyed.
        evalutePresenter.detachPresenter();
        postEvaluatePresenter.detachPresenter();
    }

    private void initView(OrderDetailModel orderDetailModel) {
        // The dialog is created before the null check, so the later callbacks can close it even
        // when no model was passed.
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("评价");
        titleRight.setVisibility(View.GONE);
        if (orderDetailModel != null) {
            orderNo = orderDetailModel.getContent().getOrderNo();
            // A single request; the results come back through the three ...Success callbacks or
            // getDatasFail.
            evalutePresenter.getEvalute(orderNo);
            myLoadingDialog.showDialog();
            // Sale types 1 to 4 each pick a badge; any other value leaves the badge as the layout
            // defines it.
            switch (orderDetailModel.getContent().getSaleType()) {
                case 1:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 2:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                    break;
                case 3:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                    break;
                case 4:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                    break;
            }
            Glide.with(this).load(orderDetailModel.getContent().getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderDetailModel.getContent().getGoodsName());
            txtGoodprice.setText("¥" + StringUtils.doubletostring(orderDetailModel.getContent().getGoodsPrice(), 2));
            // The quantity gets an "x" prefix, so a digit of 2 shows as "x2".
            txtGoodNum.setText("x" + orderDetailModel.getContent().getDigit());
            txtGuige.setText(orderDetailModel.getContent().getGuiGe());
        }


    }

    @Override
    public void postEvaluateSuccess(BaseModel baseModel) {
        // The dialog is not closed here: it stays up through the reload, and the next evaluation
        // callback closes it.
        ToastUtil.showToast("提交成功");
        evalutePresenter.getEvalute(orderNo);
    }

    @Override
    public void postEvaluateFail(String error) {
        // On failure the typed reply stays in the input, so the seller can retry.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);

    }

    @Override
    public void getBuyerFirstEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        buyerFirstEvaluteContentModel = userEvaluteContentModel;
        txtBuyerEvaluateContent.setText(buyerFirstEvaluteContentModel.getReviewContent());

        // one star per point of the average of the three ratings
        int starinit=(buyerFirstEvaluteContentModel.getFaHuoSuDu()+buyerFirstEvaluteContentModel.getFuWuTaiDu()+buyerFirstEvaluteContentModel.getMiaoShuXiangFu())/3;

        // starLayout is cleared first, so a reload replaces the row of stars.
        starLayout.removeAllViews();
        for(int j=0;j<starinit;j++) {
            // Each star is a fresh view inflated from R.layout.image.
            View viewes = LayoutInflater.from(OrderEvaluteDetailActivity.this).inflate(R.layout.image, null);
            starLayout.addView(viewes);
        }

        // reviewImg holds comma-separated image addresses. An empty string leaves the grid at its
        // layout visibility, while "a.jpg,b.jpg" gives a list of two.
        if (!buyerFirstEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicBuyer.setVisibility(View.VISIBLE);
            List<String> rcviewRefundDatasList = new ArrayList<>();
            String reviewImgs[] = buyerFirstEvaluteContentModel.getReviewImg().split(",");
            for (int i = 0; i < reviewImgs.length; i++) {
                // Inserting at index i while i equals the list size appends, so the images keep
                // their original order.
                rcviewRefundDatasList.add(i, reviewImgs[i]);
            }
            if (rcviewRefundDatasList.size() > 0) {
                viewPhotoAdapter_buyer.notifyDataChange(rcviewRefundDatasList);
            }
            viewPhotoAdapter_buyer.notifyDataChange(rcviewRefundDatasList);
        }

    }

    @Override
    public void getBuyerAddToEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        buyerAddToEvaluteContentModel = userEvaluteContentModel;
        // The follow-up block becomes visible only when this callback arrives.
        llayoutBuyerAddtoEvaluateContent.setVisibility(View.VISIBLE);
        txtBuyerAddtoEvaluateContent.setText(buyerAddToEvaluteContentModel.getReviewContent());
        if (!buyerAddToEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicBuyerAgain.setVisibility(View.VISIBLE);
            List<String> rcviewRefundDatasList = new ArrayList<>();
            String reviewImgs[] = buyerAddToEvaluteContentModel.getReviewImg().split(",");
            for (int i = 0; i < reviewImgs.length; i++) {
                rcviewRefundDatasList.add(i, reviewImgs[i]);
            }
            if (rcviewRefundDatasList.size() > 0) {
                viewPhotoAdapter_buyerAgain.notifyDataChange(rcviewRefundDatasList);
            }
            viewPhotoAdapter_buyerAgain.notifyDataChange(rcviewRefundDatasList);
        }

    }

    @Override
    public void getSellerEvaluteContentSuccess(EvaluteContentModel userEvaluteContentModel) {
        myLoadingDialog.closeDialog();
        sellerEvaluteContentModel = userEvaluteContentModel;
        // Once a seller reply exists, the input block is hidden and the posted reply is shown in
        // its place.
        llayoutSellerPostEvaluateContent.setVisibility(View.GONE);
        llayoutSellerEvaluateContent.setVisibility(View.VISIBLE);
        txtSellerEvaluateContent.setText(sellerEvaluteContentModel.getReviewContent());

        if (!sellerEvaluteContentModel.getReviewImg().isEmpty()) {
            rcviewPicSeller.setVisibility(View.VISIBLE);
            List<String> rcviewRefundDatasList = new ArrayList<>();
            String reviewImgs[] = sellerEvaluteContentModel.getReviewImg().split(",");
            for (int i = 0; i < reviewImgs.length; i++) {
                rcviewRefundDatasList.add(i, reviewImgs[i]);
            }
            if (rcviewRefundDatasList.size() > 0) {
                viewPhotoAdapter_seller.notifyDataChange(rcviewRefundDatasList);
            }
            viewPhotoAdapter_seller.notifyDataChange(rcviewRefundDatasList);
        }
    }

    @Override
    public void getDatasFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
