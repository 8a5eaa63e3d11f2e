/*
 * Lists categories as a title row followed by a row of selectable sub-category tags. setListItems
 * flattens the categories into mListItems, alternating each category with its sub list.
 * getItemViewType chooses the row kind from the item's class, and each holder's bindView fills its
 * row. Tag toggles write into selectedMap, keyed by type ID as a string. getSelectTypeIds reads
 * that map, and clearTagsSelect empties it along with every tag layout bound so far.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListContentSunListModel;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SystemCategoryAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    /**
     * Layout ids serve as view types, so onCreateViewHolder can inflate the view type directly.
     */
    private static final int VIEW_TYPE_CATEGORY_MAIN = R.layout.item_system_category_main;
    private static final int VIEW_TYPE_STICKY_TITLE = R.layout.item_system_category_sticky_title;

    private List<Object> mListItems = new ArrayList<>();
    /**
     * Each bind appends its layout and only setListItems resets the list, so a recycled layout can
     * appear here more than once.
     */
    private List<TagFlowLayout> mTagFlowLayouts = new ArrayList<>();
    private Context mContext;
    //选中的标签
    private HashMap<String,String> selectedMap = new HashMap<>();

    public SystemCategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbsViewHolder holder;
        // Any view type other than the title gets the tag row holder.
        if (viewType == VIEW_TYPE_STICKY_TITLE) {
            View view = inflater.inflate(viewType, parent, false);
            holder = new CategoryTitleHolder(view);
        } else {
            View view = inflater.inflate(viewType, parent, false);
            holder = new CategoryMainHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mListItems.get(position) instanceof GoodsTypeListContentModel ? VIEW_TYPE_STICKY_TITLE : VIEW_TYPE_CATEGORY_MAIN;
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    /**
     * Clears the old rows, tag layouts and selection first. Categories with a null sub list are
     * skipped, so three categories with one null sub list give four rows.
     */
    public void setListItems(List<GoodsTypeListContentModel> newItems) {
        mListItems.clear();
        mTagFlowLayouts.clear();
        selectedMap.clear();
        if(newItems.size()>0){
            for (int i=0; i<newItems.size(); i++ ){
                if(newItems.get(i).getSubList()!=null){
                    mListItems.add(newItems.get(i));
                    mListItems.add(newItems.get(i).getSubList());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearTagsSelect(){
        selectedMap.clear();
        for(TagFlowLayout tagFlowLayout : mTagFlowLayouts){
            if(tagFlowLayout.getAdapter()!=null){
                tagFlowLayout.getAdapter().setSelectedList(new HashSet<Integer>());
            }
        }
    }

    public String getSelectTypeIds(){
        // Keys such as 12 and 7 give [12, 7] from Arrays.toString, and 12,7 once brackets and
        // whitespace are removed. Key order follows the HashMap, and an empty map returns an empty
        // string.
        return selectedMap.size() > 0 ? Arrays.toString(selectedMap.keySet().toArray()).replaceAll("[\\[\\]\\s]", "") : "";
    }

    class CategoryMainHolder extends AbsViewHolder {
        @BindView(R.id.tag_flow_layout)
        TagFlowLayout mTagFlowLayout;

        CategoryMainHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(int position) {
            // A new tag adapter is made on every bind, so selection shown in the tags is
            // restored from selectedMap.
            List<GoodsTypeListContentSunListModel> modelList = (List<GoodsTypeListContentSunListModel>) mListItems.get(position);
            SystemCategorySubTagsAdapter subTagsAdapter = new SystemCategorySubTagsAdapter(modelList);
            HashSet<Integer> checked = new HashSet<>();
            // Marks index i when its type ID is already selected, so a map holding 7 and a sub
            // list whose third item has type 7 checks index 2.
            for (int i = 0; i < modelList.size(); i++) {
                if (selectedMap.containsKey("" + modelList.get(i).getTypeID())) {
                    checked.add(i);
                }
            }
            subTagsAdapter.setSelectedList(checked);
            subTagsAdapter.setOnTagSelectListener(new SystemCategorySubTagsAdapter.OnTagSelectListener() {
                @Override
                public void onSelectedItem(GoodsTypeListContentSunListModel contentBean, int position) {
                    // The key is built as a string the same way as in the lookup above, so the two
                    // match; the name is kept as the value.
                    selectedMap.put(""+contentBean.getTypeID(),contentBean.getName());
                }

                @Override
                public void onUnSelectedItem(GoodsTypeListContentSunListModel contentBean, int position) {
                    selectedMap.remove(""+contentBean.getTypeID());
                }
            });
            mTagFlowLayout.setAdapter(subTagsAdapter);
            //保留 tagFlowLayout
            mTagFlowLayouts.add(mTagFlowLayout);
        }
    }

    class CategoryTitleHolder extends AbsViewHolder {
        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;

        CategoryTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(int position) {
            // The cast holds because getItemViewType gives this holder only positions holding a
            // GoodsTypeListContentModel.
            mTextViewTitle.setText(((GoodsTypeListContentModel)mListItems.get(position)).getName());
        }
    }
}
