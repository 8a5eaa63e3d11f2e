/*
 * Drives a three-level checkable list of areas, provinces and cities, shown as one flat expandable
 * list. Each row binds a tri-state IndeterminateCheckBox to its bean's localChecked flag. True and
 * false are definite states, and null means partly selected. A city change rolls up to its
 * province and then to that province's area. A province change is pushed down to its editable
 * cities and rolled up to its area. An area change is pushed down to its editable provinces and
 * their cities. Every list refresh that follows a check change is posted to the RecyclerView
 * rather than run inline.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAreaListModel;

import java.util.Iterator;
import java.util.List;

/**
 * Rows are MultiItemEntity beans whose getItemType picks the layout. Expanded children sit in
 * getData() right after their parent, and the range refreshes below depend on that order.
 */
public class PickCityItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "PickCityItemAdapter";


    /**
     * View-type codes for the three levels. The beans' getItemType values must match these,
     * because convert casts each item according to its view type.
     */
    public static final int TYPE_LEVEL_BIG_AREA_0 = 0;
    public static final int TYPE_LEVEL_PROVINCE_1 = 1;
    public static final int TYPE_LEVEL_CITY_2 = 2;

    // End (exclusive) of the item range refreshed after a parent's check state changes
    private int lastPosition;

    /**
     * Each level is bound to its own row layout. All three layouts must contain check_box_name and
     * text_view_count, because convert looks both up before it branches on the type.
     */
    public PickCityItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_BIG_AREA_0, R.layout.item_pick_area_big);
        addItemType(TYPE_LEVEL_PROVINCE_1, R.layout.item_pick_area_province);
        addItemType(TYPE_LEVEL_CITY_2, R.layout.item_pick_area_city);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        final IndeterminateCheckBox checkBox = helper.getView(R.id.check_box_name);
        // The listener is cleared before setState, so restoring a recycled row's state does not
        // trigger the listener left from the row's previous item. Otherwise that listener could
        // write the state into the wrong bean or start a cascade.
        checkBox.setOnStateChangedListener(null);
        // Hides the selected-cities count on every row by default. Only the province branch shows
        // it again, so a recycled view never keeps a stale count.
        helper.setGone(R.id.text_view_count, false);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_CITY_2:
                // City rows hold their own tri-state flag plus their province code, and are
                // disabled for editing when noEdit is set.
                final GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean contentModel = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) item;
                helper.setText(R.id.check_box_name, contentModel.getName());
                checkBox.setState(contentModel.isLocalChecked());
                checkBox.setEnabled(!contentModel.isNoEdit());
                checkBox.setOnStateChangedListener(new IndeterminateCheckBox.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(IndeterminateCheckBox indeterminateCheckBox, Boolean state) {
                        // The new state is stored before the roll-up so the province recomputation
                        // below sees it among its sub-items.
                        contentModel.setLocalChecked(state);

                        /**
                         * 根据子项的选中状态，更新父项的选中状态
                         */
                        for (int i = 0; i < getData().size(); i++) {
                            // Provinces are found by scanning the flat list, so only a province
                            // row currently present in getData() is updated.
                            MultiItemEntity parentEntity = getData().get(i);
                            if (parentEntity.getItemType() == TYPE_LEVEL_PROVINCE_1) {
                                GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean parentModel = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean) parentEntity;
                                // Matches by code rather than by position. The first province
                                // whose code equals the city's province code is used, and the scan
                                // stops at the break further down.
                                if (parentModel.getCode().equals(contentModel.getProvincecode())) {
                                    // Starts as null, so leaving the labelled block early keeps
                                    // the province in the partial state.
                                    Boolean localChecked = null;
                                    sub:
                                    {
                                        // Any city still partial makes the province partial. The
                                        // early break also guards the two loops below, which unbox
                                        // each flag and would throw on null.
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean tempSubItem : parentModel.getSubItems()) {
                                            if (tempSubItem.isLocalChecked() == null) {
                                                break sub;
                                            }
                                        }

                                        // Example: cities true, true, true give allChecked and so
                                        // TRUE. Cities false, false give allUnchecked and so
                                        // FALSE. Cities true, false, true leave both flags false,
                                        // so the province stays null. noEdit cities count here
                                        // too, unlike in getSelectCount.
                                        boolean allChecked = true;
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean tempSubItem : parentModel.getSubItems()) {
                                            if (!tempSubItem.isLocalChecked()) {
                                                allChecked = false;
                                                break;
                                            }
                                        }

                                        boolean allUnchecked = true;
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean tempSubItem : parentModel.getSubItems()) {
                                            if (tempSubItem.isLocalChecked()) {
                                                allUnchecked = false;
                                                break;
                                            }
                                        }

                                        // With an empty city list both flags stay true and
                                        // allChecked is tested first, so the province becomes
                                        // TRUE.
                                        if (allChecked) {
                                            localChecked = Boolean.TRUE;
                                        } else if (allUnchecked) {
                                            localChecked = Boolean.FALSE;
                                        }
                                    }
                                    parentModel.setLocalChecked(localChecked);
                                    // Copied to a final local because the posted Runnable may only
                                    // capture effectively final variables.
                                    final int finalI = i;
                                    // Posted so the notification runs later on the main thread,
                                    // after the current state-change callback has returned.
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(finalI);
                                        }
                                    });

                                    /**
                                     * 根据父项的选中状态，更新大区的选中状态
                                     */
                                    for (int j = 0; j < getData().size(); j++) {
                                        MultiItemEntity areaEntity = getData().get(j);
                                        if (areaEntity.getItemType() == TYPE_LEVEL_BIG_AREA_0) {
                                            GetAreaListModel.ContentBeanX.ContentBean areaModel = (GetAreaListModel.ContentBeanX.ContentBean) areaEntity;
                                            // Areas are matched by name against the province's
                                            // region string, not by code.
                                            if (areaModel.getName().equals(parentModel.getRegion())) {
                                                // The area gets the same three-way rule over its
                                                // provinces, using the province state just set
                                                // above. A province that became null therefore makes
                                                // the area null too.
                                                Boolean localChecked2 = null;
                                                sub: {
                                                    //有一个子项的选中状态为null(半选状态)
                                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : areaModel.getSubItems()) {
                                                        if (tempSubItem.isLocalChecked() == null) {
                                                            break sub;
                                                        }
                                                    }

                                                    boolean allChecked2 = true;
                                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : areaModel.getSubItems()) {
                                                        if (!tempSubItem.isLocalChecked()) {
                                                            allChecked2 = false;
                                                            break;
                                                        }
                                                    }

                                                    boolean allUnchecked2 = true;
                                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : areaModel.getSubItems()) {
                                                        if (tempSubItem.isLocalChecked()) {
                                                            allUnchecked2 = false;
                                                            break;
                                                        }
                                                    }

                                                    if (allChecked2) {
                                                        localChecked2 = Boolean.TRUE;
                                                    } else if (allUnchecked2) {
                                                        localChecked2 = Boolean.FALSE;
                                                    }

                                                }

                                                areaModel.setLocalChecked(localChecked2);
                                                final int finalJ = j;
                                                getRecyclerView().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        notifyItemChanged(finalJ);
                                                    }
                                                });

                                                // Only the first area with a matching name is
                                                // recomputed.
                                                break;
                                            }
                                        }
                                    }
                                    // Stops after the first matching province, so any later
                                    // province with the same code is left untouched.
                                    break;
                                }
                            }
                        }
                    }
                });

                break;
            // Province rows have an expand toggle, a count of selected editable cities, and a
            // checkbox that pushes its state down to cities and rolls it up to the area.
            case TYPE_LEVEL_PROVINCE_1:
                final GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean contentModel2 = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean) item;
                helper.setText(R.id.check_box_name, contentModel2.getName());

                // The indicator icon and label are reset on every bind, since a recycled row may
                // have shown the other state.
                if (contentModel2.isExpanded()) {
                    AppCompatImageView iv = helper.getView(R.id.image_view_expand_indicator);
                    iv.setImageResource(R.drawable.ic_expansion_down);
                    helper.setText(R.id.text_view_expand, "收起");
                } else {
                    AppCompatImageView iv = helper.getView(R.id.image_view_expand_indicator);
                    iv.setImageResource(R.drawable.ic_expansion_right);
                    helper.setText(R.id.text_view_expand, "展开");
                }
                // The progress bar is hidden on every province bind.
                helper.setGone(R.id.process_bar, false);
                helper.getView(R.id.linear_layout_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contentModel2.isExpanded()) {
                            // The position is read at click time through getAdapterPosition,
                            // because earlier expands or collapses may have shifted the row since
                            // it was bound.
                            collapse(helper.getAdapterPosition());
                        } else {
                            // A province with no cities is not expanded, so its toggle does
                            // nothing in that case. The area branch has no such check.
                            if (contentModel2.hasSubItem()) {
                                expand(helper.getAdapterPosition());
                                // The scroll is posted so it runs after expand has inserted the
                                // child rows. Position plus one is the first city.
                                getRecyclerView().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRecyclerView().smoothScrollToPosition(helper.getAdapterPosition() + 1);
                                    }
                                });
                            }
                        }
                    }
                });

                // Example: five cities, three of them checked and one of those noEdit, give 2,
                // shown as "(2)". A count of 0 hides the label.
                final int selectCount = getSelectCount(contentModel2);
                helper.setGone(R.id.text_view_count, selectCount > 0)
                        .setText(R.id.text_view_count, "(" + selectCount + ")");

                checkBox.setState(contentModel2.isLocalChecked());
                checkBox.setEnabled(!contentModel2.isNoEdit());
                checkBox.setOnStateChangedListener(new IndeterminateCheckBox.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(IndeterminateCheckBox indeterminateCheckBox, Boolean localChecked) {
                        contentModel2.setLocalChecked(localChecked);
                        // A null state from the checkbox is only stored. Nothing is pushed down or
                        // rolled up, and the count label is left as it was.
                        if (localChecked != null) {
                            setEditableCitiesChecked(contentModel2, localChecked);
                            // The label is shown when the province is now checked and hidden when
                            // it is unchecked. Its text is recomputed after the cities were
                            // updated above.
                            helper.setGone(R.id.text_view_count, localChecked)
                                    .setText(R.id.text_view_count, "(" + getSelectCount(contentModel2) + ")");

                            // Defaults to the list end, which covers the last province in the
                            // list.
                            lastPosition = getData().size();
                            // Scans from the row after this province to the next area or province
                            // row; the rows in between are its expanded cities. Example: a
                            // province at 4 with cities at 5 to 7 and the next province at 8 gives
                            // lastPosition 8, so rows 4 to 7 are refreshed. A collapsed province
                            // at 4 followed by another at 5 refreshes only row 4.
                            for (int i = helper.getAdapterPosition() + 1; i < getData().size(); i++) {
                                MultiItemEntity entity = getData().get(i);
                                if (entity.getItemType() == TYPE_LEVEL_BIG_AREA_0 || entity.getItemType() == TYPE_LEVEL_PROVINCE_1) {
                                    lastPosition = i;
                                    break;
                                }
                            }
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The item count is lastPosition minus the row's adapter
                                    // position, read when the Runnable runs rather than when it
                                    // was posted.
                                    notifyItemRangeChanged(helper.getAdapterPosition(), lastPosition - helper.getAdapterPosition());
                                }
                            });


                            /**
                             * 根据省的选中状态，更新大区的选中状态
                             */
                            for (int i = 0; i < getData().size(); i++) {
                                MultiItemEntity entity = getData().get(i);
                                if (entity.getItemType() == TYPE_LEVEL_BIG_AREA_0) {
                                    GetAreaListModel.ContentBeanX.ContentBean parentModel = (GetAreaListModel.ContentBeanX.ContentBean) entity;
                                    // Matched by region name, as in the city roll-up. Only the
                                    // first area with that name is recomputed, and the loop then
                                    // breaks.
                                    if (parentModel.getName().equals(contentModel2.getRegion())) {
                                        // Same rule as the city branch. Any partial province keeps
                                        // the area null. Otherwise all TRUE gives TRUE, all FALSE
                                        // gives FALSE, and a mix gives null.
                                        Boolean localChecked2 = null;
                                        sub: {
                                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : parentModel.getSubItems()) {
                                                if (tempSubItem.isLocalChecked() == null) {
                                                    break sub;
                                                }
                                            }

                                            boolean allChecked = true;
                                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : parentModel.getSubItems()) {
                                                if (!tempSubItem.isLocalChecked()) {
                                                    allChecked = false;
                                                    break;
                                                }
                                            }

                                            boolean allUnchecked = true;
                                            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean tempSubItem : parentModel.getSubItems()) {
                                                if (tempSubItem.isLocalChecked()) {
                                                    allUnchecked = false;
                                                    break;
                                                }
                                            }

                                            if (allChecked) {
                                                localChecked2 = Boolean.TRUE;
                                            } else if (allUnchecked) {
                                                localChecked2 = Boolean.FALSE;
                                            }
                                        }
                                        // The stored area flag is what the area checkbox shows
                                        // once the posted notifyItemChanged rebinds that row.
                                        parentModel.setLocalChecked(localChecked2);

                                        final int finalI = i;
                                        getRecyclerView().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyItemChanged(finalI);
                                            }
                                        });
                                        break;
                                    }
                                }
                            }

                        }
                    }
                });

                break;
            // Area rows have an expand toggle and a checkbox that only pushes state down; there is
            // no level above an area to recompute.
            case TYPE_LEVEL_BIG_AREA_0:
                final GetAreaListModel.ContentBeanX.ContentBean contentModel3 = (GetAreaListModel.ContentBeanX.ContentBean) item;
                helper.setText(R.id.check_box_name, contentModel3.getName());

                if (contentModel3.isExpanded()) {
                    AppCompatImageView iv = helper.getView(R.id.image_view_expand_indicator);
                    iv.setImageResource(R.drawable.ic_expansion_down);
                    helper.setText(R.id.text_view_expand, "收起");
                } else {
                    AppCompatImageView iv = helper.getView(R.id.image_view_expand_indicator);
                    iv.setImageResource(R.drawable.ic_expansion_right);
                    helper.setText(R.id.text_view_expand, "展开");
                }
                helper.getView(R.id.linear_layout_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contentModel3.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            // Unlike provinces, areas are expanded without first checking
                            // hasSubItem.
                            expand(helper.getAdapterPosition());
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    getRecyclerView().smoothScrollToPosition(helper.getAdapterPosition() + 1);
                                }
                            });
                        }
                    }
                });

                checkBox.setState(contentModel3.isLocalChecked());
                checkBox.setEnabled(!contentModel3.isNoEdit());
                checkBox.setOnStateChangedListener(new IndeterminateCheckBox.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(IndeterminateCheckBox indeterminateCheckBox, Boolean localChecked) {
                        contentModel3.setLocalChecked(localChecked);
                        // The area's check state is stored, copied to its editable provinces and
                        // cities, and its rows redrawn.
                        if (localChecked != null) {
                            if (contentModel3.hasSubItem()) {
                                for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean province : contentModel3.getSubItems()) {
                                    // noEdit provinces are skipped entirely, so their cities keep
                                    // their state even if some of those cities are editable.
                                    if (province.isNoEdit()) {
                                        continue;
                                    }
                                    province.setLocalChecked(localChecked);
                                    setEditableCitiesChecked(province, localChecked);
                                }
                            }
                            // Defaults to the list end when this is the last area.
                            lastPosition = getData().size();
                            for (int i = helper.getAdapterPosition() + 1; i < getData().size(); i++) {
                                MultiItemEntity entity = getData().get(i);
                                // Only the next area row ends the range, because this area's
                                // provinces and cities, however deeply expanded, lie in between.
                                // Example: an area at 0 whose rows run through 9, with the next
                                // area at 10, refreshes rows 0 to 9.
                                if (entity.getItemType() == TYPE_LEVEL_BIG_AREA_0) {
                                    lastPosition = i;
                                    break;
                                }
                            }
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemRangeChanged(helper.getAdapterPosition(), lastPosition - helper.getAdapterPosition());
                                }
                            });
                        }
                    }
                });

                break;

        }
    }

    /**
     * Copies the state to every city of the province that is not marked noEdit.
     */
    private void setEditableCitiesChecked(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean province, Boolean localChecked) {
        // Does nothing when the province has no cities, and noEdit cities keep their current
        // state.
        if (province.hasSubItem()) {
            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean city : province.getSubItems()) {
                if (!city.isNoEdit()) {
                    city.setLocalChecked(localChecked);
                }
            }
        }
    }

    /**
     * Counts cities whose flag is definitely TRUE and that are editable. Partial or noEdit cities
     * are not counted, and a province with no cities gives 0.
     */
    private int getSelectCount(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean contentModel2) {
        int count = 0;
        if (contentModel2.hasSubItem()) {
            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean subItem : contentModel2.getSubItems()) {
                // Null is tested first because the flag is a Boolean, and unboxing null would
                // throw.
                if (subItem.isLocalChecked() != null && subItem.isLocalChecked() && !subItem.isNoEdit()) {
                    count++;
                }
            }
        }
        return count;
    }

}
