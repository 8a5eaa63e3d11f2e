/*
 * A ViewPager adapter for home banner ads, with one page for each AdInfosContentModel. Each page
 * inflates the gallery item layout, loads the ad's advImg with Glide and forwards taps with its
 * position to the callback from setIviewClickListener. The page view is its own key for
 * isViewFromObject and destroyItem. The list comes from the constructor and is replaced whole by
 * notifyDataChange.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.utils.LLog;

import java.util.List;

public class HomeGalleryAdapter extends PagerAdapter {
    private Context context;
    /**
     * view and imageView only point at the last page built, and each instantiateItem call
     * overwrites them.
     */
    private View view;
    /**
     * Must not be null, because getCount calls size() on it directly.
     */
    private List<AdInfosContentModel> datalists;
    private ImageView imageView;

    public HomeGalleryAdapter(Context context, List<AdInfosContentModel> datalists) {
        this.context = context;
        this.datalists = datalists;
    }

    @Override
    public int getCount() {
        if (datalists.size() > 0) {
            return datalists.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        view = LayoutInflater.from(context).inflate(R.layout.home_gallery_dapter_item, container, false);
        imageView = (ImageView) view.findViewById(R.id.iview_content);
        if (datalists.size() > 0) {
            Glide.with(context).load(datalists.get(position).getAdvImg()).into(imageView);
            // Every page's image forwards taps with its pager position, which indexes datalists.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iviewClickCallback.galleryIviewClick(position);
                }
            });
        }
        // The returned view is the key that isViewFromObject and destroyItem later receive.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void notifyDataChange(List<AdInfosContentModel> datalists) {
        // Keeps the caller's list reference, then logs its contents before the pager refreshes.
        this.datalists = datalists;
        LLog.d("notifyDataChangeUnCheck", "" + datalists.toString());
        notifyDataSetChanged();
    }

    public interface IviewClickCallback {
        void galleryIviewClick(int position);
    }

    private IviewClickCallback iviewClickCallback;

    public void setIviewClickListener(IviewClickCallback iviewClickListener) {
        this.iviewClickCallback = iviewClickListener;
    }
}
