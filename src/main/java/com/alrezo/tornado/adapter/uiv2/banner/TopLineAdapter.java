/*
 * Feeds a banner carousel with content items, showing one title row per item. The banner library
 * calls onCreateHolder to inflate the row layout into a TopLineHolder, then onBindView to fill it
 * for a given position. Tapping a row opens the article details screen for that item's key.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<EinsteinContentListModel.ContentBean, TopLineAdapter.TopLineHolder> {


    /**
     * The base banner adapter holds this list and decides which item is bound at each position.
     */
    public TopLineAdapter(List<EinsteinContentListModel.ContentBean> mDatas) {
        super(mDatas);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the row layout against the parent so layout params resolve
        // correctly.
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.top_line_item));
    }

    @Override
    public void onBindView(TopLineHolder holder, EinsteinContentListModel.ContentBean data, int position, int size) {
        holder.mTitle.setText(data.title);
        // The listener is replaced on every bind, so a recycled holder opens the item it now
        // shows. The Context comes from the clicked view, so the adapter never stores one.
        holder.mConstraintLayout.setOnClickListener(view ->{
            Context context = view.getContext();
            context.startActivity(ArticleDetailsActivity.newIntent(context, data.detaisKeyID,false,false));
        });
    }

    /**
     * Looks up the title and row container once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    static class TopLineHolder extends RecyclerView.ViewHolder{
        public TextView mTitle;
        public ConstraintLayout mConstraintLayout;
        public TopLineHolder(View view) {
            super(view);
            this.mTitle = view.findViewById(R.id.text_view);
            this.mConstraintLayout = view.findViewById(R.id.constraint_layout);
        }
    }
}
