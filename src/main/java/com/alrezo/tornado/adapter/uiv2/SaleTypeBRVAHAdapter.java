/*
 * Renders one selectable sale-type chip with its label, a checked background and an optional
 * wholesale tag. When the type has a group list whose first entry has not yet ended, it also shows
 * a strip of overlapping member avatars. The group strip stays hidden whenever the list is empty,
 * the first entry has expired, or parsing fails.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SaleTypeBRVAHAdapter extends BaseQuickAdapter<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean, BaseViewHolder> {
    /**
     * Parses the group end time; the text must match this pattern exactly, or parse throws and the
     * strip stays hidden.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SaleTypeBRVAHAdapter(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> data) {
        super(R.layout.item_specification_pick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item) {
        // Types 2, 3 and 4 get their own labels, and any other value falls back to the default
        // label. The group strip starts hidden, so every early exit below leaves it hidden.
        helper.setGone(R.id.image_view, false)
                .setText(R.id.text_view,
                        item.getSaleType() == 2 ? "预售" : item.getSaleType() == 3 ? "团购" : item.getSaleType() == 4 ? "活动" : "现售").setBackgroundRes(R.id.linear_layout, item.isLocalChecked() ? R.drawable.shape_tiny_green_arc_circle_stroke : R.drawable.shape_tintgray_arc_circle).setChecked(R.id.text_view, item.isLocalChecked()).setText(R.id.text_view_wholesale, "含批发").setGone(R.id.text_view_wholesale, item.getIsContainsWholesale() == 1).setGone(R.id.relative_layout_group_list, false).addOnClickListener(R.id.relative_layout_group_list);

        try {
            if (item.getLocalGroupListBean() != null && item.getLocalGroupListBean().content.size() > 0) {
                // Only the first group entry's end time decides whether the whole strip is shown.
                final GroupListBean.Content content = item.getLocalGroupListBean().content.get(0);
                Date date2 = sDateFormat.parse(content.getEndDatetime());
                Calendar calendar = Calendar.getInstance();
                Date now = calendar.getTime();
                // If the current time is after that end time, the strip is hidden and binding
                // stops.
                if (now.after(date2)) {
                    helper.setGone(R.id.relative_layout_group_list, false);
                    return;
                } else {
                    helper.setGone(R.id.relative_layout_group_list, true);
                }
                List<GroupListBean.Content> simpleDatas = item.getLocalGroupListBean().content;
                RecyclerView recyclerViewGroup = ((RecyclerView) helper.getView(R.id.recycler_view_group));
                // The inner adapter sizes each avatar to 12dp and hides the item's text, leaving
                // only the image.
                recyclerViewGroup.setAdapter(new BaseQuickAdapter<GroupListBean.Content, BaseViewHolder>(R.layout.md_simplelist_item_image_view, simpleDatas) {
                    @Override
                    protected void convert(BaseViewHolder helper, GroupListBean.Content item) {
                        ImageView viewById = helper.getView(R.id.image_view);
                        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
                        layoutParams.height = ScreenUtils.dp2px((float) 12.0).intValue();
                        layoutParams.width = ScreenUtils.dp2px((float) 12.0).intValue();
                        Glide.with(mContext).load(item.userImage).into(viewById);
                        helper.setGone(R.id.text_view, false);
                    }
                });
                // Holders are recycled, so the decoration is added only once; a second copy would
                // double the overlap.
                if (recyclerViewGroup.getItemDecorationCount() == 0) {
                    recyclerViewGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int position = parent.getChildAdapterPosition(view);
                            float mergeSpace = 4;
                            int dis = ScreenUtils.dpToPx(mContext, mergeSpace);
                            // Every avatar after the first gets a negative left offset of 4dp,
                            // which makes the avatars overlap.
                            outRect.set(position > 0 ? -dis : 0, 0, 0, 0);
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Exceptions are only printed, so a bad date or a missing field leaves the row without
            // its group strip.
            e.printStackTrace();
        }
    }
}
