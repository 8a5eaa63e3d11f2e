/*
 * Shows a list of image URLs as ViewPager pages, inflating one page per URL and loading its image
 * with Glide. Each page view is added to the container on creation and removed on destruction, and
 * the view itself is the key object the pager tracks. Taps on any page's image go to the optional
 * ClickLisenter.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class BrowseUserPhotoAdapter extends PagerAdapter {

    private List<String> datasList=new ArrayList<>();
    private Context context;
    /**
     * These fields hold only the most recently created page; each instantiateItem call overwrites
     * them.
     */
    private View view;
    private ImageView imageView;
    private ClickLisenter clickLisenter;

    public BrowseUserPhotoAdapter(Context context,List<String> list){
        this.context=context;
        this.datasList=list;
    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public boolean isViewFromObject( View view,  Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        view= LayoutInflater.from(context).inflate(R.layout.browseuserphoto_item,container,false);
        imageView=view.findViewById(R.id.iview_photo);
        // The position indexes datasList directly, so it must lie within the current list.
        Glide.with(context).load(datasList.get(position)).into(imageView);

        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter!=null){
                    clickLisenter.clickImage();
                }
            }
        });

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LLog.d("BrowseUserPhotoAdapter","摧毁页面_"+position);
        // The cast holds because instantiateItem returns the inflated page view as the key object.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void notifyChange(List<String> list){
        // Swaps in the new list by reference. getItemPosition returns POSITION_NONE, so pages that
        // already exist are rebuilt.
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter{
        void clickImage();
    }

}
