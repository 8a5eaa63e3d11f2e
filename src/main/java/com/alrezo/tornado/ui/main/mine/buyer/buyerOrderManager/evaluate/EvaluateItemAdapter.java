/*
 * Renders one row per order item with its picture, name, specification, existing reviews and
 * action buttons. convert first shows the single button matching the screen's review type. If the
 * item carries review entries, each entry then fills one of three sections: the buyer's main
 * review with ratings and photos, a follow-up review, or the seller's reply. Entries can also
 * rewrite which buttons are visible. Taps on the three buttons reach the hosting screen through
 * the adapter's child-click listener.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateItemAdapter extends BaseQuickAdapter<OrderListContentDataModel, BaseViewHolder> {
    /**
     * Fixed for the whole screen: 1 is first review, 2 is added review, 3 is reply mode. It
     * chooses the starting button and decides whether entries may change the buttons.
     */
    private int reviewType;
    public EvaluateItemAdapter(List<OrderListContentDataModel> data, int reviewType) {
        super(R.layout.item_evalute,data);
        this.reviewType = reviewType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListContentDataModel item) {

        Glide.with(mContext).load(item.getSpecificationImg()).into((ImageView) helper.getView(R.id.image_view_goods_image));

        // setGone(id, true) shows a view and false hides it. Exactly one of the three buttons
        // starts visible; for example, reviewType 2 shows only the add-review button. The
        // quotation icon starts hidden until a main review with text shows it.
        helper.setText(R.id.text_view_goods_name, item.getGoodsName())
                .setText(R.id.text_view_specification_name, item.getSpecificationDescribe())
                .setGone(R.id.image_view_quotation, false)
                .setGone(R.id.text_view_review, reviewType == 1)
                .setGone(R.id.text_view_add_review, reviewType == 2)
                .setGone(R.id.text_view_reply_review, reviewType == 3)
                .addOnClickListener(R.id.text_view_review)
                .addOnClickListener(R.id.text_view_add_review)
                .addOnClickListener(R.id.text_view_reply_review)
                .setOnClickListener(R.id.linear_layout_anonymous, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast("一旦发表，则不能修改匿名设置");
                    }
                });

        BGASortableNinePhotoLayout picturePhotoLayout = (BGASortableNinePhotoLayout) helper.getView(R.id.select_photo_layout);
        // Rows are recycled, so when there are no reviews this branch clears the photos and hides
        // the review sections left over from a previously bound item.
        if (item.getEvaluteContentModels() == null || item.getEvaluteContentModels().size() == 0){
            picturePhotoLayout.setData(null);
            helper.setGone(R.id.linear_layout_rating, false)
                    .setGone(R.id.linear_layout_time, false)
                    .setGone(R.id.linear_layout_content_and_picture_add, false)
                    .setGone(R.id.linear_layout_content_and_picture_seller, false);
        }else {
            // The follow-up and seller sections start hidden and are shown only by an entry of
            // their own type.
            helper.setGone(R.id.linear_layout_content_and_picture_add, false)
                    .setGone(R.id.linear_layout_content_and_picture_seller, false);
            // Entries are applied in list order and each can rewrite the buttons, so the last one
            // wins. For [main, follow-up], the add-review button is shown and then hidden again.
            // For [follow-up, main], it stays visible when reviewType isn't 3.
            for (EvaluteContentModel evaluteContentModel : item.getEvaluteContentModels()) {
                switch (evaluteContentModel.getReviewType()) {
                    case 1:
                    // Any review type other than 2 or 3 is drawn as a main review.
                    default:
                        helper.setText(R.id.text_view_content, evaluteContentModel.getReviewContent())
                                .setGone(R.id.image_view_quotation, !TextUtils.isEmpty(evaluteContentModel.getReviewContent()))
                                .setGone(R.id.linear_layout_rating, true)
                                .setGone(R.id.linear_layout_anonymous, reviewType != 3)
                                .setGone(R.id.linear_layout_time, true)
                                .setText(R.id.text_view_time, evaluteContentModel.getCreatetime())
                        ;
                        // Images are stored as one comma-separated string; for example,
                        // "a.jpg,b.jpg" gives two photos. The split array is copied into an
                        // ArrayList before it is handed to the layout.
                        if (!TextUtils.isEmpty(evaluteContentModel.getReviewImg())) {
                            picturePhotoLayout.setData(new ArrayList<String>(Arrays.asList(evaluteContentModel.getReviewImg().split(","))));
                        } else {
                            picturePhotoLayout.setData(null);
                        }
                        ((ScaleRatingBar) helper.getView(R.id.rating_bar_view_describe)).setRating(evaluteContentModel.getMiaoShuXiangFu());
                        ((ScaleRatingBar) helper.getView(R.id.rating_bar_view_express)).setRating(evaluteContentModel.getFaHuoSuDu());
                        ((ScaleRatingBar) helper.getView(R.id.rating_bar_view_service)).setRating(evaluteContentModel.getFuWuTaiDu());
                        // reviewResult 1 is shown as a bad rating, 3 as good, and any other value
                        // as neutral.
                        if (evaluteContentModel.getReviewResult() == 1) {
                            Glide.with(mContext).load(R.drawable.evaluate_bad).into((ImageView) helper.getView(R.id.image_view_score));
                            helper.setText(R.id.text_view_score_desc, "差评");
                        } else if (evaluteContentModel.getReviewResult() == 3) {
                            Glide.with(mContext).load(R.drawable.evaluate_good).into((ImageView) helper.getView(R.id.image_view_score));
                            helper.setText(R.id.text_view_score_desc, "好评");
                        } else {
                            Glide.with(mContext).load(R.drawable.evaluate_normal).into((ImageView) helper.getView(R.id.image_view_score));
                            helper.setText(R.id.text_view_score_desc, "中评");
                        }
                        // isGuest 0 shows the unselected anonymous icon, and any other value shows
                        // it selected.
                        if (evaluteContentModel.getIsGuest() == 0){
                            Glide.with(mContext).load(R.drawable.selecte_un).into((ImageView) helper.getView(R.id.image_view_anonymous));
                        }else {
                            Glide.with(mContext).load(R.drawable.selecte).into((ImageView) helper.getView(R.id.image_view_anonymous));
                        }

                        // Once a main review exists, only the add-review button remains outside
                        // reply mode.
                        if (reviewType != 3) {
                            helper.setGone(R.id.text_view_review, false)
                                    .setGone(R.id.text_view_add_review, true)
                                    .setGone(R.id.text_view_reply_review, false);
                        }

                        break;
                    case 2:
                        helper.setText(R.id.text_view_content_add, evaluteContentModel.getReviewContent())
                                .setText(R.id.text_view_add_time, evaluteContentModel.getCreatetime())
                                .setGone(R.id.linear_layout_content_and_picture_add, true);

                        BGASortableNinePhotoLayout picturePhotoLayoutAdd = (BGASortableNinePhotoLayout) helper.getView(R.id.select_photo_layout_add);
                        if (!TextUtils.isEmpty(evaluteContentModel.getReviewImg())) {
                            picturePhotoLayoutAdd.setData(new ArrayList<String>(Arrays.asList(evaluteContentModel.getReviewImg().split(","))));
                        } else {
                            picturePhotoLayoutAdd.setData(null);
                        }

                        // A follow-up already exists, so outside reply mode no button is left.
                        if (reviewType != 3) {
                            helper.setGone(R.id.text_view_review, false)
                                    .setGone(R.id.text_view_add_review, false)
                                    .setGone(R.id.text_view_reply_review, false);
                        }

                        break;
                    case 3:
                        helper.setText(R.id.text_view_content_seller, evaluteContentModel.getReviewContent())
                                .setText(R.id.text_view_seller_time, evaluteContentModel.getCreatetime())
                                .setGone(R.id.linear_layout_content_and_picture_seller, true);

                        BGASortableNinePhotoLayout picturePhotoLayoutSeller = (BGASortableNinePhotoLayout) helper.getView(R.id.select_photo_layout_seller);
                        if (!TextUtils.isEmpty(evaluteContentModel.getReviewImg())) {
                            picturePhotoLayoutSeller.setData(new ArrayList<String>(Arrays.asList(evaluteContentModel.getReviewImg().split(","))));
                        } else {
                            picturePhotoLayoutSeller.setData(null);
                        }

                        // Unlike the other cases, this hides all buttons even in reply mode. An
                        // item with a seller reply therefore shows no button, unless a later main
                        // entry re-shows add-review.
                        helper.setGone(R.id.text_view_review, false)
                                .setGone(R.id.text_view_add_review, false)
                                .setGone(R.id.text_view_reply_review, false);

                        break;
                }
            }
        }

    }

}
