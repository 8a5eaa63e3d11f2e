/*
 * A ViewPager adapter that shows one image page for each DataInfoBean in its list. instantiateItem
 * inflates a fresh page, adds it to the container and returns it. That same view is the page key,
 * which isViewFromObject compares by identity and destroyItem removes. The list starts empty and
 * is swapped whole by notifyDataChange, which then calls notifyDataSetChanged so the pager
 * rebuilds. Only the first page can show an in-memory bitmap and report taps through the callback
 * given to setIviewClickListener.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DataInfoBean;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class GoodsTopPicFragmentAdapter extends PagerAdapter {

    public Context context;
    /**
     * view and imageView only hold the most recently instantiated page; each instantiateItem call
     * overwrites them.
     */
    public View view;
    public ImageView imageView;
    private TextView txtContent;
    /**
     * Starts as an empty list, so getCount returns 0 and no page is built before the first
     * notifyDataChange.
     */
    private List<DataInfoBean> datalists = new ArrayList<>();
    private boolean isPlay = false;

    public GoodsTopPicFragmentAdapter(Context context) {
        this.context = context;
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
        txtContent = (TextView) view.findViewById(R.id.txt_content);
        // The caption view in the shared item layout is always hidden here, so pages show only the
        // image.
        txtContent.setVisibility(View.GONE);
        if (datalists.size() > 0) {
            // Only position 0 may use the bean's preloaded bitmap, and only that case gets a click
            // listener. With no bitmap, or on any other page, Glide loads getImgUrl instead. For
            // example, page 0 with a bitmap shows it and reports taps as position 0, while page 2
            // loads item 2's URL and has no tap handling.
            if (position == 0) {
                if (datalists.get(position).getBitmap() != null) {
                    imageView.setImageBitmap(datalists.get(position).getBitmap());
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iviewClickCallback.galleryIviewClick(position);
                        }
                    });
                } else {
                    Glide.with(context).load(datalists.get(position).getImgUrl()).into(imageView);
                }
            } else {
                Glide.with(context).load(datalists.get(position).getImgUrl()).into(imageView);
            }
        }
        // Adding the view and returning that same object is what lets isViewFromObject match the
        // page later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    public void notifyDataChange(List<DataInfoBean> datalists) {
        // Keeps the caller's list reference, so later changes to that list are seen by getCount
        // after the next notifyDataSetChanged.
        this.datalists = datalists;
        LLog.d("notifyDataChangeUnCheck", "" + datalists.toString());
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to receive the pager position of a tapped image.
     */
    public interface IviewClickCallback {
        void galleryIviewClick(int position);
    }

    private IviewClickCallback iviewClickCallback;

    public void setIviewClickListener(IviewClickCallback iviewClickListener) {
        this.iviewClickCallback = iviewClickListener;
    }
}
