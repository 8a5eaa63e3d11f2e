/*
 * Shows goods categories as a list of sticky titles, each followed by a flow layout of its
 * sub-category tags. setListItems flattens the categories into one mixed list: a title model, then
 * that category's sub-list. getItemViewType picks the holder by the element's type. The selected
 * tag ids live in selectedMap, so a selection survives rebinding and recycling. Tag taps keep the
 * map current through the listener set in CategoryMainHolder. getSelectTypeIds reads the map, and
 * clearTagsSelect empties it and resets every bound flow layout.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentSunListModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SystemCategoryAdapter extends RecyclerView.Adapter<AbsViewHolder> {
    /**
     * The view types are the layout resource ids themselves, so onCreateViewHolder can pass
     * viewType straight to inflate.
     */
    private static final int VIEW_TYPE_STICKY_TITLE = R.layout.item_system_category_sticky_title;
    private static final int VIEW_TYPE_CATEGORY_MAIN = R.layout.item_system_category_main;


    private Context mContext;

    /**
     * Holds two kinds of element in turn: a GoodsTypeListContentModel, then the List of its
     * sub-categories.
     */
    private List<Object> mListItems = new ArrayList<>();
    /**
     * Every bind appends its layout here, so a recycled layout can appear more than once. The list
     * is emptied only in setListItems.
     */
    private List<TagFlowLayout> mTagFlowLayouts = new ArrayList<>();

    /**
     * Maps a sub-category id, as a string, to its name. Duplicate ids across categories share one
     * entry.
     */
    private HashMap<String, String> selectedMap = new HashMap<>();

    public SystemCategoryAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_STICKY_TITLE) {
            View view = inflater.inflate(viewType, parent, false);
            return new CategoryTitleHolder(view);
        } else {
            View view = inflater.inflate(viewType, parent, false);
            return new CategoryMainHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a title model is treated as a sub-list and cast to one in
        // CategoryMainHolder.
        if (mListItems.get(position) instanceof GoodsTypeListContentModel) {
            return VIEW_TYPE_STICKY_TITLE;
        }
        return VIEW_TYPE_CATEGORY_MAIN;
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    class CategoryTitleHolder extends AbsViewHolder {
        TextView mTextViewTitle;

        CategoryTitleHolder(View view) {
            super(view);
            mTextViewTitle = view.findViewById(R.id.text_view_title);
        }

        @Override
        public void bindView(int position) {
            GoodsTypeListContentModel item = ((GoodsTypeListContentModel) mListItems.get(position));
            mTextViewTitle.setText(item.getName());
        }
    }

    class CategoryMainHolder extends AbsViewHolder {
        TagFlowLayout mTagFlowLayout;

        CategoryMainHolder(@NonNull View itemView) {
            super(itemView);
            mTagFlowLayout = itemView.findViewById(R.id.tag_flow_layout);
        }

        @Override
        public void bindView(int position) {
            // A new tag adapter is made on each bind, and the tags whose ids selectedMap holds
            // are marked selected again.
            List<GoodsTypeListContentSunListModel> item = ((List<GoodsTypeListContentSunListModel>) mListItems.get(position));
            //设置TagAdapter
            SystemCategorySubTagsAdapter adapter = new SystemCategorySubTagsAdapter(item);
            // Each slot holds its own index when that tag's id is selected, or -1 when it is not.
            // For ids 7, 9, 12 with only 9 selected, the array is [-1, 1, -1].
            int[] checked = new int[item.size()];
            for (int i = 0; i < item.size(); i++) {
                checked[i] = selectedMap.containsKey(item.get(i).getTypeID() + "") ? i : -1;
            }
            adapter.setSelectedList(checked);
            mTagFlowLayout.setAdapter(adapter);
            // User taps add or remove ids in selectedMap, and that map is what the next bind of
            // this row reads back.
            adapter.setOnTagSelectListener(new SystemCategorySubTagsAdapter.OnTagSelectListener() {
                @Override
                public void onSelectedItem(GoodsTypeListContentSunListModel mGoodsTypeListBeanSun, int pos) {
                    selectedMap.put(mGoodsTypeListBeanSun.getTypeID() + "", mGoodsTypeListBeanSun.getName());
                }

                @Override
                public void onUnSelectedItem(GoodsTypeListContentSunListModel mGoodsTypeListBeanSun, int pos) {
                    selectedMap.remove(mGoodsTypeListBeanSun.getTypeID() + "");
                }
            });

            mTagFlowLayouts.add(mTagFlowLayout);
        }
    }

    /**
     * Resets items, recorded layouts and selections together. A category whose sub-list is null is
     * skipped entirely, title included. An empty list just leaves the adapter empty, but a null
     * list throws at size().
     */
    public void setListItems(List<GoodsTypeListContentModel> listItems) {
        mListItems.clear();
        mTagFlowLayouts.clear();
        selectedMap.clear();
        if (listItems.size() > 0) {
            for (int ss = 0; ss < listItems.size(); ss++) {
                if (listItems.get(ss).getSubList() != null) {
                    mListItems.add(listItems.get(ss));
                    mListItems.add(listItems.get(ss).getSubList());
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the map and calls setSelectedList() with no arguments on each recorded layout's tag
     * adapter. Rows bound later read the empty map and show nothing selected.
     */
    public void clearTagsSelect() {
        selectedMap.clear();
        for (TagFlowLayout mTagFlowLayout : mTagFlowLayouts) {
            if (mTagFlowLayout.getAdapter() != null) {
                mTagFlowLayout.getAdapter().setSelectedList();
            }
        }
    }

    public String getSelectTypeIds() {
        if (selectedMap.size() > 0) {
            // Arrays.toString gives a form like "[7, 9]", and the regex strips the brackets and
            // whitespace to leave "7,9". The order follows HashMap iteration, not the order of
            // selection.
            return Arrays.toString(selectedMap.keySet().toArray()).replaceAll("[\\[\\]\\s]", "");
        }

        return "";
    }


}
