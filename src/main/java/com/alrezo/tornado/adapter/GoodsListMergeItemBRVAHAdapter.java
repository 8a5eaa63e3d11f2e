/*
 * Binds goods entries into either a grid or a list card, showing the image, a size-styled starting
 * price, the name with an optional network label image, sales, shop name and sale-type badges
 * chosen from codes in the item's select-type string. In the list layout, items whose codes
 * contain "4" also get a live countdown. One CountDownTimer runs to the activity start, then
 * chains a second one that runs to the end, and finally the row shows an ended state. Running
 * timers are kept in a SparseArray keyed by each row's countdown TextView hash, so rebinding a
 * recycled row cancels its old timer. clearCountdown cancels every stored timer.
 */
package com.alrezo.tornado.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GoodsListMergeItemBRVAHAdapter extends BaseQuickAdapter<GroupListModel.ContentBean, GoodsListMergeItemBRVAHAdapter.CountdownViewHolder> {

    /**
     * Row holder that also carries the timer currently driving its countdown text, so the timer
     * callbacks and the adapter refer to the same row.
     */
    public class CountdownViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;

        public CountdownViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Layout choices for the constructor; convert compares the stored layout id with these to
     * decide whether list-only sizing, countdowns and badge rules apply.
     */
    public static final int GRID_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_grid;
    public static final int LIST_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_list;

    /**
     * When true, the shop-name row is hidden and view_gap is shown in its place.
     */
    private final boolean mNoShowShopInfo;

    /**
     * Timers keyed by the hashCode of a row's countdown TextView: one entry per view, overwritten
     * whenever a new timer starts for that view and never removed, so clearCountdown can reach the
     * latest timer of every row.
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>();


    /**
     * Keeps the layout id in mLayoutResId because convert branches on it; callers are expected to
     * pass GRID_LAYOUT_MERGE_ID or LIST_LAYOUT_MERGE_ID.
     */
    public GoodsListMergeItemBRVAHAdapter(int layoutResId, boolean noShowShopInfo) {
        super(layoutResId);
        mLayoutResId = layoutResId;
        mNoShowShopInfo = noShowShopInfo;
    }

    /**
     * Called for each bind, including recycled holders, so every view whose visibility depends on
     * the item is set explicitly here rather than left from a previous item.
     */
    @Override
    protected void convert(final CountdownViewHolder holder, final GroupListModel.ContentBean item) {
        if (mLayoutResId == LIST_LAYOUT_MERGE_ID) {//如果布局是列表，设置显示的高宽
            // Square image sized to a third of the screen width in pixels, e.g. 1080 wide gives a
            // 360x360 image and a 360-high card.
            int width = ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.image_view).getLayoutParams();
            layoutParams.height = width / 3;
            layoutParams.width = width / 3;

            holder.getView(R.id.card_view).getLayoutParams().height = width / 3;

            RelativeLayout.LayoutParams mRelativeLayout = (RelativeLayout.LayoutParams) holder.getView(R.id.image_view_sell_out).getLayoutParams();
            mRelativeLayout.width = layoutParams.width / 2;
            mRelativeLayout.height = layoutParams.height / 2;

            // Centres the half-size sold-out overlay on the image: with a 360 image the overlay is
            // 180 and each margin is (360-180)/2 = 90.
            int margin = (layoutParams.width - mRelativeLayout.width) / 2;
            mRelativeLayout.setMargins(margin, margin, margin, margin);


            // In this adapter library setGone shows the view when the flag is true and removes it
            // when false; the struck-through original price appears only for code "4" items.
            holder.setGone(R.id.text_view_original_price, item.getSelectTypeList().contains("4"));
            // The countdown row needs both activity times; if either is empty the row stays
            // hidden, and the parse below throws and is caught.
            holder.setGone(R.id.linear_layout_countdown, item.getSelectTypeList().contains("4") && !TextUtils.isEmpty(item.getActivityStartTime()) && !TextUtils.isEmpty(item.getActivityEndTime()));
            holder.setGone(R.id.text_view_limit_buy, item.getSelectTypeList().contains("4") && item.getActivityLimit() > 0);
            ((TextView) holder.getView(R.id.text_view_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            ((TextView) holder.getView(R.id.text_view_original_price)).getPaint().setAntiAlias(true);//抗锯齿


            // Code "4" items show the max price as the struck original price and the per-order
            // limit text.
            if (item.getSelectTypeList().contains("4")) {
                holder.setText(R.id.text_view_original_price, "¥" + StringUtils.doubleToString(item.getMaxPrice(), 2))
                        .setText(R.id.text_view_limit_buy, "限购" + item.getActivityLimit() + "份");
                // Times must match "yyyy-MM-dd HH:mm:ss"; a null or badly formatted value throws,
                // the catch only prints it, and the countdown views keep whatever they showed
                // before.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final Date startTime = sdf.parse(item.getActivityStartTime());
                    final Date endTime = sdf.parse(item.getActivityEndTime());
                    Date nowTime = Calendar.getInstance().getTime();

                    // Three states by current time: before start counts down to start, after end
                    // shows the ended state, otherwise counts down to end.
                    if (nowTime.before(startTime)) {
                        holder.setText(R.id.text_view_countdown_tip, "距活动开始还有");
                        holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_green_left);
                        holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_green_right_stroke);
                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.themecolor));

                        // Stops the timer left by this row's previous bind so two timers never
                        // write the same TextView.
                        if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                            mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }

                        // Runs from now to the start time, ticking every second; each tick writes
                        // the remaining time formatted by TimeUtil.
                        holder.countDownTimer = new CountDownTimer(startTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // A tick can arrive after the adapter has lost its context, in
                                // which case the update is skipped.
                                if (mContext == null) {
                                    return;
                                }
                                holder.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // On reaching the start, switches the row to the red "ends in"
                                // style and chains a second timer that runs to the end time.
                                cancel();

                                holder.setText(R.id.text_view_countdown_tip, "距活动结束还有");
                                holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_red_left);
                                holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_red_right_stroke);
                                holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.red));

                                if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                                    mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                                }
                                // Replaces holder.countDownTimer with the end timer; the put below
                                // re-registers it under the same key so clearCountdown and later
                                // binds cancel it rather than the finished start timer.
                                holder.countDownTimer = new CountDownTimer(endTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (mContext == null) {
                                            return;
                                        }
                                        holder.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        cancel();

                                        holder.setText(R.id.text_view_countdown_tip, "活动已结束");
                                        holder.setText(R.id.text_view_countdown, "00:00:00");
                                        holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_gray_left);
                                        holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_gray_right_stroke);
                                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.gray));
                                    }
                                }.start();

                                mDownTimerSparseArray.put(holder.getView(R.id.text_view_countdown).hashCode(), holder.countDownTimer);
                            }
                        }.start();

                        // Registers the start timer for this row; the key is the view's hashCode,
                        // so a recycled row finds and cancels it on its next bind.
                        mDownTimerSparseArray.put(holder.getView(R.id.text_view_countdown).hashCode(), holder.countDownTimer);
                    } else if (Calendar.getInstance().getTime().after(endTime)) {
                        if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                            mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }
                        holder.setText(R.id.text_view_countdown_tip, "活动已结束");
                        holder.setText(R.id.text_view_countdown, "00:00:00");
                        holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_gray_left);
                        holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_gray_right_stroke);
                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.gray));
                    } else {
                        holder.setText(R.id.text_view_countdown_tip, "距活动结束还有");
                        holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_red_left);
                        holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_red_right_stroke);
                        holder.setTextColor(R.id.text_view_countdown_tip, mContext.getResources().getColor(R.color.white));
                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.red));

                        if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                            mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }

                        holder.countDownTimer = new CountDownTimer(endTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (mContext == null) {
                                    return;
                                }
                                holder.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                cancel();

                                holder.setText(R.id.text_view_countdown_tip, "活动已结束");
                                holder.setText(R.id.text_view_countdown, "00:00:00");
                                holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_gray_left);
                                holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_gray_right_stroke);
                                holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.gray));
                            }
                        }.start();

                        mDownTimerSparseArray.put(holder.getView(R.id.text_view_countdown).hashCode(), holder.countDownTimer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Image is centre-cropped with a cross-fade; the same drawable is used while loading and
        // on failure.
        Glide.with(mContext).load(item.getGoodsImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.nong)
                        .error(R.drawable.nong))
                .into((ImageView) holder.getView(R.id.image_view));

        // Starting price uses the activity minimum for code "4" items and the normal minimum
        // otherwise, and ends with the "起" suffix.
        String price = "¥" + StringUtils.doubleToString(item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() : item.getMinPrice(), 2) + "起";
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpannable0 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpannable1 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpannable2 = new RelativeSizeSpan(0.7f);
        // Three size spans: currency sign at 0.8x, digits at 1.2x, trailing suffix at 0.7x; e.g.
        // "¥12.50起" has length 7, so spans cover 0-1, 1-6 and 6-7.
        spannableString.setSpan(sizeSpannable0, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpannable1, 1, price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpannable2, price.length() - 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The name may be preceded by a space carrying an image span loaded from the label URL,
        // sized against the name TextView.
        Spanny spanny = new Spanny();
        if (!TextUtils.isEmpty(item.getSpecialEventLabel())) {
            spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, (TextView) holder.getView(R.id.text_view_name), item.getSpecialEventLabel()));
        }
        // Items marked as clicked locally draw their name in grey, others in black.
        spanny.append(item.getGoodsName(), new ForegroundColorSpan(
                item.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) : mContext.getResources().getColor(R.color.black_v1)
                )
        );

        holder.setText(R.id.text_view_price, spannableString)
                .setText(R.id.text_view_name, spanny)
                .setText(R.id.text_view_people_num, "销量" + item.getSalesVolume())
                //名字下面显示商户名
                .setText(R.id.text_view_shop_name, item.getShopName());
        // Guards the badge logic against an empty code string; the earlier contains calls still
        // expect the string to be non-null.
        if (!TextUtils.isEmpty(item.getSelectTypeList())) {
            holder.setGone(R.id.image_view_sale_now, item.getSelectTypeList().contains("1"))
                    .setGone(R.id.image_view_sale_pre, item.getSelectTypeList().contains("2"))
                    .setGone(R.id.image_view_sale_group, item.getSelectTypeList().contains("3"))
                    .setGone(R.id.image_view_sale_activity, item.getSelectTypeList().contains("4") && (mLayoutResId == GRID_LAYOUT_MERGE_ID ||
                            TextUtils.isEmpty(item.getActivityStartTime()) || TextUtils.isEmpty(item.getActivityEndTime())));
        }
        //监控视频
        holder.setGone(R.id.image_view_visible, item.getIsHaveMonitoring() == 1)
                .setGone(R.id.linear_layout_hot_sale, false)
                .setGone(R.id.image_view_grouping_one, false)
                .setGone(R.id.image_view_grouping_two, false)
                .setGone(R.id.text_view_hot_sale, false);

        // Group-buy images come as a comma-separated string: the first is always loaded, the
        // second only if present, and any further entries are ignored.
        if (item.getSelectTypeList().contains("3") && !TextUtils.isEmpty(item.getGroupBuyImg())) {
            holder.setGone(R.id.linear_layout_hot_sale, true)
                    .setGone(R.id.text_view_hot_sale, true)
                    .setGone(R.id.image_view_grouping_one, true);
            Glide.with(mContext).load(item.getGroupBuyImg().split(",")[0])
                    .into(((ImageView) holder.getView(R.id.image_view_grouping_one)));
            if (item.getGroupBuyImg().split(",").length > 1) {
                holder.setGone(R.id.image_view_grouping_two, true);
                Glide.with(mContext).load(item.getGroupBuyImg().split(",")[1])
                        .into(((ImageView) holder.getView(R.id.image_view_grouping_two)));
            }
        }
        // Resets the shop-name width to wrap its text on every bind.
        holder.getView(R.id.text_view_shop_name).getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        holder.setGone(R.id.linear_layout_shop_name, !mNoShowShopInfo)
                .setGone(R.id.view_gap, mNoShowShopInfo)
                .setGone(R.id.image_view_sell_out, item.getStockSum() <= 0)
                .setGone(R.id.image_view_contain_wholesale, item.getIsContainsWholesale() == 1);
        //点击
        holder.getView(R.id.linear_layout_shop_name).setOnClickListener(view -> {
            ShopDetailsMergeActivity.intentThere(mContext, item.getMerchantId());
        });

        // The whole card opens the details screen with mode 0, while each sale badge below passes
        // its own code 1 to 4; all pass the same price choice as the price text.
        holder.getView(R.id.linear_layout_item).setOnClickListener(view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(mContext,
                    0,
                    item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "",
                    item.getGoodsName()
            );
            mContext.startActivity(intent);
        });
        holder.getView(R.id.image_view_sale_now).setOnClickListener(view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(mContext,
                    1,
                    item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "",
                    item.getGoodsName()
            );
            mContext.startActivity(intent);
        });
        holder.getView(R.id.image_view_sale_pre).setOnClickListener(view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(mContext,
                    2,
                    item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "",
                    item.getGoodsName()
            );
            mContext.startActivity(intent);
        });
        holder.getView(R.id.image_view_sale_group).setOnClickListener(view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(
                    mContext,
                    3,
                    item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "",
                    item.getGoodsName()
            );
            mContext.startActivity(intent);
        });
        holder.getView(R.id.image_view_sale_activity).setOnClickListener(view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(
                    mContext,
                    4,
                    item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "",
                    item.getGoodsName()
            );
            mContext.startActivity(intent);
        });

    }

    /**
     * Cancels every timer still registered, across all rows; entries stay in the array, and
     * cancelling an already finished timer is harmless.
     */
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            LLog.d(TAG, "clearCountdown " + mDownTimerSparseArray.size());

            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer timer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

}
