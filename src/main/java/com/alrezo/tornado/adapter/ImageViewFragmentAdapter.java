/*
 * A ViewPager adapter that shows full images, with the constructor's second list used as the image
 * URL sources. Each page inflates adapter_image_view_item and loads its entry with a Glide
 * crossfade. The page view is its own key for isViewFromObject and destroyItem. notifyDataChange
 * swaps the list and refreshes the pager.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.alrezo.tornado.R;

import java.util.List;

public class ImageViewFragmentAdapter extends PagerAdapter {
    public Context mContext;
    /**
     * view and imageView hold only the latest page built, and each instantiateItem call overwrites
     * them.
     */
    public View view;
    public ImageView imageView;
    private List<String> mList;

    public ImageViewFragmentAdapter(Context context, List<String> pageTitles) {
        this.mContext = context;
        this.mList = pageTitles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager builds no items.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image_view_item, container, false);
        imageView = (ImageView) view.findViewById(R.id.iview_photo);
        if(mList.size()>0){
            // The crossfade blends the loaded image in over whatever the view showed before.
            Glide.with(mContext).load(mList.get(position)).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Accepts null, which getCount reports as zero pages after the refresh.
     */
    public void notifyDataChange(List<String> strings) {
        mList = strings;
        notifyDataSetChanged();
    }
}
