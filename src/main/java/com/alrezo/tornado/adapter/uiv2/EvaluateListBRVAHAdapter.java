/*
 * Binds one product review per row: the avatar, name, trimmed timestamp, text, an average star
 * rating and a horizontal strip of review photos. When showReply is set, it also binds a nested
 * list of follow-ups, either merchant replies or the buyer's later comments, each with its own
 * photo strip. Report taps and photo previews go back to the host through Callbacks, which also
 * supplies the Activity that previews open from. Each bind builds fresh inner adapters and
 * replaces the strip's spacing decoration, because holders are recycled and convert runs again for
 * each row they show.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.basic.PictureSelector;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateListBRVAHAdapter extends BaseQuickAdapter<ReviewListContentReviewModel, BaseViewHolder> {

    /**
     * Implemented by the host screen; onGetActivity is called only when a thumbnail is tapped, so
     * it must return a live Activity at that moment.
     */
    public interface Callbacks {
        void onReport(ReviewListContentReviewModel model);

        void onReportReply(EvaluteContentModel model);

        Activity onGetActivity();
    }

    /**
     * Read inside convert on every bind, so changing either flag only shows on rows that are bound
     * again afterwards.
     */
    private boolean showReply;
    private Callbacks mCallbacks;
    private boolean mThinMode;

    public EvaluateListBRVAHAdapter(List<ReviewListContentReviewModel> datas, boolean showReply, Callbacks callbacks) {
        super(R.layout.item_evaluate, datas);
        this.showReply = showReply;
        mCallbacks = callbacks;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewListContentReviewModel item) {
        // Falls back to the drawable nong when the avatar fails to load. An anonymous review loads
        // no avatar (a null model), so it shows nong instead of the reviewer's image.
        Glide.with(mContext).load(item.getIsGuest() == 1 ? null : item.getUserImage()).apply(new RequestOptions().error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view));

        // A guest flag of 1 replaces the name with a fixed label. The time text is cut at its last
        // colon, so a value ending in 12:30:45 shows ending in 12:30; createtime must contain a
        // colon, otherwise substring(0, -1) throws.
        helper.setText(R.id.text_view_name, item.getIsGuest() == 1 ? "匿名买家" : item.getUserName())
                .setText(R.id.text_view_time, item.getCreatetime().substring(0, item.getCreatetime().lastIndexOf(":")))
                .setText(R.id.text_view_evaluate, item.getReviewContent());

        helper.setOnClickListener(R.id.text_view_report, view -> mCallbacks.onReport(item));
        // Thin mode clamps the review text to four lines and ends it with an ellipsis; the clamp
        // is only set while the flag is on.
        if (mThinMode) {
            TextView textView =
                    (TextView) helper.getView(R.id.text_view_evaluate);
            textView.setMaxLines(4);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        ((ScaleRatingBar) helper.getView(R.id.scale_rating_bar)).setRating(
                (item.getFaHuoSuDu() + item.getFuWuTaiDu() + item.getMiaoShuXiangFu()) / 3F);
        // Review images arrive as one comma-separated URL string; null or empty gives an empty
        // list, so the strip shows no thumbnails.
        ArrayList<String> strings = TextUtils.isEmpty(item.getReviewImg()) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(item.getReviewImg().split(",")));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // The outer strings list is captured so that a tap previews every image of this review,
        // not just the tapped one.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_single, strings) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                helper.setOnClickListener(R.id.image_view_goods_icon, view -> {
                    // Preview opens at the tapped thumbnail's adapter position within the full
                    // list converted to media entries.
                    PictureSelector.create(mCallbacks.onGetActivity()).openPreview()
                            .isHidePreviewDownload(false)
                            .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                            .setImageEngine(CoilEngine.INSTANCE)
                            .startActivityPreview(helper.getAdapterPosition(), false, SelectorHelper.convert2LocalMedias(strings));
                });

            }
        });

        // The RecyclerView is reused across binds, so the previous decoration must be removed
        // first; otherwise offsets would stack up on every rebind. Only index 0 is removed, so the
        // strip is expected to hold at most one decoration.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first thumbnail gets a 16dp left inset; every thumbnail gets an 8dp
                // right gap and no vertical offset.
                outRect.set(parent.getChildAdapterPosition(view) == 0 ? ScreenUtils.dpToPx(mContext, 16F) : 0, 0, ScreenUtils.dpToPx(mContext, 8F), 0);
            }
        });

        // The reply list stays visible only when showReply is true, and its adapter is attached
        // only in that case.
        helper.setGone(R.id.recycler_view_reply, showReply);

        if (showReply) {
            ((RecyclerView) helper.getView(R.id.recycler_view_reply)).setAdapter(new BaseQuickAdapter<EvaluteContentModel, BaseViewHolder>(R.layout.item_evaluate_reply, item.getShoppingReviewList() == null ? new ArrayList<>() : item.getShoppingReviewList()) {

                @Override
                protected void convert(BaseViewHolder helper, EvaluteContentModel subItem) {
                    // Stays -1 if either timestamp fails to parse, which selects the generic
                    // follow-up label below.
                    int daysLate = -1;
                    try {
                        daysLate = DateUtils.differentDays(DateUtils.stringToDate(item.getCreatetime()), DateUtils.stringToDate(subItem.getCreatetime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Review type 3 shows the merchant block and type 2 shows the buyer follow-up
                    // block; any other type hides both. The merchant line prints the shop name and
                    // a colon in red, then the content in black. The label reads "用户3天后追评" for a
                    // three-day gap, "用户当天追评" for a gap of zero, and "用户追评" when the gap is
                    // negative.
                    helper.setGone(R.id.relative_layout_merchant_reply, subItem.getReviewType() == 3)
                            .setGone(R.id.linear_layout_user_reply, subItem.getReviewType() == 2)
                            .setText(R.id.text_view_merchant_reply, new Spanny(subItem.getShopName() + "：", new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_v1)))
                                    .append(subItem.getReviewContent(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_v1))))
                            .setText(R.id.text_view_user_reply_time, daysLate >= 0 ? "用户" + (daysLate == 0 ? "当天" : daysLate + "天后") + "追评" : "用户追评")
                            .setText(R.id.text_view_user_reply, subItem.getReviewContent());
                    // Both report buttons pass the same reply model, so the host tells them apart
                    // only by the model's own review type.
                    helper.setOnClickListener(R.id.text_view_report_merchant, view -> mCallbacks.onReportReply(subItem))
                            .setOnClickListener(R.id.text_view_report_user, view -> mCallbacks.onReportReply(subItem));

                    // Same comma-split photo rule as the parent review, applied to this reply's
                    // own image string.
                    ArrayList<String> strings = TextUtils.isEmpty(subItem.getReviewImg()) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(subItem.getReviewImg().split(",")));
                    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view_image_reply);
                    recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_single, strings) {

                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
                            helper.setOnClickListener(R.id.image_view_goods_icon, view -> {
                                PictureSelector.create(mCallbacks.onGetActivity()).openPreview()
                                        .isHidePreviewDownload(false)
                                        .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                                        .setImageEngine(CoilEngine.INSTANCE)
                                        .startActivityPreview(helper.getAdapterPosition(), false, SelectorHelper.convert2LocalMedias(strings));
                            });
                        }
                    });
                    // Same decoration reset as the parent strip, needed because reply holders are
                    // recycled too.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.set(parent.getChildAdapterPosition(view) == 0 ? ScreenUtils.dpToPx(mContext, 16F) : 0, 0, ScreenUtils.dpToPx(mContext, 8F), 0);
                        }
                    });

                }
            });
        }
    }

    public boolean isShowReply() {
        return showReply;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    public boolean isThinMode() {
        return mThinMode;
    }

    public void setThinMode(boolean thinMode) {
        mThinMode = thinMode;
    }
}
