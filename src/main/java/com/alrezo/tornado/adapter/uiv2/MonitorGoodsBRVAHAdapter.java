/*
 * Binds one goods row: a cover image through Glide, a styled price, a name with an optional label
 * image, a one-based index and a set of sale-type badges. Both the price and the badges come from
 * the codes in the item's select-type list. The library routes clicks on the row and on the cart
 * button to its child-click listener.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;

import java.util.List;

public class MonitorGoodsBRVAHAdapter extends BaseQuickAdapter<GroupListModel.ContentBean, BaseViewHolder> {
    private int[] mScreenSize;

    public MonitorGoodsBRVAHAdapter(List<GroupListModel.ContentBean> data) {
        super(R.layout.item_commendity_monitor_old, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Captured on each new holder from the parent's context; convert does not read it.
        mScreenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupListModel.ContentBean item) {
        Glide.with(mContext).load(item.getGoodsImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().centerCrop().error(R.drawable.nong).placeholder(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view));
        // Uses the activity minimum price when the select-type list holds "4", and the plain
        // minimum price otherwise, formatted to two decimals.
        String temp = StringUtils.doubleToString(item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() : item.getMinPrice(), 2);
        // Splits the price at its last dot: 12.5 becomes "12.50", drawn as a small currency sign,
        // "12" at full size, ".50" at 0.7 size, then the suffix. temp must contain a dot, or
        // lastIndexOf returns -1 and substring(0, -1) throws.
        Spanny sp1 = new Spanny("¥", new RelativeSizeSpan(0.6f)).append(temp.substring(0, temp.lastIndexOf(".")), new RelativeSizeSpan(1.0f)).append(temp.substring(temp.lastIndexOf(".")), new RelativeSizeSpan(0.7f)).append("起", new RelativeSizeSpan(0.7f));
        Spanny sp2 = new Spanny();
        if (!TextUtils.isEmpty(item.getSpecialEventLabel())) {
            // The space is only a carrier for the label image span, placed ahead of the name.
            sp2.append(" ", FengUtils.getNetworkImageSpan(mContext, (TextView) helper.getView(R.id.text_view_name), item.getSpecialEventLabel()));
        }
        // Names already clicked are greyed so visited rows stand out.
        sp2.append(item.getGoodsName(), new ForegroundColorSpan(
                item.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) :
                mContext.getResources().getColor(R.color.black_v1)));

        // Index is position modulo the data size plus one, so position 3 of 10 shows "4". Each
        // badge is visible when its code (1 to 4) is in the select-type list, and gone otherwise.
        helper.setText(R.id.text_view_name, sp2).setText(R.id.text_view_price, sp1).setText(R.id.text_view_index, "" + ((helper.getAdapterPosition()) % getData().size() + 1)).setText(R.id.text_view_add_to_cart, item.getSelectTypeList().contains("1") ? "加入购物车" : "立即购买").setGone(R.id.text_view_sale_now, item.getSelectTypeList().contains("1")).setGone(R.id.text_view_sale_pre, item.getSelectTypeList().contains("2")).setGone(R.id.text_view_sale_group, item.getSelectTypeList().contains("3")).setGone(R.id.text_view_sale_activity, item.getSelectTypeList().contains("4")).setGone(R.id.text_view_contain_wholesale, item.getIsContainsWholesale() == 1).addOnClickListener(R.id.constraint_layout).addOnClickListener(R.id.text_view_add_to_cart);
    }
}
