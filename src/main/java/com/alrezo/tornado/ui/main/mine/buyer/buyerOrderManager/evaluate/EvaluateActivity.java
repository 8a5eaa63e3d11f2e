/*
 * Shows the items of one merged order so the buyer can write a review, add a follow-up, or read
 * replies, depending on a review type carried by the launching intent. onCreate binds the views,
 * reads the order model and review type, and builds the presenter whose success callback attaches
 * fetched reviews to each item. initView then creates the adapter and requests reviews for the
 * merged order number. Each row button opens an edit dialog, and a successful post re-requests the
 * same reviews, so the list is redrawn from the server result. A loading dialog is shown before
 * every request and closed in both callbacks.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.OrderReviewDetailView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.presenter.OrderReviewDetailPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;

import java.util.HashMap;
import java.util.List;

public class EvaluateActivity extends BaseImmersionActivity {

    public static final String POSTEVALUATESUCCESS_ACTION = "POSTEVALUATESUCCESS_ACTION";
    public static final String FIRSTPOSTEVALUATESUCCESS_ACTION = "FIRSTPOSTEVALUATESUCCESS_ACTION";
    TemplateTitleBar mTemplateBlurTitle;
    RecyclerView mRecyclerView;
    LinearLayout mActivityEvalute;

    private int courseID;
    private int merchantID;
    private boolean isCourses;

    private MyLoadingDialog myLoadingDialog;
    private OrderReviewDetailPresenter mOrderReviewDetailPresenter;
    private EvaluateItemAdapter mEvaluateItemAdapter;
    private int mReviewType;
    private MergeShoppingValueModel mMergeShoppingValueModel;

    private static final String TAG = "EvaluateActivity";
    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_REVIEW_TYPE = "extra_review_type";
    /**
     * Builds the launch intent. The model travels as a Serializable extra, and reviewType picks
     * which action button the adapter shows first: 1 for review, 2 for add review, 3 for reply.
     */
    public static Intent newIntent(Context context, MergeShoppingValueModel value, int reviewType) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(EXTRA_MODEL, value);
        intent.putExtra(EXTRA_REVIEW_TYPE, reviewType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute);
        // Views must be bound before initView, because it sets the layout manager on
        // mRecyclerView.
        initViews();

        // A missing extra falls back to 1, the first-review mode.
        mReviewType = getIntent().getIntExtra(EXTRA_REVIEW_TYPE, 1);
        mMergeShoppingValueModel = (MergeShoppingValueModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        // The presenter must exist before initView runs, because initView may send the first
        // request at its end.
        mOrderReviewDetailPresenter = new OrderReviewDetailPresenter(new OrderReviewDetailView() {
            @Override
            public void onSuccess(AbsBaseModel<HashMap<String, List<EvaluteContentModel>>> model) {
                myLoadingDialog.closeDialog();
                if (mMergeShoppingValueModel != null){
                    for (OrderListContentDataModel goodsDataModel: mMergeShoppingValueModel.getShoppingOrders()){
                        // Reviews come back keyed by each item's keyID as a string; for example,
                        // keyID 42 reads key "42". A key absent from the map yields null, which
                        // the adapter draws as an item with no reviews.
                        goodsDataModel.setEvaluteContentModels(model.getContent().get(goodsDataModel.getKeyID() + ""));
                    }
                    // Redraws all rows from the same list the adapter was built with, now carrying
                    // each item's review entries.
                    mEvaluateItemAdapter.setNewData(mMergeShoppingValueModel.getShoppingOrders());
                }
            }

            @Override
            public void onFailure(String failureMessage) {
                LLog.e(failureMessage);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(failureMessage);
            }
        });
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEvaluateItemAdapter = new EvaluateItemAdapter(mMergeShoppingValueModel == null ? null : mMergeShoppingValueModel.getShoppingOrders(), mReviewType);
        mEvaluateItemAdapter.bindToRecyclerView(mRecyclerView);

        mEvaluateItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three buttons open the same dialog with the tapped item, passing a mode that
                // matches the button: 1 for a first review, 2 for a follow-up, 3 for a reply.
                int id = view.getId();
                if (id == R.id.text_view_review) {
                    EvaluateEditDialogFragment fragment = EvaluateEditDialogFragment.newInstance(mEvaluateItemAdapter.getItem(position), 1);
                    fragment.setCallbacks(new EvaluateEditDialogFragment.Callbacks() {
                        @Override
                        public void onPostEvaluateSuccess() {
                            myLoadingDialog.showDialog();
                            // After a post, the whole merged order is reloaded, so every item's
                            // reviews and buttons reflect the server state.
                            mOrderReviewDetailPresenter.getReviewDetailsByMergeOrderNo(mMergeShoppingValueModel.getMergeOrderNo());
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "EvaluateEditDialogFragment");

                } else if (id == R.id.text_view_add_review) {
                    EvaluateEditDialogFragment fragmentAdd = EvaluateEditDialogFragment.newInstance(mEvaluateItemAdapter.getItem(position), 2);
                    fragmentAdd.setCallbacks(new EvaluateEditDialogFragment.Callbacks() {
                        @Override
                        public void onPostEvaluateSuccess() {
                            myLoadingDialog.showDialog();
                            mOrderReviewDetailPresenter.getReviewDetailsByMergeOrderNo(mMergeShoppingValueModel.getMergeOrderNo());
                        }
                    });
                    fragmentAdd.show(getSupportFragmentManager(), "EvaluateEditDialogFragment");

                } else if (id == R.id.text_view_reply_review) {
                    EvaluateEditDialogFragment fragmentReply = EvaluateEditDialogFragment.newInstance(mEvaluateItemAdapter.getItem(position), 3);
                    fragmentReply.setCallbacks(new EvaluateEditDialogFragment.Callbacks() {
                        @Override
                        public void onPostEvaluateSuccess() {
                            myLoadingDialog.showDialog();
                            mOrderReviewDetailPresenter.getReviewDetailsByMergeOrderNo(mMergeShoppingValueModel.getMergeOrderNo());
                        }
                    });
                    fragmentReply.show(getSupportFragmentManager(), "EvaluateEditDialogFragment");

                }
            }
        });
        // Without a model there is no order number to query, so no request is sent and no loading
        // dialog is shown.
        if (mMergeShoppingValueModel != null){
            myLoadingDialog.showDialog();
            mOrderReviewDetailPresenter.getReviewDetailsByMergeOrderNo(mMergeShoppingValueModel.getMergeOrderNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter built in onCreate is detached on every
        // teardown.
        mOrderReviewDetailPresenter.detachPresenter();
    }

    private void initViews() {
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mActivityEvalute = (LinearLayout) findViewById(R.id.activity_evalute);

    }


}
