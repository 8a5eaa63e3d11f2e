/*
 * Pages through a list of image URLs, inflating one photo view per page, loading it with Glide and
 * reporting taps through an optional listener. The pager adds pages to the container in
 * instantiateItem and removes them in destroyItem. Each page's view is also the key object that
 * isViewFromObject compares.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class BrowseUserPhotoAdapter extends PagerAdapter {

    private List<String> datasList = new ArrayList<>();
    private Context context;

    /**
     * These hold only the most recently built page; each instantiateItem call overwrites them.
     */
    private View view;
    private ImageView imageView;
    private ClickLisenter clickLisenter;

    public BrowseUserPhotoAdapter(Context context, List<String> datasList) {
        this.context = context;
        // The passed list is used as is and replaces the empty default list.
        this.datasList = datasList;
    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        view = LayoutInflater.from(context).inflate(R.layout.browseuserphoto_item, container, false);

        imageView = (ImageView) view.findViewById(R.id.iview_photo);
        // The position must be inside datasList, and its string goes straight to Glide as the
        // image source.
        Glide.with(context).load(datasList.get(position)).into(imageView);
        container.addView(view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    // A tap anywhere on the photo does nothing unless a listener has been set.
                    clickLisenter.clickImage();
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LLog.d("BrowseUserPhotoAdapter", "摧毁页面_" + position);
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The new list replaces the old one by reference; getItemPosition returns POSITION_NONE, so
     * pages already built are rebuilt.
     */
    public void notifyChange(List<String> mList) {
        datasList = mList;
        notifyDataSetChanged();
    }

    public interface ClickLisenter {
        void clickImage();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
}
