/*
 * Feeds a ViewPager of advertisement images. Each page is inflated fresh in instantiateItem, gets
 * its image loaded from the ad at that position, and is added to the container. The page view
 * itself is the key object, so isViewFromObject compares by identity and destroyItem removes that
 * same view. Taps are reported by position through IviewClickCallback, which setIviewClickListener
 * supplies.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.List;

public class HomeGalleryAdapter extends PagerAdapter {
    private List<AdInfosContentModel> datalists;
    private Context                   context;
    private View                      view;
    /**
     * The view and imageView fields hold only the most recently created page.
     */
    private ImageView                 imageView;
    private IviewClickCallback        iviewClickCallback;

    public HomeGalleryAdapter(Context context, List<AdInfosContentModel> datalists) {
        this.context = context;
        this.datalists = datalists;
    }

    @Override
    public int getCount() {
        // Yields the list size, which is 0 for an empty list.
        return datalists.size() > 0 ? datalists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        view = LayoutInflater.from(context).inflate(R.layout.home_gallery_dapter_item, container, false);
        imageView = (ImageView) view.findViewById(R.id.iview_content);
        // With an empty list the page is still added to the container but has no image and no
        // click handler.
        if (datalists.size() > 0) {
            Glide.with(context).load(datalists.get(position).getAdvImg())
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the page position captured when the page was built.
                    iviewClickCallback.galleryIviewClick(position);
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void notifyDataChange(List<AdInfosContentModel> datalists) {
        this.datalists = datalists;
        LLog.d("notifyDataChangeUnCheck", datalists.toString() + "");
        // getItemPosition is not overridden, and PagerAdapter's default reports existing pages as
        // unchanged. Only the page count and pages created afterwards reflect the new list.
        notifyDataSetChanged();
    }

    public void setIviewClickListener(IviewClickCallback iviewClickCallback) {
        this.iviewClickCallback = iviewClickCallback;
    }

    public interface IviewClickCallback {
        void galleryIviewClick(int position);
    }
}
