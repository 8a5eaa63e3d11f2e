/*
 * Pages through goods with an image and a name on each page for a ViewPager. Each page is inflated
 * in instantiateItem, added to the container, and removed again in destroyItem. Because
 * getItemPosition returns POSITION_NONE, every notifyDataChange rebuilds all pages. Tapping a
 * page's image passes its position to the registered callback.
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
import com.alrezo.tornado.model.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TopPicFragmentAdapter extends PagerAdapter {

    private Context context;
    /**
     * Overwritten on each instantiateItem, so these fields point at the page built most recently.
     * That page need not be the one on screen, because ViewPager also builds neighbouring pages.
     */
    public View view;
    public ImageView imageView;
    private TextView txtName;
    private List<ShopDetailsBean.GoodsData> dataList = new ArrayList<>();
    private IviewClickCallback iviewClickCallback;

    public TopPicFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * The object returned by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        view = LayoutInflater.from(context).inflate(R.layout.home_gallery_dapter_item, container, false);
        imageView = (ImageView) view.findViewById(R.id.iview_content);
        txtName = (TextView) view.findViewById(R.id.txt_content);
        txtName.setText(dataList.get(position).goodsName);

        Glide.with(context).load(dataList.get(position).goodsImg).into(imageView);
        // setIviewClickListener must be called before any image is tapped, because the callback is
        // invoked without a null check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iviewClickCallback.galleryIviewClick(position);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Marks every existing page as gone, so the ViewPager destroys and rebuilds all pages after a
     * data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    //刷新数据的方法
    public void notifyDataChange(List<ShopDetailsBean.GoodsData> datas) {
        // Keeps the caller's list itself rather than a copy.
        this.dataList = datas;
        notifyDataSetChanged();
    }

    public void setIviewClickListener(IviewClickCallback callback) {
        iviewClickCallback = callback;
    }

    public interface IviewClickCallback {
        void galleryIviewClick(int position);
    }
}
