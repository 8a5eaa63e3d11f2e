/*
 * Fills a list or grid with MyManagerBean entries, each a square icon and a name. It uses the
 * convertView and tag holder pattern on the project's BaseAdapter, which supplies getItem.
 */
package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MyManagerBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.utils.ScreenUtils;

public class MyManagerAdapter extends BaseAdapter {
    /**
     * The screen width is read once, from the application instance, when the adapter is built.
     */
    private int width = ScreenUtils.getWidth(MyApplication.instance);
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and sized. Recycled rows reuse the holder stored in their
        // tag, so sizing runs once per view.
        if(convertView == null){
            convertView = LayoutInflater.from(MyApplication.instance).inflate(R.layout.adapter_my_manager,null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.image);
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The icon is a square one eighth of the screen width, so a width of 1080 gives 135
            // pixels per side.
            layoutParams.width = width/8;
            layoutParams.height = width/8;
            holder.imageView.setLayoutParams(layoutParams);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyManagerBean bean = (MyManagerBean) getItem(position);
        // imgIDS is used as a drawable resource id and set as the background, not as the image
        // source.
        holder.imageView.setBackgroundResource(bean.imgIDS);
        holder.name.setText(bean.name);
        return convertView;
    }

    public class ViewHolder{
        private ImageView imageView;
        private TextView name;
    }
}
