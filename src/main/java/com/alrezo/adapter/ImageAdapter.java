/*
 * Fills each row with one image taken from the inherited item list and cast to String. getView
 * inflates adapter_image only when no view is being recycled. The ViewHolder constructor finds the
 * image and delete views and stores itself as the view's tag, so later calls get it back with
 * getTag instead of searching the layout again.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;

/**
 * 加载图片和默认开关的适配器
 *
 */

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * 是否可以编辑
     */
    private boolean isCanEdit=true;
    public ImageAdapter(Context context){
        mContext=context;
    }
    public ImageAdapter(Context context,boolean isCanEdit){
        mContext=context;
        this.isCanEdit=isCanEdit;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_image,null);
            mHolder= new ViewHolder(convertView);
        }else {
            mHolder=(ViewHolder)convertView.getTag();
        }
        String imgStr =(String)getItem(position);
            // The literal item "img" gets the select_img_bag background and a null Glide load,
            // which drops any image a recycled view still showed. Any other string is loaded as
            // the image, and its background is removed by passing resource 0.
            if (imgStr.equals("img")){
                mHolder.img.setBackgroundResource(R.drawable.select_img_bag);
                Glide.with(mContext).load((String) null).into(mHolder.img);
            }else {
                mHolder.img.setBackgroundResource(0);
                Glide.with(mContext).load(imgStr).into(mHolder.img);
            }
        return convertView;
    }

    public class ViewHolder{
        /**
         * 图片
         */
        private ImageView img;
        /**
         * 编辑按钮
         */
        private ImageView editImg;
        public ViewHolder(View view){
            img=(ImageView)view.findViewById(R.id.item_img);
            editImg=(ImageView)view.findViewById(R.id.img_delete);
            // This is checked only when a view is first inflated. isCanEdit is set only by a
            // constructor, so recycled views already have the right delete-icon visibility.
            if (!isCanEdit){
                editImg.setVisibility(View.GONE);
            }
            view.setTag(this);
        }
    }
}
