/*
 * Binds each product entry to a list or grid item view: picture, sized price, name, sales count,
 * shop name, sale-type tags, group-buy avatars, and click handlers that open the shop or product
 * detail screens. Sale types are found by substring tests on the selectTypeList string: "1"
 * instant buy, "2" presale, "3" group buy, "4" activity. Only the list layout sizes the picture
 * from the screen width and runs the activity countdown. Countdown timers are started during
 * binding and recorded in a SparseArray keyed by the hash code of the holder's countdown TextView,
 * so rebinding that view cancels its old timer first. clearCountdown cancels every recorded timer;
 * otherwise a timer runs until it finishes.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.content.Context;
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

public class GoodsItemBRVAHAdapter extends BaseQuickAdapter<GroupListModel.ContentBean, GoodsItemBRVAHAdapter.CountdownViewHolder> {

    //定义ViewHolder
    public class CountdownViewHolder extends BaseViewHolder{
        /**
         * Timer most recently started for this holder; when the start countdown finishes, its
         * onFinish replaces this with the end countdown.
         */
        public CountDownTimer countDownTimer;
        public CountdownViewHolder(View view) {
            super(view);
        }
    }
    //商品布局类型编号
    public static final int LIST_LAYOUT_MERGE_ID = R.layout.item_goods_list; // 列表
    public static final int GRID_LAYOUT_MERGE_ID = R.layout.item_goods_grid;  //宫格
    //倒计时计时器集合
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<CountDownTimer>();    //记录用

    /**
     * When true, the shop-name row is removed and the gap view is shown in its place.
     */
    private final boolean mNoShowShopInfo;    // 不显示商品店铺信息

    /**
     * The layout id is compared in convert against the two layout constants; any other id skips
     * the list-only sizing and countdown.
     */
    public GoodsItemBRVAHAdapter(int layoutResId, boolean noShowShopInfo) {
        super(layoutResId);
        mLayoutResId = layoutResId;
        mNoShowShopInfo = noShowShopInfo;
    }

    /**
     * With the list layout, the adapter's context must be an AppCompatActivity, because the screen
     * width is read through that cast.
     */
    @Override
    protected void convert(final CountdownViewHolder holder, final GroupListModel.ContentBean item) {
        // 视图处理
        if (mLayoutResId == LIST_LAYOUT_MERGE_ID) {
            // 设置商品图片和卡片高度
            int width = ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            // The picture is a square one third of the screen wide, and the card takes the same
            // height; for example, width 1080 gives 360 by 360.
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.image_view).getLayoutParams();
            layoutParams.height = width / 3;
            layoutParams.width = width / 3;
            holder.getView(R.id.card_view).getLayoutParams().height = layoutParams.height;
            // 售罄封面
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.getView(R.id.image_view_sell_out).getLayoutParams();
            // The sold-out cover is half the picture's size and centred by equal margins: 360
            // gives a 180 cover and a gap of (360 - 180) / 2 = 90 on every side.
            layoutParams1.width = layoutParams.width / 2;
            layoutParams1.height = layoutParams.height / 2;
            int gap = (layoutParams.width - layoutParams1.width) / 2;
            layoutParams1.setMargins(gap, gap, gap, gap);
            // 商品原价
            holder.setGone(R.id.text_view_original_price, item.getSelectTypeList().contains("4"));
            // 限购倒计时
            holder.setGone(R.id.linear_layout_countdown, item.getSelectTypeList().contains("4") && !TextUtils.isEmpty(item.getActivityStartTime()) && !TextUtils.isEmpty(item.getActivityEndTime()));
            // 限购量
            holder.setGone(R.id.text_view_limit_buy, item.getSelectTypeList().contains("4") && item.getActivityLimit() > 0);
            ((TextView) holder.getView(R.id.text_view_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) holder.getView(R.id.text_view_original_price)).getPaint().setAntiAlias(true);    // 抗锯齿

            // 有活动处理
            if (item.getSelectTypeList().contains("4")) {
                // 活动原价
                holder.setText(R.id.text_view_original_price, "\u00A5" + StringUtils.doubleToString(item.getMaxPrice(), 2));
                // 活动限购数量
                holder.setText(R.id.text_view_limit_buy, "限购" + item.getActivityLimit() + "份");
                // 活动倒计时
                try {
                    // Both activity times must match this pattern. A null or differently shaped
                    // value throws, and the catch below only prints it, so the countdown views
                    // keep whatever the holder showed before.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final Date activityStartDate = simpleDateFormat.parse(item.getActivityStartTime());
                    final Date activityEndDate = simpleDateFormat.parse(item.getActivityEndTime());

                    // Three cases are possible. If now is before the start, a green countdown to
                    // the start runs and then chains into a red countdown to the end. If now is
                    // after the end, a static gray "ended" state is shown. Otherwise, a red
                    // countdown to the end runs directly.
                    if (Calendar.getInstance().getTime().before(activityStartDate)) {
                        holder.setText(R.id.text_view_countdown_tip, "距活动开始还有");
                        holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_green_left);
                        holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_green_right_stroke);
                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.themecolor));
                        // Cancels any timer still recorded for this same TextView, so a recycled
                        // holder does not have two timers writing into one view.
                        if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                            mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }

                        // The duration is the milliseconds from now until the start, ticking once
                        // per second; CountDownTimer.start returns the timer itself, so the
                        // running timer is what gets stored.
                        holder.countDownTimer = new CountDownTimer(activityStartDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks that arrive after the adapter has no context skip the text
                                // update.
                                if (mContext == null) return;
                                holder.setText(R.id.text_view_countdown, TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                cancel();

                                // When the start is reached, the same views switch to the red
                                // "until end" style before the second timer begins.
                                holder.setText(R.id.text_view_countdown_tip, "距活动结束还有");
                                holder.setBackgroundRes(R.id.text_view_countdown_tip, R.drawable.layout_circle_4_red_left);
                                holder.setBackgroundRes(R.id.text_view_countdown, R.drawable.layout_circle_4_red_right_stroke);
                                holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.red));
                                if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                                    mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                                }

                                // The end countdown is measured from the moment the first timer
                                // finishes, not from bind time.
                                holder.countDownTimer = new CountDownTimer(activityEndDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (mContext == null) return;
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
                                // Records the second timer under the same key, replacing the
                                // finished first one, so clearCountdown and later rebinds cancel
                                // the timer that is actually running.
                                mDownTimerSparseArray.put(holder.getView(R.id.text_view_countdown).hashCode(), holder.countDownTimer);
                            }
                        }.start();

                        mDownTimerSparseArray.put(holder.getView(R.id.text_view_countdown).hashCode(), holder.countDownTimer);
                    } else if (Calendar.getInstance().getTime().after(activityEndDate)) {    // 活动结束
                        // Even in the static ended state, the old timer for this view is
                        // cancelled, so it cannot overwrite the gray text later.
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
                        // Only this branch sets the tip text colour, to white.
                        holder.setTextColor(R.id.text_view_countdown_tip, mContext.getResources().getColor(R.color.white));
                        holder.setTextColor(R.id.text_view_countdown, mContext.getResources().getColor(R.color.red));
                        if (mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()) != null) {
                            mDownTimerSparseArray.get(holder.getView(R.id.text_view_countdown).hashCode()).cancel();
                        }

                        // Remaining time runs from now to the activity end; a holder rebound
                        // mid-activity restarts from the current time, not from a saved value.
                        holder.countDownTimer = new CountDownTimer(activityEndDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (mContext == null) return;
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
        // 商品图片
        Glide.with(mContext).load(item.getGoodsImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into((ImageView) holder.getView(R.id.image_view));
        // 商品价格
        String priceStr = "\u00A5" + (StringUtils.doubleToString(item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() : item.getMinPrice(),
                2) + "起");

        // Scales the parts of the price string. If the formatted number is 12.50, the string is
        // "¥12.50起" (length 7): the sign (0 to 1) gets 0.8, the number (1 to 6) gets 1.2, and the
        // last character (6 to 7) gets 0.7.
        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan3 = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan2, 1, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan3, priceStr.length() - 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 商品名称
        Spanny goodsNameSpan = new Spanny();
        // An event label is drawn as a network image span on a single leading space before the
        // name.
        if (!TextUtils.isEmpty(item.getSpecialEventLabel())) {
            goodsNameSpan.append(" ", FengUtils.getNetworkImageSpan(mContext, (TextView) holder.getView(R.id.text_view_name), item.getSpecialEventLabel()));
        }
        // Items already clicked (the local flag) show their name in a lighter grey than unclicked
        // ones.
        goodsNameSpan.append(item.getGoodsName(), new ForegroundColorSpan(
                item.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) : mContext.getResources().getColor(R.color.black_v1)));

        // Set data
        holder.setText(R.id.text_view_price, spannableString)   //商品价格
                .setText(R.id.text_view_name, goodsNameSpan)    //商品名称
                .setText(R.id.text_view_people_num, "销量" + item.getSalesVolume())     //销量
                .setText(R.id.text_view_shop_name, item.getShopName());     //商家名字

        // 商品标签
        if (!TextUtils.isEmpty(item.getSelectTypeList())) {
            // In the list layout, the activity tag shows only when a start or end time is missing,
            // which is exactly when the countdown row is hidden, so only one of the two appears;
            // the grid layout always shows the tag for type "4".
            holder.setGone(R.id.image_view_sale_now, item.getSelectTypeList().contains("1"))    //即时购
                    .setGone(R.id.image_view_sale_pre, item.getSelectTypeList().contains("2"))  //预售
                    .setGone(R.id.image_view_sale_group, item.getSelectTypeList().contains("3"))    //拼团
                    .setGone(R.id.image_view_sale_activity, item.getSelectTypeList().contains("4") && (mLayoutResId == GRID_LAYOUT_MERGE_ID ||
                            (TextUtils.isEmpty(item.getActivityStartTime()) || TextUtils.isEmpty(item.getActivityEndTime()))));
        }
        // The group-buy views are hidden on every bind so a recycled holder does not keep avatars
        // from a previous item; the group-buy branch below shows them again.
        holder.setGone(R.id.image_view_visible, item.getIsHaveMonitoring() == 1)   // 有监控才显示
                .setGone(R.id.linear_layout_hot_sale, false)    // 默认隐藏
                .setGone(R.id.image_view_grouping_one, false)   // 默认没有拼团   直接消失
                .setGone(R.id.image_view_grouping_two, false)   // 默认没有拼团   直接消失
                .setGone(R.id.text_view_hot_sale, false);   // 默认没有拼团   直接消失
        // 拼团展示
        if (item.getSelectTypeList().contains("3") && !TextUtils.isEmpty(item.getGroupBuyImg())) {
            holder.setGone(R.id.linear_layout_hot_sale, true)   // 有拼团   直接显示
                    .setGone(R.id.text_view_hot_sale, true)   // 有拼团   直接显示
                    .setGone(R.id.image_view_grouping_one, true);      // 有拼团   直接显示
            // groupBuyImg is a comma-separated list of image addresses: the first goes to avatar
            // one, the second to avatar two if it exists, and any further entries are ignored.
            Glide.with(mContext).load(item.getGroupBuyImg().split(",")[0]).into((ImageView) holder.getView(R.id.image_view_grouping_one));
            if (item.getGroupBuyImg().split(",").length > 1) {
                holder.setGone(R.id.image_view_grouping_two, true);
                Glide.with(mContext).load(item.getGroupBuyImg().split(",")[1]).into((ImageView) holder.getView(R.id.image_view_grouping_two));
            }
        }
        // 宝贝信息
        holder.getView(R.id.text_view_shop_name).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;// 恢复shopName宽度
        // A stock sum of zero or below (including negatives) shows the sold-out cover.
        holder.setGone(R.id.linear_layout_shop_name, !mNoShowShopInfo)
                .setGone(R.id.view_gap, mNoShowShopInfo)    //显示或隐藏分割线
                .setGone(R.id.image_view_sell_out, item.getStockSum() <= 0)   // 库存不大于0  显示售罄图片
                .setGone(R.id.image_view_contain_wholesale, item.getIsContainsWholesale() == 1);

        // 跳转商家详情
        holder.getView(R.id.linear_layout_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDetailsMergeActivity.intentThere(mContext, item.getMerchantId());
            }
        });

        // Tapping the item opens the details with mode 0; each sale-type tag passes its own type
        // number (1 to 4). The price is passed as the raw double's string, such as "12.5", not the
        // two-decimal text shown in the list.
        holder.getView(R.id.linear_layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 0, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "", item.getGoodsName());
                mContext.startActivity(intent);
            }
        });
        // 跳转商品详情 即时购
        holder.getView(R.id.image_view_sale_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 1, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "", item.getGoodsName());
                mContext.startActivity(intent);
            }
        });
        // 预售
        holder.getView(R.id.image_view_sale_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 2, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "", item.getGoodsName());
                mContext.startActivity(intent);
            }
        });
        // 拼团
        holder.getView(R.id.image_view_sale_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 3, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "", item.getGoodsName());
                mContext.startActivity(intent);
            }
        });
        // 活动
        holder.getView(R.id.image_view_sale_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 4, item.getCommodityDetailsKeyID(),
                        item.getGoodsImg(), item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() + "" : item.getMinPrice() + "", item.getGoodsName());
                mContext.startActivity(intent);
            }
        });
    }

    // 清除倒计时
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            // Logs how many timers are recorded before cancelling them.
            LLog.d(TAG, "clearCountdown " + mDownTimerSparseArray.size());
            // Each timer is cancelled but left in the array, so a later rebind that cancels the
            // same key again does no harm.
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer countDownTimer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            }
        }
    }
}
