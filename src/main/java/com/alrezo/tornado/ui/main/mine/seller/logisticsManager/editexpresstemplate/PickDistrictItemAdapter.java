/*
 * Renders a two-level expandable list of cities and their districts, each row with a tri-state
 * checkbox, and keeps each city's checkbox and selected-count label in step with its districts.
 * City rows expand or collapse their districts through the base adapter's expand and collapse.
 * When a city is checked or unchecked, the city row and every row after it up to the next city are
 * redrawn so they rebind from the beans. District rows write their own state, then recompute the
 * owning city's state and redraw that city row. All checked state lives on the beans in the
 * adapter's data list, and convert only reflects it.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAreaListModel;

import java.util.List;

public class PickDistrictItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "PickDistrictItemAdapter";
    /**
     * View types for city header rows and district child rows; the constructor binds each to its
     * own layout and convert switches on them.
     */
    public static final int TYPE_LEVEL_CITY_0 = 0;
    public static final int TYPE_LEVEL_AREA_1 = 1;

    /**
     * Exclusive end of the range redrawn after a city checkbox change: the index of the next city
     * row, or the data size when no city follows. It is a field because the posted runnable reads
     * it later.
     */
    private int lastPosition;

    public PickDistrictItemAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_CITY_0, R.layout.item_pick_area_big);
        addItemType(TYPE_LEVEL_AREA_1, R.layout.item_pick_area_city);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

        //先清除旧监听，避免复用时setState触发回调
        IndeterminateCheckBox checkBoxName = holder.getView(R.id.check_box_name);
        checkBoxName.setOnStateChangedListener(null);
        // The count label starts hidden on every bind. Only city rows with at least one counted
        // selection show it again, so a recycled district row never shows a stale count.
        holder.setGone(R.id.text_view_count, false);

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_CITY_0:
                GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean0 = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) item;
                holder.setText(R.id.check_box_name, cityListBean0.getName());
                // The indicator icon and the "收起"/"展开" label both follow the bean's expanded flag,
                // so they are correct after a row is recycled.
                if (cityListBean0.isExpanded()) {
                    ((AppCompatImageView) holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_down);
                    holder.setText(R.id.text_view_expand, "收起");
                } else {
                    ((AppCompatImageView) holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_right);
                    holder.setText(R.id.text_view_expand, "展开");
                }

                holder.setGone(R.id.process_bar, false);
                holder.getView(R.id.linear_layout_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cityListBean0.isExpanded()) {
                            // The position is read at click time rather than captured at bind,
                            // because rows above may have expanded or collapsed since then.
                            collapse(holder.getAdapterPosition());

                        } else {
                            // A city without districts does nothing on click.
                            if (cityListBean0.hasSubItem()) {
                                expand(holder.getAdapterPosition());
                                // The scroll is posted so it runs after expand has inserted the
                                // child rows. It targets the first district, just below the city.
                                getRecyclerView().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRecyclerView().smoothScrollToPosition(holder.getAdapterPosition() + 1);
                                    }
                                });
                            }
                        }
                    }
                });
                // Counts only districts that are checked true and not noEdit. For districts [true,
                // true with noEdit, null] the count is 1, so the label shows "(1)".
                int selectCount = getSelectCount(cityListBean0);
                holder.setGone(R.id.text_view_count, selectCount > 0).setText(R.id.text_view_count, "(" + selectCount + ")");
                checkBoxName.setState(cityListBean0.isLocalChecked());
                checkBoxName.setEnabled(!cityListBean0.isNoEdit());
                checkBoxName.setOnStateChangedListener(new IndeterminateCheckBox.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(IndeterminateCheckBox indeterminateCheckBox, @Nullable Boolean state) {
                        cityListBean0.setLocalChecked(state);
                        if (state != null) {
                            // A true state shows the label and a false state hides it; the text is
                            // recomputed either way. An indeterminate null leaves the label
                            // untouched.
                            holder.setGone(R.id.text_view_count, state).setText(R.id.text_view_count, "(" + getSelectCount(cityListBean0) + ")");
                            lastPosition = getData().size();
                            // Finds the next city after this row. For rows [cityA, d, d, cityB]
                            // with cityA at 0, lastPosition becomes 3, so rows 0 to 2 are redrawn
                            // (count 3).
                            for (int i = holder.getAdapterPosition() + 1; i < getData().size(); i++) {
                                MultiItemEntity multiItemEntity = getData().get(i);
                                if (multiItemEntity.getItemType() == TYPE_LEVEL_CITY_0) {
                                    lastPosition = i;
                                    break;
                                }
                            }
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The posted notify measures the range from the row's position
                                    // when it runs, not when the box was clicked.
                                    notifyItemRangeChanged(holder.getAdapterPosition(), lastPosition - holder.getAdapterPosition());
                                }
                            });
                        }
                    }
                });
                break;

            case TYPE_LEVEL_AREA_1:
                GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean contentModel = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean) item;
                holder.setText(R.id.check_box_name, contentModel.getName());
                checkBoxName.setState(contentModel.getLocalChecked());
                checkBoxName.setEnabled(!contentModel.isNoEdit());
                checkBoxName.setOnStateChangedListener(new IndeterminateCheckBox.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(IndeterminateCheckBox indeterminateCheckBox, @Nullable Boolean state) {
                        ((GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean) getData().get(holder.getAdapterPosition())).setLocalChecked(state);
                        // Scans the whole list for the city header whose code matches this
                        // district's citycode.
                        for (int i = 0; i < getData().size(); i++) {
                            MultiItemEntity multiItemEntity = getData().get(i);
                            if (multiItemEntity.getItemType() == TYPE_LEVEL_CITY_0) {
                                GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean = (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) multiItemEntity;
                                if (cityListBean.getCode().equals(contentModel.getCitycode())) {
                                    // Any indeterminate district makes the city indeterminate. The
                                    // all/none loops below are then skipped, because they unbox
                                    // getLocalChecked and would throw on null.
                                    boolean flag = false;
                                    for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : cityListBean.getSubItems()) {
                                        if (areaListBean.getLocalChecked() == null) {
                                            flag = true;
                                            cityListBean.setLocalChecked(null);
                                            break;
                                        }
                                    }

                                    if (!flag) {
                                        boolean checkAll = true;
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : cityListBean.getSubItems()) {
                                            if (!areaListBean.getLocalChecked()) {
                                                checkAll = false;
                                                break;
                                            }
                                        }
                                        boolean unCheckAll = true;
                                        for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : cityListBean.getSubItems()) {
                                            if (areaListBean.getLocalChecked()) {
                                                unCheckAll = false;
                                                break;
                                            }
                                        }
                                        // For districts [true, true] the city becomes true, for
                                        // [false, false] false, and for [true, false] both flags
                                        // are false, so the city becomes null (indeterminate).
                                        if (checkAll) {
                                            cityListBean.setLocalChecked(true);
                                        } else if (unCheckAll) {
                                            cityListBean.setLocalChecked(false);
                                        } else {
                                            cityListBean.setLocalChecked(null);
                                        }
                                    }

                                    // Copy of the loop index so the runnable can capture it as
                                    // effectively final.
                                    int finalI = i;
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the city row is redrawn; the other district
                                            // rows keep their current binding.
                                            notifyItemChanged(finalI);
                                        }
                                    });
                                    // Stops at the first matching city.
                                    break;
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 when the city has no districts; otherwise it counts the same true, editable
     * districts shown in the "(n)" label.
     */
    private int getSelectCount(GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean cityListBean) {
        int selectCount = 0;
        if (cityListBean.hasSubItem()) {
            for (GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean areaListBean : cityListBean.getSubItems()) {
                if (areaListBean.getLocalChecked() != null && areaListBean.getLocalChecked() && !areaListBean.isNoEdit()) {
                    selectCount += 1;
                }
            }
        }
        return selectCount;
    }
}
