/*
 * Binds each goods item of a seller's merged commodity list into one row, choosing which badges,
 * counters and action buttons appear from the item's data and from the fixed state passed at
 * construction. The activity end time is parsed with the shared formatter to decide the expiry
 * text, and the item's sale-type codes switch the type icons on or off. mState alone decides which
 * action buttons show. Cancel, off-sale, offer, offline and online taps go through the base
 * adapter's child-click listener, while edit and row taps start activities directly.
 */
package com.alrezo.tornado.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommodityManagerMergeAdapter extends BaseQuickAdapter<GroupGoodsListModel.ContentBean.GoodsListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; convert tests the states 0, 1, 2, 3 and 5, and any other value
     * leaves the edit button as the only visible action.
     */
    private int mState;
    /**
     * Parses end times of the form year-month-day hour:minute:second; one instance serves every
     * row.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public CommodityManagerMergeAdapter(int state) {
        super(R.layout.adapter_commodity_manager_merge);
        this.mState = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupGoodsListModel.ContentBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getGoodsImg())
                .into((ImageView) helper.getView(R.id.iview_logo));

        // A null or unparseable end time is caught and logged and leaves date null, which hides
        // the activity-expired block.
        Date date = null;
        try {
            date = mSimpleDateFormat.parse(item.getActivityEndTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setGone shows a view when its flag is true and hides it otherwise. Once the current time
        // is past the parsed end date, the end text reads the fixed expired label; otherwise it
        // shows the raw end time. Counts appear as X plus the number only when above zero, so 3
        // gives X3. Edit shows in every state but 0, cancel only in 0, off-sale only in 1, offer
        // only in 5, offline in 1 or 5, online only in 3, and the failure reason only in 2.
        helper
                .setText(R.id.txt_shop_name, item.getGoodsName())
                .setText(R.id.txt_price, "¥" + item.getMinPrice() + "-" + item.getMaxPrice() + "")
                .setText(R.id.sale_volume, "" + item.getSalesVolume())
                .setText(R.id.collete, item.getCollectSum() + "")
                .setText(R.id.stoken, "" + item.getStockSum())
                .setGone(R.id.linear_layout_activity_expired, date != null)
                .setGone(R.id.linear_layout_pre_sale_expired, item.getPreSaleLastDateExpiredCount() > 0)
                .setGone(R.id.linear_layout_sale_out, item.getInventorySoldOutCount() > 0)
                .setText(R.id.text_view_activity_expired_count, date == null ? item.getActivityEndTime() : Calendar.getInstance().getTime().after(date) ? "已过期" : item.getActivityEndTime())
                .setText(R.id.text_view_pre_sale_expired_count, item.getPreSaleLastDateExpiredCount() > 0 ? "X" + item.getPreSaleLastDateExpiredCount() : "")
                .setText(R.id.text_view_sale_out_count, item.getInventorySoldOutCount() > 0 ? "X" + item.getInventorySoldOutCount() : "")
                .setText(R.id.txt_apply_time, "提交日期：" + item.getLastUpdateTime())
                .setText(R.id.text_view_warn, "审核失败原因：" + item.getFailMsg())
                .setGone(R.id.text_view_warn, mState == 2)
                .setGone(R.id.image_view_on_sale, item.getSelectTypeList().contains("1"))
                .setGone(R.id.image_view_pre_sale, item.getSelectTypeList().contains("2"))
                .setGone(R.id.image_view_group_sale, item.getSelectTypeList().contains("3"))
                .setGone(R.id.image_view_activity_sale, item.getSelectTypeList().contains("4"))
                .setGone(R.id.image_view_contain_wholesale, item.getIsContainsWholesale() == 1)
                .setGone(R.id.text_view_change, mState != 0)
                .setGone(R.id.text_view_off_sale, mState == 1)
                .setGone(R.id.text_view_offer, mState == 5)
                .setGone(R.id.text_view_cancel, mState == 0)
                .setGone(R.id.text_view_offline, mState == 1 || mState == 5)
                .setGone(R.id.text_view_online, mState == 3)
                .addOnClickListener(R.id.text_view_cancel)
                .addOnClickListener(R.id.text_view_off_sale)
                .addOnClickListener(R.id.text_view_offer)
                .addOnClickListener(R.id.text_view_offline)
                .addOnClickListener(R.id.text_view_online)
                .setOnClickListener(R.id.text_view_change, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the edit screen for this item's commodity details key.
                        mContext.startActivity(ReleaseCommodityActivityNew.newIntent(mContext, item.getCommodityDetailsKeyID()));
                    }
                })
                .setOnClickListener(R.id.linear_layout_commodity_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getCommodityDetailsKeyID(), "", "", ""));
                        // The detail screen opens in every state; outside state 1 a preview toast
                        // is shown as well.
                        if (mState != 1) {
                            ToastUtil.showToast("预览状态");
                        }
                    }
                });
    }
}
