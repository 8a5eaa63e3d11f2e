/*
 * Pages through DataInfoBean images in a ViewPager, inflating one page per position.
 * instantiateItem inflates a page, hides its caption and shows the image. The first page uses a
 * ready Bitmap when the entry has one; otherwise, and on every other page, Glide loads the entry's
 * URL. destroyItem removes the page from the container. notifyDataChange replaces and logs the
 * list, and taps on a Bitmap-backed first page go to the callback given to setIviewClickListener.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.DataInfoBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class GoodsTopPicFragmentAdapter extends PagerAdapter {

    private List<DataInfoBean> datalists =new ArrayList<>();
    private boolean isPlay = false;
    public Context context;
    /**
     * These fields are overwritten on every instantiateItem, so they point at the most recently
     * created page, not necessarily the visible one.
     */
    private TextView txtContent;
    public ImageView imageView;
    public View view;
    public GoodsTopPicFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Gives the list size, which is zero pages while the list is empty.
        return datalists.size()>0?datalists.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, which instantiateItem returns as the key.
        return view==object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        view= LayoutInflater.from(context).inflate(R.layout.home_gallery_dapter_item,container,false);
        imageView= (ImageView) view.findViewById(R.id.iview_content);
        txtContent= (TextView) view.findViewById(R.id.txt_content);
        txtContent.setVisibility(View.GONE);

        if(datalists.size()>0) {
            // Only position 0 can use a preloaded Bitmap and get a click listener. Without a
            // Bitmap, and at every other position, the image comes from the URL and no listener is
            // set here.
            if (position == 0) {
                if (datalists.get(position).getBitmap()!=null) {
                    imageView.setImageBitmap(datalists.get(position).getBitmap());
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setIviewClickListener must be called before the first page is
                            // tapped, because the callback is invoked without a null check.
                            iviewClickCallback.galleryIviewClick(position);
                        }
                    });
                }else {
                    Glide.with(context)
                            .load(datalists.get(position).getImgUrl())
                            .into(imageView);
                }
            } else {
                Glide.with(context)
                        .load(datalists.get(position).getImgUrl())
                        .into(imageView);
            }
        }
        // The page must be added to the container before it is returned, because isViewFromObject
        // matches the returned object against the child view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view= (View) object;
        container.removeView(view);
    }

    public void notifyDataChange(List<DataInfoBean> datas){
        // Stored by reference. The whole list is then printed through LLog before the pager
        // refreshes.
        this.datalists = datas;
        LLog.d("notifyDataChangeUnCheck", ""+datalists.toString());
        notifyDataSetChanged();
    }

    public interface  IviewClickCallback{
        void galleryIviewClick(int positon);
    }
    private IviewClickCallback iviewClickCallback;

    public void setIviewClickListener(IviewClickCallback iviewClickListener) {
        this.iviewClickCallback = iviewClickListener;
    }

}
