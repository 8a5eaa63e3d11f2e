/*
 * Shows footprint goods in sections, with each date header followed by item rows whose
 * getCreatetimeStr equals the header text. Header rows show the date and a check image, and item
 * rows show the image, name, price and validity badges. In edit mode, tapping a header copies its
 * new checked state to the matching items before the next header. Tapping an item toggles it and
 * recomputes its header's state, and Callbacks is told after either change. Outside edit mode,
 * tapping a valid item opens its detail screen, and tapping an invalid one shows a toast.
 */
package com.alrezo.tornado.adapter.MyFootprintAdapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

public class FootprintGoodsAdapter extends BaseSectionQuickAdapter<FootprintModel, BaseViewHolder> {

    /**
     * Read both when rows are bound and when they are clicked, so setEdit must rebind rows for a
     * change to take effect.
     */
    private boolean edit;
    private Callbacks mCallbacks;

    public FootprintGoodsAdapter() {
        // item_footprint is used for item rows and item_footprint_time for header rows; the list
        // starts as null until data is set.
        super(R.layout.item_footprint, R.layout.item_footprint_time, null);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final FootprintModel item) {
        helper.setText(R.id.text_view_name, item.header)
                .setGone(R.id.image_view_check_time, edit);
        // Header state lives in FootprintModel.localChecked, whereas item rows keep theirs on the
        // wrapped bean.
        Glide.with(mContext).load((item.isLocalChecked() ? R.drawable.selecte : R.drawable.selecte_un)).into((ImageView)helper.getView(R.id.image_view_check_time));
        helper.getView(R.id.relative_layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit) {
                    // Toggles the header; after this line, item.isLocalChecked() returns the new
                    // state that gets copied to the items below.
                    getData().get(helper.getAdapterPosition()).setLocalChecked(!item.isLocalChecked());
                    // Starts at 1 to count the header row itself in the refresh range.
                    int itemCount = 1;
                    // Walks forward until the next header. For example, with a header at 3, items
                    // at 4 and 5 and a header at 6, itemCount becomes 3 and rows 3 to 5 are
                    // refreshed.
                    for (int i = helper.getAdapterPosition() + 1; i < getData().size(); i++) {
                        if (!getData().get(i).isHeader) {
                            // Only items whose time string equals the header text get the new
                            // state, but every item row up to the next header is still counted for
                            // the refresh.
                            if (getData().get(i).t.getCreatetimeStr().equals(item.header)) {
                                getData().get(i).t.setLocalChecked(item.isLocalChecked());
                            }
                            itemCount++;
                        } else {
                            break;
                        }
                    }
                    // Redraws the header and the rows that follow it in one range update.
                    notifyItemRangeChanged(helper.getAdapterPosition(), itemCount);
                    if (mCallbacks != null) {
                        mCallbacks.onDataCheckChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FootprintModel item) {
        Glide.with(mContext).load(item.t.getModuleImg()).into((ImageView)helper.getView(R.id.image_view));
        Glide.with(mContext).load((item.t.isLocalChecked() ? R.drawable.selecte : R.drawable.selecte_un)).into((ImageView)helper.getView(R.id.image_view_check));
        helper.setText(R.id.text_view_name, item.t.getModuleName())
                .setText(R.id.text_view_price, "¥" + StringUtils.doubleToString(item.t.getGoodsPrice(), 2))
                .setGone(R.id.image_view_contain_wholesale, item.t.getFootprintValid() == 0&&item.t.getIsContainsWholesale()==1)
                .setGone(R.id.image_view_invalid, item.t.getFootprintValid() == 1)
                .setGone(R.id.image_view_check, edit)
        ;
        helper.getView(R.id.relative_layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit) {
                    // Item selection is stored on the bean t, not on the FootprintModel wrapper.
                    getData().get(helper.getAdapterPosition()).t.setLocalChecked(!item.t.isLocalChecked());
                    notifyItemChanged(helper.getAdapterPosition());
                    // If the item is now checked, its header becomes checked only if every item
                    // with the same time string is checked.
                    if (item.t.isLocalChecked()) {
                        int headerIndex = -1;
                        boolean headerChecked = true;
                        // Scans the whole list, finding the header along the way and stopping at
                        // the first unchecked sibling. For example, with a header at 0 and items
                        // at 1 and 2, checking 1 while 2 is unchecked finds the header at 0,
                        // breaks at 2, and leaves the header unchecked.
                        for (int i = 0; i < getData().size(); i++) {
                            if (!getData().get(i).isHeader) {
                                if (getData().get(i).t.getCreatetimeStr().equals(item.t.getCreatetimeStr())) {
                                    if (!getData().get(i).t.isLocalChecked()) {
                                        headerChecked = false;
                                        break;
                                    }
                                }
                            } else if (getData().get(i).isHeader && getData().get(i).header.equals(item.t.getCreatetimeStr())) {
                                headerIndex = i;
                            }
                        }
                        // The header is updated only if it was reached before the scan stopped.
                        if (headerIndex > -1) {
                            getData().get(headerIndex).setLocalChecked(headerChecked);
                            notifyItemChanged(headerIndex);
                        }
                    } else {
                        // Unchecking any item always unchecks its header; only the first header
                        // with a matching text is changed.
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).isHeader && getData().get(i).header.equals(item.t.getCreatetimeStr())) {
                                getData().get(i).setLocalChecked(false);
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onDataCheckChanged();
                    }
                } else {
                    // A footprintValid of 0 means the item can be opened; the price is passed to
                    // the detail screen as a string.
                    if(item.t.getFootprintValid() == 0){
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,item.t.getModuleID(),item.t.getModuleImg(),item.t.getGoodsPrice()+"",item.t.getModuleName()));
                    }else{
                        ToastUtil.showToast("足迹已失效");
                    }
                }
            }
        });
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Calls setNewData with the current list, so every row rebinds and picks up the new edit flag.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        setNewData(getData());
    }

    public void setCallbacks(Callbacks mCallbacks) {
        this.mCallbacks = mCallbacks;
    }

    /**
     * Fired after each check toggle made in edit mode, for headers and items alike.
     */
    public interface Callbacks {
        void onDataCheckChanged();
    }
}
